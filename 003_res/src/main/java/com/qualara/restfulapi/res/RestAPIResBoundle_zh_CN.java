/*
 * Supplies Simplified Chinese messages for the zh_CN locale. ListResourceBundle reads the table
 * through getContents and serves each message by its key, using the same keys as the other locale
 * bundles.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

public class RestAPIResBoundle_zh_CN extends ListResourceBundle {
	public static String getResBoundleName() {
		return "com.qualara.restfulapi.res.RestAPIResBoundle_zh_CN";
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Keys must be Strings and values must not be null, since ListResourceBundle throws on a bad
	 * entry when it first builds its lookup.
	 */
	static Object[][] contents = {
		{"IDS_INVALID_CONNECTION_ID", 	"无效连接 ID。"},
		{"IDS_INVALID_HTTP_SESSION",	"无效 HTTP 客户端会话。"},
		{"IDS_NO_CONNECTION_ID",		"找不到连接 ID。请指定一个有效连接 ID。"},
		{"IDS_INVALID_OUTPUT_TYPE",		"无效输出类型。"},
		{"IDS_INVALID_HOST_NAME",		"未知主机名称。"},
		{"IDS_INVALID_PORT_NUMBER",		"端口号无效。"},
		{"IDS_INVALID_SSL_OPTION",		"无效 SSL 选项值。请指定“true”或“false”。 "},
		{"IDS_INVALID_USER_NAME",		"无效用户名称。"},
		{"IDS_INVALID_PASS_WORD",		"无效用户密码。"},
		{"IDS_INTERNAL_ERROR_MESSAGE",	"发生内部错误。请重新启动应用程序。"},
		{"IDS_NO_SYNTAX_MESSAGE",		"需要语法参数，但未指定。"},
		{"IDS_NO_OUTPUT_MESSAGE",		"无输出可用。请首先提交语法。"},
		{"IDS_CORE_LOAD_FAILED",		"初始化 RESTful API 失败。"},
		{"IDS_SERVER_CONNECT_FAILED",	"连接到远程 Statistics 服务器失败。"},
		{"IDS_SERVER_DISCONNECT_FAILED","从远程 Statistics 服务器断开失败。"},
		{"IDS_SYNTAX_SUBMIT_FAILED",	"提交语法到远程 Statistics 服务器失败。"},
		{"IDS_INVALID_VARIABLE_DEFINITION",   			"无效变量名标。"},
	    {"IDS_OPEN_SOCKET_STATUS_OK",			"打开的套接字。"},
	    {"IDS_OPEN_SOCKET_STATUS_FAILURE", "打开套接字层失败。"}
	};
}

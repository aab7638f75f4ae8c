/*
 * Supplies Traditional Chinese messages for the zh_TW locale to the ResourceBundle machinery.
 * ListResourceBundle calls getContents once, on the first lookup, and caches the pairs, so later
 * changes to the contents array are not seen.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

public class RestAPIResBoundle_zh_TW extends ListResourceBundle {
	/**
	 * Returns the fully qualified name of this class as a fixed string literal.
	 */
	public static String getResBoundleName() {
		return "com.qualara.restfulapi.res.RestAPIResBoundle_zh_TW";
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Holds the same nineteen keys, in the same order, as the sibling locale bundles.
	 */
	static Object[][] contents = {
		{"IDS_INVALID_CONNECTION_ID", 	"無效的連線 ID。"},
		{"IDS_INVALID_HTTP_SESSION",	"無效的 HTTP 用戶端工作階段。"},
		{"IDS_NO_CONNECTION_ID",		"找不到連線 ID。請指定有效的連線 ID。"},
		{"IDS_INVALID_OUTPUT_TYPE",		"無效的輸出類型。"},
		{"IDS_INVALID_HOST_NAME",		"未知的主機名稱。"},
		{"IDS_INVALID_PORT_NUMBER",		"無效的埠號。"},
		{"IDS_INVALID_SSL_OPTION",		"無效的 SSL 選項值。請指定 'true' 或 'false'。"},
		{"IDS_INVALID_USER_NAME",		"無效的使用者名稱。"},
		{"IDS_INVALID_PASS_WORD",		"無效的使用者密碼。"},
		{"IDS_INTERNAL_ERROR_MESSAGE",	"發生內部錯誤。請重新啟動應用程式。"},
		{"IDS_NO_SYNTAX_MESSAGE",		"需要語法參數，但之前未指定。"},
		{"IDS_NO_OUTPUT_MESSAGE",		"沒有可用的輸出。請先提交語法。"},
		{"IDS_CORE_LOAD_FAILED",		"無法初始化 RESTful API。"},
		{"IDS_SERVER_CONNECT_FAILED",	"無法連線至遠端 Statistics 伺服器。"},
		{"IDS_SERVER_DISCONNECT_FAILED","無法中斷來自遠端 Statistics 伺服器的連線。"},
		{"IDS_SYNTAX_SUBMIT_FAILED",	"無法將語法提交到遠端 Statistics 伺服器。"},
		{"IDS_INVALID_VARIABLE_DEFINITION",   			"無效的變數名稱。"},
	    {"IDS_OPEN_SOCKET_STATUS_OK",			"已開啟通訊端。"},
	    {"IDS_OPEN_SOCKET_STATUS_FAILURE", "無法開啟通訊端。"}
	};
}

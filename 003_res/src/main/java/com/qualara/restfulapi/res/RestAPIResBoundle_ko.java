/*
 * Supplies Korean-locale messages to the standard ResourceBundle lookup. getContents hands
 * ListResourceBundle a table of key/value pairs, and the base class turns it into its lookup map
 * the first time a key is requested. The keys match those of the sibling locale bundles, so code
 * can fetch a message by key whatever locale was chosen.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

public class RestAPIResBoundle_ko extends ListResourceBundle {
	/**
	 * Returns this class's own fully qualified name as a literal, so it must be edited by hand if
	 * the class is renamed or moved.
	 */
	public static String getResBoundleName() {
		return "com.qualara.restfulapi.res.RestAPIResBoundle_ko";
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	static Object[][] contents = {
		{"IDS_INVALID_CONNECTION_ID", 	"\uc5f0\uacb0 ID\uac00 \uc798\ubabb\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{"IDS_INVALID_HTTP_SESSION",	"HTTP 클라이언트 세션이 잘못되었습니다."},
		{"IDS_NO_CONNECTION_ID",		"연결 ID를 찾지 못했습니다.올바른 연결 ID를 지정하십시오."},
		{"IDS_INVALID_OUTPUT_TYPE",		"출력 유형이 잘못되었습니다."},
		{"IDS_INVALID_HOST_NAME",		"알 수 없는 호스트 이름입니다."},
		{"IDS_INVALID_PORT_NUMBER",		"포트 번호가 잘못되었습니다."},
		{"IDS_INVALID_SSL_OPTION",		"SSL 옵션 값이 잘못되었습니다. '참' 또는 '거짓'을 지정하십시오."},
		{"IDS_INVALID_USER_NAME",		"사용자 이름이 잘못되었습니다."},
		{"IDS_INVALID_PASS_WORD",		"사용자 암호가 잘못되었습니다."},
		{"IDS_INTERNAL_ERROR_MESSAGE",	"내부 오류가 발생했습니다. 응용 프로그램을 다시 시작하십시오."},
		{"IDS_NO_SYNTAX_MESSAGE",		"구문 모수가 필요하지만 지정되지 않았습니다."},
		{"IDS_NO_OUTPUT_MESSAGE",		"출력을 사용할 수 없습니다. 먼저 구문을 제출하십시오."},
		{"IDS_CORE_LOAD_FAILED",		"RESTful API를 초기화하지 못했습니다."},
		{"IDS_SERVER_CONNECT_FAILED",	"원격 Statistics 서버에 연결하지 못했습니다."},
		{"IDS_SERVER_DISCONNECT_FAILED","원격 Statistics 서버에서 연결을 해제하지 못했습니다."},
		{"IDS_SYNTAX_SUBMIT_FAILED",	"원격 Statistics 서버에 구문을 제출하지 못했습니다."},
		{"IDS_INVALID_VARIABLE_DEFINITION",		"변수 이름이 잘못되었습니다."},	  
		{"IDS_OPEN_SOCKET_STATUS_OK",			"소켓을 열었습니다."},	  
		{"IDS_OPEN_SOCKET_STATUS_FAILURE", "소켓을 열지 못했습니다."}
	};
}

/*
 * Supplies Japanese message texts for the RESTful API under the IDS_ keys of the English base
 * bundle. Keys not listed here, such as the COP and cluster keys, fall back through getBundle's
 * parent chain to the English texts.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
 *
 * RESTAPIResBoundle contains the list of all keys and corresponding message
 * strings for Japanese language
 *
 */
public class RestAPIResBoundle_ja extends ListResourceBundle {

/**
 * The messages are plain Java string literals, so the Japanese text comes out intact only if the
 * source is compiled with a matching encoding such as UTF-8.
 */
static Object[][] contents = {
        //Server Messages
        {"IDS_INVALID_CONNECTION_ID", "接続 ID が無効です。"},
        {"IDS_INVALID_HTTP_SESSION", "HTTP クライアント セッションが無効です。"},
        {"IDS_NO_CONNECTION_ID", "接続 ID が見つかりません。有効な接続 ID を指定してください。"},
        {"IDS_INVALID_OUTPUT_TYPE", "出力タイプが無効です。"},

//Server Messages
        {"IDS_INVALID_HOST_NAME", "ホスト名が不明です。"},

        {"IDS_INVALID_PORT_NUMBER", "ポート番号が無効です。"},

        {"IDS_INVALID_SSL_OPTION", "SSL オプション値が無効です。'true' または 'false' を指定してください。"},

        {"IDS_INVALID_USER_NAME", "ユーザー名が無効です。"},

        {"IDS_INVALID_PASS_WORD", "ユーザー パスワードが無効です。"},

        {"IDS_INTERNAL_ERROR_MESSAGE", "内部エラーが発生しました。アプリケーションを再起動してください。"},
        {"IDS_NO_SYNTAX_MESSAGE", "シンタックス パラメータが必要ですが指定されていません。"},
        {"IDS_NO_OUTPUT_MESSAGE", "利用できる出力がありません。まずシンタックスを送信してください。"},
        {"IDS_CORE_LOAD_FAILED", "RESTful API を初期化できませんでした。"},
        {"IDS_SERVER_CONNECT_FAILED", "リモートの Statistics サーバーに接続できませんでした。"},
        {"IDS_SERVER_DISCONNECT_FAILED", "リモートの Statistics サーバーの接続を切断できませんでした。"},
        {"IDS_SYNTAX_SUBMIT_FAILED", "シンタックスをリモートの Statistics サーバーに送信できませんでした。"},
        {"IDS_INVALID_VARIABLE_DEFINITION", "変数名が無効です。"},
        {"IDS_OPEN_SOCKET_STATUS_OK", "ソケットが開いています。"},
        {"IDS_OPEN_SOCKET_STATUS_FAILURE", "ソケットを開けませんでした。"},



};
    /**
     * Returns the class's fully qualified name, with the _ja suffix, as a literal kept by hand.
     */
    public static String getResBoundleName(){
        return "com.qualara.restfulapi.res.RestAPIResBoundle_ja";
    }
    


    protected Object[][] getContents() {
        return contents;
    }

}

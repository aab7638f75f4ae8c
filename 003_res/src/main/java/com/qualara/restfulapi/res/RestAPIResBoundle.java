/*
 * Supplies the English message texts of the RESTful API as a ListResourceBundle, keyed by IDS_
 * constants. It acts as the base bundle of the family: ResourceBundle.getBundle with this base
 * name picks a locale subclass (_de, _es, _fr, _it, _ja). For any key that subclass does not list,
 * lookup falls back through the parent chain to this class, so a key needs a row here to have a
 * fallback text.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
*
* RESTAPIResBoundle contains the list of all keys and corresponding message
* strings for English language
*
*/
public class RestAPIResBoundle extends ListResourceBundle {


    /**
     * Each row is a {key, message} pair, and the array is static, so all instances share it.
     * ListResourceBundle reads these rows into its own map on the first lookup. In that map a
     * repeated key keeps the later row's message, and a null key or value throws
     * NullPointerException.
     */
    static Object[][] contents = {
            {"IDS_INVALID_CONNECTION_ID", "Invalid connection ID."},
            {"IDS_INVALID_HTTP_SESSION", "Invalid HTTP client session."},
            {"IDS_NO_CONNECTION_ID", "No connection ID found . Please specify a valid connection ID."},
            {"IDS_INVALID_OUTPUT_TYPE", "Invalid output type."},
            {"IDS_INVALID_OLANG_MESSAGE", "Invalid output language."},
            {"IDS_NO_OUTPUT_TYPE", "The output type is required."},
            {"IDS_INVALID_HOST_NAME", "Unknown host name."},
            {"IDS_NO_HOST_NAME", "The hostname is required."},
            {"IDS_INVALID_PORT_NUMBER", "Invalid port number."},
            {"IDS_NO_PORT_NUMBER", "The portnumber is required."},
            {"IDS_INVALID_SSL_OPTION", "Invalid SSL option value. Specify 'true' or 'false'."},
            {"IDS_INVALID_USER_NAME", "Invalid user name."},
            {"IDS_INVALID_COP_USER_NAME", "Invalid COP username."},
            {"IDS_NO_USER_NAME", "The username is required."},
            {"IDS_NO_COP_USER_NAME", "The copusername is required."},
            {"IDS_INVALID_PASS_WORD", "Invalid user password."},
            {"IDS_INVALID_COP_PASS_WORD", "Invalid COP password."},
            {"IDS_NO_PASS_WORD", "The password is required."},
            {"IDS_NO_COP_PASS_WORD", "The coppassword is required."},
            {"IDS_INTERNAL_ERROR_MESSAGE", "An internal error occurred. Please restart the application."},
            {"IDS_NO_SYNTAX_MESSAGE", "Syntax parameter is required but was not specified."},
            {"IDS_NO_OUTPUT_MESSAGE", "No output available. Please submit syntax first."},
            {"IDS_CORE_LOAD_FAILED", "Failed to initialize RESTful API."},
            {"IDS_SERVER_CONNECT_FAILED", "Failed to connect to remote Statistics server."},
	    {"IDS_CERTIFICATE_GEN_FAILED","Failed to generate the certificate."},
            {"IDS_SERVER_DISCONNECT_FAILED", "Failed to disconnect from the remote Statistics server."},
            {"IDS_SYNTAX_SUBMIT_FAILED", "Failed to submit syntax to remote Statistics server."},
            {"IDS_INVALID_VARIABLE_DEFINITION", "Invalid variable definition."},
            {"IDS_NO_VARIABLE_DEFINITION", "The variable definition is required."},
            {"IDS_OPEN_SOCKET_STATUS_OK", "Socket Opened."},
            {"IDS_OPEN_SOCKET_STATUS_FAILURE", "Failed to open socket."},
            {"IDS_NO_COP_PROVIDER", "The copprovider is required."},
            {"IDS_INVALID_COP_PROVIDER", "Invalid COP provider."},
            {"IDS_NO_CLUSTER_NAME", "The clustername is required."},
            {"IDS_INVALID_CLUSTER_NAME", "Invalid cluster name."},
    };

    /**
     * Returns the class's fully qualified name as a fixed literal, suitable as the base name for
     * ResourceBundle.getBundle. It is not derived from the class, so it must be edited along with
     * any rename of the class or package.
     */
    public static String getResBoundleName(){
        return "com.qualara.restfulapi.res.RestAPIResBoundle";
    }

    // Returns the key/message pairs of this bundle.
    protected Object[][] getContents() {
        return contents;
    }
}

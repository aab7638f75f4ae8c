/*
 * Supplies Spanish message texts for the RESTful API under the IDS_ keys of the English base
 * bundle. When getBundle selects this class for a Spanish locale, keys not in its table continue
 * to the parent chain and end at the English texts. Examples are IDS_NO_PORT_NUMBER and the COP
 * and cluster keys.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
 *
 * RESTAPIResBoundle contains the list of all keys and corresponding message
 * strings for Spanish language
 *
 */
public class RestAPIResBoundle_es extends ListResourceBundle {

/**
 * Rows map a key to a message. The blank lines and the repeated Server Messages marker carry no
 * meaning, and row order does not affect lookup, since ListResourceBundle hashes the rows by key.
 */
static Object[][] contents = {
        //Server Messages
        {"IDS_INVALID_CONNECTION_ID", "ID de conexión no válido."},
        {"IDS_INVALID_HTTP_SESSION", "Sesión de cliente HTTP no válida."},
        {"IDS_NO_CONNECTION_ID", "No se ha encontrado un ID de conexión. Especifique un ID de conexión válido."},
        {"IDS_INVALID_OUTPUT_TYPE", "Tipo de resultado no válido."},

//Server Messages
        {"IDS_INVALID_HOST_NAME", "Nombre de host no válido."},

        {"IDS_INVALID_PORT_NUMBER", "Número de puerto no válido."},

        {"IDS_INVALID_SSL_OPTION", "Valor de opción SSL no válido. Especifique 'true' o 'false'."},

        {"IDS_INVALID_USER_NAME", "Nombre de usuario no válido."},


        {"IDS_INVALID_PASS_WORD", "Contraseña de usuario no válida."},



        {"IDS_INTERNAL_ERROR_MESSAGE", "Se ha producido un error interno. Reinicie la aplicación."},
        {"IDS_NO_SYNTAX_MESSAGE", "Se requiere un parámetro de sintaxis pero no se ha especificado."},
        {"IDS_NO_OUTPUT_MESSAGE", "No hay resultados disponibles. Vuelva a enviar la sintaxis primero."},
        {"IDS_CORE_LOAD_FAILED", "No se pudo inicializar la API de RESTful."},
        {"IDS_SERVER_CONNECT_FAILED", "No se pudo conectar con el servidor Statistics remoto."},



        {"IDS_SERVER_DISCONNECT_FAILED", "No se pudo realizar la desconexión del servidor Statistics remoto."},
        {"IDS_SYNTAX_SUBMIT_FAILED", "No se pudo enviar la sintaxis al servidor Statistics remoto."},
        {"IDS_INVALID_VARIABLE_DEFINITION", "Nombres de variable no válidos."},

        {"IDS_OPEN_SOCKET_STATUS_OK", "Se ha abierto el socket."},
        {"IDS_OPEN_SOCKET_STATUS_FAILURE", "No se pudo abrir el socket."},




};


/**
 * Returns the class's own fully qualified name as a literal; it is kept by hand and nothing checks
 * it against the class.
 */
public static String getResBoundleName(){
	        return "com.qualara.restfulapi.res.RestAPIResBoundle_es";
			    }
			    // Returns the key/message pairs of this bundle.
			    protected Object[][] getContents() {
				            return contents;
					        }


}

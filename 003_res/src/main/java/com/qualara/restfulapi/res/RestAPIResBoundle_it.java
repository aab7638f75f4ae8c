/*
 * Supplies Italian message texts for the RESTful API under the IDS_ keys of the English base
 * bundle. When getBundle uses an Italian locale, this table answers first. Keys it does not list,
 * such as IDS_NO_OUTPUT_TYPE, fall back to the English base bundle.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
 *
 * RESTAPIResBoundle contains the list of all keys and corresponding message
 * strings for Italian language
 *
 */
public class RestAPIResBoundle_it extends ListResourceBundle {

/**
 * Static and shared by all instances. Each row is read as a String key followed by its message, so
 * a row with fewer than two elements would fail when the lookup map is built.
 */
static Object[][] contents = {
			//Server Messages
			{"IDS_INVALID_CONNECTION_ID", "ID connessione non valido."},
			{"IDS_INVALID_HTTP_SESSION", "Sessione client HTTP non valida."},
			{"IDS_NO_CONNECTION_ID", "ID connessione non trovato. Specificare un ID connessione valido."},
		{"IDS_INVALID_OUTPUT_TYPE", "Tipo di output non valido."},
			
					//Server Messages
			{"IDS_INVALID_HOST_NAME", "Nome host sconosciuto."},
			
			{"IDS_INVALID_PORT_NUMBER", "Numero di porta non valido."},
			
			{"IDS_INVALID_SSL_OPTION", "Valore di opzione SSL non valido. Specificare 'true' (vero) o 'false' (false)."},
			
			{"IDS_INVALID_USER_NAME", "Nome utente non valido."},
			
			{"IDS_INVALID_PASS_WORD", "Password utente non valida."},
			
			{"IDS_INTERNAL_ERROR_MESSAGE", "Si è verificato un errore interno. Riavviare l'applicazione."},
			{"IDS_NO_SYNTAX_MESSAGE", "Un parametro di sintassi obbligatorio non è stato specificato."},
			{"IDS_NO_OUTPUT_MESSAGE", "Output non disponibile. Inviare prima la sintassi."},
			{"IDS_CORE_LOAD_FAILED", "Inizializzazione dell'API RESTful non riuscita."},
			{"IDS_SERVER_CONNECT_FAILED", "Connessione al server Statistics remoto non riuscita."},
			{"IDS_SERVER_DISCONNECT_FAILED", "Disconnessione dal server Statistics remoto non riuscita."},
			{"IDS_SYNTAX_SUBMIT_FAILED", "Invio della sintassi al server Statistics remoto non riuscito."},
			{"IDS_INVALID_VARIABLE_DEFINITION", "Nomi di variabili non validi."},
			{"IDS_OPEN_SOCKET_STATUS_OK", "Socket aperto."},
			{"IDS_OPEN_SOCKET_STATUS_FAILURE", "Impossibile aprire il socket."},

};

/**
 * Returns the class's fully qualified name, with the _it suffix, as a literal kept by hand.
 */
public static String getResBoundleName(){
	        return "com.qualara.restfulapi.res.RestAPIResBoundle_it";
			    }
			    
			    /**
			     * Called by ListResourceBundle, which builds its lookup map from this array the
			     * first time a key is requested.
			     */
			    protected Object[][] getContents() {
				            return contents;
					        }


}

/*
 * Supplies German message texts for the RESTful API, looked up by the same IDS_ keys as the
 * English base bundle. When ResourceBundle.getBundle loads this class for a German locale, the
 * base bundle becomes its parent. Keys this class does not list, such as IDS_NO_HOST_NAME or
 * IDS_CERTIFICATE_GEN_FAILED, therefore return the English text.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
*
* RESTAPIResBoundle contains the list of all keys and corresponding message
* strings for German language
*
*/
public class RestAPIResBoundle_de extends ListResourceBundle {

/**
 * A row overrides the English text only if its key is spelled exactly as in the base bundle; a
 * mistyped key adds an entry nobody looks up, and the English text is still shown.
 */
static Object[][] contents = {
			//Server Messages
			{"IDS_INVALID_CONNECTION_ID", "Ungültige Verbindungs-ID."},
			{"IDS_INVALID_HTTP_SESSION", "Ungültige HTTP-Client-Sitzung."},
			{"IDS_NO_CONNECTION_ID", "Es konnte keine Verbindungs-ID gefunden werden. Geben Sie eine gültige Verbindungs-ID an."},
			{"IDS_INVALID_OUTPUT_TYPE", "Ungültiger Ausgabetyp."},

					//Server Messages
			{"IDS_INVALID_HOST_NAME", "Unbekannter Hostname."},
			
			{"IDS_INVALID_PORT_NUMBER", "Ungültige Portnummer."},
			
			{"IDS_INVALID_SSL_OPTION", "Der Wert der SSL-Option ist ungültig. Geben Sie 'true' oder 'false' an."},
			
			{"IDS_INVALID_USER_NAME", "Ungültiger Benutzername."},
			
		
			{"IDS_INVALID_PASS_WORD", "Ungültiges Benutzerpasswort."},
			
			

			{"IDS_INTERNAL_ERROR_MESSAGE", "Es ist ein interner Fehler aufgetreten. Starten Sie die Anwendung neu."},
            {"IDS_NO_SYNTAX_MESSAGE", "Es wurde kein Syntaxparameter angegeben, obwohl dieser erforderlich ist."},
			{"IDS_NO_OUTPUT_MESSAGE", "Es ist keine Ausgabe verfügbar. Übermitteln Sie zunächst die Syntax."},
			{"IDS_CORE_LOAD_FAILED", "Die RESTful-API konnte nicht initialisiert werden."},
			{"IDS_SERVER_CONNECT_FAILED", "Die Verbindung zum Remote-Statistics-Server konnte nicht hergestellt werden."},
			{"IDS_SERVER_DISCONNECT_FAILED", "Die Verbindung zum Remote-Statistics-Server konnte nicht getrennt werden."},
			{"IDS_SYNTAX_SUBMIT_FAILED", "Die Syntax konnte nicht an den Remote-Statistics-Server übermittelt werden."},
			{"IDS_INVALID_VARIABLE_DEFINITION", "Ungültige Variablennamen."},
			{"IDS_OPEN_SOCKET_STATUS_OK", "Der Socket wurde geöffnet."},
			{"IDS_OPEN_SOCKET_STATUS_FAILURE", "Der Socket konnte nicht geöffnet werden."},
			

};
/**
 * Returns this class's fully qualified name, locale suffix included, as a fixed literal that must
 * follow any rename of the class or package.
 */
public static String getResBoundleName(){
	return "com.qualara.restfulapi.res.RestAPIResBoundle_de";
}

// Returns the key/message pairs of this bundle.
protected Object[][] getContents() {
	return contents;
}

}

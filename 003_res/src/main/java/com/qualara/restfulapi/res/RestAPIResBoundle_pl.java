/*
 * Supplies Polish-locale messages through ListResourceBundle, which reads the table below via
 * getContents and builds a key lookup from it when a message is first requested. It uses the same
 * nineteen keys, in the same order, as the other locale bundles, so callers look up a message by
 * key without knowing which locale class answered.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

public class RestAPIResBoundle_pl extends ListResourceBundle {
	public static String getResBoundleName() {
		return "com.qualara.restfulapi.res.RestAPIResBoundle_pl";
	}

	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy. Each row must be a String key
		// followed by its value, as ListResourceBundle expects. A null key or value makes it throw
		// NullPointerException when it builds its lookup.
		return contents;
	}
	
	static Object[][] contents = {
		{"IDS_INVALID_CONNECTION_ID", 	"Niepoprawny identyfikator połączenia."},
		{"IDS_INVALID_HTTP_SESSION",	"Niepoprawna sesja klienta HTTP."},
		{"IDS_NO_CONNECTION_ID",		"Nie znaleziono identyfikatora połączenia. Proszę podać poprawny identyfikator połączenia."},
		{"IDS_INVALID_OUTPUT_TYPE",		"Niepoprawny typ danych wyjściowych."},
		{"IDS_INVALID_HOST_NAME",		"Nieznana nazwa hosta."},
		{"IDS_INVALID_PORT_NUMBER",		"Niepoprawny numer portu"},
		{"IDS_INVALID_SSL_OPTION",		"Niepoprawna wartość opcji SSL. Określ jako 'prawda' lub 'fałsz'."},
		{"IDS_INVALID_USER_NAME",		"Niepoprawna nazwa użytkownika."},
		{"IDS_INVALID_PASS_WORD",		"Niepoprawne hasło użytkownika"},
		{"IDS_INTERNAL_ERROR_MESSAGE",	"Wystąpił błąd wewnętrzny. Proszę uruchomić ponownie aplikację."},
		{"IDS_NO_SYNTAX_MESSAGE",		"Parametr składni jest wymagany, a nie został określony."},
		{"IDS_NO_OUTPUT_MESSAGE",		"Brak dostępnych danych wyjściowych Proszę " + " najpierw wprowadzić składnię."},
		{"IDS_CORE_LOAD_FAILED",		"Nie udało się zainicjalizować API RESTful."},
		{"IDS_SERVER_CONNECT_FAILED",	"Nie udało się połączyć ze zdalnym serwerem Statistics."},
		{"IDS_SERVER_DISCONNECT_FAILED","Nie udało się rozłączyć ze zdalnym serwerem Statistics."},
		{"IDS_SYNTAX_SUBMIT_FAILED",	"Nie udało się wysłać składni do zdalnego serwera Statistics."},
		{"IDS_INVALID_VARIABLE_DEFINITION",   			"Niepoprawne nazwy zmiennych."},
	    {"IDS_OPEN_SOCKET_STATUS_OK",			"Otwarte łącze."},
	    {"IDS_OPEN_SOCKET_STATUS_FAILURE", "Nie udało się otworzyć łącza."}
	};
}

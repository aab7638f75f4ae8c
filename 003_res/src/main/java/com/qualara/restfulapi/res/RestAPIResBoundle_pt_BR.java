/*
 * Supplies Brazilian Portuguese messages for the pt_BR locale through ListResourceBundle, which
 * calls getContents and indexes the returned pairs by key. Its keys are the same as in the other
 * locale bundles, so a lookup for one key gives the matching message in whichever bundle the
 * locale selects.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

public class RestAPIResBoundle_pt_BR extends ListResourceBundle {
	/**
	 * Gives the fully qualified class name as a hard-coded string rather than reading it from the
	 * class object, so a rename must update it by hand.
	 */
	public static String getResBoundleName() {
		return "com.qualara.restfulapi.res.RestAPIResBoundle_pt_BR";
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Each row is a key, then its message. If a key appears twice, the later row's value replaces
	 * the earlier one in the lookup map.
	 */
	static Object[][] contents = {
		{"IDS_INVALID_CONNECTION_ID", 	"ID de conexão inválido."},
		{"IDS_INVALID_HTTP_SESSION",	"Sessão de cliente HTTP inválida."},
		{"IDS_NO_CONNECTION_ID",		"ID de conexão não encontrada. Especifique uma ID de conexão válida."},
		{"IDS_INVALID_OUTPUT_TYPE",		"Tipo de saída inválido."},
		{"IDS_INVALID_HOST_NAME",		"Nome do host desconhecido."},
		{"IDS_INVALID_PORT_NUMBER",		"Número de porta inválido."},
		{"IDS_INVALID_SSL_OPTION",		"Valor de opção SSL inválida. Especifique \"true\" ou \"false\"."},
		{"IDS_INVALID_USER_NAME",		"Nome de usuário inválido."},
		{"IDS_INVALID_PASS_WORD",		"Senha de usuário inválida."},
		{"IDS_INTERNAL_ERROR_MESSAGE",	"Ocorreu um erro interno. Reinicie o aplicativo."},
		{"IDS_NO_SYNTAX_MESSAGE",		"Parâmetro de sintaxe é necessário, mas não foi especificado."},
		{"IDS_NO_OUTPUT_MESSAGE",		"Nenhuma saída disponível. Envie a sintaxe primeiro."},
		{"IDS_CORE_LOAD_FAILED",		"Falha ao inicializar a API RESTful."},
		{"IDS_SERVER_CONNECT_FAILED",	"Falha ao se conectar ao servidor Statistics remoto."},
		{"IDS_SERVER_DISCONNECT_FAILED","Falha ao se desconectar do servidor Statistics remoto."},
		{"IDS_SYNTAX_SUBMIT_FAILED",	"Falha ao enviar sintaxe para o servidor Statistics."},
		{"IDS_INVALID_VARIABLE_DEFINITION",   			"Nomes de variável inválidos."},
	    {"IDS_OPEN_SOCKET_STATUS_OK",			"Soquete aberto."},
	    {"IDS_OPEN_SOCKET_STATUS_FAILURE", "Falha ao abrir soquete."}
	};
}

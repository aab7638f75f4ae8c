/*
 * Supplies French message texts for the RESTful API under the IDS_ keys used by the English base
 * bundle. getBundle picks this class for French locales and chains the base bundle behind it. A
 * key absent from this table, like IDS_NO_USER_NAME, therefore yields the English message instead
 * of a MissingResourceException.
 */
package com.qualara.restfulapi.res;

import java.util.ListResourceBundle;

/*
 *
 * RESTAPIResBoundle contains the list of all keys and corresponding message
 * strings for French language
 *
 */
public class RestAPIResBoundle_fr extends ListResourceBundle {

    /**
     * The IDS_INVALID_SSL_OPTION message keeps 'true' and 'false' untranslated, since those are
     * the literal values the user is asked to specify; every locale table here does the same.
     */
    static Object[][] contents = {
            //Server Messages
            {"IDS_INVALID_CONNECTION_ID", "ID de connexion non valide."},
            {"IDS_INVALID_HTTP_SESSION", "Session du client HTTP non valide."},
            {"IDS_NO_CONNECTION_ID", "ID de connexion introuvable. Veuillez indiquer un ID de connexion valide."},
            {"IDS_INVALID_OUTPUT_TYPE", "Type de résultat non valide."},
            //Server Messages
            {"IDS_INVALID_HOST_NAME", "Nom d'hôte inconnu."},

            {"IDS_INVALID_PORT_NUMBER", "Numéro de port non valide."},

            {"IDS_INVALID_SSL_OPTION", "Valeur d'option SSL non valide. Indiquez  'true' ou 'false'."},

            {"IDS_INVALID_USER_NAME", "Nom de l'utilisateur non valide."},


            {"IDS_INVALID_PASS_WORD", "Mot de passe utilisateur non valide."},



            {"IDS_INTERNAL_ERROR_MESSAGE", "Une erreur interne s'est produite. Veuillez redémarrer l'application."},
            {"IDS_NO_SYNTAX_MESSAGE", "Le paramètre de syntaxe est requis et n'a pas été spécifié."},
            {"IDS_NO_OUTPUT_MESSAGE", "Aucun résultat disponible. Veuillez d'abord soumettre une syntaxe."},
            {"IDS_CORE_LOAD_FAILED", "Echec de l'initialisation de l'API RESTful."},
            {"IDS_SERVER_CONNECT_FAILED", "Impossible de se connecter au serveur Statistics distant."},
            {"IDS_SERVER_DISCONNECT_FAILED", "Impossible de se déconnecter du serveur Statistics distant."},
            {"IDS_SYNTAX_SUBMIT_FAILED", "Impossible de soumettre la syntaxe au serveur Statistics distant."},
            {"IDS_INVALID_VARIABLE_DEFINITION", "Noms de variable non valides."},
            {"IDS_OPEN_SOCKET_STATUS_OK", "Socket ouvert."},
            {"IDS_OPEN_SOCKET_STATUS_FAILURE", "Impossible d'ouvrir le socket."},



    };


    /**
     * Returns the class's fully qualified name, with the _fr suffix, as a literal kept by hand.
     */
    public static String getResBoundleName(){
        return "com.qualara.restfulapi.res.RestAPIResBoundle_fr";
    }
    // Returns the key/message pairs of this bundle.
    protected Object[][] getContents() {
        // Hands out the static array itself rather than a copy; ListResourceBundle reads it only
        // when it first builds its lookup map.
        return contents;
    }


}

/*
 * Loads the bundle named by RestAPIResBoundle.getResBoundleName for German and checks
 * ResourceBundle lookup: a translated key, a key found through the parent chain, and an unknown
 * key.
 */
package com.qualara.restfulapi.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class RestAPIResBoundleTest {

    private static ResourceBundle bundle(Locale locale) {
        return ResourceBundle.getBundle(RestAPIResBoundle.getResBoundleName(), locale);
    }

    @Test
    void languageBundleAnswersItsKeysAndFallsBackToEnglish() {
        ResourceBundle german = bundle(Locale.GERMAN);
        assertEquals("Unbekannter Hostname.", german.getString("IDS_INVALID_HOST_NAME"));
        // English, because the German bundle lacks this key and lookup falls back to its parent.
        assertEquals("The hostname is required.", german.getString("IDS_NO_HOST_NAME"));
        assertThrows(MissingResourceException.class, () -> german.getString("IDS_NO_SUCH_KEY"));
    }
}

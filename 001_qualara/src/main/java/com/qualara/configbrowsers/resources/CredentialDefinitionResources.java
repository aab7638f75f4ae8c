/*
 * Lazily loads one localized ResourceBundle and keeps it in a single shared instance;
 * CredentialDefinitionTreeModel reads its root label, "credential.definitions", through it.
 */
package com.qualara.configbrowsers.resources;

import com.qualara.repository.Copyright;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized resources loaded from the CredentialDefinitionResources bundle
 */
@Copyright("\r\n\r\n" +
           "Licensed Materials - Property of IBM\r\n" +
           "\r\n" +
           "IBM SPSS Products: Collaboration and Deployment Services\r\n" +
           "\r\n" +
           "© Copyright IBM Corp. 2000, 2025\r\n" +
           "\r\n" +
           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
           "Schedule Contract with IBM Corp.\r\n" +
           "\r\n")
public class CredentialDefinitionResources extends AbstractConfigDefinitionResource {

    //singleton instance
    private static CredentialDefinitionResources instance = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CredentialDefinitionResources(ResourceBundle bundle) {
        super(bundle);
    }

    /**
     * returns the singleton instance of CredentialDefinitionResources for the given Locale
     * @throws MissingResourceException if the proper resource bundle cannot be found
     */
    public static CredentialDefinitionResources getInstance(Locale locale) throws MissingResourceException {
        // The locale is used only on the first call; after that the cached instance comes back
        // even if another locale is passed.
        if (instance == null) {
            // Both shown callers pass null, so the JVM default locale decides.
            if (locale == null) locale = Locale.getDefault();
            // A missing bundle throws MissingResourceException here, leaving the field null.
            CredentialDefinitionResources resources =
                new CredentialDefinitionResources(ResourceBundle.getBundle("com.qualara.configbrowsers.resources.CredentialDefinitionResources",
                                                                           locale));
            instance = resources;
        }
        return instance;
    }
}

/*
 * Lazily loads one localized ResourceBundle and keeps it in a single shared instance, which
 * callers such as DomainComboBoxModel use to look up text like its "none" entry.
 */
package com.qualara.configbrowsers.resources;

import com.qualara.repository.Copyright;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized resources loaded from the AddCredentialDefinitionResources bundle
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
public class AddCredentialDefinitionResources extends AbstractConfigDefinitionResource {

    //singleton instance
    private static AddCredentialDefinitionResources instance = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AddCredentialDefinitionResources(ResourceBundle bundle) {
        super(bundle);
    }

    /**
     * returns the singleton instance of AddCredentialDefinitionResources for the given Locale
     * @throws MissingResourceException if the proper resource bundle cannot be found
     */
    public static AddCredentialDefinitionResources getInstance(Locale locale) throws MissingResourceException {
        // Only the first call's locale counts; every later call returns the cached instance
        // whatever locale it passes.
        if (instance == null) {
            if (locale == null) locale = Locale.getDefault();
            // If no matching bundle is found, getBundle throws MissingResourceException before the
            // field is set, so the next call tries again.
            AddCredentialDefinitionResources resources =
                new AddCredentialDefinitionResources(ResourceBundle.getBundle("com.qualara.configbrowsers.resources.AddCredentialDefinitionResources",
                                                                              locale));
            instance = resources;
        }
        return instance;
    }
}

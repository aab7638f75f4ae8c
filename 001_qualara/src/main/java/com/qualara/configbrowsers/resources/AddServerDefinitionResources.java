package com.qualara.configbrowsers.resources;

import com.qualara.repository.Copyright;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized resources loaded from the AddServerDefinitionResources bundle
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
public class AddServerDefinitionResources extends AbstractConfigDefinitionResource {

	//singleton instance
	private static AddServerDefinitionResources instance = null;

	/**
	 * Private, so getInstance is the only way to create one.
	 */
	private AddServerDefinitionResources(ResourceBundle bundle) {
		super(bundle);
	}

	/**
	 * returns the singleton instance of AddServerDefinitionResources for the given Locale
	 * @throws MissingResourceException if the proper resource bundle cannot be found
	 */
    public static AddServerDefinitionResources getInstance(Locale locale) throws MissingResourceException {
		// The instance is created on the first call only. Any locale passed later is ignored.
		if (instance == null) {
			// A null locale means the JVM default locale.
			if (locale == null) locale = Locale.getDefault();
			// A missing bundle throws MissingResourceException and leaves instance null, so the
			// next call retries.
			AddServerDefinitionResources resources =
				new AddServerDefinitionResources(ResourceBundle.getBundle("com.qualara.configbrowsers.resources.AddServerDefinitionResources",
																	      locale));
			instance = resources;
		}
		return instance;
	}
}

package com.qualara.configbrowsers.resources;

import java.util.ResourceBundle;

/**
 * The texts of a config-browser view, read from its bundle.
 */
public abstract class AbstractConfigDefinitionResource {

    private final ResourceBundle bundle;

    protected AbstractConfigDefinitionResource(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /** @throws java.util.MissingResourceException when the bundle has no such key */
    public String getText(String key) {
        return bundle.getString(key);
    }
}

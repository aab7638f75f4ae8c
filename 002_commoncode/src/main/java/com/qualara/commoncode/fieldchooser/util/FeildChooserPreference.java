/*
 * Keeps boolean settings in the user's Preferences node under a fixed path, created when the class
 * loads. The generic getters and setters take any key, and the SHOW_LABEL pair wraps them for that
 * one key. Reads return the caller's default when the key has never been stored.
 */
package com.qualara.commoncode.fieldchooser.util;

import java.util.prefs.Preferences;

public class FeildChooserPreference {
    private static final String userNodePath = "/com/qualara/commoncode/fieldchooser/user";
    
    private static final Preferences PREFERENCES = Preferences.userRoot().node(userNodePath);
    
    public static final String SHOW_LABEL = "show-label";
    
    public static boolean getBoolean(String name, boolean defaultValue){
        return PREFERENCES.getBoolean(name, defaultValue);
    }
    
    public static void setBoolean(String name, boolean val){
         PREFERENCES.putBoolean(name, val);
    }
    
    public static void setShowLabel(boolean val){
        setBoolean(SHOW_LABEL, val);
    }
    
    public static boolean isShowLabel(boolean defaultValue){
        return getBoolean(SHOW_LABEL,defaultValue);
    }
}

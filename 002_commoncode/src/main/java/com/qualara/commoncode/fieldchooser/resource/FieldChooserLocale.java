package com.qualara.commoncode.fieldchooser.resource;

import com.qualara.commoncode.fieldchooser.util.ResourceUtil;

import java.net.URL;
import java.util.ResourceBundle;

/**
 * Localized labels, tooltips, access keys and images of the field chooser, read from
 * FieldChooserBundle. For a key: the label is stored under the key, the tooltip under key_TOOLTIP,
 * the access key (an Integer key code) under key_KEY and the class-path image path under
 * key_IMAGE. A missing entry gives null.
 */
public final class FieldChooserLocale {

    public static final String KEY_SUFFIX = "_KEY";
    public static final String TOOLTIP_SUFFIX = "_TOOLTIP";
    public static final String IMAGE_SUFFIX = "_IMAGE";

    private static final ResourceBundle labels =
            ResourceUtil.loadBundle("com.qualara.commoncode.fieldchooser.resource.FieldChooserBundle");

    private FieldChooserLocale() {
    }

    public static String getLabel(String key) {
        return ResourceUtil.getString(key, labels);
    }

    public static String getTooltip(String key) {
        return getLabel(key + TOOLTIP_SUFFIX);
    }

    public static Integer getAccessKey(String key) {
        return (Integer) ResourceUtil.getObject(key + KEY_SUFFIX, labels);
    }

    public static URL getImageURL(String key) {
        return ResourceUtil.getSystemURL(key + IMAGE_SUFFIX, labels);
    }

    /**
     * Label of a property value, such as the placeholder NullObject.
     */
    public static String getPropertyLabel(String key) {
        return getLabel(key);
    }

} // end class FieldChooserLocale

package com.qualara.commoncode.fieldchooser.render;

import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Gives the icon of a field's type. Icons are read once per type from the image entry
 * "FieldType-" + type name of FieldChooserBundle.
 */
public final class FieldRendererHelper {

    private static final FieldRendererHelper INSTANCE = new FieldRendererHelper();

    private final Map<CommonFieldType, Icon> icons = new HashMap<CommonFieldType, Icon>();

    private FieldRendererHelper() {
    }

    public static FieldRendererHelper create() {
        return INSTANCE;
    }

    public synchronized Icon getIconForField(Field field) {
        CommonFieldType type = field.getFieldType();
        if (!icons.containsKey(type)) {
            URL url = FieldChooserLocale.getImageURL("FieldType-" + type.getName());
            icons.put(type, url == null ? null : new ImageIcon(url));
        }
        return icons.get(type);
    }

} // end class FieldRendererHelper

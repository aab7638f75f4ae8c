package com.qualara.commoncode.fieldchooser.render;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.model.PropertyListModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Renders a field with its type icon and display name, in red when the field is no longer in the
 * field set. Any other value (the placeholder) is shown as text.
 */
public class FieldListRenderer extends DefaultListCellRenderer {

    public static final Color REMOVED_COLOUR = Color.red;

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof Field) {
            Field field = (Field) value;
            setText(field.getDisplayName());
            setIcon(FieldRendererHelper.create().getIconForField(field));
            if (isRemoved(list, field)) {
                setForeground(REMOVED_COLOUR);
            }
        }
        return this;
    }

    /**
     * Asks the model the field is listed from.
     */
    protected boolean isRemoved(JList list, Field field) {
        return isRemoved(list.getModel(), field);
    }

    protected static boolean isRemoved(ListModel model, Field field) {
        return model instanceof PropertyListModel && ((PropertyListModel) model).isRemoved(field);
    }

} // end class FieldListRenderer

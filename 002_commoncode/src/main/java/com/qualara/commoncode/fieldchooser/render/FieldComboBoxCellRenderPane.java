package com.qualara.commoncode.fieldchooser.render;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldComboBox;
import com.qualara.commoncode.fieldchooser.model.DefaultPropertyComboBoxModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JLabel;
import javax.swing.ListModel;

/**
 * Paints the current value of a FieldComboBox: the placeholder when nothing is chosen and a value
 * is not required, or the chosen field, in red when the model says it was removed from the set.
 */
public class FieldComboBoxCellRenderPane extends CellRendererPane {

    private final FieldComboBox comboBox;
    private final boolean required;

    public FieldComboBoxCellRenderPane(FieldComboBox comboBox, boolean required) {
        this.comboBox = comboBox;
        this.required = required;
    }

    public void paintComponent(Graphics g, Component c, Container p, int x, int y, int w, int h,
            boolean shouldValidate) {
        Object value = comboBox.getSelectedItem();
        ListModel model = comboBox.getModel();
        if (c instanceof JLabel) {
            if (value == null && !required && model instanceof DefaultPropertyComboBoxModel
                    && ((DefaultPropertyComboBoxModel) model).hasNullValue()) {
                ((JLabel) c).setText(((DefaultPropertyComboBoxModel) model).getNullValue().toString());
                ((JLabel) c).setIcon(null);
            } else if (value instanceof Field && FieldListRenderer.isRemoved(model, (Field) value)) {
                c.setForeground(FieldListRenderer.REMOVED_COLOUR);
            }
        }
        super.paintComponent(g, c, p, x, y, w, h, shouldValidate);
    }

} // end class FieldComboBoxCellRenderPane

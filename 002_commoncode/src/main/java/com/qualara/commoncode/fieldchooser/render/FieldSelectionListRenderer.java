package com.qualara.commoncode.fieldchooser.render;

import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.UIManager;

/**
 * Renderer of the field list in MultiFieldSelectionDialog. Fields already chosen in the selection
 * model are shown in the disabled colour.
 */
public class FieldSelectionListRenderer extends FieldListRenderer {

    private FieldSelectionModel fieldSelectionModel;

    public void setFieldSelectionModel(FieldSelectionModel fieldSelectionModel) {
        this.fieldSelectionModel = fieldSelectionModel;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (!isSelected && fieldSelectionModel != null && fieldSelectionModel.getSelectedItems().contains(value)) {
            setForeground(UIManager.getColor("Label.disabledForeground"));
        }
        return this;
    }

} // end class FieldSelectionListRenderer

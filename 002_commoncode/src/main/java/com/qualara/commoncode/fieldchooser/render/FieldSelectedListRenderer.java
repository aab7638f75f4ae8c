package com.qualara.commoncode.fieldchooser.render;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectionList;

import javax.swing.JList;

/**
 * Renderer of the chosen fields of a FieldSelectionList. The list shows its selection model, so a
 * chosen field is checked against the list's field model.
 */
public class FieldSelectedListRenderer extends FieldListRenderer {

    private final FieldSelectionList selectionList;

    public FieldSelectedListRenderer(FieldSelectionList selectionList) {
        this.selectionList = selectionList;
    }

    protected boolean isRemoved(JList list, Field field) {
        return isRemoved(selectionList.getFieldModel(), field);
    }

} // end class FieldSelectedListRenderer

/*
 * A combo box model of Field items. A FieldModelHelper, passed in as the refresher, supplies the
 * items. Each setter forwards to the helper and calls refreshListData only when the helper reports
 * a change. Unless another value is given, the placeholder is a new NullObject.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.render.FieldRendererHelper;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.commoncode.fieldchooser.util.FieldSetProvider;

import javax.swing.Icon;

public class FieldComboBoxModel extends DefaultPropertyComboBoxModel implements FieldModel {

    public FieldComboBoxModel() {
        this(FieldFilter.createAllFieldFilter(), new NullObject());
    }

    public FieldComboBoxModel(FieldFilter filter) {
        this(filter, new NullObject());
    }

    public FieldComboBoxModel(FieldFilter filter, Object nullValue) {
        this(filter, nullValue, null);
    }

    /**
     * If fieldSetProvider is null, the helper lists the set given to setFieldSet. Otherwise it
     * pulls a set from the provider on every refresh.
     */
    public FieldComboBoxModel(FieldFilter filter, Object nullValue, FieldSetProvider fieldSetProvider) {
        super(new FieldModelHelper(filter, fieldSetProvider), nullValue);
    }

    protected FieldModelHelper getFieldModelHelper() {
        return (FieldModelHelper) getModelRefresher();
    }

    /**
     * Before the list is refreshed, the selection is moved to the field of the same name in the
     * new set, so it points at the new set's object. If no field has that name, the old selection
     * stays. The selection is assumed to be a Field.
     */
    public void setFieldSet(FieldSet fields) {
        if (getFieldModelHelper().setFieldSet(fields)) {
            Object selected = getSelectedItem();
            if (selected != null) {
                if (fields.get(((Field) selected).getName()) != null) {
                    setSelectedItem(fields.get(((Field) selected).getName()));
                }
            }
            refreshListData();
        }
    }

    public FieldSet getFieldSet() {
        return getFieldModelHelper().getFieldSet();
    }

    public void setOrder(int order) {
        if (getFieldModelHelper().setOrder(order)) {
            refreshListData();
        }
    }

    public void setOrder(int order, boolean ascending) {
        if (getFieldModelHelper().setOrder(order, ascending)) {
            refreshListData();
        }
    }

    public int getOrder() {
        return getFieldModelHelper().getOrder();
    }

    public void setAscending(boolean ascending) {
        if (getFieldModelHelper().setAscending(ascending)) {
            refreshListData();
        }
    }

    public boolean isAscending() {
        return getFieldModelHelper().isAscending();
    }

    /**
     * Always reports true, and the setter below ignores its argument.
     */
    public boolean isToggleName() {
        return true;
    }


    public void setToggleName(boolean toggelName) {
    }

    public void setFieldFilter(FieldFilter filter) {
        if (getFieldModelHelper().setFieldFilter(filter)) {
            refreshListData();
        }
    }

    public FieldFilter getFieldFilter() {
        return getFieldModelHelper().getFieldFilter();
    }

    /**
     * Changes only the helper's display mode. The list is not refreshed.
     */
    public void setDisplay(int display) {
        getFieldModelHelper().setDisplay(display);
    }

    public int getDisplay() {
        return getFieldModelHelper().getDisplay();
    }

    /**
     * Returns null for a null field, and otherwise uses the icon from FieldRendererHelper.
     */
    public Icon getIconForField(Field value) {
        if (value == null) {
            return null;
        }
        return FieldRendererHelper.create().getIconForField(value);
    }

} // end class FieldComboBoxModel

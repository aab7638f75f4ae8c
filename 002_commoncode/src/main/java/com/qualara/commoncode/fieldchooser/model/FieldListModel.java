/*
 * A list model of Field items. A FieldModelHelper, acting as the refresher, supplies the items.
 * Most setters forward to the helper and refresh when it reports a change. The class also allows
 * direct edits to the backing list. After the field set is replaced and the list rebuilt, it
 * notifies FieldSetChangeListner objects.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.render.FieldRendererHelper;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.commoncode.fieldchooser.util.FieldSetChangeListner;
import com.qualara.commoncode.fieldchooser.util.FieldSetProvider;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class FieldListModel extends DefaultPropertyListModel implements FieldModel {

    /**
     * Listeners are notified in the order they were added. Duplicates are kept, and no method
     * removes a listener.
     */
    private List<FieldSetChangeListner> listeners = new ArrayList<FieldSetChangeListner>();

    public FieldListModel() {
        this(FieldFilter.createAllFieldFilter());
    }

    public FieldListModel(FieldFilter filter) {
        this(filter, null);
    }

    public FieldListModel(FieldFilter filter, FieldSetProvider fieldSetProvider) {
        super(new FieldModelHelper(filter, fieldSetProvider));
    }

    /**
     * add the field list change listener
     *
     * @param listener the FieldsSetChangeListner
     */
    public void addFieldSetChangeListner(FieldSetChangeListner listener) {
        listeners.add(listener);
    }

    /**
     * notify all listeners of the field set changing
     */
    public void notifyFieldSetChangeListner() {

        for (FieldSetChangeListner lis : listeners) {
            lis.FieldSetChange();
        }

    }

    public FieldModelHelper getFieldModelHelper() {
        return (FieldModelHelper) getModelRefresher();
    }

    public int getDisplay() {
        return getFieldModelHelper().getDisplay();
    }

    public FieldFilter getFieldFilter() {
        return getFieldModelHelper().getFieldFilter();
    }

    public FieldSet getFieldSet() {
        return getFieldModelHelper().getFieldSet();
    }

    public int getOrder() {
        return getFieldModelHelper().getOrder();
    }

    public boolean isAscending() {
        return getFieldModelHelper().isAscending();
    }

    /**
     * Unlike the other setters, this refreshes even when the direction did not change.
     */
    public void setAscending(boolean ascending) {
        getFieldModelHelper().setAscending(ascending);
        refreshListData();
    }

    public void setDisplay(int display) {
        getFieldModelHelper().setDisplay(display);
    }

    public void setFieldFilter(FieldFilter filter) {
        if (getFieldModelHelper().setFieldFilter(filter)) {
            refreshListData();
        }
    }

    /**
     * The refresh comes first, so listeners already see the rebuilt list.
     */
    public void setFieldSet(FieldSet fields) {
        if (getFieldModelHelper().setFieldSet(fields)) {
            refreshListData();
            // notify the listeners
            notifyFieldSetChangeListner();
        }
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

    /**
     * Reports the whole list as changed rather than one added interval.
     */
    public void addItem(int index, Object o) {

        getDelegate().add(index, o);
        fireContentsChanged(this, 0, getDelegate().size() - 1);


    }

    /**
     * Removes the first equal item. The event fires even when nothing was removed, and for an
     * empty list its range is 0 to -1.
     */
    public void removeItem(Object o) {

        getDelegate().remove(o);
        fireContentsChanged(this, 0, getDelegate().size() - 1);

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

    /**
     * Inserts each field that the current field set lacks at index 0, so the fields end up in
     * reverse order. For example, missing fields [a, b] become b, a at the front. Items already in
     * the list are not checked, so duplicates can appear.
     */
    public void setSelectedItems(List<Field> list) {
        FieldSet fieldSet = this.getFieldSet();
        for (Field field : list) {
            if (!fieldSet.hasThisField(field)) {
                getDelegate().add(0, field);
            }
        }
        fireContentsChanged(this, 0, getDelegate().size() - 1);

    }


} // end class FieldListModel

/*
 * A Swing list model backed by its own ArrayList, which a ListRefresher can repopulate.
 * refreshListData calls refreshModel, which clears the list and lets the refresher append items,
 * then fires one contents-changed event over the whole range. Subclasses add to refreshModel and
 * edit the list through getDelegate.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.util.FeildChooserPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

public class DefaultPropertyListModel extends AbstractListModel implements PropertyListModel {

    private ListRefresher modelRefresher;
    private final List itemDelegate;

    public DefaultPropertyListModel() {
        this(Collections.EMPTY_LIST);
    }

    public DefaultPropertyListModel(List initialValues) {
        this(initialValues, null);
    }

    public DefaultPropertyListModel(ListRefresher refresher) {
        this(Collections.EMPTY_LIST, refresher);
    }

    public DefaultPropertyListModel(List initialValues, ListRefresher refresher) {
        // Copies the initial values, so the caller's list, including the immutable EMPTY_LIST, is
        // never changed.
        itemDelegate = new ArrayList(initialValues);
        modelRefresher = refresher;
    }

    public List getDelegate() {
        return itemDelegate;
    }

    protected ListRefresher getModelRefresher() {
        return modelRefresher;
    }

    /**
     * Returns true whenever a refresher exists, even if it added nothing, because the result of
     * addListItems is ignored.
     */
    protected boolean refreshModel() {
        if (getModelRefresher() != null) {
            List itemDelegate = getDelegate();
            itemDelegate.clear();
            getModelRefresher().addListItems(itemDelegate);
            return true;
        }
        return false;
    }

    public int getSize() {
        return itemDelegate.size();
    }

    public Object getElementAt(int index) {
        return itemDelegate.get(index);
    }

    public int indexOf(Object object) {
        return itemDelegate.indexOf(object);
    }

    public boolean isValidValue(Object value) {
        return itemDelegate.contains(value);
    }

    /**
     * For an empty list the range is 0 to -1.
     */
    public void refreshListData() {
        if (refreshModel()) {
            fireContentsChanged(this, 0, getDelegate().size() - 1);
        }
    }

    /**
     * Casts the refresher to FieldModelHelper and the argument to Field, so any other refresher
     * type throws ClassCastException.
     */
    public boolean isRemoved(Object field) {

        return ((FieldModelHelper) getModelRefresher()).isRemovedField((Field) field);

    }

    /**
     * Stores the preference globally and rebuilds the list, but fires no event. Views see the
     * change only at the next event.
     */
    public void setShowLabel(boolean showLabel) {

        FeildChooserPreference.setShowLabel(showLabel);

        refreshModel();

    }


} // end class DefaultPropertyListModel

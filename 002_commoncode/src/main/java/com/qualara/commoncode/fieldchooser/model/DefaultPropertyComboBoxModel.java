/*
 * A combo box model that stores its items in the list model's delegate and can carry a
 * placeholder, the null value, kept at index 0. Each refresh refills the list from the refresher
 * and then reinserts the placeholder. The element mutators edit the delegate directly and fire one
 * interval event each. The selection is held separately, and choosing the placeholder is stored
 * and reported as null.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;

import java.util.List;

public class DefaultPropertyComboBoxModel extends DefaultPropertyListModel implements PropertyComboBoxModel {

    /**
     * Never holds the placeholder, because setSelectedItem turns it into null.
     */
    private Object selectedObject = null;

    private Object nullValue = null;

    public DefaultPropertyComboBoxModel() {
        this(null);
    }

    public DefaultPropertyComboBoxModel(Object nullValue) {
        this(null, nullValue);
    }

    public DefaultPropertyComboBoxModel(ListRefresher refresher, Object nullValue) {
        super(refresher);
        this.nullValue = nullValue;
    }

    protected boolean refreshModel() {
        boolean val = super.refreshModel();
        if (hasNullValue()) {
            // The placeholder always goes first, and only once: a list that no refresher cleared
            // still holds it. Returning true makes refreshListData fire even when no refresher
            // filled the list.
            getDelegate().remove(nullValue);
            getDelegate().add(0, nullValue);
            val = true;
        }
        return val;
    }

    /**
     * Fires for the appended index only. For example, with size 3 the new item is index 3.
     */
    public void addElement(Object obj) {
        List itemDelegate = getDelegate();
        int index = itemDelegate.size();
        itemDelegate.add(obj);
        fireIntervalAdded(this, index, index);
    }

    public void insertElementAt(Object obj, int index) {
        getDelegate().add(index, obj);
        fireIntervalAdded(this, index, index);
    }

    /**
     * The index is looked up before removal, because afterwards the item is gone. Both indexOf and
     * remove act on the first equal item. No event fires when the item is absent, since the index
     * is then -1.
     */
    public void removeElement(Object obj) {
        int index = indexOf(obj);
        getDelegate().remove(obj);
        if (index >= 0) {
            fireIntervalRemoved(this, index, index);
        }
    }

    public void removeElementAt(int index) {
        getDelegate().remove(index);
        fireIntervalRemoved(this, index, index);
    }

    public String toString() {
        return getDelegate().toString();
    }

    /**
     * Fires only when the selection changes under equals, where null matches null. The range -1,-1
     * reports a selection change rather than a change to the items.
     */
    public void setSelectedItem(Object object) {
        if (isNullValue(object)) {
            object = null;
        }
        if ((selectedObject != null && !selectedObject.equals(object)) || (selectedObject == null && object != null)) {
            selectedObject = object;
            fireContentsChanged(this, -1, -1);
        }
    }

    /**
     * Uses equals against the placeholder, and null never matches.
     */
    public boolean isNullValue(Object object) {
        return (object != null && object.equals(nullValue));
    }

    public Object getSelectedItem() {
        return (isNullValue(selectedObject) ? null : selectedObject);
    }

    public boolean isValidValue(Object value) {
        return getDelegate().contains(value);
    }

    /**
     * A placeholder exists exactly when nullValue is non-null, so setting null turns the feature
     * off.
     */
    public boolean hasNullValue() {
        if (nullValue != null) {
            return true;
        }
        return false;
    }

    public Object getNullValue() {
        return nullValue;
    }

    public void setNullValue(Object value) {
        // Compared by identity. The old placeholder is taken out, and refreshModel inserts the new
        // one at index 0.
        if (nullValue != value) {
            getDelegate().remove(nullValue);
            nullValue = value;
            refreshModel();
            fireContentsChanged(this, -1, -1);
        }
    }

    /**
     * The default placeholder. Its text is the locale label, read once when the class loads.
     * equals is not overridden, so two instances never match each other.
     */
    public static class NullObject {

        private static String name = FieldChooserLocale.getPropertyLabel("NullObject");

        public NullObject() {
            super();
        }

        public String toString() {
            return name;
        }

    } // end class NullObject

} // end class DefaultPropertyComboBoxModel

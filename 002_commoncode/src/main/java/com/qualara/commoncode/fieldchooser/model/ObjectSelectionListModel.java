/*
 * Keeps an ordered, duplicate-free list of selected objects and tells list listeners of every
 * change through AbstractListModel's interval events. Replacing clears the list and reports one
 * removal interval before adding. Adding appends only items not yet held, compared by equals, and
 * reports them as one interval. Removing reports each index on its own. The single selected item
 * is the first in the list.
 */
package com.qualara.commoncode.fieldchooser.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * List model whose elements are the selected items. An item is held once; every change fires a
 * list data event.
 */
public class ObjectSelectionListModel extends AbstractListModel implements ObjectSelectionModel {

    private final List items = new ArrayList();

    public ObjectSelectionListModel() {
        super();
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    public List getSelectedItems() {
        // A copy, so callers cannot change the list without events being fired.
        return new ArrayList(items);
    }

    public void setSelectedItems(List newItems) {
        int oldSize = items.size();
        items.clear();
        // Skipped when empty, since an interval of 0 to -1 would be invalid.
        if (oldSize > 0) {
            fireIntervalRemoved(this, 0, oldSize - 1);
        }
        addSelectedItems(newItems);
    }

    public void addSelectedItems(List newItems) {
        int first = items.size();
        for (Object item : newItems) {
            // An item equal to one already held, or repeated within newItems, is added once.
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        // Example: with 3 items held and 2 new ones added, one interval 3 to 4 is fired; if every
        // item was a duplicate, no event fires.
        if (items.size() > first) {
            fireIntervalAdded(this, first, items.size() - 1);
        }
    }

    public void addSelectedItem(Object item) {
        addSelectedItems(Arrays.asList(item));
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    public void setSelectedItem(Object item) {
        // Null clears the selection instead of holding a null item.
        setSelectedItems(item == null ? new ArrayList() : Arrays.asList(item));
    }

    public void removeSelectedItems(Object[] oldItems) {
        for (Object item : oldItems) {
            // Each event uses the index the item had at that moment, since later items shift down
            // after every remove.
            int index = items.indexOf(item);
            if (index >= 0) {
                items.remove(index);
                fireIntervalRemoved(this, index, index);
            }
        }
    }

} // end class ObjectSelectionListModel

package com.qualara.commoncode.fieldchooser.model;

import java.util.List;

/**
 * An ordered selection of objects. The selected item is the first of the selected items.
 */
public interface ObjectSelectionModel {

    public List getSelectedItems();

    public void setSelectedItems(List items);

    public void addSelectedItems(List items);

    public void addSelectedItem(Object item);

    public Object getSelectedItem();

    public void setSelectedItem(Object item);

    public void removeSelectedItems(Object[] items);

} // end interface ObjectSelectionModel

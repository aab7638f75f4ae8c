package com.qualara.commoncode.fieldchooser.model;

import javax.swing.ListModel;

/**
 * List model of property values that can tell a value no longer present in its source.
 */
public interface PropertyListModel extends ListModel {

    public boolean isRemoved(Object value);

} // end interface PropertyListModel

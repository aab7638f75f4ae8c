package com.qualara.commoncode.fieldchooser.model;

import javax.swing.ComboBoxModel;

/**
 * Combo box model of property values.
 */
public interface PropertyComboBoxModel extends PropertyListModel, ComboBoxModel {

} // end interface PropertyComboBoxModel

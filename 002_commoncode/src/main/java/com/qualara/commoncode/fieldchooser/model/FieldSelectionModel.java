/*
 * Marks a list model that also supplies ObjectSelectionModel behaviour.
 */
package com.qualara.commoncode.fieldchooser.model;

import javax.swing.ListModel;

public interface FieldSelectionModel extends ObjectSelectionModel, ListModel {

} // end interface FieldSelectionModel

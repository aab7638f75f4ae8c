/*
 * Joins ObjectSelectionListModel's behaviour to the FieldSelectionModel type and adds no members.
 */
package com.qualara.commoncode.fieldchooser.model;

public class FieldListSelectionModel extends ObjectSelectionListModel implements FieldSelectionModel {

} // end class FieldListSelectionModel

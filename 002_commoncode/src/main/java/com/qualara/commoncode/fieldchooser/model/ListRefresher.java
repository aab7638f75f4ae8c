/*
 * Implemented by FieldModelHelper, which appends filtered fields to a given list.
 */
package com.qualara.commoncode.fieldchooser.model;

import java.util.List;

public interface ListRefresher {

    public boolean addListItems(List values);

} // end interface ListRefresher

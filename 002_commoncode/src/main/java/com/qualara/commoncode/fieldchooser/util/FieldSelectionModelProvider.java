/*
 * Supplies a FieldSelectionModel together with the FieldModel that goes with it.
 */
package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;

public interface FieldSelectionModelProvider {

    public FieldSelectionModel getFieldSelectionModel ();

    public FieldModel getFieldModel ();
}

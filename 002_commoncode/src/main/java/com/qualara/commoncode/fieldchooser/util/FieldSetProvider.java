/*
 * A DataModelProvider that supplies a FieldSet along with its ComputedMetadata.
 */
package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.component.ComputedMetadata;
import com.qualara.commoncode.fieldchooser.component.FieldSet;

public interface FieldSetProvider extends DataModelProvider {

    public FieldSet getFieldSet ();
    public ComputedMetadata getComputedMetadata();
}

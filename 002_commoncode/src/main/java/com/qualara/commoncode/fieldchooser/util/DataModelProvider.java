/*
 * Declares no methods; FieldSetProvider extends it as a shared supertype.
 */
package com.qualara.commoncode.fieldchooser.util;

public interface DataModelProvider {

}

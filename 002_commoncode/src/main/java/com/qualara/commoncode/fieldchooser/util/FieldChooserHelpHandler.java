/*
 * Single callback that a field chooser invokes when help is requested.
 */
package com.qualara.commoncode.fieldchooser.util;

public interface FieldChooserHelpHandler {

    public void doHelp ();
}

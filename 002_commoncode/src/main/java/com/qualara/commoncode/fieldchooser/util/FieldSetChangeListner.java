/*
 * Notifies with no arguments, so the listener must re-read the field set.
 */
package com.qualara.commoncode.fieldchooser.util;

public interface FieldSetChangeListner {
	
	public void FieldSetChange();

}

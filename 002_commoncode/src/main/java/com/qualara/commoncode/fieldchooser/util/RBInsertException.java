/*
 * Unchecked, as an IllegalArgumentException subtype, and takes an optional message.
 */
package com.qualara.commoncode.fieldchooser.util;

public class RBInsertException extends IllegalArgumentException {

    public RBInsertException () {
    }

    public RBInsertException (String s) {
	super(s);
    }

}

package com.qualara.commoncode.fieldchooser.component;

/**
 * This exception is thrown when an enumeration does not contain a requested value.
 */
 
class NoSuchEnumException extends IllegalArgumentException {

    /** Creates a <code>NoSuchEnumException</code>.
     */
    NoSuchEnumException()
    {
    }
	 
    /**
     * Creates a <code>NoSuchEnumException</code> with a message.
     * @param msg the detailed message.
     */
    NoSuchEnumException(String msg)
    {
        // Extends IllegalArgumentException, so it is unchecked and callers catching that type also
        // catch this.
        super(msg);
    }
}

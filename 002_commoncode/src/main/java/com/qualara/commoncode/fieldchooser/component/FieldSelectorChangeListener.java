package com.qualara.commoncode.fieldchooser.component;

/**
 * This listener is notified by FieldSelectorHelper when the sort order
 * or the sort direction of the list has changed.
 *
 */

public interface FieldSelectorChangeListener {
	/**
	 * Notifies this listener that the list now uses the ordering
	 * specified by order.
	 * 
	 * @param order
	 */
	void orderChange(int order);
	/**
	 * Notifies this listener that the list
	 * has been set to use ascending or descending ordering
	 * as specified by ascending.
	 * 
	 * @param ascending
	 */
	void ascendChange(boolean ascending);
	
	
	
}

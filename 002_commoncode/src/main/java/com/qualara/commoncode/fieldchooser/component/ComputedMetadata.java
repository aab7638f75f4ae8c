package com.qualara.commoncode.fieldchooser.component;

/**
 * The interface represents computed metadata. The purpose of it is providing a
 * method to get the computed metadata
 */
public interface ComputedMetadata {
	
	/**
	 * Get the computed metadata depending on the implementation
	 */
    Object getMetadata();

    /**
     * Get the next computed metadata in a chain of computed metadatas
     */
    ComputedMetadata getNext();
}

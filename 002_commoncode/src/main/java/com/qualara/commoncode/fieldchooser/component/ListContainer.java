package com.qualara.commoncode.fieldchooser.component;

import javax.swing.JComponent;

/**
 * Common interface for a component holding a selectable list.
 *
 */
public interface ListContainer
{
    public void clearSelection();
    
    public boolean isSelectionEmpty();
    
    /**
     * Returns the Swing component that shows the selectable list.
     */
    public JComponent getComponent();
}

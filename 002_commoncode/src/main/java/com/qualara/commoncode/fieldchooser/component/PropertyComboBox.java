package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.PropertyComboBoxModel;

import java.awt.Color;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;

/**
 * The PropertyComboBox is a derived combo box suitable for editing properties.
 */
public class PropertyComboBox extends JComboBox
{

    /** Error colour to indicate invalid field name etc. */
    private static Color INVALID_COLOUR = Color.red;

    /** Field to guard setSelectedItem() from selections.  If true we are installing a model and should not change selection. */
    private boolean disableSelection = false;
    
    /** Create a <code>PropertyComboBox</code> with the given model.
     */
    public PropertyComboBox(PropertyComboBoxModel aModel)
    {
        super(aModel);
    }
    
    /** Obtain the text component.
     * @return  the combo box text component.
     */
    protected JTextField getTextComponent()
    {
        return (JTextField)getEditor().getEditorComponent();
    }

    /** @param model set the model */
    public synchronized void setModel(ComboBoxModel model)
    {
        try
        {
            disableSelection = true;
            // The cast rejects any model other than PropertyComboBoxModel with ClassCastException.
            super.setModel((PropertyComboBoxModel)model);
        }
        finally
        {
            // Cleared in finally so a failed install cannot leave selection blocked for good.
            disableSelection = false;
        }
        // The model's selection is applied again after the guard is lifted, because selection
        // changes during installation were ignored.
        if (model != null)
         {
             if (model.getSelectedItem() != null)
                 setSelectedItem(model.getSelectedItem());
         }
         else
         {
             setSelectedItem(null);
         }
     }

    /** Set the selected item.
     * Ignored while a model is being installed.
     * @param anObject  selected object.
     */
    public void setSelectedItem(Object anObject)
    {
        if (!disableSelection)
            super.setSelectedItem(anObject);
    }
    
    /** Set the selected index.
     * Ignored while a model is being installed.
     */
    public void setSelectedIndex(int index)
    {
        if (!disableSelection)
            super.setSelectedIndex(index);
    }

    public void contentsChanged(ListDataEvent e) {
    	// Applies the current selection again after any list change. intervalAdded and
    	// intervalRemoved also route here.
    	setSelectedItem(getSelectedItem());
    }

    public void intervalAdded(ListDataEvent e) {
        contentsChanged(e);
    }

    public void intervalRemoved(ListDataEvent e)
    {
        contentsChanged(e);
    }
}

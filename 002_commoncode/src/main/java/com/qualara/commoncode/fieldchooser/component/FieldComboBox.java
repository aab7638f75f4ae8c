package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldComboBoxModel;
import com.qualara.commoncode.fieldchooser.render.FieldComboBoxCellRenderPane;
import com.qualara.commoncode.fieldchooser.render.FieldListRenderer;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;

import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxUI;

import sun.swing.DefaultLookup;

/**
 * Field combo box which contains a special kind of combo box UI
 */
@SuppressWarnings({"unchecked", "serial"})
public class FieldComboBox extends PropertyComboBox {
    /**
     * Special combo box UI for field combo box
     */
    public class FieldComboBoxUI extends MetalComboBoxUI {
        /**
         * Constructor
         * @param required whether a value is required
         */
        FieldComboBoxUI(boolean required) {
            super();
            // currentValuePane is the BasicComboBoxUI pane that paints the selected value.
            // Replacing it routes that painting through FieldComboBoxCellRenderPane, which
            // receives the required flag.
            currentValuePane = new FieldComboBoxCellRenderPane(FieldComboBox.this, required); 
        }
        /**
         * Overrides createArrowButton method to create arrow button with a small margin and field chooser icon
         * @see javax.swing.plaf.metal.MetalComboBoxUI#createArrowButton()
         */
        protected JButton createArrowButton() {
            // Built with the same arguments MetalComboBoxUI uses, but with the field chooser icon
            // in place of the arrow.
            JButton button = new MetalComboBoxButton(
            		comboBox,
                    new ImageIcon(FieldChooserLocale.getImageURL("Component-FieldChooser")),
                    comboBox.isEditable(), currentValuePane,
                    listBox);
    	    // The small margin keeps the icon button compact.
    	    button.setMargin(new Insets(1, 1, 1, 1));
    	    return button;
        }
        
        /**
         * Overrides to restore the default ancestor input map of the combo box
         * @see javax.swing.plaf.basic.BasicComboBoxUI#installKeyboardActions()
         */
        protected void installKeyboardActions() {
        	super.installKeyboardActions();
            // super installs the look-and-feel's ancestor input map. It is then replaced by the
            // map captured in the inputMap field.
            SwingUtilities.replaceUIInputMap(comboBox, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
        }
        
    	/**
    	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createPopup()
    	 */
    	protected ComboPopup createPopup() {
    		popup = new FieldComboPopup(comboBox);
    		// Makes assistive tools treat the popup as a child of the combo box.
    		popup.getAccessibleContext().setAccessibleParent(comboBox);
    		return popup;
    	}
    	
    	/**
    	 * Get the field combo popup
    	 * 
    	 * @return the combo popup
    	 */
    	protected FieldComboPopup getPopup(){
    		return popup;
    	}
    	
    	/**
    	 * This hides the inherited ComboPopup popup field. BasicComboBoxUI stores the result of
    	 * createPopup in its own field, so both refer to the same FieldComboPopup.
    	 */
    	protected FieldComboPopup popup;
    }

    // Field initializers run after the superclass constructor has installed the default UI but
    // before setUI below. This captures the default look-and-feel map that installKeyboardActions
    // later restores.
    private InputMap inputMap = 
	    (InputMap)DefaultLookup.get(this, this.getUI(),
	                                "ComboBox.ancestorInputMap");
    
	/**
	 * constructor
	 * @param aModel
	 */
	public FieldComboBox(FieldComboBoxModel aModel) {
		this(aModel, false);
	}
	
    /**
     * default constructor
     * @param aModel field combo box model
     * @param required whether a value is required
     */
    public FieldComboBox(FieldComboBoxModel aModel, boolean required) {
        super(aModel);
        if (required) {
        // Only required boxes change the model's null value. The same flag is also passed to the
        // UI at setUI.
        aModel.setNullValue(null);
        }
        this.setRenderer(new FieldListRenderer());
        this.setUI(new FieldComboBoxUI(required));

    }
}

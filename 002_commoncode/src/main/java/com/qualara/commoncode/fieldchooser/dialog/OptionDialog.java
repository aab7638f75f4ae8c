package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A Dialog with standard buttons.
 */
public class OptionDialog extends StandardDialog {
	
	/** Default Option Type */
	public static final int DEFAULT_OPTION        		= -1;
	/** Yes/No Option Type */
    public static final int YES_NO_OPTION         		= 0;
    /** Yes/No/Cancel Option Type */
    public static final int YES_NO_CANCEL_OPTION  		= 1;
    /** OK/Cancel Option Type */
    public static final int OK_CANCEL_OPTION      		= 2;
    /** OK Option Type */
    public static final int OK_ONLY_OPTION        		= 3;
    /** OK/Apply/Cancel Option Type */
    public static final int OK_APPLY_CANCEL_OPTION		= 4;
    /** Button Index Option Type */
    public static final int BUTTON_INDEX_OPTION         = 5;
    /** User Defined Option Type */
    public static final int USER_OPTION					= 99;
    
	/** Yes Option */
	public static final int YES_OPTION = 0;
	/** No Option */
	public static final int NO_OPTION = 1;
	/** Cancel Option */
	public static final int CANCEL_OPTION = 2;
	
	/** OK Option */
	public static final int OK_OPTION = 0;
	/** Apply Option */
	public static final int APPLY_OPTION = 1;
	
	/** Dialog Closed */
	public static final int CLOSED_OPTION = -1;
	
	
	/**
	 * Stays CLOSED_OPTION if the dialog is dismissed without any button setting a value.
	 */
	private int value = CLOSED_OPTION;
	private int type;
	private boolean addHelpButton;
    /**
     * Only a weak reference; the content pane holds the panel strongly once it is added.
     */
    private WeakReference panelRef = new WeakReference(null);
    private JPanel optionsPanel; 
    private AbstractButton[] options;
    private int defaultOption;

    private Validator validator;
    
    private FieldChooserHelpHandler help = null;
	
	
	/**
	 * Shows a modal dialog with the given title and options, and returns
	 * the action of the user.
	 */
	public static int showOptionDialog(final Component component, final String title, final int type,
			final JComponent panel, boolean addHelp) {
		
		// The dialog is modal, so setVisible blocks until it is hidden, and the value read
		// afterwards is the user's choice.
		OptionDialog dialog = createOptionDialog(component, title, type, panel, addHelp);
        dialog.setVisible(true);
        
        return dialog.getValue();
	}
	
	/**
	 * Creates a modal dialog with the given component, panel, options panel, and title
	 */
	public static OptionDialog createOptionDialog(final Component component,
                                                  final String title, final int type,
                                                  final JComponent panel, boolean addHelp) {
        
		OptionDialog dialog;
        // Any owner window that is not a Frame is cast to Dialog.
        Window window = SwingUtilities.getWindowAncestor(component);
        if (window instanceof Frame)
			dialog = new OptionDialog((Frame) window, title, true, type, panel, addHelp);
        else 
        	dialog = new OptionDialog((Dialog) window, title, true, type, panel, addHelp);
        
        dialog.centreOnComponent(component);        
        return dialog;
    }
	
	
	/**
	 * Constructs a standard dialog with the specified owner dialog, title,
	 * modal status, options and panel.
	 */
	public OptionDialog(final Dialog parentDialog, final String title, boolean modal, 
						final int type, final AbstractButton[] options, final int defaultOption,
						final JComponent panel, boolean addHelp) {
		super(parentDialog, title, modal);

		init(panel, type, options, defaultOption, addHelp);
	}
	
	
	/**
	 * Constructs a standard dialog with the specified owner frame, title,
	 * modal status, options and panel.
	 */
	public OptionDialog(final Frame frame, final String title, boolean modal, 
						final int type, final AbstractButton[] options, final int defaultOption, 
						final JComponent panel, boolean addHelp) {
		super(frame, title, modal);

		init(panel, type, options, defaultOption, addHelp);
	}
	
	/**
	 * Constructs a standard dialog with a parent frame
	 */
	public OptionDialog(final Frame frame, final String title, boolean modal, final int type, int defaultOption,
                        JComponent panel, boolean addHelp) {
		
		this(frame, title, modal, type, null, defaultOption, panel, addHelp);
	}
	
	/**
	 * Constructs a standard dialog with a parent frame
	 */
	public OptionDialog(final Frame frame, final String title, boolean modal, final int type,
						JComponent panel, boolean addHelp) {
		
		this(frame, title, modal, type, null, 0, panel, addHelp);
	}
	
	/**
	 * Constructs a standard dialog with a parent dialog
	 */
	public OptionDialog(final Dialog dialog, final String title, boolean modal, final int type, int defaultOption,
                        JComponent panel, boolean addHelp) {
		
		this(dialog, title, modal, type, null, defaultOption, panel, addHelp);
	}
	
	/**
	 * Constructs a standard dialog with a parent dialog
	 */
	public OptionDialog(final Dialog dialog, final String title, boolean modal, final int type,
						JComponent panel, boolean addHelp) {
		
		this(dialog, title, modal, type, null, 0, panel, addHelp);
	}

	
	
	/**
	 * Sets the contents of the dialog.
	 */
	public void setPanel(JComponent panel) {
	    setPanel(panel, true);
	}
	
	/**
	 * The panel is recorded first without being added. Buttons come from the type only when the
	 * caller passed none. The panel is then added to CENTER and the dialog packed once the button
	 * area is in SOUTH.
	 */
	private void init(final JComponent panel, final int type, final AbstractButton[] options,
					  final int defaultOption, final boolean addHelp) {
		
		this.type = type;
		this.options = options;
		this.defaultOption = defaultOption;
		addHelpButton = addHelp;
		
		setPanel(panel, false);
		
		if (options == null)
			this.options = createOptionButtons();
		
		optionsPanel = createButtonPanel();
        getContentPane().add(optionsPanel, BorderLayout.SOUTH);
        setPanel(panel, true);
	}

	/**
	 * Adds the option buttons, and the Help button if requested, to the button area.
	 */
	protected void createButtonControlsMiddle(final JPanel buttonArea) {
		// Each listener carries the button's array index, which becomes the dialog value on click.
		// USER_OPTION buttons get no listener, so the caller must wire them.
		for (int i = 0; i < options.length; i++) {
			final AbstractButton button = options[i];
			
			if (type != USER_OPTION)
				button.addActionListener(new ButtonActionListener(i));
			
			button.setRequestFocusEnabled(true);
			buttonArea.add(button);
		}
		
		if (addHelpButton)
			buttonArea.add(createHelpButton());
	}


	/**
	 * When addToContentPane is false the panel is only remembered; no component is added and
	 * nothing is packed. Otherwise the panel remembered before is removed first.
	 */
	private void setPanel(final JComponent panel, boolean addToContentPane) {
        JComponent oldPanel = (JComponent) panelRef.get();
        panelRef = new WeakReference(panel);
     
        if (addToContentPane) {
            if (oldPanel != null)
                getContentPane().remove(oldPanel);
            if (panel != null)
                getContentPane().add(panel, BorderLayout.CENTER);
            
            pack();
        }
    }

	/**
	 * Creates an array of option buttons (dependent on the option type); 
	 * these are used in creating the button panel;
	 * it is overridable for other option types.
	 */
	protected AbstractButton[] createOptionButtons() {
		AbstractButton[] options;

		// The array order here is what getButtonPosition assumes; for example, OK/Apply/Cancel
		// means OK is 0, Apply is 1 and Cancel is 2. BUTTON_INDEX_OPTION and USER_OPTION get no
		// buttons unless the caller supplied them.
		switch (type) {
			case DEFAULT_OPTION:
				options = new AbstractButton[] { createOKButton() };
				break;
			case YES_NO_OPTION:
				options = new AbstractButton[] { createYesButton(), createNoButton() };
				break;
			case YES_NO_CANCEL_OPTION:
				options = new AbstractButton[] { createYesButton(), createNoButton(),
										 		 createCancelButton() };
				break;
			case OK_CANCEL_OPTION:
				options = new AbstractButton[] { createOKButton(), createCancelButton() };
				break;
			case OK_ONLY_OPTION:
				options = new AbstractButton[] { createOKButton() };
				break;
			case OK_APPLY_CANCEL_OPTION:
				options = new AbstractButton[] { createOKButton(), createApplyButton(), createCancelButton() };
				break;
			default:
				options = new AbstractButton[0];
		}
		
		return options;
	}
	
	/** Creates the OK button; it is overridable for other dialogs */
	protected JButton createOKButton() {
		JButton enterButton = ControlUtil.createLabelledCommandButton("OptionDialog-OK");
		registerEnterActionComponent(enterButton);
		return enterButton;
	}

	/** Creates the Apply button; it is overridable for other dialogs */
	protected JButton createApplyButton() {
		return ControlUtil.createLabelledCommandButton("OptionDialog-Apply");
	}
	
	/** Creates the Reset button; it is overridable for other dialogs */
	protected JButton createResetButton() {
		return ControlUtil.createLabelledCommandButton("OptionDialog-Reset");
	}

	/** Creates the Cancel button; it is overridable for other dialogs */
	protected JButton createCancelButton() {
		JButton cancelButton = ControlUtil.createLabelledCommandButton("OptionDialog-Cancel");
		registerCancelActionComponent(cancelButton);
		return cancelButton;
	}
	
	/** Creates the Yes button; it is overridable for other dialogs */
	protected JButton createYesButton() {
		return ControlUtil.createLabelledCommandButton("OptionDialog-Yes");
	}

	/** Creates the No button; it is overridable for other dialogs */
	protected JButton createNoButton() {
		return ControlUtil.createLabelledCommandButton("OptionDialog-No");
	}
	
	/** Creates the Help button; it is overridable for other dialogs */
	protected JButton createHelpButton() {
		JButton helpButton = ControlUtil.createLabelledCommandButton("OptionDialog-Help");
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				invokeHelp();
			}
		});
		return helpButton;
	}
	
	private void invokeHelp() {
		if (help != null)
			help.doHelp();
	}
	
	
	/** Sets the handler invoked by the Help button. */
	public void setHelp(final FieldChooserHelpHandler help) {
		this.help = help;
	}
	
	/**
	 * Called when the user clicks the "OK" button of a dialog.
	 * Hides the dialog if it is valid.
	 */
	public synchronized void doOK() {
		// If validation fails, the dialog stays visible and the value becomes CLOSED_OPTION.
		resetEntryFocusComponent();
		
		if (isDialogValid()) {
		    setValue(OK_OPTION);
			setVisible(false);
		} else
		    setValue(CLOSED_OPTION);
	}
	
	/**
	 * Called when the user clicks the "Apply" button of a dialog.
	 */
	public synchronized void doApply() { }
	
	/**
	 * Called when the user clicks the "Reset" button of a dialog.
	 */
	public synchronized void doReset() { }
	
	/**
	 * Called when the user clicks the "No" button of a dialog.
	 * Cancels the dialog and sets the value to NO_OPTION.
	 */
	public synchronized void doNo() {
		// doCancel sets CANCEL_OPTION, and it is then overwritten, so the final value is
		// NO_OPTION.
		doCancel();
		setValue(NO_OPTION);
	}
	
	/**
	 * Called when the user clicks the "Cancel" button of a dialog.
	 */
	public synchronized void doCancel() {
	    resetEntryFocusComponent();
	    setValue(CANCEL_OPTION);
		setVisible(false);
	}
	
	private void resetEntryFocusComponent() {
		Component component = getEntryFocusComponent();

		if (component != null)
			component.requestFocus();
	}
	
	/**
	 * Returns the entry focus component of a dialog (null by default).
	 */
	public synchronized Component getEntryFocusComponent() {
		return null;
	}

	public boolean isDialogValid() {
	    if (validator != null)
	        return validator.isDialogValid(this);
	    
	    return true;
	}

	/**
	 * Maps a result constant to its button index for the current type, or -1 when that type has no
	 * such button. For OK_CANCEL_OPTION, APPLY_OPTION (1) gives -1, so it cannot collide with
	 * Cancel at index 1.
	 */
	private int getButtonPosition(final int option) {
		int position = -1;

		switch (type) {
			case YES_NO_OPTION:
			case YES_NO_CANCEL_OPTION:
				if (option == YES_OPTION)
					position = 0;
                else {
					if (option == NO_OPTION)
						position = 1;
                    else {
						if (option == CANCEL_OPTION)
							position = 2;
					}
				}
				break;
			case OK_ONLY_OPTION:
			case OK_CANCEL_OPTION:
				if (option == OK_OPTION)
					position = 0;
                else {
					if (option == CANCEL_OPTION)
						position = 1;
				}
				break;
			case OK_APPLY_CANCEL_OPTION:
				if (option == OK_OPTION)
					position = 0;
				else {
					if (option == APPLY_OPTION)
						position = 1;
					else {
						if (option == CANCEL_OPTION)
							position = 2;
					}
				}
				break;
		}

		return position;
	}
	

	public int getOptionType() {
		return type;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Sets the return value for this dialog.
	 */
	protected void setValue(final int value) {
		this.value = value;
	}
	
	public Validator getValidator() {
		return validator;
	}

	public void setValidator(final Validator validator) {
		this.validator = validator;
	}

	private class ButtonActionListener implements ActionListener {
		
		private final int buttonIndex;
		
		public ButtonActionListener(final int buttonIndex) {
			super();
			
			this.buttonIndex = buttonIndex;
		}
		
		/**
		 * value holds the clicked button index, set just before dispatch.
		 */
		protected void actionOKCancelOptions(final ActionEvent evt) {
			if (value == getButtonPosition(OK_OPTION))
                doOK();
            else if (value == getButtonPosition(CANCEL_OPTION))
                doCancel();
            else if (value == getButtonPosition(APPLY_OPTION)
                    && getOptionType() == OK_APPLY_CANCEL_OPTION)
                doApply();
		}
		
		protected void actionYesNoOptions(final ActionEvent evt) {
			
			// Yes goes through doOK, so it is validated and ends as OK_OPTION, which equals
			// YES_OPTION (0).
			if (value == getButtonPosition(YES_OPTION))
				doOK();
			else if (value == getButtonPosition(CANCEL_OPTION))
	            doCancel();
			else if (value == getButtonPosition(NO_OPTION))
	            doNo();
		}
		
		/**
		 * For index-style types the clicked button's index stays as the result.
		 */
		protected void actionIndexOptions(final ActionEvent evt) {
			setVisible(false);
		}
		
		public void actionPerformed(final ActionEvent evt) {
			// Must come first, because the dispatch methods compare value against button
			// positions. doOK and doCancel then overwrite it, while Apply leaves it at 1.
			setValue(buttonIndex);
			
        	switch (getOptionType()) {
        		case YES_NO_OPTION:
        		case YES_NO_CANCEL_OPTION:
        			actionYesNoOptions(evt);
        			break;
        		case OK_CANCEL_OPTION:
        		case OK_ONLY_OPTION:
        		case OK_APPLY_CANCEL_OPTION:
        			actionOKCancelOptions(evt);
        			break;
        		default:
        			actionIndexOptions(evt);
        			break;
        	}
		}
	}
	
	public interface Validator {
		public boolean isDialogValid(OptionDialog dialog);
	}
	
}

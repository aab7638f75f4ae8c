package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Abstract base class for the MVC list-like components in the field chooser.
 * This creates the components and lays them out.
 * @see FieldSelectionList
 */
public abstract class FieldSelectionPanel extends BasicFieldSelectionPanel {

	/**
	 * Reference to the scroller. 
	 * Single per list.
	 */
	private JScrollPane scroller;

	/**
	 * Constructor for the class.
	 * @param fieldModel			Source of the actual list of fields, which are the contents of the list.
	 * @param fieldSelectionModel	The model for managing the user selection within the list.
	 * @param listContainer			The actual list which holds the contents.
	 */
	public FieldSelectionPanel(FieldModel fieldModel, FieldSelectionModel fieldSelectionModel, ListContainer listContainer, FieldChooserHelpHandler help) {
		// setEnabled touches the scroller, so createComponents must already have run inside
		// super().
		super(fieldModel, fieldSelectionModel, listContainer, help);
		setEnabled(true);
	}
	
	/**
	 * Create all the components
	 * Creates the scroller around the list.
	 */
	protected void createComponents() {
		// The list container must exist before it can be wrapped by the scroller.
		super.createComponents();
		scroller = createScroller();
	};

	/**
	 * Configure the components created in <code>createComponents</code>.
	 */
	protected void configureComponents() {
		super.configureComponents();
		// configureList runs first because FieldSelectionList sets its list reference there.
		// configureScroller needs the scroller from createComponents.
		configureList();
		configureScroller();
	};

	protected void layoutComponents() {
		setLayout(new BorderLayout());
		add(scroller, BorderLayout.CENTER);

		//Here we add a vertical pannel for the push buttons.
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BoxLayout(rightPanel,BoxLayout.Y_AXIS));
		rightPanel.add(super.getSelectorButton());
		rightPanel.add(super.getDeleteButtton());
		add(rightPanel, BorderLayout.EAST);
	}

	/**
	 * Create a scroller for the selection list.
	 *
	 * @see #configureComponents()
	 */
	private JScrollPane createScroller() {
		// Horizontal scrolling is off, so long entries are clipped at the viewport width.
		return new JScrollPane(getListContainer().getComponent(), 
								ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
								ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	}
	
	/**
	 * Stops the scroller and its vertical scroll bar from requesting the focus.
	 *
	 * @see #configureComponents()
	 */

	private void configureScroller() {
		scroller.setRequestFocusEnabled(false);
		scroller.getVerticalScrollBar().setRequestFocusEnabled(false);
	}
	
	protected abstract void configureList();

	public void setEnabled(boolean value) {
		super.setEnabled(value);
		scroller.setEnabled(value);
		getListContainer().getComponent().setEnabled(value);
		// The delete button is enabled only when the panel is enabled and the list has a
		// selection.
		getDeleteButtton().setEnabled(!getListContainer().isSelectionEmpty() && value);
	}

}

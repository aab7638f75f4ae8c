package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 *	GUI helper to implement the buttons needed for switching order.
 *
 */
public class FieldSelectorHelper extends JPanel {

	JList list;
	JRadioButton naturalSort;
	JRadioButton nameSort;
	JRadioButton typeSort;
	JToggleButton ascendingButton;
	JToggleButton descendingButton;
	FieldSelectorChangeListener listener;
	
	public static final String ASCENDING_KEY = "FieldModel-AscendingOrder";							 //$NON-NLS-1$
	public static final String DESCENDING_KEY = "FieldModel-DescendingOrder";							 //$NON-NLS-1$
	public static final String NATURAL_KEY = "FieldModel-NaturalOrder";							 //$NON-NLS-1$
	public static final String NAME_KEY = "FieldModel-NameOrder";							 //$NON-NLS-1$
	public static final String TYPE_KEY = "FieldModel-TypeOrder";							 //$NON-NLS-1$
	public static final String TOGGLENAME_KEY = "FieldModel-ToggleName";							 //$NON-NLS-1$
	
	/**
	 * Constructor
	 * User must add the actual controls afterwards.
	 */

	public FieldSelectorHelper(JList list) {
		this.list = list;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

	/**
	 * Gets the field model from the list.
	 */
	protected FieldModel getFieldModel() {
		if (list.getModel() == null) {
			return null;
		} else {
			// A non-null model must be a FieldModel, or this cast throws.
			return (FieldModel)list.getModel();
		}
	}

	/**
	 * Sets the order of the list while maintaining the selection.
	 */
	public void setOrder(int order) {
		FieldModel model = getFieldModel();
		// The selection is captured as values before reordering, because row indices change with
		// the order.
		Object[] selected = list.getSelectedValues();
		model.setOrder(order);
		
		if (listener != null) {
			listener.orderChange(order);
		}
		
		list.clearSelection();
		
		int[] selectedPos = new int[selected.length];		
		for (int i = 0; i < selected.length; i++) {
			selectedPos[i] = model.indexOf(selected[i]);
		}
					
		
		// True only for exactly one item, which is selected by value and scrolled into view. With
		// none selected, an empty index array leaves nothing selected.
		if (selected.length > 0 && selected.length <= 1) {
		  list.setSelectedValue(selected[0], true);
		}
		else {
		  list.setSelectedIndices(selectedPos);
		}
		
		// setSelected fires no ActionEvent, so syncing the radio does not call setOrder again
		// through its listener.
		if (order == FieldModel.NATURAL_ORDER && !naturalSort.isSelected()) {
			naturalSort.setSelected(true);
		} else if (order == FieldModel.NAME_ORDER && !nameSort.isSelected()) {
			nameSort.setSelected(true);
		} else if (order == FieldModel.TYPE_ORDER && !typeSort.isSelected()) {
			typeSort.setSelected(true);
		}
	}

	public boolean isAscending() {
		return ascendingButton.isSelected();
	}
	
	public void setAscending(boolean ascending) {
		FieldModel model = getFieldModel();
		// Only the first selected value survives a direction change. With nothing selected it is
		// null, and nothing is selected afterwards.
		Object item = list.getSelectedValue();
		model.setAscending(ascending);
		
		if (listener != null) {
			listener.ascendChange(ascending);
		}
		
		list.setSelectedValue(item, true);
		// In the shared ButtonGroup, clearing a button alone has no effect; selecting the other
		// one is what switches them, so both calls are needed.
		if (ascendingButton.isSelected() != ascending) {
			ascendingButton.setSelected(ascending);
			descendingButton.setSelected(!ascending);
		}
	}

	protected JRadioButton addSortButton(JPanel controls, ButtonGroup group, String key, final int order) {
		JRadioButton button = ControlUtil.createRadio(key, true, true, false, true);
		group.add(button);
		controls.add(button);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FieldSelectorHelper.this.setOrder(order);
			}
		});
		return button;
	}

		/**
		* Adds a set of controls which are used to select the layout and ordering.
		*/
	public void addSortControls(JLabel controlPrefix) {
		ascendingButton = ControlUtil.createIconToggleButton(FieldSelectorHelper.ASCENDING_KEY);
		ascendingButton.setSelected(true);
		descendingButton = ControlUtil.createIconToggleButton(FieldSelectorHelper.DESCENDING_KEY);
		descendingButton.setSelected(false);
	
		ascendingButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// In a ButtonGroup a clicked button ends up selected, so each listener passes on
				// the direction it stands for.
				setAscending(ascendingButton.isSelected());
			}
		});
		
		descendingButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				setAscending(!descendingButton.isSelected());
			}
		});
		
		

		// The gaps follow the font size. A 12-point font gives height 10 and struts of 5.
		int height = ascendingButton.getFont().getSize() - 2;
		add(Box.createHorizontalStrut(height / 2));
		if (controlPrefix != null) {
			add(controlPrefix);
			add(Box.createHorizontalStrut(height / 2));
		}
		ButtonGroup group = new ButtonGroup();
		naturalSort = this.addSortButton(this, group, NATURAL_KEY, FieldModel.NATURAL_ORDER);
		nameSort = this.addSortButton(this, group, NAME_KEY, FieldModel.NAME_ORDER);
		typeSort = this.addSortButton(this, group, TYPE_KEY, FieldModel.TYPE_ORDER);
		//add some space on the right
		add(Box.createHorizontalStrut(height / 2));

		ButtonGroup orderGroup = new ButtonGroup();
		orderGroup.add(ascendingButton);
		orderGroup.add(descendingButton);
		add(ascendingButton);
		add(descendingButton);

		//add some space on the right
		add(Box.createHorizontalStrut(height / 2));

	}
	
		/**
		* Adds a horizontal gap - intended for extending the list of controls.
		*/
	public void addGap() {
		// Half the panel's font size, so 12 gives a 6 wide gap.
		add(Box.createHorizontalStrut(getFont().getSize() / 2));
	}


		/**
		* Adds a command button, shown as an icon or labelled, with the given action.
		*/
	public JButton addCommandButton(String cmd, boolean asIcon, ActionListener action) {
		JButton button;
		if (asIcon) {
			button = ControlUtil.createIconCommandButton(cmd);
		} else {
			button = ControlUtil.createLabelledCommandButton(cmd);
		}
		
		button.setMargin(new Insets(1,1,1,1));
		button.addActionListener(action);
		add(button);
		return button;
	}
	
	public void prepareList() {
		FieldModel model = getFieldModel();

		if (model != null) { // Updates the buttons so that the correct one is selected when the popup is shown.
			// In the shared ButtonGroup only selecting a button has an effect, so both are set.
			ascendingButton.setSelected(model.isAscending());
			descendingButton.setSelected(!model.isAscending());

			// Other order values fall back to the natural sort button.
			JRadioButton sortButton = naturalSort;
			switch (model.getOrder()) {
			case FieldModel.NATURAL_ORDER:
				sortButton = naturalSort;
				break;
			case FieldModel.NAME_ORDER:
				sortButton = nameSort;
				break;
			case FieldModel.TYPE_ORDER:
				sortButton = typeSort;
				break;
			}

			if (!sortButton.isSelected()) {
				sortButton.setSelected(true);
			}
		}
	}
	
	/**
	 * Note, it is only possible to assign one 'Listener' at any given time.
	 * @param listener
	 */
	
	public void setListener(FieldSelectorChangeListener listener) {
		// Replaces any earlier listener; null removes it.
		this.listener = listener;
	}
	
	
}

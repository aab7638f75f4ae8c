package com.qualara.commoncode.fieldchooser.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 *	Extension to the FieldSelectorHelper GUI help class, adding support
 *  for the movement commands.
 */
public class FieldPopupHelper extends FieldSelectorHelper {
	public FieldPopupHelper(JList list) {
		super(list);
	}

	/**
	 * Sort controls go above the list, and the list scroller fills the rest. The popup never
	 * requests focus, so keys stay with the combo box.
	 */
	public static void configurePopup(JPopupMenu menu, JScrollPane scroller, FieldPopupHelper popupHelper) {
		menu.setLayout(new BorderLayout());
		menu.setBorderPainted(true);
		menu.setBorder(BorderFactory.createLineBorder(Color.black));
		menu.setOpaque(true);
		menu.add(popupHelper, BorderLayout.NORTH);
		menu.add(scroller, BorderLayout.CENTER);
		menu.setDoubleBuffered(true);
		//We do NOT want focus
		menu.setRequestFocusEnabled(false);
	}

	/**
	 * Select the next value in the list.
	 * 
	 * It is important that the order of the list is not checked here as the caller should always know
	 * what order the list has been sorted.
	 * 
	 * If the selected item is out of the list, i.e., index < 0 then the first variable will be selected. 
	 * 
	 * @return The selected this time or null if the list is empty.
	 */

	public Object selectNextValue() {
		int index = list.getSelectedIndex();
		ListModel model = list.getModel();
		int size = model.getSize();

		// No wrap-around. With 5 items, index 2 becomes 3 and index 4 stays 4 (re-selected and
		// returned). Index -1 becomes 0, and an empty list returns null.
		if (index >= 0 && index < size - 1) {	// move down if the value is not at the end
			index++;
		} else if (index < 0 && size > 0) {			// value not selected, select first
			index = 0;
		}

		if (index >= 0) {			// select it
			list.setSelectedIndex(index);
			return model.getElementAt(index);
		} else {
			return null;
		}

	}


	/**
	 * Select the previous value in the list.
	 * 
	 * It is important that the order of the list is not checked here as the caller should always know
	 * what order the list has been sorted.
	 * 
	 * If the selected item is out of the list, i.e., index < 0 then the last variable will be selected. 
	 * 
	 * @return The selected this time or null if the list is empty. 
	 */

	public Object selectPreviousValue() {
		int index = list.getSelectedIndex();
		ListModel model = list.getModel();
		int size = model.getSize();

		// No wrap-around. Index 0 stays 0. With 5 items, index -1 becomes 4, and an empty list
		// returns null.
		if (index > 0) {	// move up if the value is not at the start
			index--;
		} else if (index < 0 && size > 0) {			// value not selected, select last
			index = size - 1;
		}

		if (index >= 0) {			// select it
			list.setSelectedIndex(index);
			return model.getElementAt(index);
		} else {
			return null;
		}

	}
	
	public void addSortControls(JLabel controlPrefix) {
		super.addSortControls(controlPrefix);
		// Not focusable, so clicking the controls leaves focus on the combo box, whose key
		// listener drives the popup.
		ascendingButton.setFocusable(false);
		descendingButton.setFocusable(false);
	}
	
	protected JRadioButton addSortButton(JPanel controls, ButtonGroup group, String key, int order) {
		JRadioButton button = super.addSortButton(controls, group, key, order);
		button.setFocusable(false);
		return button;
	}
	
	public JButton addCommandButton(String cmd, boolean asIcon, ActionListener action) {
		JButton button = super.addCommandButton(cmd, asIcon, action);
		button.setFocusable(false);
		return button;
	}

}

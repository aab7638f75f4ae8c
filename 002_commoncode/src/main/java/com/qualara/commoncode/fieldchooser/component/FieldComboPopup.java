package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Popup for the dropdown box. In addition to adding the actual list of Item in the combo-box 
 * this class also includes the menu at the top for sorting the list.
 */
public class FieldComboPopup extends BasicComboPopup {
	/**
	 * Handles and control the combo box list actions and behaviour.
	 */
	FieldPopupHelper popupHelper;
	/**
	 * Used for handling right-clicks on the popup.
	 */
	BasicContextMenu basicContextMenu;

	/**
	 * Key codes of the arrow keys. Up/down are used for traversing the list.
	 */
	private final int CURSOR_UP_KEYSTROKE = KeyEvent.VK_UP;
	private final int CURSOR_DOWN_KEYSTROKE = KeyEvent.VK_DOWN;
	private final int CURSOR_LEFT_KEYSTROKE = KeyEvent.VK_LEFT;
	private final int CURSOR_RIGHT_KEYSTROKE = KeyEvent.VK_RIGHT;

	/**
	 * Keyboard accelerator for the field list actions. These are used in conjunction with the 
	 * ALT key while the popup is showing.
	 */
	private final int NATURAL_KEYSTROKE = FieldChooserLocale.getAccessKey("FieldModel-NaturalOrder");
	private final int NAME_KEYSTROKE = FieldChooserLocale.getAccessKey("FieldModel-NameOrder");
	private final int TYPE_KEYSTROKE = FieldChooserLocale.getAccessKey("FieldModel-TypeOrder");
	private final int ASCENDING_KEYSTROKE = FieldChooserLocale.getAccessKey("FieldModel-AscendingOrder");
	private final int DESCENDING_KEYSTROKE = FieldChooserLocale.getAccessKey("FieldModel-DescendingOrder");

	/**
	 * BasicComboPopup's constructor calls configurePopup, so popupHelper and basicContextMenu are
	 * set inside super(). Neither field has an initializer, so they keep those values; adding "=
	 * null" would wipe them. The keystroke fields get their values only after super() returns.
	 */
	public FieldComboPopup(JComboBox combo) {
		super(combo);
		// Must run after super(), because the listener reads the keystroke fields, which are
		// assigned after super() returns.
		initialiseKeyShortcuts(combo);
	}

	/**
	 * Handles the alt/key event.
	 * @param e		KeyEvent with alt down.
	 */
	protected void handleAltKeyEvent(KeyEvent e) {
		// -1 means no sort key matched.
		int order = -1;
		boolean isDirectionKey = false;
		boolean isAscending = false;
		int code = e.getKeyCode();
		if (code == NATURAL_KEYSTROKE) {
			order = FieldModel.NATURAL_ORDER;
		} else if (code == NAME_KEYSTROKE) {
			order = FieldModel.NAME_ORDER;
		} else if (code == TYPE_KEYSTROKE) {
			order = FieldModel.TYPE_ORDER;
		} else if (code == ASCENDING_KEYSTROKE) {
			isDirectionKey = true;
			isAscending = true;
		} else if (code == DESCENDING_KEYSTROKE) {
			isDirectionKey = true;
			isAscending = false;
		}

		// Only a matched key is consumed, so other Alt combinations still reach the combo box.
		if (order >= 0) {
			setOrder(order);
			e.consume();
		} else if (isDirectionKey) {
			setAscending(isAscending);
			e.consume();
		}
	}

	/**
	 * Handles key events which are up/down.
	 * Uses the popup
	 * @param e		Key event following <code>isCursorKeyStroke</code>.
	 * @see #isCursorKeyStroke
	 */
	protected void handleCursorKeyEvent(KeyEvent e) {
		int code = e.getKeyCode();
		if (code == CURSOR_DOWN_KEYSTROKE) {
			e.consume();//we do no want combo change
			comboBox.setSelectedItem(popupHelper.selectNextValue());
		} else if (code == CURSOR_UP_KEYSTROKE) {
			e.consume();//we do no want combo change
			comboBox.setSelectedItem(popupHelper.selectPreviousValue());
		}
	}

	/**
	 * <p>Determines if the keystroke is one of the list traversing keystrokes.</p>
	 * <p>The Keystrokes are: <b>'UP/DOWN'</b></p>
	 * @param code		Key code
	 * @return			<code>true</code> is the key is one of the 2 list traversing keys.
	 */
	protected boolean isCursorKeyStroke(int code) {
		return code == CURSOR_DOWN_KEYSTROKE || code == CURSOR_UP_KEYSTROKE;
	}

	/**
	 * Adds the keyboard listener to the combo box.
	 * @param combo
	 */
	protected void initialiseKeyShortcuts(JComboBox combo) {
		//Note we must use the JComboBox - because this listener is active even when the popup is not visible.
		combo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// The listener stays on the combo box while the popup is hidden, so every shortcut
				// is gated on the popup being visible.
				if (isShowing()) { //test if the listener should be enabled.
					if (e.isAltDown()) {
						handleAltKeyEvent(e);
					} else if (isCursorKeyStroke(e.getKeyCode())) {
						handleCursorKeyEvent(e);
					}
				}
			}
		});
	}

	/**
	 * Hook for subclasses that need a different helper. It is called from configurePopup during
	 * construction.
	 */
	protected FieldPopupHelper createPopupHelper(JList list) {
		return new FieldPopupHelper(list);
	}

	public void setOrder(int order) {
		popupHelper.setOrder(order);
	}

	public void setAscending(boolean ascending) {
		popupHelper.setAscending(ascending);
	}

	public void toggleAscending() {
		popupHelper.setAscending(!popupHelper.isAscending());
	}

	/**
	 * prepareList syncs the sort buttons with the model before the popup appears. The combo and
	 * context menu states are set after super.show, against the list as shown.
	 */
	public void show() {
		popupHelper.prepareList();
		super.show();
		setComboState();
		setContextMenuState();
	}

	/**
	 * Sets the current selected so that the user can see what was chosen.
	 */
	protected void setComboState() {
		// Re-selecting the current index makes the chosen item visible again. With -1 (nothing
		// chosen) it is skipped.
		if (comboBox.getSelectedIndex() >= 0) {
			comboBox.setSelectedIndex(comboBox.getSelectedIndex());
		}
	}

	protected void setContextMenuState() {
		// The list model must be a FieldModel, or this cast throws.
		FieldModel model = (FieldModel) list.getModel();
		basicContextMenu.setDefautlDirection(model.isAscending());
		basicContextMenu.setDefaultSortType(model.getOrder());
	}

	/**
	 * Configure the masses of controls that have created.
	 *
	 */

	protected void configurePopup() {
		popupHelper = createPopupHelper(list);
		// A null prefix means no label before the sort buttons.
		popupHelper.addSortControls(null);
		FieldPopupHelper.configurePopup(this, scroller, popupHelper);
		// Constructing this listener also creates basicContextMenu. hide, menuSelectionChanged and
		// setContextMenuState all need it, so it must be created before the popup is used.
		list.addMouseListener(new ComboPopupMouserListener(popupHelper, this));
	}
	
	/**
	 * Overridden to stop them being registered.
	 */
	
	protected MouseListener createListMouseListener() {
		// BasicComboPopup registers only non-null list listeners, so ComboPopupMouserListener
		// alone handles mouse input on the list.
		return null;
	}
	
	protected MouseMotionListener createListMouseMotionListener() {
		return null;
	}

	/**
	 * When the popup leaves the menu selection it is hidden, unless the context menu
	 * is showing.
	 */
	
	public void menuSelectionChanged(boolean isIncluded) {
		// Leaving the menu selection hides the popup, except while its own context menu is open.
		if (isIncluded) {
			super.menuSelectionChanged(isIncluded);
		} else if (!basicContextMenu.isContextMenuPop()) {
			setVisible(false);
		}
	}

	public void hide() {
		// The selected path is narrowed to this popup only when it is showing and no context menu
		// is open.
		if (!basicContextMenu.isContextMenuPop() && isShowing()) {
			MenuElement me[] = new MenuElement[1];
			me[0] = this;
			MenuSelectionManager.defaultManager().setSelectedPath(me);
		}
		// The context menu is always closed together with the popup.
		basicContextMenu.setVisible(false);
		super.hide();
	}
	
	/**
	 *  Used to allow announcement of the selected item from assistive technologies (JAWS). 
	 */
	
	public String getSelectedObjectAccessibleText(String sayWhatForEmpty) {
		ListCellRenderer renderer = list.getCellRenderer();
		Object selectedObject = list.getSelectedValue();
		
		// Index -1 renders the value without tying it to a row; it is not selected and has no
		// focus.
		Component component = renderer.getListCellRendererComponent(list, selectedObject, -1, false, false);
		AccessibleContext context = null;
		
		if (component instanceof Accessible) {
			context = ((Accessible)component).getAccessibleContext();
		}
		
		String cellText = getAccessibleText(component);

		if (cellText != null) {
			cellText = cellText.trim();
		}
		// Null or blank text falls back to the caller's wording. For example, "  " trims to "" and
		// returns sayWhatForEmpty.
		if (cellText == null || (cellText != null && cellText.length() == 0)) {
			cellText = sayWhatForEmpty;
		}
		return cellText;

	}

	private String getAccessibleText(Component component) {
		AccessibleContext context = null;
		if (component instanceof Accessible) {
			context = ((Accessible)component).getAccessibleContext();
		}
		// The accessible name comes first. JLabel text is used only when that name is null. A
		// component that is not Accessible yields "", which the caller treats as empty.
		String cellText = (context != null) ? context.getAccessibleName() : "";
		if (cellText == null) {
			if (component instanceof JLabel) {
				cellText = ((JLabel)component).getText();
			}
		}
		return cellText;
	}


	/**
	 * Inner class; its constructor assigns the outer popup's basicContextMenu.
	 */
	protected class ComboPopupMouserListener extends ListMouseHandler {
		private FieldPopupHelper popupHelper;
		private FieldComboPopup popup;

		public ComboPopupMouserListener(FieldPopupHelper popupHelper, FieldComboPopup popup) {
			super();
			this.popupHelper = popupHelper;
			this.popup = popup;
			basicContextMenu = new BasicContextMenu(popupHelper);
		}

		public void mouseReleased(MouseEvent anEvent) {
			// The left button keeps the normal list selection. Any other button opens the sort
			// context menu at the click point.
			if (anEvent.getButton() == MouseEvent.BUTTON1) {
				super.mouseReleased(anEvent);

			} else {
				basicContextMenu.show(anEvent.getComponent(), anEvent.getX(), anEvent.getY());
			}

		}
	}


}

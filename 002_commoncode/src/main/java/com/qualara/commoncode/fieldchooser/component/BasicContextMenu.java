package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Display the menu which will given the user option like sort the variable name ascending/descending,
 * also can display the variable name by variable label.
 *
 */
@SuppressWarnings("serial")
public class BasicContextMenu extends JPopupMenu implements FieldSelectorChangeListener {
	public static final String CONTEXTMENU_NAMESORT = "ContextMenu-NameSort"; //$NON-NLS-1$
	public static final String CONTEXTMENU_TYPESORT = "ContextMenu-TypeSort"; //$NON-NLS-1$
	public static final String CONTEXTMENU_NATURESORT = "ContextMenu-NatureSort"; //$NON-NLS-1$
	public static final String CONTEXTMENU_DIRUP = "ContextMenu-DirUp"; //$NON-NLS-1$
	public static final String CONTEXTMENU_DIRDOWN = "ContextMenu-DirDown"; //$NON-NLS-1$
	private FieldSelectorHelper fieldSelectorHelp;
	private JRadioButtonMenuItem nameSort, typeSort, natureSort, dirUp, dirDown;
	/**
	 * This is true while the popup is showing. show() sets it, and every later setVisible call
	 * mirrors the visibility passed in.
	 */
	private boolean contextMenuPop;

	/* (non-Javadoc)
	 * @see javax.swing.JPopupMenu#show(java.awt.Component, int, int)
	 */
	@Override
	public void show(Component invoker, int x, int y) {
		// Set before super.show so the flag is already true while the popup is being shown.
		setContextMenuPop(true);
		super.show(invoker, x, y);
	}
	/* (non-Javadoc)
	 * @see javax.swing.JPopupMenu#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean b) {
		setContextMenuPop(b);
		super.setVisible(b);
	}
	/**
	 * Creates the menu and registers it as listener of the helper
	 * @param helper
	 */
	public BasicContextMenu(FieldSelectorHelper helper) {
		fieldSelectorHelp = helper;
		// The helper reports order and direction changes back through orderChange and
		// ascendChange, which keep the radio items in step.
		fieldSelectorHelp.setListener(this);
		// The items must exist before configureMenuItems attaches listeners to them, so this order
		// must not change.
		createMenuItems();
		configureMenuItems();
	}
	/**
	 * Set the default sort type
	 * @param type one of the FieldModel orders: natural, by name or by type
	 */
	public void setDefaultSortType(int type) {
		// Other values fall back to natural order.
		JRadioButtonMenuItem button = natureSort;
		switch (type) {
		case FieldModel.NATURAL_ORDER:
				button = natureSort;
			break;
		case FieldModel.NAME_ORDER:
				button = nameSort;
			break;
		case FieldModel.TYPE_ORDER:
				button = typeSort;
			break;
		default:
			break;
		}
		// setSelected fires no ActionEvent, so syncing from the helper never calls setOrder again.
		// The ButtonGroup clears the previously selected sort item.
		if(!button.isSelected())
			button.setSelected(true);
	}
	/**
	 * Set the default ascend direction
	 * @param isAscend
	 */
	public void setDefautlDirection(boolean isAscend) {
		// Same as for sort type: selecting one item clears the other in dirGroup and does not call
		// setAscending.
		if(isAscend)
			dirUp.setSelected(true);
		else
			dirDown.setSelected(true);
	}
	protected void createMenuItems() {
		// Separate groups let one sort item and one direction item be selected at the same time.
		ButtonGroup sortGroup = new ButtonGroup(), dirGroup = new ButtonGroup();
		createNameSortMenuItem(sortGroup);
		createTypeSortMenuItem(sortGroup);
		createNatureSortMenuItem(sortGroup);
		addSeparator();
		createDirUpMenuItem(dirGroup);
		createDirDownMenuItem(dirGroup);
	}
	protected void createNameSortMenuItem(ButtonGroup group) {
		nameSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_NAMESORT);
		group.add(nameSort);
		add(nameSort);
	}
	protected void createTypeSortMenuItem(ButtonGroup group) {
		typeSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_TYPESORT);
		group.add(typeSort);
		add(typeSort);
	}
	protected void createNatureSortMenuItem(ButtonGroup group) {
		natureSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_NATURESORT);
		group.add(natureSort);
		add(natureSort);
	}
	protected void createDirUpMenuItem(ButtonGroup dirGroup) {
		dirUp = ControlUtil.createRadioMenuItem(CONTEXTMENU_DIRUP);
		dirGroup.add(dirUp);
		add(dirUp);
	}
	protected void createDirDownMenuItem(ButtonGroup dirGroup) {
		dirDown = ControlUtil.createRadioMenuItem(CONTEXTMENU_DIRDOWN);
		dirGroup.add(dirDown);
		add(dirDown);
	}
	protected void configureMenuItems() {
		configureNameSortMenuItem();
		configureTypeSortMenuItem();
		configureNatureSortMenuItem();
		configureDirUpMenuItem();
		configureDirDownMenuItem();
	}

	protected void configureNameSortMenuItem() {
		nameSort.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fieldSelectorHelp.setOrder(FieldModel.NAME_ORDER);
				nameSort.setSelected(true);
			}
		});
	}
	protected void configureTypeSortMenuItem() {
		typeSort.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fieldSelectorHelp.setOrder(FieldModel.TYPE_ORDER);
			}
		});
	}
	protected void configureNatureSortMenuItem() {
		natureSort.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fieldSelectorHelp.setOrder(FieldModel.NATURAL_ORDER);
			}
		});
	}
	protected void configureDirUpMenuItem() {
		dirUp.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fieldSelectorHelp.setAscending(true);
			}
		});
	}
	protected void configureDirDownMenuItem() {
		dirDown.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fieldSelectorHelp.setAscending(false);
			}
		});
	}
	/**
	 * Keep latest status of the ascend when changed
	 * only when ascend change
	 */
	public void ascendChange(boolean isAscend) {
		// Called by the helper. It only updates the menu state and never calls back into the
		// helper.
		setDefautlDirection(isAscend);
	}
	/**
	 * Keep latest status of the sort type when order changed
	 * only when order change
	 */
	public void orderChange(int order) {
		setDefaultSortType(order);
	}
	public boolean isContextMenuPop() {
		return contextMenuPop;
	}
	public void setContextMenuPop(boolean contextMenuPop) {
		this.contextMenuPop = contextMenuPop;
	}
}

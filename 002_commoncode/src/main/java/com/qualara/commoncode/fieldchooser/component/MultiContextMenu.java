package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * MultiContextMenu class used create multiselection mode context menu.
 *
 */
public class MultiContextMenu extends BasicContextMenu
{
    public final static String CONTEXTMENU_SELECT = "ContextMenu-Select";
    public final static String CONTEXTMENU_ADD = "ContextMenu-Add";
    public final static String CONTEXTMENU_SELECTAll = "ContextMenu-SelectAll";
    public final static String CONTEXTMENU_SELECTFLAG = "ContextMenu-SelectFlag";
    public final static String CONTEXTMENU_SELECTSET = "ContextMenu-SelectSet";
    public final static String CONTEXTMENU_SELECTORDINAL = "ContexMenu-SelectOrdinal";
    public final static String CONTEXTMENU_SELECTRANGE = "ContextMenu-SelectRange";
    public final static String CONTEXTMENU_SELECTNONE = "ContextMenu-SelectNone";
    
    /**
     * Panel that carries out the select-all, select-none and add actions.
     */
    private MultiFieldSelectionDialog.MultiFieldSelectionPanel multiSelectorHelp;
    private JMenu selector;
    private JMenuItem selectAll;
    private JMenuItem selectNone;
    private JMenuItem selectAdd;
    
    /**
     * Constructor MultiContextMenu.
     * @param multiSelectorHelp MultiFieldSelectionPanel.
     * @param fieldSelectorHelp FieldSelectorHelper.
     */
    public MultiContextMenu(
        MultiFieldSelectionDialog.MultiFieldSelectionPanel multiSelectorHelp,
        FieldSelectorHelper fieldSelectorHelp
    )
    {
        super(fieldSelectorHelp);
        this.multiSelectorHelp = multiSelectorHelp;
    }
    
    /**
     * To create the menu items,override super class BasicContextMenu method
     * and call its methods
     */
    protected void createMenuItems()
    {
        // 1.create all menu items and add them to context menu
        super.createMenuItems();
        // Base items are created first so the multi-selection items follow them in the menu.
        createMultiMenuItems();
    }
    
    /**
     * methods to add the menu-items at the required position in context menu.
     * ### as of now add it at  end of the menu
     *
     */
    private void createMultiMenuItems()
    {
        // Separates the multi-selection items from the base menu items.
        addSeparator();
        createSelectorMenuItem();
        createAddMenuItem();
    }
    
    /**
     * to create selector menu items and its sub-menu items.
     */
    private void createSelectorMenuItem()
    {
        selector = ControlUtil.createMenu(CONTEXTMENU_SELECT);
        createSelectorSubMenuItem();
        add(selector);
    }
    
    /**
     * to add Add menuitem at required place
     */
    private void createAddMenuItem()
    {
        addSeparator();
        selectAdd = ControlUtil.createMenuItem(CONTEXTMENU_ADD);
        add(selectAdd);
    }
    
    /**
     * to create submenu-items of selector menus
     * ### as of  now it have only two submenu items select all and select None
     */
    private void createSelectorSubMenuItem()
    {
        selectAll = ControlUtil.createMenuItem(CONTEXTMENU_SELECTAll);
        selectNone = ControlUtil.createMenuItem(CONTEXTMENU_SELECTNONE);
        selector.add(selectAll);
        selector.add(selectNone);
    }
    
    /**
     * override super class configure menuitem to also configure the multi-selection items
     */
    protected void configureMenuItems()
    {
        // Needs createMenuItems to have run first; otherwise selectAll, selectNone and selectAdd
        // are still null here.
        super.configureMenuItems();
        configureMultiMenuItems();
    }
    
    /**
     * attach the action listeners of the multi-selection menu items
     */
    private void configureMultiMenuItems()
    {
        configureSelectorMenuItem();
        configureAddMenuItem();
    }
    
    /**
     * configure submenu items
     */
    private void configureSelectorMenuItem()
    {
        selectAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                multiSelectorHelp.selectAllFields();
            }
        });
        selectNone.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                multiSelectorHelp.selectNoFields();
            }
        });
    }
    
    /**
     * configure Add menu item
     */
    private void configureAddMenuItem()
    {
        selectAdd.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           { 
               multiSelectorHelp.addSelectedFields();
               
           }
       });
    }

    /**
     * methods to add addition-selection buttons to context menu as sub-menu items.
     * basically used to add function button to context menu;
     * each item is inserted before the last entry of the selector menu
     * @param validbuttons List containing the list of buttons to be added as new sub-menus
     */
    public void addDynamicMenuItems(List<JButton> validbuttons)
    {
        for(JButton btn : validbuttons)
        {
            // The menu item is built from the button's action command.
            JMenuItem menuItem = ControlUtil.createIconMenuItem(btn.getActionCommand());
            // Only the first action listener is copied. A button with none throws
            // ArrayIndexOutOfBoundsException.
            menuItem.addActionListener(btn.getActionListeners()[0]);
            // Inserting at count-1 keeps the last entry last. Example: with Select All and Select
            // None (count 2), the first button goes to index 1.
            selector.insert(menuItem,selector.getMenuComponentCount()-1);
        }
    }
}

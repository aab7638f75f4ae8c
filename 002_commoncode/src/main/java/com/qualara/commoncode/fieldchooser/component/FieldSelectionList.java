package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.accessibility.AccessibilityHelper;
import com.qualara.commoncode.fieldchooser.model.FieldListModel;
import com.qualara.commoncode.fieldchooser.model.FieldListSelectionModel;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.render.FieldSelectedListRenderer;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldSetChangeListner;

import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * The list within a FieldChooser.
 * Delegates the core UI to FieldSelectionPanel.
 * Adds methods with list-specific names for getting and setting selection.
 * @see FieldSelectionPanel
 */
public class FieldSelectionList extends FieldSelectionPanel implements FieldSetChangeListner{

	/**
	 * Reference to the list.
	 */
	protected JList list;
	/**
	 * Reference to the renderer. 
	 */
	protected ListCellRenderer fieldRenderer;

	/**
	 * Constructor for the class.
	 * @param fieldModel			Source of the actual list of fields, which are the contents of the list.
	 * @param fieldSelectionModel	The model for managing the user selection within the list.
	 * @param listContainer			The actual list which holds the contents.
	 */
	public FieldSelectionList(FieldModel fieldModel, FieldSelectionModel fieldSelectionModel, ListContainer listContainer, FieldChooserHelpHandler help) {
		super(fieldModel, fieldSelectionModel, listContainer, help);
	}
	
	/**
	 * Constructor for the class. 
	 * @param model			Source of the actual list of fields, which are the contents of the list.
	 */
	public FieldSelectionList(FieldModel model, String label, FieldChooserHelpHandler help) {
		// Uses a fresh FieldListSelectionModel as the selection model.
		this(model, new FieldListSelectionModel(), label, help);
	}

	public FieldSelectionList(FieldModel model, FieldSelectionModel selectionModel, String label, FieldChooserHelpHandler help) {
		// The selection model doubles as the JList's ListModel, so the list shows the selected
		// fields. The field model must be a FieldListModel for the cast that follows.
		super(model, selectionModel, new JListContainer(selectionModel), help);
		((FieldListModel)model).addFieldSetChangeListner(this);
		
        // list is assigned only in configureList, so that must have run during super().
        AccessibilityHelper.addGroupLabel(list, label);
	}
	

	/**
	 * Configures the list: multiple selection, the renderer and the visible row count.
	 */
	protected void configureList() {
		list = (JList) super.getListContainer().getComponent();
		// This mode applies to the model that is replaced on the next line. The replacement keeps
		// multiple-interval selection only because that is DefaultListSelectionModel's default.
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setSelectionModel(new DefaultListSelectionModel());
		fieldRenderer = new FieldSelectedListRenderer(this);
		list.setCellRenderer(fieldRenderer);
		// Four rows set the preferred height of the scroller.
		list.setVisibleRowCount(4);
	}

	/**
	 * Adds a listener to the list that's notified each time a change
	 * to the selection occurs.
	 *
	 * @param listener  the <code>ListSelectionListener</code> to add
	 * @see #removeListSelectionListener 
	 */
	public void addListSelectionListener(ListSelectionListener listener) {
		// These listeners follow the JList's row selection. The get/set Value methods below use
		// the FieldSelectionModel instead.
		list.addListSelectionListener(listener);
	}

	/**
	 * Removes a <code>ListSelectionListener</code>.
	 * 
	 * @param   listener   the  <code>ListSelectionListener</code> to remove
	 * @see #addListSelectionListener
	 */
	public void removeListSelectionListener(ListSelectionListener listener) {
		list.removeListSelectionListener(listener);
	}
	
	public int getVisibleRowCount() {
		return list.getVisibleRowCount();
	}
	
	public void setVisibleRowCount(int count) {
		list.setVisibleRowCount(count);
	}

	//-------------------------------------------------------------
	//	list specific names for getting and setting selection, using
	//	Value rather than Item

	//	Add a Field to the list of selected Fields
	protected void addSelectedField(Object object) {
		addSelectedValue(object);
	}

	//	Add a Field to the list of selected Fields
	public void addSelectedValue(Object anObject) {
		// This adds to the FieldSelectionModel, which is also the list's content, not to the
		// JList's highlighted rows.
		getFieldSelectionModel().addSelectedItem(anObject);
	}

	
	/**
	 * Gets the selected item from the selection model.
	 */
	public Object getSelectedValue() {
		return getFieldSelectionModel().getSelectedItem();
	}


	/**
	 * Sets the given item as selected in the selection model.
	 * @param anObject	The object to select, should be present in the list.
	 * @see FieldSelectionList#getSelectedValue()
	 */
	public void setSelectedValue(Object anObject) {
		getFieldSelectionModel().setSelectedItem(anObject);
	}



	/**
	 * Returns the selection of a list of items.
	 * @see JList#getSelectedValues()
	 */
	public List getSelectedValues() {
		return getFieldSelectionModel().getSelectedItems();
	}


	/**
	 * Sets the given list of values as selected.
	 * @see FieldSelectionList#getSelectedValues()
	 */
	public void setSelectedValues(List items) {
		getFieldSelectionModel().setSelectedItems(items);
	}
	

	public JList getJList() {
		return list;
	}

	private static class JListContainer extends JList implements ListContainer {

		public JListContainer(ListModel dataModel) {
			super (dataModel);
			// Focusable so keyboard users can reach the list, even though the scroller is kept out
			// of focus.
			setFocusable(true);
		}

		public JComponent getComponent() {
				return this;
		}
				
	}


  public void FieldSetChange() {
    // The whole panel is repainted on any field-set change, so renderer output stays current.
    this.repaint();
  }
	
}

/*
 * Abstract panel that pairs a list of chosen fields with two command buttons: one opens a
 * multi-field selection dialog, the other removes the list's selected items from the selection
 * model, as does the Delete key on the list. The constructor registers the panel as the list's
 * selection listener, then creates, configures and lays out the buttons; subclasses supply the
 * layout. The panel also acts as the dialog's model provider, so the dialog and panel share the
 * same field and selection models.
 */
package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Default implement of <code>FieldSelectionPanel</code>
 */
abstract public class BasicFieldSelectionPanel extends JPanel implements FieldSelectionModelProvider, ListSelectionListener {
	private FieldModel fieldModel;
	private FieldSelectionModel selectionModel;
	private ListContainer listContainer;

	private JButton selectorButton;
	private JButton deleteButtton;
	private FieldChooserHelpHandler help=null;

	public BasicFieldSelectionPanel(FieldModel fieldModel, FieldSelectionModel fieldSelectionModel, ListContainer listContainer, FieldChooserHelpHandler help) {
		super();
		this.fieldModel = fieldModel;
		this.selectionModel = fieldSelectionModel;
		this.listContainer = listContainer;
		this.help=help;
		// The cast requires the container's component to be a JList; listening to it lets
		// valueChanged re-enable the delete button.
		JList list=((JList)listContainer.getComponent());
		list.addListSelectionListener(this);

		// Order matters: the configure step adds listeners to the buttons made in the create step,
		// and the layout places them.
		createComponents();
		configureComponents();
		layoutComponents();
	}

	protected void createComponents() {
		selectorButton = createSelectorButton();
		deleteButtton = createDeleteButton();
	}
	protected void configureComponents() {
		configureSelectorButton();
		configureDeleteButton();
	}
	protected abstract void layoutComponents();

	protected JButton createSelectorButton() {
		return ControlUtil.createIconCommandButton("Component-FieldChooser"); //$NON-NLS-1$
	}

	protected JButton createDeleteButton() {
		return ControlUtil.createIconCommandButton("Component-DeleteFields"); //$NON-NLS-1$
	}

	protected void configureSelectorButton() {
		selectorButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSelector();
			}
		});
	}
	protected void showSelector() {
		Window owner = SwingUtilities.getWindowAncestor(BasicFieldSelectionPanel.this);
		MultiFieldSelectionDialog dialog=null;
		// A dialog is built only when the panel's window is a Frame or Dialog; in any other case
		// the selector button does nothing.
		if(owner instanceof Frame) {
			dialog= new MultiFieldSelectionDialog((Frame)owner);
		} else if(owner instanceof Dialog) {
			dialog=new MultiFieldSelectionDialog((Dialog)owner);
		}
		if(dialog!=null) {
			dialog.setHelp(help);
			dialog.setFieldSelectionProvider(BasicFieldSelectionPanel.this);
			dialog.setLocationRelativeTo(BasicFieldSelectionPanel.this);
			dialog.setVisible(true);
		}
	}
	/**
	 * delete button action listener: delete specified field
	 */
	protected void configureDeleteButton() {
		deleteButtton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteSelectedItem();
			}
		});
		registerRemoveKeyboardAction(new AbstractAction() {
			public void actionPerformed(ActionEvent evt) {
				// Exceptions from a Delete-key removal are caught and discarded here, unlike the
				// button path.
				try {
					deleteSelectedItem();
				} catch (Exception exn) {
					// Ignore failures.
				}
			}
		});
	}
	/**
	 * bind keyboard action to specified component
	 * @param action the action to bind to a component
	 */
	private void registerRemoveKeyboardAction(Action action) {
		// Bound with no modifiers, so plain Delete on the list triggers removal.
		ControlUtil.registerKeyboardAction(listContainer.getComponent(),
				"REMOVE_KEY", action, //$NON-NLS-1$
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
	}
	/**
	 * delete fields specified in the selectionModel
	 */
	private void deleteSelectedItem() {
		JList list = (JList) listContainer.getComponent();
		int[] rows = list.getSelectedIndices();
		if (rows.length == 0) {
			return;
		}
		// Keeps the first selected index so a nearby row can be reselected after removal.
		int row = rows[0];
		selectionModel.removeSelectedItems(list.getSelectedValues());
		if (selectionModel.getSelectedItems().size() != 0) {
			// Example: five items with rows 3 and 4 selected gives row 3; three items remain, and
			// 3 >= 3, so row 2, the new last item, is selected. Rows below the new size keep their
			// index, selecting the item that moved up.
			row = (row >= selectionModel.getSelectedItems().size()) ? row - 1
					: row;
			list.setSelectionInterval(row, row);
		}
		// Once the model is empty, clear the selection and disable delete, since valueChanged only
		// ever enables it.
		if (selectionModel.getSize() == 0){
			getListContainer().clearSelection();
			getDeleteButtton().setEnabled(false);
		}
	}
	public FieldModel getFieldModel() {
		return fieldModel;
	}
	public void setFieldModel(FieldModel fieldModel) {
		this.fieldModel = fieldModel;
	}
	public FieldSelectionModel getFieldSelectionModel() {
		return selectionModel;
	}
	public void setFieldSelectionModel(FieldSelectionModel fieldSelectionModel) {
		this.selectionModel = fieldSelectionModel;
	}
	public ListContainer getListContainer() {
		return listContainer;
	}
	public void setListContainer(ListContainer listContainer) {
		this.listContainer = listContainer;
	}
	public JButton getDeleteButtton() {
		return deleteButtton;
	}
	public void setDeleteButtton(JButton deleteButtton) {
		this.deleteButtton = deleteButtton;
	}
	public JButton getSelectorButton() {
		return selectorButton;
	}
	public void setSelectorButton(JButton selectorButton) {
		this.selectorButton = selectorButton;
	}
	/**
	 * enable the delete button when selection model is not empty
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Enables delete whenever the model holds items, even if the list has no selection.
		if(selectionModel.getSelectedItems().size() > 0)
			getDeleteButtton().setEnabled(true);
	}
}

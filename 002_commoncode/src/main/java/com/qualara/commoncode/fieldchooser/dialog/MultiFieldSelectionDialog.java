/*
 * Shows a modal dialog listing fields, where the user marks rows and OK or Apply adds the marked
 * list values to the FieldSelectionModel supplied by a FieldSelectionModelProvider. The nested
 * panel builds the list, its sort controls, a right-click context menu and Select All/None
 * buttons, plus one button per field type that is added only for types present in the model.
 * setFieldSelectionProvider must be called before the dialog is used: it fills the list, creates
 * the type buttons and sizes the dialog. A double click or a second press of space in the list
 * triggers OK.
 */
package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectorHelper;
import com.qualara.commoncode.fieldchooser.component.MultiContextMenu;
import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;
import com.qualara.commoncode.fieldchooser.render.FieldSelectionListRenderer;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldSelectionModelProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class defines a modal dialog containing a field list and buttons
 * that let the user select some or all fields in the list.  When the user
 * clicks the "OK" button, the selected fields are written to a FieldSelectionModel 
 */
public class MultiFieldSelectionDialog extends OptionDialog implements MouseListener {
	
	/**
	 * Created by createPickerPanel during either constructor; every public dialog method delegates
	 * to it.
	 */
	private MultiFieldSelectionPanel selectorPanel;
	
	/**
	 * Reusable panel holding the list, sort controls and selection buttons; the type buttons
	 * appear only after setFieldSelectionProvider.
	 */
	static public class MultiFieldSelectionPanel extends JPanel {
		
		private FieldSelectionModelProvider selectionModelProvider;
		
		private FieldSelectorHelper selectorHelper;

		private MultiContextMenu contextMenu;
		
		private JButton selectAllButton;
		private JButton selectNoneButton;
		private JButton[] buttons;
		/**
		 * A TreeMap, so iteration follows the alphabetical order of the resource keys, not
		 * insertion order; the buttons array and the included flags in setFieldSelectionProvider
		 * rely on this shared order for their indexes.
		 */
		private Map<String, CommonFieldType> buttonMap;
		
		private JList list;
		private JScrollPane scroller;
		
		private FieldSelectionListRenderer listRenderer;
		
		/**
		 * Dialog width requested by the outer dialog; addButtons raises it to 450 when most type
		 * buttons are shown.
		 */
		private int preferredWith = 350;		
		
		/**
		 * Order matters: FieldSelectorHelper is built from the list, and the context menu in
		 * configureList needs the helper from configureSelector.
		 */
		public MultiFieldSelectionPanel() {
			list = createList();
			scroller = createScroller(list);
			
			configureSelector();
			configureList();
		}
		
		protected JList createList() {
			return new JList<>();
		}
		
		protected JScrollPane createScroller(JList list) {
			return new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		
		protected void configureList() {
			contextMenu = new MultiContextMenu(this, selectorHelper);
			listRenderer = new FieldSelectionListRenderer();
			list.setCellRenderer(listRenderer);
			
			list.addMouseListener(new MouseListener() {
				
				@Override
				public void mouseClicked(MouseEvent e) {
					// Only the right button opens the context menu; other clicks fall through to
					// the dialog's double-click listener.
					if(e.getButton() == MouseEvent.BUTTON3){
						contextMenu.show(e.getComponent(), e.getX(), e.getY());
					}
				}

				@Override
				public void mouseEntered(MouseEvent e) {
				}

				@Override
				public void mouseExited(MouseEvent e) {
				}

				@Override
				public void mousePressed(MouseEvent e) {
				}

				@Override
				public void mouseReleased(MouseEvent e) {
				}
				
			});
		}
		
		protected void configureSelector() {
			selectorHelper = new FieldSelectorHelper(list);
			selectorHelper.addSortControls(new JLabel(FieldChooserLocale.getLabel("MultiFieldSelectionDialog-sortBy")));
			
			selectAllButton = ControlUtil.createCompactButton("MultiFieldSelectionDialog-SelectAllFields", true, false);
			selectAllButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					selectAllFields();
				}
			});
			selectNoneButton = ControlUtil.createCompactButton("MultiFieldSelectionDialog-SelectNoFields", true, false);
			selectNoneButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					selectNoFields();
				}
			});
			
			configureButtons();
			
			// North holds the sort controls and the centre holds the list; the south button row is
			// added later by addButtons.
			setLayout(new BorderLayout());
			add(selectorHelper, BorderLayout.NORTH);
			add(scroller, BorderLayout.CENTER);
		}
		
		private void configureButtons(){
			buttonMap = new TreeMap<String, CommonFieldType>();
			
			buttonMap.put("MultiFieldSelectionDialog-SelectRangeFields", CommonFieldType.RANGE);
			buttonMap.put("MultiFieldSelectionDialog-SelectDiscreteFields", CommonFieldType.DISCRETE);
			buttonMap.put("MultiFieldSelectionDialog-SelectFlagFields", CommonFieldType.FLAG);
			buttonMap.put("MultiFieldSelectionDialog-SelectSetFields", CommonFieldType.SET);
			buttonMap.put("MultiFieldSelectionDialog-SelectOrderedSetFields", CommonFieldType.ORDERED_SET);
			buttonMap.put("MultiFieldSelectionDialog-SelectTypelessFields", CommonFieldType.TYPELESS);
			buttonMap.put("MultiFieldSelectionDialog-SelectDates", CommonFieldType.DATE);
			buttonMap.put("MultiFieldSelectionDialog-SelectDateRanges", CommonFieldType.DATE_RANGE);
			buttonMap.put("MultiFieldSelectionDialog-SelectDateOrderedSets", CommonFieldType.DATE_ORDERED_SET);
			
			buttons = new JButton[buttonMap.size()];
			
			int idx = 0;
			// Each listener captures its own final type, so every button selects exactly one field
			// type.
			for(final String key : buttonMap.keySet()){
				final CommonFieldType type = buttonMap.get(key);
				buttons[idx] = ControlUtil.createCompactButton(key, true, true);
				buttons[idx].addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						selectFieldsOfType(type);
					}
				});				
				idx++;
			}
		}
		
		/**
		 * included is indexed like buttons; entries left out are set to null so getValidbuttons
		 * can skip them. With nine types, k > 9 - 3 means seven or more type buttons are shown,
		 * and the width becomes 450.
		 */
		private void addButtons(boolean[] included){
			JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.add(selectAllButton);
			int k = 0;
			for(int i = 0; i<included.length; i++){
				if(included[i]){
					buttonPanel.add(buttons[i]);
					k++;
				}else{
					buttons[i] = null;
				}
			}
			if(k>included.length-3){
				preferredWith = 450;
			}
			buttonPanel.add(selectNoneButton);
			add(buttonPanel, BorderLayout.SOUTH);
		}
		
		/**
		 * Keeps the remaining buttons in map order for the context menu's dynamic items.
		 */
		private List<JButton> getValidbuttons(){
			List<JButton> validButtons = new ArrayList<JButton>(buttons.length);
			for(JButton btn : buttons){
				if(null != btn){
					validButtons.add(btn);
				}
			}
			return validButtons;
		}
		
		public int getPreferredWith(){
			return preferredWith;
		}		
		
		public Component getList(){
			return list;
		}
		
		public FieldSelectionModelProvider getFieldSelectionProvider() {
			return selectionModelProvider;
		}
		
		/**
		 * Binds the renderer, list model and context-menu sort defaults to the provider, then
		 * derives which type buttons to show.
		 */
		public void setFieldSelectionProvider(FieldSelectionModelProvider selectionProvider) {
			this.selectionModelProvider = selectionProvider;
			
			listRenderer.setFieldSelectionModel(selectionProvider.getFieldSelectionModel());
			
			list.setModel(selectionProvider.getFieldModel());
			
			contextMenu.setDefaultSortType(selectionProvider.getFieldModel().getOrder());
			contextMenu.setDefautlDirection(selectionProvider.getFieldModel().isAscending());

			selectorHelper.prepareList();
						
			// Preselects the first row so keyboard use starts on an item; an empty model leaves no
			// selection.
			if(list.getModel().getSize() > 0){
				list.setSelectedIndex(0);
			}
			
			FieldModel model = selectionProvider.getFieldModel();
			if(model != null){
				boolean[] included = new boolean[buttonMap.size()];
				// Marks a type present when any Field in the model has it, using a linear search
				// over buttonMap.values(), whose order matches the buttons array. Non-Field
				// elements and types not in the map set no flag.
				for(int i = 0; i<model.getSize(); i++){
					Object element = model.getElementAt(i);
					if(element instanceof Field){
						Field field = (Field)element;
						CommonFieldType fieldType = field.getFieldType();
						int index = 0;
						for(CommonFieldType buttonType : buttonMap.values()){
							if(fieldType == buttonType){
								included[index] = true;
								break;
							}
							index++;
						}
					}
				}
				addButtons(included);
				contextMenu.addDynamicMenuItems(getValidbuttons());
			}
			
		}
		
		
		/**
		 * An empty selection returns at once, so repeated Apply presses without a new selection
		 * leave the model untouched. Clearing afterwards stops the same rows from being added
		 * again.
		 */
		public void addSelectedFields() {
			if (list.isSelectionEmpty()) {
				return;
			}
			
			FieldSelectionModel model = selectionModelProvider.getFieldSelectionModel();
			
			Object[] objects = list.getSelectedValues();
			model.addSelectedItems(Arrays.asList(objects));
			list.clearSelection();
		}
		
		/**
		 * Clears first so the result holds exactly the fields of that type. Every model element
		 * must be a Field, or the cast throws.
		 */
		public void selectFieldsOfType(CommonFieldType fieldType) {
			selectNoFields();
			
			FieldModel model = (FieldModel) list.getModel();
			int size = model.getSize();
			for (int i = 0; i < size; i++) {
				Field field = (Field) model.getElementAt(i);
				if (field.getFieldType() == fieldType) {
					list.addSelectionInterval(i, i);
				}
			}
		}
		
		public void selectAllFields() {
			list.setSelectionInterval(0, list.getModel().getSize() - 1);
		}
		
		public void selectNoFields() {
			list.clearSelection();
		}
		
	} // end MultiFieldSelectionPanel
	
	/**
	 * Constructs a new instance as modal dialog for given Frame.
	 */
	public MultiFieldSelectionDialog(Frame frame) {
		// Modal, with OK/Apply/Cancel buttons and no Help button; the content panel is set right
		// after construction.
		super(frame, FieldChooserLocale.getLabel("MultiFieldSelectionDialog-dialogTitle"), true, 
										 OptionDialog.OK_APPLY_CANCEL_OPTION, 
										 null, 
										 false);
		setPanel(createPickerPanel());
		// Initial size only; setFieldSelectionProvider later resets the width to 350 or 450,
		// keeping the height at 300.
		setSize(400, 300);
	}	
	
	/**
	 * Constructs a new instance as modal dialog for given Dialog.
	 */
	public MultiFieldSelectionDialog(Dialog parentDialog) {
		super(parentDialog, FieldChooserLocale.getLabel("MultiFieldSelectionDialog-dialogTitle"), true, 
										 		OptionDialog.OK_APPLY_CANCEL_OPTION, 
										 		null, 
										 		false);
		setPanel(createPickerPanel());
	}			
	
	public FieldSelectionModelProvider getFieldSelectionProvider() {
		return selectorPanel.getFieldSelectionProvider();
	}	
	
	public void setFieldSelectionProvider(FieldSelectionModelProvider selectionProvider) {
		// The width can only be chosen after the panel knows which type buttons it shows.
		selectorPanel.setFieldSelectionProvider(selectionProvider);
		
		setSize(selectorPanel.getPreferredWith(), 300);
	}
	
	/**
	 * Called when the user clicks the "OK" button of a dialog.
	 */
	public synchronized void doOK() {
		// Fields are added before the parent's validity check, so they are added and cleared even
		// when the validator keeps the dialog open.
		selectorPanel.addSelectedFields();
		
		super.doOK();
	}
	
	/**
	 * Called when the user clicks the "Apply" button of a dialog.
	 */
	public synchronized void doApply() {
		// Adds the selection without closing; OptionDialog routes the Apply button here.
		selectorPanel.addSelectedFields();
	}
	
	
	private JPanel createPickerPanel() {
		selectorPanel = new MultiFieldSelectionPanel();
		selectorPanel.getList().addMouseListener(this);
		selectorPanel.getList().addKeyListener(new KeyAdapter() {          
			// Tracks an armed state: the first space press arms it, and the second press fires OK
			// and disarms it. Other keys do not reset it.
			private boolean flag = false;
            @Override
             public void keyPressed(KeyEvent e) {
                 // Ctrl+Space is ignored entirely and does not change the armed state.
                 if (e.isControlDown()) {
                     return;
                 }
                 if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                     if (flag) {
                         doOK();
                         flag = false;
                     } else {
                         flag = true;
                     }
                 }
             }
        });				

		return selectorPanel;
	}
	
	public void mouseClicked(MouseEvent e) {
		// Exactly two clicks, with any button, trigger OK; a third click in the same burst does
		// not repeat it.
		if (e.getClickCount() == 2) {
			doOK();
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

}

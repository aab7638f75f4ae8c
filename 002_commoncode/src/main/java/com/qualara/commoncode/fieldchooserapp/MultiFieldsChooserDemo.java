/*
 * Builds a Swing panel that fills a FieldListModel, filtered by a continuous FieldFilter, with
 * 2000 generated CommonFields and shows them in a FieldSelectionList below a single button. The
 * panel is also passed to the list as its FieldChooserHelpHandler, which ties the list to doHelp.
 * The button reads the selection from the list and the current set from the model. It then gives
 * the model one new set in which RANGE3 is replaced and the selected field is deleted by name.
 * main queues createAndShowGUI on the Swing event thread, which shows the panel in a fixed-size,
 * centered frame.
 */
package com.qualara.commoncode.fieldchooserapp;

import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectionList;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.model.FieldListModel;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * multiple field chooser
 */
public class MultiFieldsChooserDemo
    extends JPanel
    implements FieldChooserHelpHandler {
    /**
     * Held as a field rather than a local because the button listener reads and replaces its set
     * after initComponent has returned.
     */
    private FieldListModel      fieldListModel;
    
    /**
     * Kept as a field so the listener can query the current selection.
     */
    private FieldSelectionList  fieldSelectionList;

    public MultiFieldsChooserDemo() {
        super();
        initComponent();
    }

    private void initComponent() {
        this.setLayout(new BorderLayout());

        FieldSet fields = new FieldSet();
        fieldListModel  =
            new FieldListModel(FieldFilter.createContinuousFilter());
        Field field     = null;

        // The loop runs two hundred cycles of ten; the last digit of i picks the type, so i = 3
        // gives RANGE3 and i = 1993 gives RANGE1993.
        for (int i = 0; i < 2000; i++) {

            int k = i % 10;

            // No case handles 9, so at every i ending in 9 field still holds the previous
            // DATE_ORDERED_SET field, and that object is inserted again, 200 times in all.
            switch (k) { //create a set of fields
                case 0 :
                    field =
                            new CommonField(
                                    "discrete" + String.valueOf(i),
                                    "discreteType" + i,
                                    CommonFieldType.DISCRETE);

                    break;

                case 1 :
                    field =
                            new CommonField(
                                    "FLAG" + String.valueOf(i),
                                    "flagType" + i,
                                    CommonFieldType.FLAG);

                    break;

                case 2 :
                    field =
                            new CommonField(
                                    "ORDER_SET" + String.valueOf(i),
                                    "ordersetType" + i,
                                    CommonFieldType.ORDERED_SET);

                    break;

                case 3 :
                    field =
                            new CommonField(
                                    "RANGE" + String.valueOf(i),
                                    "rangeType" + i,
                                    CommonFieldType.RANGE);

                    break;

                case 4 :
                    field =
                            new CommonField(
                                    "SET" + String.valueOf(i),
                                    "setType" + i,
                                    CommonFieldType.SET);

                    break;

                case 5 :
                    field =
                            new CommonField(
                                    "TEPELESS" + String.valueOf(i),
                                    "typelessType" + i,
                                    CommonFieldType.TYPELESS);

                    break;

                case 6 :
                    field =
                            new CommonField(
                                    "DATE" + String.valueOf(i),
                                    "dataType" + i,
                                    CommonFieldType.DATE);

                    break;

                case 7 :
                    field =
                            new CommonField(
                                    "DATE_RANGE" + String.valueOf(i),
                                    "dataRangeType" + i,
                                    CommonFieldType.DATE_RANGE);

                    break;

                case 8 :
                    field =
                            new CommonField(
                                    "DATE_ORDERED_SET" + String.valueOf(i),
                                    "dataOrderedSetType" + i,
                                    CommonFieldType.DATE_ORDERED_SET);

                    break;
            }

            // The set returned by insert is kept on each pass; the earlier set is not used again.
            fields = fields.insert(field);
        }

        fieldListModel.setFieldSet(fields);

        // The list is built over the already filled model, with this panel as the help-handler
        // argument.
        fieldSelectionList =
            new FieldSelectionList(
                fieldListModel,"Demo Application", this);

        JButton btn         = new JButton("show unavailable field in red");

        btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This raw List shadows the outer FieldSet named fields; only its size is used, to
                // tell whether anything is selected.
                List fields  = fieldSelectionList.getSelectedValues();

                // With an empty selection, the button does nothing. Otherwise getSelectedValue
                // supplies the field whose name is deleted, while RANGE3 is looked up and replaced
                // whatever is selected.
                if (fields.size() > 0) {
					//for delete the selected item test
					Field deletedItem =
					(Field) fieldSelectionList.getSelectedValue();

                    FieldSet set = fieldListModel.getFieldSet();

                    Field old1  = set.get("RANGE3");

                    // replace runs before delete, so if RANGE3 itself is selected, its FLAG
                    // replacement, which keeps the name RANGE3, is what the name-based delete then
                    // removes. On later presses, the lookup runs on a set that no longer has
                    // RANGE3.
                    Field new1  =
                            new CommonField(
                                    "RANGE3",
                                    "it's me",
                                    CommonFieldType.FLAG);

                    //Replace the older fields by new one.
                    fieldListModel.setFieldSet(set.replace(old1,new1).delete(deletedItem.getName()));

                }

            }
        });

        // The button takes NORTH and the list takes CENTER, so the list gets all the height the
        // frame has beyond the button.
        this.add(btn, BorderLayout.NORTH);
        this.add(fieldSelectionList, BorderLayout.CENTER);
    }

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame  = new JFrame("MultiFieldsChooserDemo");

        // Closing the window ends the whole JVM, not just this frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Create and set up the content pane.
        JComponent newContentPane  = new MultiFieldsChooserDemo();

        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);

        //Size the window before centering it.
        frame.setSize(300, 250);

        //get the user's screen size
        Toolkit toolkit       = Toolkit.getDefaultToolkit();
        // The frame is fixed at 300 by 250 rather than packed, so on a 1920 by 1080 screen it is
        // placed at ((1920-300)/2, (1080-250)/2) = (810, 415).
        Dimension screenSize  = toolkit.getScreenSize();

        //get the screen width and screen height
        final int w           = (int) screenSize.getWidth();
        final int h           = (int) screenSize.getHeight();

        //locate the window frame into the center of the screen.
        frame.setLocation(
            (w - frame.getWidth()) / 2,
            (h - frame.getHeight()) / 2);
        // The frame is shown only after its size and position are set, so it does not first appear
        // at the default place.
        frame.setVisible(true);
    }


    /**
     * Runs a Windows rundll32 command that hands a fixed web address to the system's URL handler.
     * exec starts the process without waiting for it. If the command cannot be started, for
     * example where rundll32 does not exist, the exception is printed and the method returns
     * normally, so callers never see the failure.
     */
    public void doHelp() {
        try
        {
            Runtime.getRuntime().exec("rundll32 url.dll FileProtocolHandler http://www.vendor.example");
        }
        catch (Exception ef)
        {
            ef.printStackTrace();
        }
    }

    /**
     * main only queues createAndShowGUI on the event dispatch thread and returns at once, so the
     * Swing objects are created on that thread.
     */
    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}

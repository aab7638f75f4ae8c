/*
 * Builds a Swing panel that fills a FieldComboBoxModel, filtered by a continuous FieldFilter, with
 * twenty generated CommonFields and shows them in a FieldComboBox with two buttons beneath it.
 * Each button edits the fields in the same way: it reads the set from the model, builds a changed
 * set and hands that back through setFieldSet. The model is therefore the state shared by the
 * combo box and both listeners. main queues createAndShowGUI on the Swing event thread, which
 * wraps the panel in a packed frame centered on the screen.
 */
package com.qualara.commoncode.fieldchooserapp;

import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldComboBox;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.model.FieldComboBoxModel;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class shows a combo box contain available fields and unavailable fields
 */
public class FieldComboBoxDemo extends JPanel {
    /**
     * The whole component tree is built through initComponent, so the panel is complete once the
     * constructor returns.
     */
    public FieldComboBoxDemo() {
        super();
        initComponent();
    }

    private void initComponent() {
        this.setLayout(new BorderLayout());

        // The set starts empty. Each pass of the loop keeps the set returned by insert, so this
        // variable must be reassigned rather than relied on as the same object.
        FieldSet fields = new FieldSet();
        // Both anonymous listeners capture this local, so it must stay effectively final;
        // reassigning it anywhere would stop the code compiling.
        FieldComboBoxModel fieldComboxmodel =
            new FieldComboBoxModel(FieldFilter.createContinuousFilter());
        // field keeps its value from one pass to the next, which matters for the case the switch
        // does not handle.
        Field field = null;

        for (int i = 0; i < 20; i++) {

            // The last digit of i picks the field type, so with i from 0 to 19 each type appears
            // twice; for example, i = 3 gives RANGE3 and i = 13 gives RANGE13.
            int k = i % 10;
            // No case handles 9, so at i = 9 and i = 19 field still holds the DATE_ORDERED_SET
            // field from the pass before, and that same object is passed to insert a second time.
            switch (k) {//create a set of fields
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
            fields = fields.insert(field);
        }

        // The set is given to the model before the combo box is built, so the box is created over
        // a model that already holds fields.
        fieldComboxmodel.setFieldSet(fields);
        // The box reads from this model, and setFieldSet on the model is the only route the
        // listeners below use to change what it offers.
        FieldComboBox fieldCombobox = new FieldComboBox(fieldComboxmodel);

        JButton button = new JButton("show unavailable field in red");
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // With no selection, nothing happens. Otherwise the selected item is cast to
                // Field, so the model's items must be Field objects, and the set returned by
                // delete becomes the model's set.
                if (null != fieldComboxmodel.getSelectedItem()) {
                    FieldSet tfields        = fieldComboxmodel.getFieldSet();

                    fieldComboxmodel.setFieldSet(
                        tfields.delete((Field) fieldComboxmodel.getSelectedItem()));
                }
            }
        });
        //replaces the RANGE3 field with a flag field of the same name
        JButton iconButton = new JButton("getIconForSelectedItem");
        iconButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                FieldSet set          = fieldComboxmodel.getFieldSet();

                // RANGE3 comes from i = 3 in the loop. If the other button has already deleted it,
                // this lookup runs on a set without that name, and what replace then does is up to
                // FieldSet.
                Field old1             = set.get("RANGE3");

                Field new1  =
                        new CommonField("RANGE3", "it's me", CommonFieldType.FLAG);

                // The model receives the set returned by replace, just as the other listener hands
                // over the set returned by delete.
                fieldComboxmodel.setFieldSet(set.replace(old1, new1));
            }
        });
        this.setLayout(new BorderLayout());
        // BorderLayout holds one component per region: the combo box takes NORTH, the delete
        // button CENTER, which gets any spare height, and the replace button SOUTH.
        this.add(fieldCombobox, BorderLayout.NORTH);
        this.add(button, BorderLayout.CENTER);
        this.add(iconButton, BorderLayout.SOUTH);
    }

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame = new JFrame("FieldComboBoxDemo");
        // Closing the window ends the whole JVM, not just this frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Create and set up the content pane.
        JComponent newContentPane = new FieldComboBoxDemo();
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);

        //Size the window before centering it.
        frame.pack();

        //get the user's screen size
        Toolkit toolkit       = Toolkit.getDefaultToolkit();
        // getScreenSize gives the full screen size, not the usable area, so a taskbar is not
        // allowed for when centering.
        Dimension screenSize  = toolkit.getScreenSize();

        //get the screen width and screen height
        final int w           = (int) screenSize.getWidth();
        // Centering uses the packed size: on a 1920 by 1080 screen, a 400 by 120 frame is placed
        // at (760, 480), and a frame wider than the screen would get a negative x.
        final int h           = (int) screenSize.getHeight();

        //locate the window frame into the center of the screen.   
        frame.setLocation((w - frame.getWidth()) / 2, (h - frame.getHeight()) / 2);

        //Display the window.
        frame.setVisible(true);
    }

    /**
     * main only queues createAndShowGUI on the event dispatch thread and returns at once, so every
     * Swing object is created on that thread.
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

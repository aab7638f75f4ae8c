/*
 * Builds each demo panel on the Swing event thread and drives it as a user would: buttons are
 * found by text or action command, clicked with doClick, and cell colours are read straight from
 * the list's renderer. onEdt runs each body with invokeAndWait, so the test thread waits for it
 * and sees its failures. Clicks change the demos' field sets, so sizes are read before a click and
 * compared after.
 */
package com.qualara.commoncode.fieldchooserapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldComboBox;
import com.qualara.commoncode.fieldchooser.component.FieldSelectionList;
import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.model.FieldComboBoxModel;
import com.qualara.commoncode.fieldchooser.model.FieldModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Drives each demo program's panel the way a user does, on the event thread.
 */
class FieldChooserDemosTest {

    /**
     * Unlike Runnable, a step may throw checked exceptions, which onEdt carries back.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Checked exceptions are kept in the array and rethrown on the test thread once invokeAndWait
     * returns; assertion failures are Errors, so they escape the catch and invokeAndWait reports
     * them wrapped in an InvocationTargetException.
     */
    static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Searches depth first, listing a match before the matches inside it, so get(0) is the first
     * found.
     */
    static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Matching the action command finds a button by its resource key, such as
     * MultiFieldSelectionDialog-SelectRangeFields.
     */
    static AbstractButton button(Container root, String textOrCommand) {
        for (AbstractButton b : find(root, AbstractButton.class)) {
            if (textOrCommand.equals(b.getText()) || textOrCommand.equals(b.getActionCommand())) {
                return b;
            }
        }
        throw new AssertionError("no button " + textOrCommand);
    }

    /**
     * Renders an unselected, unfocused cell so the foreground is the renderer's own colour, not
     * the selection colour.
     */
    static Color renderedColour(JList list, Object value) {
        return list.getCellRenderer().getListCellRendererComponent(list, value, 0, false, false).getForeground();
    }

    @Test
    void multiFieldsChooserPicksFieldsAndShowsADeletedOneInRed() throws Exception {
        onEdt(() -> {
            MultiFieldsChooserDemo demo = new MultiFieldsChooserDemo();
            JFrame frame = new JFrame();
            frame.setContentPane(demo);
            FieldSelectionList chosen = find(demo, FieldSelectionList.class).get(0);
            FieldModel fields = chosen.getFieldModel();
            assertEquals(CommonFieldType.RANGE, ((Field) fields.getElementAt(0)).getFieldType());

            MultiFieldSelectionDialog dialog = new MultiFieldSelectionDialog(frame);
            dialog.setFieldSelectionProvider(chosen);
            // The count check passes only if this button chooses every field in the demo's model.
            button(dialog, "MultiFieldSelectionDialog-SelectRangeFields").doClick();
            dialog.doApply();
            assertEquals(fields.getSize(), chosen.getSelectedValues().size());
            dialog.dispose();

            Field first = (Field) fields.getElementAt(0);
            chosen.setSelectedValues(List.of(first));
            int size = chosen.getFieldModel().getFieldSet().size();
            // The click removes the chosen field from the set; it stays selected, so the list
            // still renders it, in red.
            button(demo, "show unavailable field in red").doClick();
            assertNull(chosen.getFieldModel().getFieldSet().get(first.getName()));
            assertEquals(size - 1, chosen.getFieldModel().getFieldSet().size());
            assertEquals(Color.red, renderedColour(chosen.getJList(), first));

            chosen.getJList().setSelectedIndex(0);
            button(demo, "Component-DeleteFields").doClick();
            assertTrue(chosen.getSelectedValues().isEmpty());
            frame.dispose();
        });
    }

    @Test
    void fieldComboBoxShowsPlaceholderAndDeletedFieldInRed() throws Exception {
        onEdt(() -> {
            FieldComboBoxDemo demo = new FieldComboBoxDemo();
            FieldComboBox combo = find(demo, FieldComboBox.class).get(0);
            FieldComboBoxModel model = (FieldComboBoxModel) combo.getModel();
            // Index 0 is the placeholder, so the first field is at index 1.
            assertTrue(model.isNullValue(model.getElementAt(0)));
            int size = model.getFieldSet().size();
            // After this click RANGE3 has type FLAG and the set keeps its size.
            button(demo, "getIconForSelectedItem").doClick();
            assertEquals(CommonFieldType.FLAG, model.getFieldSet().get("RANGE3").getFieldType());
            assertEquals(size, model.getFieldSet().size());

            Field range = (Field) model.getElementAt(1);
            combo.setSelectedItem(range);

            button(demo, "show unavailable field in red").doClick();
            assertTrue(model.isRemoved(range));
            // The combo draws items with its renderer only inside its popup, so a JList over the
            // same model and renderer is used to read the colour.
            JList popupList = new JList(model);
            popupList.setCellRenderer(combo.getRenderer());
            assertEquals(Color.red, renderedColour(popupList, range));
        });
    }

    @Test
    void requiredFieldComboBoxHasNoPlaceholder() throws Exception {
        onEdt(() -> {
            RequiredFieldComboBoxDemo demo = new RequiredFieldComboBoxDemo();
            FieldComboBox combo = find(demo, FieldComboBox.class).get(0);
            FieldComboBoxModel model = (FieldComboBoxModel) combo.getModel();
            // Without a placeholder, index 0 is already a field.
            assertFalse(model.hasNullValue());
            Field first = (Field) model.getElementAt(0);
            combo.setSelectedItem(first);
            button(demo, "show unavailable field in red").doClick();
            assertTrue(model.isRemoved(first));
        });
    }
}

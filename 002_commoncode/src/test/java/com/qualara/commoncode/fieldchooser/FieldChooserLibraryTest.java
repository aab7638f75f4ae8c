/*
 * Unit tests of the field chooser library that need no visible window. FieldSet and RBTree are
 * checked as persistent structures, where each change returns a new value and leaves the old one
 * intact. The models are checked for duplicate handling and event counts, and the Swing helpers
 * for the wiring between actions, buttons, lists and dialogs. The three shared fields are inserted
 * in the order B, A, C, so insert order, name order and display order differ and each iterator's
 * order shows.
 */
package com.qualara.commoncode.fieldchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectionList;
import com.qualara.commoncode.fieldchooser.component.FieldSelectorHelper;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.component.ListContainer;
import com.qualara.commoncode.fieldchooser.dialog.OptionDialog;
import com.qualara.commoncode.fieldchooser.model.DefaultPropertyComboBoxModel;
import com.qualara.commoncode.fieldchooser.model.FieldListModel;
import com.qualara.commoncode.fieldchooser.model.FieldListSelectionModel;
import com.qualara.commoncode.fieldchooser.render.FieldRendererHelper;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.commoncode.fieldchooser.util.RBTree;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class FieldChooserLibraryTest {

    /**
     * Display names run opposite to names (b is Zulu, c is Xray), so ordering by display name and
     * by name give different sequences.
     */
    static final Field B = new CommonField("b", "Zulu", CommonFieldType.RANGE);
    static final Field A = new CommonField("a", "Yankee", CommonFieldType.TYPELESS);
    static final Field C = new CommonField("c", "Xray", CommonFieldType.FLAG);

    static List<String> names(Iterator it) {
        return FieldSet.createFieldNameList(it);
    }

    @Test
    void insertIsImmutableAndRecordsAmbiguousNames() {
        FieldSet empty = new FieldSet();
        // insert returns a new set: set holds two fields while empty still holds none.
        FieldSet set = empty.insert(B).insert(A);
        assertTrue(empty.isEmpty());
        assertEquals(2, set.size());

        Field otherB = new CommonField("b", CommonFieldType.SET);
        // otherB shares the name b with B but has another type; inserting it keeps B under that
        // name and only marks b as ambiguous, and clearAmbiguous returns a set without the mark.
        FieldSet dup = set.insert(otherB);
        assertSame(B, dup.get("b"));
        assertTrue(dup.isAmbiguousFieldName("b"));
        assertFalse(dup.clearAmbiguous().isAmbiguous());

        // Position -1 places otherB ahead of the existing B, so lookup by name now finds otherB.
        FieldSet earlier = set.insertAtPosition(otherB, -1);
        assertSame(otherB, earlier.get("b"));

        // Merging a set adds only c as a new name; its otherB collides with B, so B keeps its
        // place, the order stays b, a, c and b is marked ambiguous.
        FieldSet merged = set.insert(new FieldSet().insert(C).insert(otherB));
        assertEquals(List.of("b", "a", "c"), names(merged.insertOrderIterator()));
        assertTrue(merged.isAmbiguousFieldName("b"));

        // Deleting b leaves only a and clears the ambiguity; deleting an absent name returns the
        // same instance, not a copy.
        FieldSet deleted = dup.delete("b");
        assertEquals(1, deleted.size());
        assertFalse(deleted.isAmbiguous());
        assertSame(set, set.delete("missing"));

        FieldSet replaced = set.replace(B, otherB);
        assertSame(otherB, replaced.get("b"));
        assertSame(B, set.get("b"));
    }

    @Test
    void equalFieldsAreOneHashKey() {
        // Same name and type but a different display name, and the HashSet keeps one, so equals
        // and hashCode ignore the display name.
        assertEquals(1, new HashSet<Field>(List.of(A, new CommonField("a", "other", CommonFieldType.TYPELESS))).size());
    }

    @Test
    void selectionListAndSortButtonsFollowWhatTheyAreGiven() {
        class OwnList extends JList implements ListContainer {
            public JComponent getComponent() {
                return this;
            }
        }
        // getJList must return the JList subclass passed in, not a list the selection list
        // creates.
        OwnList own = new OwnList();
        assertSame(own, new FieldSelectionList(new FieldListModel(), new FieldListSelectionModel(), own, null).getJList());

        FieldListModel fields = new FieldListModel();
        fields.setFieldSet(new FieldSet().insert(B).insert(A));
        // The direction is set on the model before the helper exists, so after prepareList the
        // helper must report it from the list's model.
        fields.setAscending(false);
        FieldSelectorHelper helper = new FieldSelectorHelper(new JList(fields));
        helper.addSortControls(new JLabel());
        helper.prepareList();
        assertFalse(helper.isAscending());
    }

    @Test
    void dialogShowsOnlyItsCurrentPanel() {
        JPanel first = new JPanel();
        JPanel second = new JPanel();
        // setPanel swaps the content: the first panel ends with no parent and the second sits
        // directly in the content pane.
        OptionDialog dialog = new OptionDialog((Frame) null, "panels", false, OptionDialog.OK_CANCEL_OPTION, first, false);
        dialog.setPanel(second);
        assertNull(first.getParent());
        assertSame(dialog.getContentPane(), second.getParent());
        dialog.dispose();
    }

    @Test
    void placeholderIsListedOnce() {
        DefaultPropertyComboBoxModel model = new DefaultPropertyComboBoxModel("none");
        // Refreshing twice must not list the placeholder twice, and setNullValue replaces it,
        // leaving only "empty".
        model.refreshListData();
        model.refreshListData();
        model.setNullValue("empty");
        assertEquals(List.of("empty"), model.getDelegate());
    }

    @Test
    void iteratorsFollowInsertNameDisplayAndMeasureOrder() {
        FieldSet set = new FieldSet().insert(B).insert(A).insert(C);
        assertEquals(List.of("b", "a", "c"), names(set.insertOrderIterator()));
        assertEquals(List.of("c", "a", "b"), names(set.insertOrderIterator(true)));
        assertEquals(List.of("a", "b", "c"), names(set.nameOrderIterator()));
        // Collator order depends on the default locale, so only the reversed iterator's relation
        // to the forward one is asserted; the measure comparator is checked just to visit all
        // three fields.
        Collator collator = Collator.getInstance();
        List<String> byDisplay = names(set.orderedIterator(collator));
        List<String> reversed = names(set.orderedIterator(collator, true));
        List<String> expectedReverse = new ArrayList<String>(byDisplay);
        java.util.Collections.reverse(expectedReverse);
        assertEquals(expectedReverse, reversed);
        assertEquals(3, names(set.orderedIterator(set.getMeasureComparator(), collator)).size());
    }

    @Test
    void filtersExtractAndRemoveByType() {
        FieldSet set = new FieldSet().insert(B).insert(A).insert(C);
        // A is the only typeless field and B the only continuous one; removing discrete fields
        // drops one and returns a new set of two.
        assertEquals(List.of("a"), names(FieldSet.extractFieldSet(set, FieldSet.TYPELESS_TYPE_FILTER).insertOrderIterator()));
        assertEquals(List.of("b"), names(FieldSet.extractFieldSet(set, FieldSet.CONTINUOUS_TYPE_FILTER).insertOrderIterator()));
        assertEquals(2, FieldSet.removeFromFieldSet(set, FieldSet.DISCRETE_TYPE_FILTER).size());
        // ArrayFilter tests the value getTestValue gives against its array; matching the names a
        // and c, two fields are extracted.
        FieldSet.ArrayFilter byName = new FieldSet.ArrayFilter(new Object[] {"a", "c"}) {
            public Object getTestValue(Field field) {
                return field.getName();
            }
        };
        assertEquals(2, FieldSet.extractFieldSet(set, byName).size());
        assertTrue(FieldFilter.createTypelessFilter().include(A));
        assertFalse(FieldFilter.createContinuousFilter().include(A));
    }

    @Test
    void rbTreeIsPersistent() {
        RBTree tree = RBTree.EMPTY;
        for (int i = 0; i < 50; i++) {
            // Zero-padded keys k00 to k49 keep string order equal to numeric order; delete returns
            // a new tree while tree still holds all 50, k10 included.
            final String key = String.format("k%02d", i);
            tree = tree.insert(() -> key);
        }
        RBTree smaller = tree.delete("k10");
        assertEquals(50, tree.size());
        assertEquals(49, smaller.size());
        assertTrue(tree.contains("k10"));
        assertFalse(smaller.contains("k10"));
    }

    @Test
    void selectionModelHoldsEachItemOnceAndFiresEvents() {
        FieldListSelectionModel model = new FieldListSelectionModel();
        int[] events = new int[1];
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { events[0]++; }
            public void intervalRemoved(ListDataEvent e) { events[0]++; }
            public void contentsChanged(ListDataEvent e) { events[0]++; }
        });
        model.addSelectedItems(List.of(A, B));
        // Adding A again leaves the list at A, B; the three changes fire two events in total, and
        // with A removed B becomes the selected item.
        model.addSelectedItem(A);
        assertEquals(List.of(A, B), model.getSelectedItems());
        model.removeSelectedItems(new Object[] {A});
        assertSame(B, model.getSelectedItem());
        assertEquals(2, events[0]);
    }

    @Test
    void localeHasEveryKeyTheCodeNeeds() {
        // The key is the assertion message, so a failure names the sort key lacking a _KEY row.
        for (String key : new String[] {"NaturalOrder", "NameOrder", "TypeOrder", "AscendingOrder", "DescendingOrder"}) {
            assertNotNull(FieldChooserLocale.getAccessKey("FieldModel-" + key), key);
        }
        assertNotNull(FieldChooserLocale.getImageURL("Component-FieldChooser"));
        assertNotNull(FieldChooserLocale.getLabel("MultiFieldSelectionDialog-dialogTitle"));
        assertNotNull(FieldChooserLocale.getPropertyLabel("NullObject"));
        for (CommonFieldType type : new CommonFieldType[] {CommonFieldType.RANGE, CommonFieldType.DATE_ORDERED_SET}) {
            // Icons resolve through "FieldType-" plus the type's name plus _IMAGE.
            assertNotNull(FieldRendererHelper.create().getIconForField(new CommonField("x", type)));
        }
    }

    @Test
    void buttonFollowsItsAction() {
        int[] runs = new int[1];
        Action action = new AbstractAction("Run") {
            public void actionPerformed(ActionEvent e) {
                runs[0]++;
            }
        };
        ControlUtil.createButton(action, true).doClick();
        assertEquals(1, runs[0]);
        JButton button = new JButton();
        // The button then follows the action's enabled state, and a null action must not throw.
        ControlUtil.addActionListener(button, action);
        action.setEnabled(false);
        assertFalse(button.isEnabled());
        ControlUtil.addActionListener(new JButton(), null);
    }
}

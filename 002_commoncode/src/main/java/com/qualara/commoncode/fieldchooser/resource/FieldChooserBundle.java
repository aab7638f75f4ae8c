/*
 * Supplies the field chooser's English resources as one key/value table that ListResourceBundle
 * turns into lookups. Keys follow a base-name-plus-suffix scheme: FieldChooserLocale appends
 * _TOOLTIP, _KEY or _IMAGE to a base key, so a control with base key FieldModel-NameOrder finds
 * its label, tooltip, key code and image by that one name. FieldRendererHelper builds "FieldType-"
 * plus a field type's name and getImageURL appends _IMAGE, so the FieldType rows are the per-type
 * icons. getAccessKey casts _KEY values to Integer, so a String stored under a _KEY row would fail
 * that cast.
 */
package com.qualara.commoncode.fieldchooser.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * English labels of the field chooser, read through FieldChooserLocale. Access keys (_KEY) are
 * Integer key codes; images (_IMAGE) are class-path paths.
 */
public class FieldChooserBundle extends ListResourceBundle {

    /**
     * Written with slashes and a trailing slash so a file name can be appended directly: IMAGES +
     * "delete.png" gives ".../resource/images/delete.png". FieldChooserLocale.getImageURL resolves
     * these strings through ResourceUtil.getSystemURL.
     */
    private static final String IMAGES = "com/qualara/commoncode/fieldchooser/resource/images/";

    /**
     * Each row is {key, value}. The Alt+letter text in a tooltip is plain text and is not derived
     * from the matching _KEY row, so changing a key code means editing its tooltip too: NameOrder
     * says Alt+M and stores VK_M. Within the FieldModel rows and within the OptionDialog rows the
     * key codes differ; VK_N appears once in each group. The select-by-type images of
     * MultiFieldSelectionDialog reuse the files of the FieldType rows, for example type-range.png
     * in both. FieldRendererHelper stores a null icon for a type whose image URL comes back null.
     */
    static Object[][] contents = {
            {"ContextMenu-NameSort", "Sort by Name"},
            {"ContextMenu-TypeSort", "Sort by Type"},
            {"ContextMenu-NatureSort", "Natural Order"},
            {"ContextMenu-DirUp", "Ascending"},
            {"ContextMenu-DirDown", "Descending"},
            {"ContextMenu-Select", "Select"},
            {"ContextMenu-SelectAll", "All"},
            {"ContextMenu-SelectNone", "None"},
            {"ContextMenu-Add", "Add"},

            {"FieldModel-NaturalOrder", "Natural"},
            {"FieldModel-NaturalOrder_TOOLTIP", "Sort in natural order (Alt+N)"},
            {"FieldModel-NaturalOrder_KEY", Integer.valueOf(KeyEvent.VK_N)},
            {"FieldModel-NameOrder", "Name"},
            {"FieldModel-NameOrder_TOOLTIP", "Sort by name (Alt+M)"},
            {"FieldModel-NameOrder_KEY", Integer.valueOf(KeyEvent.VK_M)},
            {"FieldModel-TypeOrder", "Type"},
            {"FieldModel-TypeOrder_TOOLTIP", "Sort by type (Alt+T)"},
            {"FieldModel-TypeOrder_KEY", Integer.valueOf(KeyEvent.VK_T)},
            {"FieldModel-AscendingOrder_TOOLTIP", "Sort ascending (Alt+A)"},
            {"FieldModel-AscendingOrder_KEY", Integer.valueOf(KeyEvent.VK_A)},
            {"FieldModel-AscendingOrder_IMAGE", IMAGES + "ascending.png"},
            {"FieldModel-DescendingOrder_TOOLTIP", "Sort descending (Alt+D)"},
            {"FieldModel-DescendingOrder_KEY", Integer.valueOf(KeyEvent.VK_D)},
            {"FieldModel-DescendingOrder_IMAGE", IMAGES + "descending.png"},

            {"MultiFieldSelectionDialog-dialogTitle", "Select Fields"},
            {"MultiFieldSelectionDialog-sortBy", "Sort by:"},
            {"MultiFieldSelectionDialog-SelectAllFields", "All"},
            {"MultiFieldSelectionDialog-SelectAllFields_TOOLTIP", "Select all fields"},
            {"MultiFieldSelectionDialog-SelectNoFields", "None"},
            {"MultiFieldSelectionDialog-SelectNoFields_TOOLTIP", "Select no fields"},
            {"MultiFieldSelectionDialog-SelectRangeFields", "Range"},
            {"MultiFieldSelectionDialog-SelectRangeFields_TOOLTIP", "Select all range fields"},
            {"MultiFieldSelectionDialog-SelectRangeFields_IMAGE", IMAGES + "type-range.png"},
            {"MultiFieldSelectionDialog-SelectDiscreteFields", "Discrete"},
            {"MultiFieldSelectionDialog-SelectDiscreteFields_TOOLTIP", "Select all discrete fields"},
            {"MultiFieldSelectionDialog-SelectDiscreteFields_IMAGE", IMAGES + "type-discrete.png"},
            {"MultiFieldSelectionDialog-SelectFlagFields", "Flag"},
            {"MultiFieldSelectionDialog-SelectFlagFields_TOOLTIP", "Select all flag fields"},
            {"MultiFieldSelectionDialog-SelectFlagFields_IMAGE", IMAGES + "type-flag.png"},
            {"MultiFieldSelectionDialog-SelectSetFields", "Set"},
            {"MultiFieldSelectionDialog-SelectSetFields_TOOLTIP", "Select all set fields"},
            {"MultiFieldSelectionDialog-SelectSetFields_IMAGE", IMAGES + "type-set.png"},
            {"MultiFieldSelectionDialog-SelectOrderedSetFields", "Ordered Set"},
            {"MultiFieldSelectionDialog-SelectOrderedSetFields_TOOLTIP", "Select all ordered set fields"},
            {"MultiFieldSelectionDialog-SelectOrderedSetFields_IMAGE", IMAGES + "type-orderedSet.png"},
            {"MultiFieldSelectionDialog-SelectTypelessFields", "Typeless"},
            {"MultiFieldSelectionDialog-SelectTypelessFields_TOOLTIP", "Select all typeless fields"},
            {"MultiFieldSelectionDialog-SelectTypelessFields_IMAGE", IMAGES + "type-typeless.png"},
            {"MultiFieldSelectionDialog-SelectDates", "Date"},
            {"MultiFieldSelectionDialog-SelectDates_TOOLTIP", "Select all date fields"},
            {"MultiFieldSelectionDialog-SelectDates_IMAGE", IMAGES + "type-date.png"},
            {"MultiFieldSelectionDialog-SelectDateRanges", "Date Range"},
            {"MultiFieldSelectionDialog-SelectDateRanges_TOOLTIP", "Select all date range fields"},
            {"MultiFieldSelectionDialog-SelectDateRanges_IMAGE", IMAGES + "type-dateRange.png"},
            {"MultiFieldSelectionDialog-SelectDateOrderedSets", "Date Ordered Set"},
            {"MultiFieldSelectionDialog-SelectDateOrderedSets_TOOLTIP", "Select all date ordered set fields"},
            {"MultiFieldSelectionDialog-SelectDateOrderedSets_IMAGE", IMAGES + "type-dateOrderedSet.png"},

            {"OptionDialog-OK", "OK"},
            {"OptionDialog-Apply", "Apply"},
            {"OptionDialog-Apply_KEY", Integer.valueOf(KeyEvent.VK_P)},
            {"OptionDialog-Cancel", "Cancel"},
            {"OptionDialog-Yes", "Yes"},
            {"OptionDialog-Yes_KEY", Integer.valueOf(KeyEvent.VK_Y)},
            {"OptionDialog-No", "No"},
            {"OptionDialog-No_KEY", Integer.valueOf(KeyEvent.VK_N)},
            {"OptionDialog-Help", "Help"},
            {"OptionDialog-Help_KEY", Integer.valueOf(KeyEvent.VK_H)},
            {"OptionDialog-Reset", "Reset"},
            {"OptionDialog-Reset_KEY", Integer.valueOf(KeyEvent.VK_R)},

            {"Component-FieldChooser_TOOLTIP", "Choose fields"},
            {"Component-FieldChooser_IMAGE", IMAGES + "fieldchooser.png"},
            {"Component-DeleteFields_TOOLTIP", "Delete the selected fields"},
            {"Component-DeleteFields_IMAGE", IMAGES + "delete.png"},

            {"FieldType-orderedSet_IMAGE", IMAGES + "type-orderedSet.png"},
            {"FieldType-set_IMAGE", IMAGES + "type-set.png"},
            {"FieldType-flag_IMAGE", IMAGES + "type-flag.png"},
            {"FieldType-range_IMAGE", IMAGES + "type-range.png"},
            {"FieldType-discrete_IMAGE", IMAGES + "type-discrete.png"},
            {"FieldType-typeless_IMAGE", IMAGES + "type-typeless.png"},
            {"FieldType-date_IMAGE", IMAGES + "type-date.png"},
            {"FieldType-dateRange_IMAGE", IMAGES + "type-dateRange.png"},
            {"FieldType-dateOrderedSet_IMAGE", IMAGES + "type-dateOrderedSet.png"},

            {"NullObject", "(None)"},
    };

    /**
     * Hands ListResourceBundle the shared table itself; the library reads it on the first lookup
     * and keeps its own key map from then on, so rows changed in contents after that are not seen
     * by an already used bundle instance.
     */
    protected Object[][] getContents() {
        return contents;
    }

} // end class FieldChooserBundle

/*
 * Holds the order, direction, filter, display mode and field set of a field model. As a
 * ListRefresher, it appends the filtered, ordered fields to the list it is given. Each setter
 * returns whether the state changed, so callers refresh only then. When a provider is set, each
 * addListItems call replaces the field set with the provider's current set, overriding
 * setFieldSet.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.commoncode.fieldchooser.util.FieldSetProvider;

import java.text.Collator;
import java.util.Iterator;
import java.util.List;

public final class FieldModelHelper implements ListRefresher {

    private int fieldOrder = FieldModel.NATURAL_ORDER;

    private int display = FieldModel.DISPLAY_MEASURE;

    private boolean ascending = true;

    private FieldSet fieldSet = new FieldSet();

    /**
     * The default-locale collator, used to compare field names in name and type order.
     */
    private Collator collator = Collator.getInstance();

    private FieldFilter fieldFilter;

    // fetch the new field set
    private FieldSetProvider fieldSetProvider;

    public FieldModelHelper(FieldFilter fieldFilter) {
        this(fieldFilter, null);
    }

    public FieldModelHelper(FieldFilter fieldFilter, FieldSetProvider fieldSetProvider) {
        this.fieldFilter = fieldFilter;
        this.fieldSetProvider = fieldSetProvider;
    }

    /**
     * Appends without clearing, since the caller clears the list first. Each iterator receives
     * !ascending as its reverse flag. Returns true only if at least one field passes the filter.
     * If the field set is null, nothing is added. The filter must be non-null whenever the set has
     * fields.
     */
    public boolean addListItems(List valueList) {

        boolean changed = false;
        Iterator<?> it;
        Field field;

        if (fieldSetProvider != null) {
            fieldSet = fieldSetProvider.getFieldSet();
        }

        if (fieldSet != null) {
            switch (fieldOrder) {
                case FieldModel.NAME_ORDER:
                    it = fieldSet.orderedIterator(collator, !ascending);
                    break;
                case FieldModel.TYPE_ORDER:
                    it = fieldSet.orderedIterator(fieldSet.getMeasureComparator(), collator, !ascending);
                    break;
                default:
                    it = fieldSet.insertOrderIterator(!ascending);
                    break;
            } // end switch on fieldOrder
            while (it.hasNext()) {
                field = (Field) it.next();
                if (fieldFilter.include(field)) {
                    valueList.add(field);
                    changed = true;
                }
            } // end while has next field
        }

        return changed;

    }

    /**
     * Compared by identity. A change here does not rebuild any list until the next refresh.
     */
    public boolean setCollator(Collator collator) {

        if (this.collator != collator) {
            this.collator = collator;
            return true;
        }

        return false;

    }

    public Collator getCollator() {
        return collator;
    }

    /**
     * Compared by identity, so a different instance with the same fields still counts as a change.
     */
    public boolean setFieldSet(FieldSet fields) {
        if (fieldSet != fields) {
            fieldSet = fields;
            return true;
        }
        return false;
    }

    public FieldSet getFieldSet() {
        return fieldSet;
    }

    public boolean setOrder(int order) {

        if (fieldOrder != order) {
            fieldOrder = order;
            return true;
        }

        return false;

    }

    /**
     * Assigns both values and returns true if either one differed.
     */
    public boolean setOrder(int order, boolean ascending) {
        if (fieldOrder != order || this.ascending != ascending) {
            fieldOrder = order;
            this.ascending = ascending;
            return true;
        }
        return false;
    }

    public int getOrder() {
        return fieldOrder;
    }

    public boolean setAscending(boolean ascending) {
        if (this.ascending != ascending) {
            this.ascending = ascending;
            return true;
        }
        return false;
    }

    public boolean isAscending() {
        return ascending;
    }

    public boolean setFieldFilter(FieldFilter filter) {
        if (fieldFilter != filter) {
            fieldFilter = filter;
            return true;
        }
        return false;
    }

    public FieldFilter getFieldFilter() {
        return fieldFilter;
    }

    /**
     * The stored mode does not affect which fields addListItems produces.
     */
    public boolean setDisplay(int display) {
        if (this.display != display) {
            this.display = display;
            return true;
        }
        return false;
    }

    public int getDisplay() {
        return display;
    }

    /**
     * Returns false for null. Otherwise the field counts as removed when the current set has no
     * field of that name, so only the name is compared.
     */
    public boolean isRemovedField(Field o) {
        if (o == null) {
            return false;
        }
        return (fieldSet.get(o.getName()) == null);
    }

}

/*
 * Field predicates plugged into FieldSet through its FieldFilter interface. Each factory call
 * returns a new anonymous filter, and all but the all-field filter test one flag of
 * field.getFieldType(). Every field passed in, and its type, must be non-null or those filters
 * throw NullPointerException. Subclasses only need to implement include.
 */
package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSet;

/**
 * provides a pluggable algorithm to filter fields.
 * 
 */
public abstract class FieldFilter implements FieldSet.FieldFilter {

    /**
     * Accepts every field without reading it, so it also accepts fields whose type is null.
     */
    public static FieldFilter createAllFieldFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return true;
	    }
	};
    }

    public static FieldFilter createFlagFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isFlag();
	    }
	};
    }

    public static FieldFilter createSetFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isSet();
	    }
	};
    }

    public static FieldFilter createOrderedSetFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isOrderedSet();
	    }
	};
    }

    public static FieldFilter createTypelessFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isTypeless();
	    }
	};
    }

    public static FieldFilter createRangeFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isRange();
	    }
	};
    }

    public static FieldFilter createDiscreteFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isDiscrete();
	    }
	};
    }

    public static FieldFilter createContinuousFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return field.getFieldType().isContinuous();
	    }
	};
    }

    /**
     * The exact complement of createTypelessFilter: a field passes here only when it fails that
     * filter.
     */
    public static FieldFilter createNonTypelessFilter () {
	return new FieldFilter() {
	    public boolean include (Field field) {
		return !field.getFieldType().isTypeless();
	    }
	};
    }

    /**
     * Return true to keep the field, false to drop it.
     */
    public abstract boolean include (Field field);
}

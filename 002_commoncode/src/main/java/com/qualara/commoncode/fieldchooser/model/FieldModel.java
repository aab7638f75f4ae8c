/*
 * A contract for list models that show a FieldSet after filtering, ordering by an integer code
 * with a direction, and a display mode. The constants are the codes that these models and
 * FieldModelHelper use.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import javax.swing.ListModel;

public interface FieldModel extends ListModel {

    /**
     * Read by FieldModelHelper.addListItems. Any value other than NAME_ORDER or TYPE_ORDER falls
     * back to insertion order.
     */
    public static final int NATURAL_ORDER = 0;
    public static final int NAME_ORDER = 1;
    public static final int TYPE_ORDER = 2;

    /**
     * Display mode codes. The helper starts at DISPLAY_MEASURE.
     */
    public static final int DISPLAY_STORAGE = 0;
    public static final int DISPLAY_MEASURE = 1;

    public void setFieldSet(FieldSet fields);

    public FieldSet getFieldSet();

    public void setOrder(int order);

    public void setOrder(int order, boolean ascending);

    public int getOrder();

    public void setAscending(boolean ascending);

    public boolean isAscending();

    public void setFieldFilter(FieldFilter filter);

    public FieldFilter getFieldFilter();

    public int indexOf(Object o);

    public void setDisplay(int display);

    public int getDisplay();

	public void setShowLabel(boolean showLabel);

} // end interface FieldModel

package com.qualara.commoncode.fieldchooser.component;

/**
 * Field interface with name, annotation and field type 
 * used by field chooser
 */
public interface Field {
    /**
     * get field name
     * @return field name
     */
    public String getName();
    
    /**
     * get field type
     * @return field type
     */
    public CommonFieldType getFieldType();
    
    /**
     * get field annotation
     * @return field annotation
     */
    public String getAnnotation();
    
    /**
     * get field display name
     * @return display name
     */
    public String getDisplayName();
}

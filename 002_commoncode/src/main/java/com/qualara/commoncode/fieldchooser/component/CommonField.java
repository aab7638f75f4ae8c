package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.FeildChooserPreference;

/**
 * field with name, annotation and field type, used by default field model:
 * <code>DefaultFieldModel</code>
 */
public class CommonField implements Field, Cloneable {
	private String name;
	private String annotation;
	private CommonFieldType fieldType;
	/**
	 * default constructor
	 * @param name the name of the field
	 * @param fieldType the type of the field
	 */
	public CommonField(String name, CommonFieldType fieldType) {
		// The annotation defaults to "", not null.
		this(name, "", fieldType); //$NON-NLS-1$
	}
	/**
	 * default constructor
	 * @param name the name of the field
	 * @param annotation the annotation of the field
	 * @param fieldType the type of the field
	 */
	public CommonField(String name, String annotation, CommonFieldType fieldType) {
		this.name = name;
		this.fieldType = fieldType;
		this.annotation = annotation;
	}
	public String getName() {
		return name;
	}
	protected void setName(String name) {
		this.name = name;
	}
	/**
	 * get the type of this field
	 * @return the fieldType
	 */
	public CommonFieldType getFieldType() {
		return fieldType;
	}
	/**
	 * set the type for this field
	 * @param fieldType the fieldType to set
	 */
	public void setFieldType(CommonFieldType fieldType) {
		this.fieldType = fieldType;
	}
	/**
	 * get the annotation for this field
	 * @return the annotation of this field
	 */
	public String getAnnotation() {
		return annotation;
	}
	public String getDisplayName() {
		// The name is used only when labels are off or the annotation is null. An empty annotation
		// is still returned as the display name.
		if(FeildChooserPreference.isShowLabel(false)&&null!=annotation){
			return annotation;
		}
		return name;
	}
	protected void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
	protected Object clone() {
		try {
			// This is a shallow copy: name, annotation and fieldType are shared with the original.
			// Cloneable is implemented, so the catch branch is not reached.
			return super.clone();
		} catch (CloneNotSupportedException exn) {
			// This should never happen.
			throw new InternalError();
		}
	}
	public String toString() {
		return getName();
	}
	/**
	 * return true if the name and fieldtype are equal
	 */
	public boolean equals(Object field) {
		// Equality compares only name and field type, ignoring the annotation. Any Field
		// implementation with the same values counts as equal.
		if(field!=null&&field instanceof Field){
			Field other=(Field)field;
			return getName().equals(other.getName())&&(this.getFieldType().equals(other.getFieldType()));
		}
		return false;
	}
	/**
	 * hash code of the name and fieldtype, so that equal fields have equal hash codes
	 */
	public int hashCode() {
		return getName().hashCode() * 31 + getFieldType().hashCode();
	}
}

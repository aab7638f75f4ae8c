package com.qualara.commoncode.fieldchooser.accessibility;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;

public class AccessibilityHelper {
	/**
	 * Prefixes the accessible name of the component with the text of the label.
	 */
	public static void addGroupLabel(Component component, JLabel labelComponent){
		addGroupLabel(component, labelComponent.getText());
	}

	/**
	 * Prefixes the accessible name of the component with the group label,
	 * unless the name already equals the label.
	 */
	public static void addGroupLabel(Component component, String groupLabel){
		StringBuffer buffer=new StringBuffer();
		// A null or non-Accessible component counts as having an empty name, so only the group
		// label is applied.
		String labelComponentText=component!=null&&(component instanceof Accessible)?((Accessible)component).getAccessibleContext().getAccessibleName():"";
		labelComponentText=labelComponentText==null?"":labelComponentText;
		// The label is skipped when it already equals the current name, ignoring case. For
		// example, label "Sort" and name "Name" give "Sort Name", but label "Name" and name "name"
		// give " name".
		if(groupLabel!=null&&(labelComponentText==null||!groupLabel.equalsIgnoreCase(labelComponentText)))
			buffer.append(groupLabel);
		// The space is always appended, so the result starts with a space whenever the label is
		// null or skipped.
		buffer.append(" "+labelComponentText);
		setAccessibleText(component, buffer);
	}

	/**
	 * Sets the accessible name of the component to the string form of the value.
	 */
	public static void setAccessibleText(Component component, Object value) {
		AccessibleContext accessibleContext=component.getAccessibleContext();
		if(accessibleContext!=null)
			accessibleContext.setAccessibleName(value==null?"":value.toString());
	}
}

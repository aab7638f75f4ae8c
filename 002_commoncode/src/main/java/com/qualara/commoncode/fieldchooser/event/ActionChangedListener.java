package com.qualara.commoncode.fieldchooser.event;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Carries the changes of an Action (enabled state, name, icon, tooltip) onto the button it was
 * added for.
 */
public class ActionChangedListener implements PropertyChangeListener {

    private final AbstractButton button;

    public ActionChangedListener(AbstractButton button) {
        this.button = button;
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("enabled".equals(name)) {
            button.setEnabled(((Boolean) e.getNewValue()).booleanValue());
        } else if (Action.NAME.equals(name)) {
            button.setText((String) e.getNewValue());
        } else if (Action.SMALL_ICON.equals(name)) {
            button.setIcon((Icon) e.getNewValue());
        } else if (Action.SHORT_DESCRIPTION.equals(name)) {
            button.setToolTipText((String) e.getNewValue());
        }
    }

} // end class ActionChangedListener

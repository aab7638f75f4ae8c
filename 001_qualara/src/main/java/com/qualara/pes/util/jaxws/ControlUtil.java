package com.qualara.pes.util.jaxws;

import com.qualara.pes.util.locale.UILocale;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Builds controls from UILocale's labels.
 */
public final class ControlUtil {

    private ControlUtil() {
    }

    /**
     * @return a label with the text and mnemonic of key, labelling component (which may be null)
     */
    public static JLabel createLabelFor(JComponent component, String key) {
        JLabel label = new JLabel(UILocale.getLabel(key));
        Integer mnemonic = UILocale.getAccessKey(key);
        if (mnemonic != null) {
            label.setDisplayedMnemonic(mnemonic.intValue());
        }
        label.setLabelFor(component);
        return label;
    }
}

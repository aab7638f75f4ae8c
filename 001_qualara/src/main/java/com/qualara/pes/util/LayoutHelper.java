package com.qualara.pes.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * GridBagLayout helpers.
 */
public final class LayoutHelper {

    private LayoutHelper() {
    }

    /**
     * Adds the component to the panel at cell (x, y), spanning w columns and h rows. The other
     * settings of gbc (fill, weights) are kept.
     */
    public static void addUsingGBL(JPanel panel, Component component, GridBagConstraints gbc,
            int x, int y, int w, int h, int anchor, Insets insets) {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.anchor = anchor;
        gbc.insets = insets;
        panel.add(component, gbc);
    }
}

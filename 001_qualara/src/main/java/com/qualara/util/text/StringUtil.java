package com.qualara.util.text;

import java.text.MessageFormat;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Fills the {0}, {1} ... placeholders of pattern with args.
     */
    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }
}

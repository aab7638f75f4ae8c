package com.qualara.pes.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Locale-dependent formatting of values shown to the user.
 */
public class FormatHelper {

    private final Locale locale;

    public FormatHelper(Locale locale) {
        this.locale = locale;
    }

    /** @return the date and time in the medium style of the locale, or "" for null */
    public String formatDate(Date date) {
        return date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date);
    }
}

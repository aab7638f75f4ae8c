package com.qualara.examples;

import java.util.Locale;
import java.util.ResourceBundle;

import com.qualara.restfulapi.res.RestAPIResBoundle;

/**
 * Prints the REST API message for a key in a locale: ResBundleExample KEY [LANGUAGE_TAG].
 */
public class ResBundleExample {

    public static void main(String[] args) {
        Locale locale = args.length > 1 ? Locale.forLanguageTag(args[1]) : Locale.ENGLISH;
        ResourceBundle bundle = ResourceBundle.getBundle(RestAPIResBoundle.getResBoundleName(), locale);
        System.out.println(bundle.getString(args[0]));
    }
}

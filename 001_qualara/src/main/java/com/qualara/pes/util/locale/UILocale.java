package com.qualara.pes.util.locale;

import com.qualara.pes.DebugWindow;
import com.qualara.commoncode.fieldchooser.util.ResourceUtil;
import com.qualara.repository.Copyright;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Provides all localized get methods. If other components need some
 * localized strings, the convenient methods getAccessKey(), getLabel() or
 * getTooltip() can be called.
 * <br/>
 * Labels can be accessed with following mechanism:
 * <pre>
 *   some.BT_ID = id
 *   some.BT_ID_LABEL = label with &Amp;
 *   some.BT_ID_KEY = label mnemonic
 *   some.BT_ID_TOOLTIP = tooltip
 *   some.BT_ID_IMAGE = /image/My.gif
 * </pre>
 */


@Copyright(
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"© Copyright IBM Corp. 2000, 2025\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n"
)
public final class UILocale {


    public static final String LABEL_SUFFIX   	  = "_LABEL";
    public static final String KEY_SUFFIX     	  = "_KEY";
    public static final String TOOLTIP_SUFFIX     = "_TOOLTIP";
    public static final String IMAGE_SUFFIX   	  = "_IMAGE";

     // Singleton technique assigns application lifecycle to class lifecycle
    private static LocaleData localeData;
    /**
     * Cached on first use. release() clears it, so the next use reads the bundle of the new
     * locale data.
     */
    private static ResourceBundle uiLabels;


    /**
     * initialize resources (UILabels) for this application
     */
   public static void initialize(Locale loc){
        // Only the first call takes effect. A different locale passed later is ignored until
        // release() is called.
        if (localeData == null) {
            // locale might be null which means use default locale later
            localeData = new LocaleData(loc);
            DebugWindow.println("The Locale Data has been initialized, is system default locale used? " + ((loc == null) ? "yes" : "no"));
        }
   }

    /**
     * Explicit release of the resources even when UILocale is still referenced
     * from somewhere else.
     */
    public static void release() {
        // The next getLocaleData() call then builds new data with the default locale, unless
        // initialize() is called first.
        localeData = null;
        uiLabels = null;
    }


    /**
     * Returns the localeData.
     * @return the localeData (created with the default locale if not initialized first with initialize())
     */
    public static LocaleData getLocaleData() {
        // Lazy creation with the default locale when initialize() was never called.
        if(localeData == null){
            localeData = new LocaleData(Locale.getDefault());
        }
        return localeData;
    }


    /**
     * Returns the currently used Locale.
     * @return the currently used Locale
     */
    public static Locale getLocale() {
        return getLocaleData().getLocale();
    }

    /**
     * Gets the UILabels resource bundle
     * @return UILabels resource bundle
     */
    public static ResourceBundle getLabels(){
        if(uiLabels == null){
            // getLocaleData() assigns localeData, so the field can be read directly on the next
            // line.
            if(UILocale.localeData == null){
                getLocaleData();
            }
        	uiLabels = UILocale.localeData.getResourceBundle(LocaleData.LABELS);
        }
        return uiLabels;
    }

    /**
     * Return the label according to the UILabels key.
     * @param   key         UILabels resource key
     * @return  label
     */
    public static String getLabel(String key) {
        return ResourceUtil.getString(key, getLabels());
    }

    /**
     * Return the label mnemonic value according to the UILabels key.
     * @param   key         UILabels resource key
     * @return  Integer with a label mnemonic value
     */

    public static Integer getAccessKey(String key) {
        // The mnemonic is stored under the key plus "_KEY", as an Integer object rather than a
        // string.
        return (Integer)ResourceUtil.getObject(key + KEY_SUFFIX, getLabels());
    }

    public static int getAccessMnemonic(String key) {
        return getAccessKey(key).intValue();
    }

    /**
     * Return the ToolTip according to the UILabels key.
     * @param   key         UILabels resource key
     * @return  tooltip label
     */
    public static String getTooltip(String key) {
        // The tooltip is looked up under the key plus "_TOOLTIP".
        return getLabel(key + TOOLTIP_SUFFIX);
    }

    public static URL getImageURL(String key){
        // The image path is looked up under the key plus "_IMAGE" and resolved on the classpath.
        return getSystemURL(key + IMAGE_SUFFIX, getLabels());
    }

    public static URL getSystemURL(String key, ResourceBundle res) {
        String str = ResourceUtil.getString(key, res);
        if (str != null) {
            // The string is treated as a classpath resource path. The result is null when no such
            // resource exists.
            return UILocale.class.getClassLoader().getResource(str);
        }
        return null;
    }

    /**
     * Returns the localized message identified by <code>key</code> with
     * message arguments set appropriately.
     *
     * @return Localized message with filled message arguments.
     * @param key             Message key used to get message from message resources
     * @param argument        Message argument
     */
    public static String getMessage(String key, Object argument) {
        return getLocaleData().getMessage(getLabels(), key,
                new Object[] { argument } );
    }

    /**
     * Returns the localized message identified by <code>key</code> with
     * message arguments set appropriately.
     *
     * @return Localized message with filled message arguments.
     * @param key             Message key used to get message from message resources
     * @param arguments       Message arguments
     * @see LocaleData#getMessage(java.util.ResourceBundle, String, Object[])
     */
    public static String getMessage(String key, Object[] arguments) {
        return getLocaleData().getMessage(getLabels(), key, arguments);
    }

}

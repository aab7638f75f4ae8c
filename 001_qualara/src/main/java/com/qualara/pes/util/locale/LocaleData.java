package com.qualara.pes.util.locale;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.util.FormatHelper;
import com.qualara.commoncode.fieldchooser.util.ResourceUtil;
import com.qualara.repository.Copyright;
import com.qualara.util.text.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Data for some Locale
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
public class LocaleData {
    public static final String LABELS = "resources.labels";   // resource bundle identifier in the resources map
    /**
     * Fully qualified bundle name that initializeResources loads for the LABELS key.
     */
    public final String LABELS_PATH = "com.qualara.pes.resource.LabelsBundle";   // labels file


    private final FormatHelper formatHelper;
    private final Locale locale;


    private HashMap  resources;

   /**
    * Constructor initializing all resources
    */
    public LocaleData(Locale locale) {
   	if(locale != null){
            this.locale = locale;
        }else{
            // use system default locale
            this.locale = Locale.getDefault();
        }

        // Must run after the locale is assigned, because initializeResources loads bundles with
        // this.locale.
        this.resources = this.initializeResources(getDefaultResourceMap());
        this.formatHelper = new FormatHelper(this.locale);
    }

    public FormatHelper getFormatHelper(){
        return this.formatHelper;
    }

    /**
     * Return a hash map containing the default resource file names for the application
     * @return a hash map containing the default resource file names
     */
    private HashMap  getDefaultResourceMap(){
        HashMap  resMap = new HashMap ();
        resMap.put(LABELS, LABELS_PATH);
        return resMap;
    }

    /**
     * Initializes and returns a Map containing ResourceBundle objects for all
     * keys in <code>resourceMap</code>. The names of resources are assumed to
     * be fully qualified class paths (e.g. "com.my.Resources" ).
     *
     * @param resourceMap          list of resources to load
     * @return a Map containing ResourceBundle objects
     * */
    protected HashMap initializeResources(Map resourceMap) {
   	HashMap resources = new HashMap();
   	

        for (Iterator it = resourceMap.keySet().iterator(); it.hasNext(); ) {
            Object key = it.next();
            Object value = resourceMap.get(key);

            if (value instanceof String) {
                ResourceBundle bundle  = ResourceUtil.loadBundle((String)value, this.locale);
                if (bundle != null) {
                    resources.put(key, bundle);
                }
                else {
                    DebugWindow.println("LocaleData: no such resource '" + value + "'");
                }
            }
            else {
                resources.put(key, value);
            }
        }
        return resources;
    }

    /**
     * Returns the locale used by this locale data.
     * @return the current locale
     */
    public Locale getLocale() {
        return this.locale;
    }


    /**
     * Returns the resource bundle for the <code>resourceID</code>.
     * @return  the resource bundle for the <code>resourceID</code>
     * @param  resourceID    resource identifier (e.g. LocaleData.LABELS)
     */
    public ResourceBundle getResourceBundle(Object resourceID) {
        // Returns null for an unknown ID or for a bundle that failed to load.
        return (ResourceBundle)this.resources.get(resourceID);
    }




    /**
     * @return Localized message for <code>key</code> from resource
     *         <code>resources</code>, or <code>key</code> if no message exists. <br/>
     * @param  resources      resource bundle where to get the message
     * @param  key            message key
     * @param  args           message arguments filling the localized message
     */
    public String getMessage(ResourceBundle resources, String key, Object[] args) {
        String message = ResourceUtil.getString(key, resources);
        // A missing message yields the key itself, so callers never get null back.
        if (message == null) return key;

        // With null or empty arguments the message is not formatted, and any placeholders stay
        // literal.
        if (args != null && args.length > 0) {
            message = StringUtil.format(message, args);
        }
        return message;
    }
}

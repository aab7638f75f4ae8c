package com.qualara.commoncode.fieldchooser.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Resource utilities.
 */
public final class ResourceUtil
{

	/**
	 *Load the ResourceBundle.
	 * @param name Name of bundle (without language and file extension)
	 * @return instance of loaded ResourceBundle, or null if it is missing.
	 */
	public static ResourceBundle loadBundle(String name)
	{
			//	Load the ResourceBundle giving it the default Locale
		try
		{
			// Uses the default locale. A missing bundle gives null instead of an exception.
			return ResourceBundle.getBundle(name) ;
		}
		catch (MissingResourceException mre)
		{
			return null ;
		}
	}// loadBundle(String)

	/**
	 *Load the ResourceBundle for a locale.
	 * @param name Name of bundle (without language and file extension)
	 * @param locale the locale whose bundle is wanted
	 * @return instance of loaded ResourceBundle, or null if it is missing.
	 */
	public static ResourceBundle loadBundle(String name, Locale locale)
	{
		try
		{
			return ResourceBundle.getBundle(name, locale) ;
		}
		catch (MissingResourceException mre)
		{
			return null ;
		}
	}// loadBundle(String, Locale)

	/**
	 * Gets the object resource corresponding to key.
	 * Returns null if no corresponding object resource is found.
	 */
	public static Object getObject(String key, ResourceBundle resources)
	{
		Object value ;
		try
		{
			// Any exception gives null, including a null bundle or a null key.
			value = resources.getObject(key) ;
		}
		catch (Exception e)
		{
			value = null ;
		}
		return value ;
	}// getObject()

	/**
	 * Gets the string resource corresponding to key.
	 * Returns null if no corresponding string resource is found.
	 */
	public static String getString(String key, ResourceBundle resources)
	{
		String value ;
		try
		{
			// A value that is not a String causes a ClassCastException, which is caught here and
			// gives null.
			value = resources.getString(key) ;
		}
		catch (Exception e)
		{
			value = null ;
		}
		return value ;
	}// getString()

	/** Gets the integer resource corresponding to key. */
	public static Integer getInteger(String key, ResourceBundle resources)
	{
		Integer val ;
		try
		{
			// Only a missing key and unparsable text give null. A null bundle or a value that is
			// not a String still throws.
			val = new Integer(resources.getString(key)) ;
		}
		catch (MissingResourceException e)
		{
			val = null ;
		}
		catch (NumberFormatException e)
		{
			val = null ;
		}
		return val ;
	}// getInteger()

	/** Gets the float resource corresponding to key. */
	public static Float getFloat(String key, ResourceBundle resources)
	{
		Float val ;
		try
		{
			val = new Float(resources.getString(key)) ;
		}
		catch (MissingResourceException e)
		{
			val = null ;
		}
		catch (NumberFormatException e)
		{
			val = null ;
		}
		return val ;
	}// getFloat()

	/**
	 * Gets the local URL resource corresponding to key.
	 */
	public static URL getURL(String key, Object object, ResourceBundle resources)
	{
		String name = getString(key, resources) ;
		if (name != null)
		{						// get relative to the class of the given object.
			// With Class.getResource, a name without a leading '/' resolves in the object's class
			// package; the result is null if not found.
			return object.getClass().getResource(name) ;
		}
		return null ;
	}// getURL()

	/**
	 * Gets the system URL resource corresponding to key.
	 */
	public static URL getSystemURL(String key, ResourceBundle resources)
	{
		String name = getString(key, resources) ;
		if (name != null)
		{
			// The name is a classpath path with no leading '/'.
			return ClassLoader.getSystemResource(name) ;
		}
		return null ;
	}// getSystemURL()

	/**
	 * Get the property key for an enum class.
	 * This will be the property name with following suffix: '.' <enumValue>
	 */
	public static String getEnumPropertyKey(String propertyName, String enumValue)
	{
		// For example, "align" and "LEFT" give "align.LEFT".
		return propertyName +
			"." +
			enumValue ;
	}// getEnumPropertyKey()

	/**
	 * Gets a set of Strings (tokens) corresponding to the resource keyed by key.
	 * The resource will be a String of some sort which can be split into tokens
	 * using a whitespace delimiter.
	 * <p>
	 * Example, typically used for get command line tokens, a String resource,
	 * keyed by some variable, may look like this;
	 * <pre>MYEXE_PATH=mybinary.exe  arg1  arg2  -opt1</pre>
	 * which will be returned as an array like this.
	 *  String[] cmds = new String[]
	 *  {
	 *		"mybinary.exe",
	 *		"arg1",
	 *		"arg2",
	 *		"-opt1",
	 *  } ;
	 *
	 * Returns null if no corresponding string resource is found.
	 */
	public static String[] getTokens(String resourceKey, ResourceBundle res)
	{
		String s = getString(resourceKey, res) ;
		if (s == null)
		{
			return null ;
		}
		else
		{
			List tokens = new ArrayList() ;
			// Runs of whitespace count as one separator. A value of only whitespace gives an empty
			// array rather than null.
			StringTokenizer t = new StringTokenizer(s) ;
			while (t.hasMoreTokens())
			{
				tokens.add(t.nextToken()) ;
			}
			String[] cmd = new String[tokens.size()] ;
			for (int i = 0 ; i < cmd.length ; i++)
			{
				cmd[i] = (String)tokens.get(i) ;
			}
			return cmd ;
		}
	}// getTokens()

}//ResourceUtil

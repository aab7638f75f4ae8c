package com.qualara.pes.util.jni;

import com.qualara.repository.Copyright;

/**
 * This is a helper class to access java native methods
 *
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
public final class NativeHelper{

    static {
        // Runs once, when the class is first used, so the native library is present before any
        // native method is called. If the library cannot be found, the JVM throws
        // UnsatisfiedLinkError here.
        System.loadLibrary("pesutil"); // Load native library at runtime
                                      // pesutil.dll (Windows) or libpesutil.so (Unixes)
    }

    /**
     * The class holds only static members, so it is never instantiated.
     */
    private NativeHelper() {}

    /**
     * Launch the web help on to the default system browser.
     * @return  true on success, false on error.
     */
    public static native boolean launchWebHelp(long windowHandle, int command);

}

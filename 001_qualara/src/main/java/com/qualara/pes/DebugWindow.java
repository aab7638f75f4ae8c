package com.qualara.pes;

import java.util.logging.Logger;

/**
 * The debug log of the client. Lines go to the "com.qualara.pes" logger at FINE level.
 */
public final class DebugWindow {

    private static final Logger LOG = Logger.getLogger("com.qualara.pes");

    private DebugWindow() {
    }

    public static void println(String line) {
        LOG.fine(line);
    }
}

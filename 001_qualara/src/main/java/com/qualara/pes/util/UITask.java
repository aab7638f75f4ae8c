package com.qualara.pes.util;

import javax.swing.SwingUtilities;

/**
 * A piece of work run off the event thread: work() runs on a thread of its own, then finish()
 * runs on the event thread, where getResult() gives what work() returned.
 */
public abstract class UITask {

    private volatile Object result;

    /** Runs off the event thread. */
    public abstract Object work();

    /** Runs on the event thread once work() has returned. */
    public abstract void finish();

    public Object getResult() {
        return result;
    }

    public void spawn() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    result = work();
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            finish();
                        }
                    });
                }
            }
        }, getClass().getName());
        thread.setDaemon(true);
        thread.start();
    }
}

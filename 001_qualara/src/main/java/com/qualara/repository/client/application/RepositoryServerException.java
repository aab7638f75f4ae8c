package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerException is the superclass of all those exceptions
 * thrown from the application server or server side.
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
@SuppressWarnings("serial")
public class RepositoryServerException extends Exception {

    /**
     * Construct the Exception.
     * @param e  the Exception from server.
     */
    protected RepositoryServerException(Exception e) {
        // Protected, so only subclasses can wrap a bare exception. The message becomes the cause's
        // toString().
        super(e);
    }

    /**
     * Construct the Exception.
     * @param message
     */
    public RepositoryServerException(String message) {
        super(message);
    }

    /**
     * Construct the Exception.
     * @param message <code>String</code> - the message passed back from the server.
     * @param e       <code>Exception</code> - the Exception from server.
     */
    public RepositoryServerException(String message, Exception e) {
        // Keeps the server's message and the original exception as the cause, so both appear in
        // stack traces.
        super(message, e);
    }
}

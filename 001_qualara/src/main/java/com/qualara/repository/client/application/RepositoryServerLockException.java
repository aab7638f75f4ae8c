package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerLockException is used to indicate that an object is locked or
 * needs to be locked for some reason.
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
public class RepositoryServerLockException extends RepositoryServerException {

    /**
     * Construct the Exception.
     * @param e  the Exception from server.
     */
    public RepositoryServerLockException(Exception e) {
        // The cause's toString() becomes the message.
        super(e);
    }

    /**
     * Construct the Exception.
     * @param message
     */
    public RepositoryServerLockException(String message) {
        super(message);
    }

    /**
     * Construct the Exception.
     * @param message <code>String</code> - the message passed back from the server.
     * @param e       <code>Exception</code> - the Exception from server.
     */
    public RepositoryServerLockException(String message, Exception e) {
        // Keeps the server's text and the original exception as the cause.
        super(message, e);
    }
}

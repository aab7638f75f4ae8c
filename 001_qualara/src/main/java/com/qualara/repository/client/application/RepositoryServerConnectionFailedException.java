package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerConnectionFailedException is used to indicate that the connection
 * to application server has failed for some reason.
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
public class RepositoryServerConnectionFailedException extends RepositoryServerException {

    /**
     * Construct the Exception.
     */
    public RepositoryServerConnectionFailedException() {
        // Uses a fixed, non-localized message when no cause or text is given.
        super("ConnectionFailed"); //$NON-NLS-1$
    }

    /**
     * @param e
     */
    public RepositoryServerConnectionFailedException(Exception e) {
        // The cause's toString() becomes the message, following the Exception(Throwable)
        // constructor.
        super(e);
    }

    /**
     * @param s
     */
    public RepositoryServerConnectionFailedException(String s) {
        super(s);
    }
}

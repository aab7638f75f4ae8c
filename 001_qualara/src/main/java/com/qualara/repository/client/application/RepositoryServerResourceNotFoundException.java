package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerResourceNotFoundException indicates that a requested server resource could not be located.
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
public class RepositoryServerResourceNotFoundException extends RepositoryServerException {

    /**
     * Construct the Exception.
     * @param e  the Exception from server.
     */
    public RepositoryServerResourceNotFoundException(Exception e) {
        // The cause's toString() becomes the message.
        super(e);
    }

    /**
     * Construct the Exception.
     * @param message
     */
    public RepositoryServerResourceNotFoundException(String message) {
        // Used when only a text description of the missing resource is available.
        super(message);
    }
}

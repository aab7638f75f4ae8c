/*
 * Checked exception for a resource the server does not authorize for the user or password; each
 * constructor hands its argument unchanged to RepositoryServerException.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerResourceAuthorizationException indicates that some resource is not
 * authorized for the user or password.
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
public class RepositoryServerResourceAuthorizationException extends RepositoryServerException {
    /**
     * Keeps e as the cause, so the message becomes e.toString(), or null when e is null.
     */
    public RepositoryServerResourceAuthorizationException(Exception e) {
        super(e);
    }

    /**
     * Sets only the message and leaves the cause empty.
     */
    public RepositoryServerResourceAuthorizationException(String s) {
        super(s);
    }
}

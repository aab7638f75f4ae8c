package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerErrorException is used to indicate that a repository operation
 * failed on application server (or server side).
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
public class RepositoryServerErrorException extends RepositoryServerException {

    public RepositoryServerErrorException(Exception e) {
        // Wraps the server-side failure as the cause. Its toString() becomes the message.
        super(e);
    }

    public RepositoryServerErrorException(String s) {
        // Used when the failure is described only by a text message.
        super(s);
    }
}

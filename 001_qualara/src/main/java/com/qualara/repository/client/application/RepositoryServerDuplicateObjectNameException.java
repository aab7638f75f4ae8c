package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryServerDuplicateObjectNameException is used to indicate that an object
 * (i.e. repository file, stored reference etc.) with a duplicate name already exists
 * in the same folder.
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
public class RepositoryServerDuplicateObjectNameException extends RepositoryServerException {

    public RepositoryServerDuplicateObjectNameException(Exception e) {
        // Wraps the server-side exception as the cause. Its toString() becomes the message.
        super(e);
    }

    public RepositoryServerDuplicateObjectNameException(String s) {
        // Used when only a text message describes the duplicate name.
        super(s);
    }
}

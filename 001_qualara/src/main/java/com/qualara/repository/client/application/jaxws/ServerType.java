package com.qualara.repository.client.application.jaxws;

/**
 * The kinds of server a server definition can describe.
 */
public enum ServerType {
    CLEMENTINE
}

package com.qualara.security.core;

import java.io.Serializable;

/**
 * An authenticated principal set, sent to the server as a binary security token.
 */
public class Subject implements Serializable {

    private static final long serialVersionUID = 1L;
}

package com.qualara.security.token;

/**
 * A security token that puts itself on the requests of a service port.
 */
public interface SecurityToken {

    public void updateServiceSecurity(Object port);
}

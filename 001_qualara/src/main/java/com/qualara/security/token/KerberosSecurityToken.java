package com.qualara.security.token;

import com.qualara.security.ws.jaxws.WSSecurityUtil;

/**
 * A Kerberos ticket sent as a binary security token.
 */
public class KerberosSecurityToken implements SecurityToken {

    private final byte[] ticket;

    public KerberosSecurityToken(byte[] ticket) {
        this.ticket = ticket;
    }

    /** @return the raw ticket, a serializable byte array */
    public Object getTokenElement() {
        return ticket;
    }

    public void updateServiceSecurity(Object port) {
        WSSecurityUtil.addBinarySecurityToken(port, ticket);
    }
}

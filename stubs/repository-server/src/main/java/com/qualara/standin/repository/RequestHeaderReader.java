/*
 * Part of the STAND-IN repository server (see RepositoryServerStandIn).
 */
package com.qualara.standin.repository;

import com.qualara.repository.client.application.jaxws.handler.ClientAcceptLanguageHeaderHandler;
import com.qualara.security.ws.jaxws.WSSecurityUtil;

import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Reads the request headers the client sends, the UsernameToken, the BinarySecurityToken and the
 * Accept-Language, and hands the tokens to the endpoint through the message context (USER,
 * PASSWORD; TOKEN, the binary token's bytes).
 */
public class RequestHeaderReader implements SOAPHandler<SOAPMessageContext> {

    public static final String USER = "standin.user";
    public static final String PASSWORD = "standin.password";
    public static final String TOKEN = "standin.token";

    private volatile String lastAcceptLanguage;

    public String getLastAcceptLanguage() {
        return lastAcceptLanguage;
    }

    public boolean handleMessage(SOAPMessageContext context) {
        if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            return true;
        }
        try {
            SOAPHeader header = context.getMessage().getSOAPHeader();
            if (header != null) {
                SOAPElement security = child(header, WSSecurityUtil.SECURITY);
                SOAPElement token = child(security, WSSecurityUtil.USERNAME_TOKEN);
                if (token != null) {
                    put(context, USER, child(token, WSSecurityUtil.USERNAME).getValue());
                    put(context, PASSWORD, child(token, WSSecurityUtil.PASSWORD).getValue());
                }
                SOAPElement binaryToken = child(security, WSSecurityUtil.BINARY_SECURITY_TOKEN);
                if (binaryToken != null) {
                    put(context, TOKEN, Base64.getDecoder().decode(binaryToken.getValue()));
                }
                SOAPElement language = child(header, ClientAcceptLanguageHeaderHandler.ACCEPT_LANGUAGE);
                if (language != null) {
                    lastAcceptLanguage = language.getValue();
                }
            }
        } catch (SOAPException e) {
            throw new WebServiceException(e);
        }
        return true;
    }

    private static void put(SOAPMessageContext context, String key, Object value) {
        context.put(key, value);
        context.setScope(key, MessageContext.Scope.APPLICATION);
    }

    private static SOAPElement child(SOAPElement parent, QName name) {
        if (parent == null) {
            return null;
        }
        Iterator<?> children = parent.getChildElements(name);
        return children.hasNext() ? (SOAPElement) children.next() : null;
    }

    public boolean handleFault(SOAPMessageContext context) {
        return true;
    }

    public void close(MessageContext context) {
    }

    public Set<QName> getHeaders() {
        Set<QName> headers = new HashSet<QName>();
        headers.add(WSSecurityUtil.SECURITY);
        headers.add(ClientAcceptLanguageHeaderHandler.ACCEPT_LANGUAGE);
        return headers;
    }
}

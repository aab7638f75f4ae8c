/*
 * Adds WS-Security tokens to a port's outbound requests by appending an OutboundHeaderHandler to
 * the port's handler chain: a user name token with a password, or a binary security token made
 * from raw bytes or from a serialized Subject. Each call adds one more handler, and every handler
 * writes its own wsse:Security element, so two calls on the same port send two Security headers.
 * The port must be a BindingProvider, or addHandler fails with ClassCastException. buildUserName
 * composes the provider-qualified name that goes into a user name token.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.core.Subject;
import com.qualara.util.jaxws.OutboundHeaderHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;

/**
 * Puts WS-Security tokens in the SOAP header of a port's requests.
 */
public final class WSSecurityUtil {

    public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    public static final QName SECURITY = new QName(WSSE_NS, "Security", "wsse");
    public static final QName USERNAME_TOKEN = new QName(WSSE_NS, "UsernameToken", "wsse");
    public static final QName USERNAME = new QName(WSSE_NS, "Username", "wsse");
    public static final QName PASSWORD = new QName(WSSE_NS, "Password", "wsse");
    public static final QName BINARY_SECURITY_TOKEN = new QName(WSSE_NS, "BinarySecurityToken", "wsse");

    /** Separates provider, domain and user in a user name token. */
    public static final String NAME_SEPARATOR = "/";

    private WSSecurityUtil() {
    }

    /**
     * The user name a login through a security provider sends: providerID/user, or
     * providerID/providerDomain/user when the provider has a domain.
     */
    public static String buildUserName(String providerID, String providerDomain, String user) {
        // Example: providerID p1, domain d1 and user u give p1/d1/u; with a null or empty domain
        // they give p1/u. A null user is appended as the text null.
        StringBuilder name = new StringBuilder(providerID).append(NAME_SEPARATOR);
        if (providerDomain != null && providerDomain.length() > 0) {
            name.append(providerDomain).append(NAME_SEPARATOR);
        }
        return name.append(user).toString();
    }

    public static void addUsernameToken(Object port, final String user, final String password) {
        addHandler(port, new OutboundHeaderHandler() {
            protected void addHeader(SOAPHeader header) throws SOAPException {
                // Security and UsernameToken are built anew for each request, so the user and
                // password captured at this call are sent every time.
                SOAPElement token = header.addHeaderElement(SECURITY).addChildElement(USERNAME_TOKEN);
                token.addChildElement(USERNAME).addTextNode(user);
                // A null password is sent as an empty Password element instead of failing.
                token.addChildElement(PASSWORD).addTextNode(password == null ? "" : password);
            }
        });
    }

    public static void addBinarySecurityToken(Object port, Subject subject) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Closing before toByteArray flushes the stream's buffered bytes, so the token holds
            // the whole serialized Subject.
            out.writeObject(subject);
            out.close();
            addBinarySecurityToken(port, bytes.toByteArray());
        } catch (IOException e) {
            // Serialization failure is rethrown unchecked, so callers need no IOException
            // handling.
            throw new WebServiceException(e);
        }
    }

    public static void addBinarySecurityToken(Object port, final byte[] token) {
        addHandler(port, new OutboundHeaderHandler() {
            protected void addHeader(SOAPHeader header) throws SOAPException {
                // The bytes are base64 encoded on each request; the array is held by reference, so
                // changes made to it after this call appear in later requests.
                header.addHeaderElement(SECURITY).addChildElement(BINARY_SECURITY_TOKEN).addTextNode(Base64.getEncoder().encodeToString(token));
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private static void addHandler(Object port, Handler handler) {
        // getHandlerChain hands back a copy, so the list is appended to and then set back for the
        // new handler to take effect.
        Binding binding = ((BindingProvider) port).getBinding();
        List<Handler> chain = binding.getHandlerChain();
        chain.add(handler);
        binding.setHandlerChain(chain);
    }
}

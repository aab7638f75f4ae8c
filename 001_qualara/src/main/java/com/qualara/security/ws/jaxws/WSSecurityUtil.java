package com.qualara.security.ws.jaxws;

import com.qualara.security.core.Subject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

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
        StringBuilder name = new StringBuilder(providerID).append(NAME_SEPARATOR);
        if (providerDomain != null && providerDomain.length() > 0) {
            name.append(providerDomain).append(NAME_SEPARATOR);
        }
        return name.append(user).toString();
    }

    public static void addUsernameToken(Object port, final String user, final String password) {
        addToken(port, new TokenWriter() {
            public void write(SOAPElement security) throws SOAPException {
                SOAPElement token = security.addChildElement(USERNAME_TOKEN);
                token.addChildElement(USERNAME).addTextNode(user);
                token.addChildElement(PASSWORD).addTextNode(password == null ? "" : password);
            }
        });
    }

    public static void addBinarySecurityToken(Object port, Subject subject) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(subject);
            out.close();
            addBinarySecurityToken(port, bytes.toByteArray());
        } catch (IOException e) {
            throw new WebServiceException(e);
        }
    }

    public static void addBinarySecurityToken(Object port, final byte[] token) {
        addToken(port, new TokenWriter() {
            public void write(SOAPElement security) throws SOAPException {
                security.addChildElement(BINARY_SECURITY_TOKEN).addTextNode(Base64.getEncoder().encodeToString(token));
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private static void addToken(Object port, final TokenWriter writer) {
        Binding binding = ((BindingProvider) port).getBinding();
        List<Handler> chain = binding.getHandlerChain();
        chain.add(new SOAPHandler<SOAPMessageContext>() {
            public boolean handleMessage(SOAPMessageContext context) {
                if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
                    try {
                        SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
                        SOAPHeader header = envelope.getHeader() != null ? envelope.getHeader() : envelope.addHeader();
                        writer.write(header.addHeaderElement(SECURITY));
                    } catch (SOAPException e) {
                        throw new WebServiceException(e);
                    }
                }
                return true;
            }

            public boolean handleFault(SOAPMessageContext context) {
                return true;
            }

            public void close(MessageContext context) {
            }

            public Set<QName> getHeaders() {
                return Collections.emptySet();
            }
        });
        binding.setHandlerChain(chain);
    }

    private interface TokenWriter {
        void write(SOAPElement security) throws SOAPException;
    }
}

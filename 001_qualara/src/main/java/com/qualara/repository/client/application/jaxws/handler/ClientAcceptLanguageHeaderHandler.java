package com.qualara.repository.client.application.jaxws.handler;

import com.qualara.repository.client.application.jaxws.AbstractServer;

import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Adds the client's accepted languages as a SOAP header of each outbound request.
 */
public class ClientAcceptLanguageHeaderHandler implements SOAPHandler<SOAPMessageContext> {

    public static final QName ACCEPT_LANGUAGE = new QName(AbstractServer.ACCEPT_LANGUAGE_NS, "accept-language", "hdr");

    private final String acceptLanguage;

    public ClientAcceptLanguageHeaderHandler(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
    }

    public boolean handleMessage(SOAPMessageContext context) {
        if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            try {
                SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
                SOAPHeader header = envelope.getHeader() != null ? envelope.getHeader() : envelope.addHeader();
                header.addHeaderElement(ACCEPT_LANGUAGE).addTextNode(acceptLanguage);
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
}

/*
 * Sends one fixed accept-language value with each outbound SOAP request: the string given at
 * construction becomes the text of an hdr:accept-language element, which the OutboundHeaderHandler
 * base adds to the request's header.
 */
package com.qualara.repository.client.application.jaxws.handler;

import com.qualara.repository.client.application.jaxws.AbstractServer;
import com.qualara.util.jaxws.OutboundHeaderHandler;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;

/**
 * Adds the client's accepted languages as a SOAP header of each outbound request.
 */
public class ClientAcceptLanguageHeaderHandler extends OutboundHeaderHandler {

    public static final QName ACCEPT_LANGUAGE = new QName(AbstractServer.ACCEPT_LANGUAGE_NS, "accept-language", "hdr");

    private final String acceptLanguage;

    public ClientAcceptLanguageHeaderHandler(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
    }

    protected void addHeader(SOAPHeader header) throws SOAPException {
        // A new element is written on every outbound message; acceptLanguage is not checked for
        // null here.
        header.addHeaderElement(ACCEPT_LANGUAGE).addTextNode(acceptLanguage);
    }
}

/*
 * Base for SOAP handlers that write header elements into requests: handleMessage checks the
 * outbound flag, finds or creates the envelope's SOAP header, and passes it to the subclass's
 * addHeader. Inbound messages and faults pass through unchanged, no headers are declared as
 * understood, and close does nothing.
 */
package com.qualara.util.jaxws;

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
 * A SOAP handler that adds a header to each outbound request; inbound messages pass untouched.
 */
public abstract class OutboundHeaderHandler implements SOAPHandler<SOAPMessageContext> {

    /** Adds this handler's header elements to the request's header. */
    protected abstract void addHeader(SOAPHeader header) throws SOAPException;

    public boolean handleMessage(SOAPMessageContext context) {
        // Boolean.TRUE.equals treats a missing flag as inbound, so a message with no direction set
        // gets no header.
        if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            try {
                SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
                // An existing header is reused, so several handlers in one chain add to the same
                // Header element instead of each creating one.
                addHeader(envelope.getHeader() != null ? envelope.getHeader() : envelope.addHeader());
            } catch (SOAPException e) {
                // Wrapped unchecked because handleMessage cannot throw SOAPException.
                throw new WebServiceException(e);
            }
        }
        // Returning true lets processing go on to the next handler.
        return true;
    }

    public boolean handleFault(SOAPMessageContext context) {
        return true;
    }

    public void close(MessageContext context) {
    }

    public Set<QName> getHeaders() {
        // Empty set: this handler claims no header as understood for mustUnderstand checks.
        return Collections.emptySet();
    }
}

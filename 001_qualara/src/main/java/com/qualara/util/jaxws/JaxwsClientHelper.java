package com.qualara.util.jaxws;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

/**
 * Sets what a JAX-WS client port sends, through its request context.
 */
public final class JaxwsClientHelper {

    /** The JAX-WS runtime's request timeout property, in milliseconds. */
    public static final String REQUEST_TIMEOUT = "com.sun.xml.ws.request.timeout";

    private JaxwsClientHelper() {
    }

    public static void setEndpointAddress(BindingProvider port, String address) {
        port.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
    }

    public static void setRequestTimeout(BindingProvider port, int timeout) {
        port.getRequestContext().put(REQUEST_TIMEOUT, Integer.valueOf(timeout));
    }

    /** Adds an HTTP header to each request, keeping the headers already set. */
    @SuppressWarnings("unchecked")
    public static void setRequestHeader(BindingProvider port, String name, List<String> values) {
        Map<String, Object> context = port.getRequestContext();
        Map<String, List<String>> headers = (Map<String, List<String>>) context.get(MessageContext.HTTP_REQUEST_HEADERS);
        headers = headers == null ? new HashMap<String, List<String>>() : new HashMap<String, List<String>>(headers);
        headers.put(name, values);
        context.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
    }

    /** Sends the attachments, keyed by content id, with each request, keeping those already set. */
    @SuppressWarnings("unchecked")
    public static void setOutboundAttachmentsEx(BindingProvider port, Map<String, DataHandler> attachments) {
        Map<String, Object> context = port.getRequestContext();
        Map<String, DataHandler> all = (Map<String, DataHandler>) context.get(MessageContext.OUTBOUND_MESSAGE_ATTACHMENTS);
        all = all == null ? new HashMap<String, DataHandler>() : new HashMap<String, DataHandler>(all);
        all.putAll(attachments);
        context.put(MessageContext.OUTBOUND_MESSAGE_ATTACHMENTS, all);
    }
}

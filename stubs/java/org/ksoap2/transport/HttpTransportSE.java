/*
 * Stand-in for ksoap2-android's HttpTransportSE: POSTs the envelope as a SOAP 1.1 message over
 * HTTP and parses the answer into the envelope; throws on an HTTP error or a SOAP fault.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        SoapObject request = (SoapObject) envelope.bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (PropertyInfo p : request.properties) {
            xml.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
                    .append("</").append(p.name).append('>');
        }
        xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(xml.toString().getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        Element body;
        try (InputStream answer = in) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().parse(answer);
            Node n = doc.getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild();
            while (n != null && !(n instanceof Element)) n = n.getNextSibling();
            body = (Element) n;
        } catch (Exception e) {
            throw new IOException("HTTP " + code + " from " + url + ": no SOAP answer", e);
        }
        // A SOAP fault comes out here as a plain IOException holding the fault text; ksoap2 throws
        // its SoapFault, an IOException subclass with faultcode and faultstring fields.
        if (body != null && ENV.equals(body.getNamespaceURI()) && "Fault".equals(body.getLocalName())) {
            throw new IOException("SOAP fault: " + body.getTextContent().trim());
        }
        if (code >= 400 || body == null) throw new IOException("HTTP " + code + " from " + url);
        envelope.bodyIn = body;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

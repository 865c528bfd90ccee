/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope: holds the request and hands out the
 * answer's result (the first child of the operation's response element, as .NET sends it).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() {
        for (Node n = ((Element) bodyIn).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return new SoapPrimitive(n.getTextContent());
        }
        return null;
    }
}

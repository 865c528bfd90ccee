/*
 * Stand-in for ksoap2-android's SoapEnvelope (the library is not served by a registry these
 * machines reach): the SOAP version constant and the request and answer bodies.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;

    /** The request that the transport sends. */
    public Object bodyOut;
    /** The answer's body element. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}

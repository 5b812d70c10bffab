// Stand-in for the kSOAP2 library (org.ksoap2): a leaf element of a SOAP message and its text.
package org.ksoap2.serialization;

public class SoapPrimitive {
	private final String name;
	private final String value;

	public SoapPrimitive(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return value;
	}
}

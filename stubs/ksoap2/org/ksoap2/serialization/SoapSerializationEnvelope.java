// Stand-in for the kSOAP2 library (org.ksoap2): the envelope that carries a SoapObject request and
// gives back the reply's result.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** With dotNet the method's parameters are qualified with the method's namespace. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the reply's body element; a SOAP Fault is thrown. */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
			return ((SoapObject) bodyIn).getProperty(0);
		}
		return null;
	}

	@Override
	protected void writeBody(StringBuilder xml) {
		SoapObject request = (SoapObject) bodyOut;
		String tag = dotNet ? request.getName() : "n0:" + request.getName();
		xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
		writeProperties(xml, request);
		xml.append("</").append(tag).append('>');
	}

	private static void writeProperties(StringBuilder xml, SoapObject element) {
		for (int i = 0; i < element.getPropertyCount(); i++) {
			String name = element.getPropertyName(i);
			Object value = element.getProperty(i);
			xml.append('<').append(name).append('>');
			if (value instanceof SoapObject) {
				writeProperties(xml, (SoapObject) value);
			} else if (value != null) {
				xml.append(escape(value.toString()));
			}
			xml.append("</").append(name).append('>');
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}

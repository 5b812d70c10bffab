// Stand-in for the kSOAP2 library (org.ksoap2), written for this app from its callers: a SOAP
// envelope that writes its request body and parses the reply's body with the XmlPull API.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

	public final int version;
	/** The reply's first body element: a SoapObject, a SoapPrimitive or a SoapFault. */
	public Object bodyIn;
	public Object bodyOut;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public byte[] toBytes() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(version == VER12 ? ENV12 : ENV11).append("\"><v:Header/><v:Body>");
		writeBody(xml);
		return xml.append("</v:Body></v:Envelope>").toString().getBytes(StandardCharsets.UTF_8);
	}

	protected void writeBody(StringBuilder xml) {
	}

	public void parse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(in, null);
		while (parser.next() != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) {
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("The reply has no SOAP Body");
			}
		}
		if (parser.nextTag() != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("The reply's SOAP Body is empty");
		}
		boolean fault = "Fault".equals(parser.getName());
		Object body = readElement(parser);
		bodyIn = fault ? new SoapFault(faultText(body)) : body;
	}

	/** An element with child elements becomes a SoapObject, a leaf a SoapPrimitive of its text. */
	private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		SoapObject element = null;
		StringBuilder text = new StringBuilder();
		for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				if (element == null) {
					element = new SoapObject(namespace, name);
				}
				String child = parser.getName();
				element.addProperty(child, readElement(parser));
			} else if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		return element != null ? element : new SoapPrimitive(name, text.toString());
	}

	/** The fault's faultstring (SOAP 1.1) or Reason Text (SOAP 1.2). */
	private static String faultText(Object fault) {
		if (fault instanceof SoapObject) {
			SoapObject element = (SoapObject) fault;
			for (int i = 0; i < element.getPropertyCount(); i++) {
				String text = faultText(element.getProperty(i));
				if (text != null) {
					return text;
				}
			}
			return null;
		}
		SoapPrimitive leaf = (SoapPrimitive) fault;
		return "faultstring".equals(leaf.getName()) || "Text".equals(leaf.getName()) ? leaf.toString() : null;
	}
}

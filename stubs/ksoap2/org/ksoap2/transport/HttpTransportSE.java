// Stand-in for the kSOAP2 library (org.ksoap2): POSTs an envelope over HTTP(S) and parses the reply
// into it.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	protected final String url;
	protected final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** Throws on an HTTP error or an unreadable reply; a SOAP Fault (HTTP 500) is parsed. */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = envelope.toBytes();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		if (envelope.version == SoapEnvelope.VER12) {
			connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
		} else {
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		}
		connection.setFixedLengthStreamingMode(request.length);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		int status = connection.getResponseCode();
		// Any status of 300 or more other than 500 throws a plain IOException in this stub,
		// whereas kSOAP2 throws its HttpResponseException, an IOException subclass that also
		// carries the status code.
		if (status >= 300 && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
		try (InputStream in = status == HttpURLConnection.HTTP_INTERNAL_ERROR ? connection.getErrorStream() : connection.getInputStream()) {
			envelope.parse(in);
		} finally {
			connection.disconnect();
		}
	}
}

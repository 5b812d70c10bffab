/*
 * Wraps each alarm-service operation as a ksoap2 call. A public method builds a SoapObject named
 * after the operation, adds its arguments as properties, and hands it to call. call posts the
 * request as a SOAP 1.1 envelope in .NET style to url with timeOut and returns the raw response.
 * The method then turns that response into an Integer, a VectorInt32 or a mapping object. A null
 * response is passed on as null, so callers see null both for a failed call and for a response
 * that came back empty.
 */
package com.example.bioandroid;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP client of the alarm service at url. A failed call hands its exception to
 * eventHandler.Wsdl2CodeFinishedWithException and returns null.
 */
public class BasicBioSurveillanceService {

	/**
	 * NAMESPACE sets both the namespace of each request element and the start of the SOAPAction
	 * header that call builds, so changing it changes both.
	 */
	public String NAMESPACE = "http://tempuri.org/";
	public String url;
	public int timeOut;
	IWsdl2CodeEvents eventHandler;

	public BasicBioSurveillanceService(IWsdl2CodeEvents eventHandler, String url, int timeOut) {
		this.eventHandler = eventHandler;
		this.url = url;
		this.timeOut = timeOut;
	}

	public Integer GetLastAlarmID() {
		Object response = call(new SoapObject(NAMESPACE, "GetLastAlarmID"));
		// The response text is parsed after call has returned, so non-numeric text throws
		// NumberFormatException straight to the caller instead of reaching eventHandler.
		return response == null ? null : Integer.valueOf(response.toString());
	}

	public Integer GetLastIdentificationAlarmID() {
		Object response = call(new SoapObject(NAMESPACE, "GetLastIdentificationAlarmID"));
		return response == null ? null : Integer.valueOf(response.toString());
	}

	public VectorInt32 GetIdentificationAlarmIDSince(Integer id, boolean idSpecified) {
		SoapObject request = new SoapObject(NAMESPACE, "GetIdentificationAlarmIDSince");
		request.addProperty("id", id);
		request.addProperty("idSpecified", idSpecified);
		Object response = call(request);
		// An empty array comes back as a leaf element.
		return response == null ? null : new VectorInt32(response instanceof SoapObject ? (SoapObject) response : null);
	}

	/**
	 * The three flags ask for the face, model and frame pictures.
	 */
	public BioSurveillanceAlarm GetAlarm(int id, boolean faceImage, boolean modelImage, boolean frameImage) {
		SoapObject request = new SoapObject(NAMESPACE, "GetAlarm");
		request.addProperty("id", id);
		request.addProperty("faceImage", faceImage);
		request.addProperty("modelImage", modelImage);
		request.addProperty("frameImage", frameImage);
		Object response = call(request);
		return response == null ? null : new BioSurveillanceAlarm((SoapObject) response);
	}

	public SubjectInfo GetUserInfo(String subjectCode) {
		SoapObject request = new SoapObject(NAMESPACE, "GetUserInfo");
		request.addProperty("subjectCode", subjectCode);
		Object response = call(request);
		return response == null ? null : new SubjectInfo((SoapObject) response);
	}

	private Object call(SoapObject request) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// With dotNet set, ksoap2 writes the body in the form .NET services expect, with the
		// operation element qualified by NAMESPACE.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try {
			// The SOAPAction is NAMESPACE, then "IBioSurveillance/", then the operation name; for
			// example, GetAlarm ends in "IBioSurveillance/GetAlarm". A new transport is made on
			// each call, so calls share no connection state.
			new HttpTransportSE(url, timeOut).call(NAMESPACE + "IBioSurveillance/" + request.getName(), envelope);
			return envelope.getResponse();
		} catch (Exception e) {
			// Any exception from the transport or from reading the response is reported here once,
			// and the method then yields null.
			eventHandler.Wsdl2CodeFinishedWithException(e);
			return null;
		}
	}
}

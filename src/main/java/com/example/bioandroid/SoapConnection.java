/*
 * Wraps one ksoap2 SOAP 1.2 call over HTTPS. A caller builds a request SoapObject and passes it to
 * setBioService, sets SOAP_ACTION, calls setRequest2envelope to attach the request, optionally
 * calls setDotNet, then callTransport, and finally reads an integer reply with getResponseAlarmID.
 */
package com.example.bioandroid;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class SoapConnection {
	private String NAMESPACE = "http://tempuri.org/Imports";
	private String URL = "http://localhost:8000/BioService/BioSurveillance";
	private String METHOD_NAME = "";
	private String SOAP_ACTION = "";
	/**
	 * Built once at construction with the empty METHOD_NAME, so setMETHOD_NAME alone does not
	 * rename this request; a new SoapObject must be passed to setBioService.
	 */
	private SoapObject bioService = new SoapObject(NAMESPACE, METHOD_NAME);
	private SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
	/**
	 * The request goes over HTTPS to host "BioService" on port 8001, path "/BioService", with a
	 * 60000 ms timeout; the URL field is only returned by its getter and plays no part in the
	 * call.
	 */
	private HttpsTransportSE transport = new HttpsTransportSE("BioService", 8001, "/BioService", 60000);
	
	public SoapConnection(){
		
	}
	
	public String getNAMESPACE(){
		return NAMESPACE;
	}
	public String getURL(){
		return URL;
	}
	public String getMETHOD_NAME(){
		return METHOD_NAME;
	}
	public String getSOAP_ACTION(){
		return SOAP_ACTION;
	}
	public SoapObject getBioService(){
		return bioService;
	}
	public void setMETHOD_NAME(String METHOD_NAME){
		this.METHOD_NAME = METHOD_NAME;
	}
	public void setSOAP_ACTION(String SOAP_ACTION){
		this.SOAP_ACTION = SOAP_ACTION;
	}
	public void setBioService(SoapObject bioService){
		this.bioService = bioService;
	}
	public void setDotNet(){
		envelope.dotNet = true;
	}
	/**
	 * A transport failure sets bodyIn to null, so a later getResponseAlarmID returns -1 rather
	 * than reading an earlier reply.
	 */
	public void callTransport(){
		try{
			transport.call(SOAP_ACTION, envelope);
		}catch(Exception e){
			envelope.bodyIn = null;
		}
	}
	public void setRequest2envelope(){
		envelope.setOutputSoapObject(bioService);
	}
	/**
	 * Returns the reply parsed as an int, or -1 when there is no reply, the reply is not a
	 * SoapPrimitive, or its text is not a number.
	 */
	public int getResponseAlarmID(){
		int alarmID = -1;
		try{
			SoapPrimitive result = (SoapPrimitive)envelope.getResponse();
			alarmID = Integer.valueOf(result.toString());
		}catch(Exception ex){}
		
		return alarmID;
	}
}

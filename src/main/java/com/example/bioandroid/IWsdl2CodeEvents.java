/*
 * Callbacks for a request's start, named result, exception and end.
 */
package com.example.bioandroid;

public interface IWsdl2CodeEvents {
	 void Wsdl2CodeFinished(String methodName, Object Data);
	 void Wsdl2CodeFinishedWithException(Exception ex);
	 void Wsdl2CodeEndedRequest();
	 void Wsdl2CodeStartedRequest();

}

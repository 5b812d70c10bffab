/*
 * Runs the SOAP client classes against a local alarm service process started for each test and
 * closed by try-with-resources. One test makes a SoapConnection call for the last alarm id and
 * compares it with the id the service raised. It then checks that a repeated call, made after the
 * service is gone, answers -1. The other test checks that faults from the service reach the event
 * handler and that the client's calls give null.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapServiceTest {

	/**
	 * The request object and the SOAP action are both built from the method name, so that name is
	 * set first.
	 */
	private static SoapConnection lastAlarmCall() {
		SoapConnection soap = new SoapConnection();
		soap.setMETHOD_NAME("GetLastAlarmID");
		soap.setBioService(new SoapObject(soap.getNAMESPACE(), soap.getMETHOD_NAME()));
		soap.setSOAP_ACTION(soap.getNAMESPACE() + "/" + soap.getMETHOD_NAME());
		soap.setDotNet();
		soap.setRequest2envelope();
		soap.callTransport();
		return soap;
	}

	@Test
	public void soapConnectionCallsTheServiceOverHttpsWithSoap12() throws Exception {
		SoapConnection soap;
		try (AlarmServiceProcess service = new AlarmServiceProcess(AlarmServiceProcess.freePort(), "8001", "target/bioservice.p12", "changeit")) {
			// The second raise returns the newest id, which the call must report.
			service.raise("S001;Cam1;87;60;;");
			int id = service.raise("S002;Cam2;50;50;;");
			soap = lastAlarmCall();
			assertEquals(id, soap.getResponseAlarmID());
		}
		// The same connection called again once the service is gone keeps no earlier answer.
		soap.callTransport();
		assertEquals(-1, soap.getResponseAlarmID());
	}

	@Test
	public void aSoapFaultReachesTheEventHandlerAndTheCallGivesNull() throws Exception {
		List<Exception> failures = new ArrayList<>();
		// Collects every exception reported through the handler. The other callbacks do nothing.
		IWsdl2CodeEvents events = new IWsdl2CodeEvents() {
			public void Wsdl2CodeFinished(String methodName, Object Data) {}
			public void Wsdl2CodeFinishedWithException(Exception ex) { failures.add(ex); }
			public void Wsdl2CodeEndedRequest() {}
			public void Wsdl2CodeStartedRequest() {}
		};
		try (AlarmServiceProcess service = new AlarmServiceProcess(AlarmServiceProcess.freePort())) {
			BasicBioSurveillanceService client = new BasicBioSurveillanceService(events,
					"http://localhost:" + service.port + "/BioService/BioSurveillance", 5000);
			// An empty result comes back as an object with no properties. It adds no failure, so
			// the two later calls account for both failures.
			assertEquals(0, client.GetIdentificationAlarmIDSince(0, true).getPropertyCount());
			assertNull(client.GetAlarm(999, true, true, true));
			assertNull(client.GetUserInfo("NOBODY"));
			assertEquals(2, failures.size());
			// The first failure is the fault raised by the unknown alarm id, and it keeps the
			// service's fault text as its message.
			assertTrue(failures.get(0) instanceof SoapFault);
			assertEquals("No alarm with id 999", failures.get(0).getMessage());
		}
	}
}

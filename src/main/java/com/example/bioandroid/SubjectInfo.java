package com.example.bioandroid;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP mapping for a subject's record. A subject with no group leaves group null.
 */
public class SubjectInfo {

	public String group;

	public SubjectInfo(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject.hasProperty("Group")) {
			Object obj = soapObject.getProperty("Group");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.group = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.group = (String) obj;
			}
		}
	}
}

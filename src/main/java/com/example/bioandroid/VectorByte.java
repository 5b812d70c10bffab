package com.example.bioandroid;

import android.util.Base64;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * A picture as the service sends it: base64 text. A missing element gives an empty picture.
 */
public class VectorByte {

	private String base64 = "";

	public VectorByte(SoapPrimitive soapPrimitive) {
		if (soapPrimitive != null) {
			base64 = soapPrimitive.toString();
		}
	}

	public byte[] toBytes() {
		return Base64.decode(base64, Base64.DEFAULT);
	}

	@Override
	public String toString() {
		return base64;
	}
}

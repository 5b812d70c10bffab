package com.example.bioandroid;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * An array of ints from the service, one repeated element per item, read back by index.
 */
public class VectorInt32 extends ArrayList<Integer> {

	public VectorInt32() {
	}

	/**
	 * A null soapObject gives an empty list. Non-numeric text throws NumberFormatException.
	 */
	public VectorInt32(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			add(Integer.parseInt(soapObject.getProperty(i).toString()));
		}
	}

	public int getPropertyCount() {
		return size();
	}

	public Object getProperty(int index) {
		return get(index);
	}
}

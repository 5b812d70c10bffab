/*
 * Checks that each SOAP record class can be built from a parsed reply and gives its values back by
 * property index. The first test reads every property's name and type from a blank record and
 * writes an element of a matching value for it. It parses that text with the kSOAP2 envelope and
 * builds the record from the resulting SoapObject. It then compares each indexed value with the
 * text it was given. The second test covers missing elements, "Specified" flags, absent pictures,
 * a typed long value and text that is not a number.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapRecordsTest {
	/**
	 * Each class needs a public no-argument constructor and a SoapObject constructor, since the
	 * first test reaches both by reflection.
	 */
	private static final Class<?>[] RECORDS = {BioSurveillanceAlarm.class, CameraSettings.class, DatabaseStatistics.class,
			FaceInfo.class, GroupInfo.class, MobileDevice.class, Rectangle.class};

	/** Parses a SOAP 1.1 reply whose result holds the given elements. */
	private static SoapObject reply(String elements) throws Exception {
		// getResponse gives the GetRecordsResult element, so callers look up their record elements
		// in it by name.
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SoapEnvelope.ENV11 + "\"><s:Body>"
				+ "<GetRecordsResponse xmlns=\"http://tempuri.org/\"><GetRecordsResult>" + elements
				+ "</GetRecordsResult></GetRecordsResponse></s:Body></s:Envelope>";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return (SoapObject) envelope.getResponse();
	}

	/** A value of the property's type, one of its own for each index; booleans as "TRUE". */
	private static String valueFor(PropertyInfo info, int index) {
		// Booleans alternate with the index between "TRUE" and "false", so both values and a
		// case-insensitive parse are checked.
		if (info.type == PropertyInfo.BOOLEAN_CLASS) {
			return index % 2 == 0 ? "TRUE" : "false";
		}
		if (info.type == PropertyInfo.STRING_CLASS) {
			return "text" + index;
		}
		// At index 2 this gives "3.5", which String.valueOf of the parsed Double gives back
		// unchanged.
		if (info.type == Double.class) {
			return (index + 1) + ".5";
		}
		if (info.type == Rectangle.class) {
			// A nested element; 4 is its only value of 4, which the first test expects at the
			// rectangle's property index 3.
			return "<height>1</height><width>2</width><x>3</x><y>4</y>";
		}
		// Any other type gets the text of index + 100, for example "105" at index 5, so no two
		// properties of one record share a value.
		return String.valueOf(index + 100);
	}

	@Test
	public void eachRecordIsBuiltByNameAndGivesItsValuesBackByIndex() throws Exception {
		for (Class<?> type : RECORDS) {
			KvmSerializable blank = (KvmSerializable) type.getConstructor().newInstance();
			StringBuilder xml = new StringBuilder("<Record>");
			Map<String, String> values = new HashMap<>();
			for (int i = 0; i < blank.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				// A null Hashtable is passed, so the records must not read it.
				blank.getPropertyInfo(i, null, info);
				// valueFor depends only on its arguments, so the stored text matches the text
				// appended to the XML.
				values.put(info.name, valueFor(info, i));
				xml.append('<').append(info.name).append('>').append(valueFor(info, i)).append("</").append(info.name).append('>');
			}
			SoapObject element = (SoapObject) reply(xml.append("</Record>").toString()).getProperty("Record");
			// The SoapObject constructor is the code under test here.
			KvmSerializable record = (KvmSerializable) type.getConstructor(SoapObject.class).newInstance(element);
			for (int i = 0; i < record.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				record.getPropertyInfo(i, null, info);
				Object value = record.getProperty(i);
				String expected = values.get(info.name);
				if (value instanceof Rectangle) {
					// A nested rectangle is checked only by one field, compared as an Integer.
					assertEquals(type.getSimpleName() + "." + info.name, 4, ((Rectangle) value).getProperty(3));
				} else {
					// Booleans are lowercased because String.valueOf of a Boolean gives "true" or
					// "false". Every other value must come back as exactly the text sent.
					assertEquals(type.getSimpleName() + "." + info.name, info.type == PropertyInfo.BOOLEAN_CLASS
							? expected.toLowerCase() : expected, String.valueOf(value));
				}
			}
		}
	}

	@Test
	public void recordsKeepDefaultsForMissingValuesAndRejectNonNumericText() throws Exception {
		// Each record lacks most of its elements, and the "Alarms" text of Stats is not a number.
		SoapObject result = reply("<Rectangle><x>7</x></Rectangle><Device><Name>Phone</Name><IdSpecified>True</IdSpecified></Device>"
				+ "<Alarm><Id>5</Id></Alarm><Stats><Alarms>many</Alarms></Stats>");
		Rectangle rectangle = new Rectangle((SoapObject) result.getProperty("Rectangle"));
		assertEquals(7, rectangle.x);
		assertEquals(0, rectangle.height);
		MobileDevice device = new MobileDevice((SoapObject) result.getProperty("Device"));
		assertEquals("Phone", device.name);
		// "True" with a capital is still read as true, and a missing flag stays false.
		assertTrue(device.idSpecified);
		assertFalse(device.createdSpecified);
		assertNull(device.token);
		BioSurveillanceAlarm alarm = new BioSurveillanceAlarm((SoapObject) result.getProperty("Alarm"));
		assertEquals(5, alarm.id);
		assertNull(alarm.subjectFaceImage);
		// A missing picture is given back as no value.
		assertNull(alarm.getProperty(4));
		// A record made by the no-argument constructor also gives no value for its picture.
		assertNull(new FaceInfo().getProperty(0));
		SoapObject typed = new SoapObject("http://tempuri.org/", "Stats");
		// A Long, not text, and above the int range (5,000,000,000 > 2,147,483,647), so Size must
		// be read as a long.
		typed.addProperty("Size", 5000000000L);
		assertEquals(5000000000L, new DatabaseStatistics(typed).size);
		// The text "many" must throw a NumberFormatException from the constructor instead of
		// leaving a default.
		try {
			new DatabaseStatistics((SoapObject) result.getProperty("Stats"));
			fail("non-numeric text was taken");
		} catch (NumberFormatException expected) {
		}
	}
}

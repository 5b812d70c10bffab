/*
 * Carries counts of alarms, photos and subjects plus a size, each with a matching ...Specified
 * flag, between a SOAP service and the app through ksoap2. The SoapObject constructor parses each
 * named property it finds into its field. The KvmSerializable methods list the same eight fields
 * by index 0 to 7 in one shared order, so each value is written under the name and type given for
 * its index. setProperty is empty, so fields are filled by the constructor or by direct writes.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DatabaseStatistics implements KvmSerializable {

	public int alarms;

	/**
	 * Read and sent as a separate property; nothing here sets it from whether alarms was present.
	 */
	public boolean alarmsSpecified;

	public int photos;

	public boolean photosSpecified;

	/**
	 * A long read with Long.parseLong, so values past 2147483647 fit.
	 */
	public long size;

	public boolean sizeSpecified;

	public int subjects;

	public boolean subjectsSpecified;

	/**
	 * Leaves every count at 0 and every flag false.
	 */
	public DatabaseStatistics() {
	}

	/**
	 * A null soapObject returns at once, and any absent or null property leaves only its own field
	 * at 0 or false.
	 */
	public DatabaseStatistics(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject.hasProperty("Alarms")) {
			Object obj = soapObject.getProperty("Alarms");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Text such as "42" becomes 42; non-numeric text throws NumberFormatException out
				// of the constructor.
				this.alarms = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.alarms = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("AlarmsSpecified")) {
			Object obj = soapObject.getProperty("AlarmsSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Only "true" in any letter case sets the flag; other text, such as "1", gives
				// false.
				this.alarmsSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.alarmsSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Photos")) {
			Object obj = soapObject.getProperty("Photos");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.photos = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.photos = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("PhotosSpecified")) {
			Object obj = soapObject.getProperty("PhotosSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.photosSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.photosSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Size")) {
			Object obj = soapObject.getProperty("Size");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.size = Long.parseLong(j.toString());
			} else if (obj != null && obj instanceof Number) {
				// Accepts any Number through longValue(), so an Integer 5 becomes 5L.
				this.size = ((Number) obj).longValue();
			}
		}
		if (soapObject.hasProperty("SizeSpecified")) {
			Object obj = soapObject.getProperty("SizeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.sizeSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.sizeSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Subjects")) {
			Object obj = soapObject.getProperty("Subjects");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjects = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.subjects = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("SubjectsSpecified")) {
			Object obj = soapObject.getProperty("SubjectsSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectsSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.subjectsSpecified = ((Boolean) obj).booleanValue();
			}
		}
	}

	// ------------------------------------------------------------------------------
	// KvmSerializable Members.
	// ------------------------------------------------------------------------------
	@Override
	public Object getProperty(int propertyIndex) {
		// Indices outside 0..7 leave this null.
		Object toReturn = null;
		switch (propertyIndex) {
		case 0:
			toReturn = this.alarms;
			break;
		case 1:
			toReturn = this.alarmsSpecified;
			break;
		case 2:
			toReturn = this.photos;
			break;
		case 3:
			toReturn = this.photosSpecified;
			break;
		case 4:
			// Boxed to Long, matching the Long.class type declared at index 4.
			toReturn = this.size;
			break;
		case 5:
			toReturn = this.sizeSpecified;
			break;
		case 6:
			toReturn = this.subjects;
			break;
		case 7:
			toReturn = this.subjectsSpecified;
			break;
		}
		return toReturn;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the eight cases handled in getProperty and getPropertyInfo.
		return 8;
	}

	/**
	 * Names are the same strings the constructor reads. The Hashtable argument is unused, and an
	 * index outside 0..7 leaves propertyInfo unchanged.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		switch (propertyIndex) {
		case 0:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Alarms";
			break;
		case 1:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "AlarmsSpecified";
			break;
		case 2:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Photos";
			break;
		case 3:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "PhotosSpecified";
			break;
		case 4:
			propertyInfo.type = Long.class;
			propertyInfo.name = "Size";
			break;
		case 5:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "SizeSpecified";
			break;
		case 6:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Subjects";
			break;
		case 7:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "SubjectsSpecified";
			break;
		}
	}

	/**
	 * Always null.
	 */
	public String getInnerText() {
		return null;
	}

	public void setInnerText(String text) {
	}

	/**
	 * Ignores its arguments, so values passed in through this method are dropped.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}

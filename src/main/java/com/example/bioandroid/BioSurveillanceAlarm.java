/*
 * Holds one alarm record exchanged with a SOAP service through ksoap2. The SoapObject constructor
 * copies each named property it finds into a public field. The KvmSerializable methods hand the
 * same 23 fields back to the serializer by index. getPropertyCount, getProperty and
 * getPropertyInfo share one ordering, because the value returned for an index is written under the
 * name and type declared for that same index. setProperty is empty, so fields are filled by the
 * constructor or by direct writes.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BioSurveillanceAlarm implements KvmSerializable {
	public String cameraId;

	public String facePosition;

	/**
	 * Arrives as SoapPrimitive text and is read with Integer.parseInt, so text such as "12px"
	 * throws NumberFormatException out of the constructor.
	 */
	public int faceSize;

	/**
	 * Each ...Specified flag is read and sent as a property of its own, and nothing here derives
	 * it from the paired value, so setting faceSize leaves this flag false unless it is set too.
	 */
	public boolean faceSizeSpecified;

	/**
	 * Built from the FrameImage SoapPrimitive and sent back as this object's toString() text at
	 * index 4.
	 */
	public VectorByte frameImage;

	/**
	 * Unlike the int fields this is a long; getProperty boxes it to Long to match the Long.class
	 * type declared at index 5.
	 */
	public long frameIndex;

	public boolean frameIndexSpecified;

	public int id;

	public boolean idSpecified;

	public int quality;

	public boolean qualitySpecified;

	public int score;

	public boolean scoreSpecified;

	public String subjectCode;

	public VectorByte subjectFaceImage;

	public String subjectGroup;

	public int subjectId;

	public boolean subjectIdSpecified;

	public String subjectLastName;

	public VectorByte subjectModelImage;

	public String subjectName;

	/**
	 * Kept as the text received; nothing in this class parses it as a date.
	 */
	public String timeStamp;

	public boolean timeStampSpecified;

	/**
	 * Leaves every field at its Java default (null, 0 or false) for the caller to fill.
	 */
	public BioSurveillanceAlarm() {
	}

	/**
	 * A null soapObject returns at once with all defaults. A property that is absent, or whose
	 * value is null, leaves only its own field at the default.
	 */
	public BioSurveillanceAlarm(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		// Each scalar property follows one pattern: a SoapPrimitive is turned into text and parsed
		// for the field's type, while a value already unmarshalled as a Java object is cast and
		// taken.
		if (soapObject.hasProperty("CameraId")) {
			Object obj = soapObject.getProperty("CameraId");
			// getClass().equals matches SoapPrimitive exactly, so a subclass of it goes to the
			// second branch instead.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// The primitive's text is stored as given, with no trimming or case change.
				this.cameraId = j.toString();
			} else if (obj != null && obj instanceof String) {
				// Any value type other than SoapPrimitive or String matches neither branch and
				// leaves cameraId null.
				this.cameraId = (String) obj;
			}
		}
		if (soapObject.hasProperty("FacePosition")) {
			Object obj = soapObject.getProperty("FacePosition");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.facePosition = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.facePosition = (String) obj;
			}
		}
		if (soapObject.hasProperty("FaceSize")) {
			Object obj = soapObject.getProperty("FaceSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.faceSize = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.faceSize = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("FaceSizeSpecified")) {
			Object obj = soapObject.getProperty("FaceSizeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Boolean.parseBoolean gives true only for the text "true" in any letter case, so
				// "TRUE" sets the flag, while "1" or "yes" leave it false.
				this.faceSizeSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.faceSizeSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("FrameImage")) {
			// The image properties skip the type checks: the value is cast straight to
			// SoapPrimitive, so any other value type throws ClassCastException here.
			SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("FrameImage");
			this.frameImage = new VectorByte(j);
		}
		if (soapObject.hasProperty("FrameIndex")) {
			Object obj = soapObject.getProperty("FrameIndex");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Long.parseLong covers values above the int range. For example, "3000000000"
				// becomes 3000000000L, which Integer.parseInt would reject.
				this.frameIndex = Long.parseLong(j.toString());
			} else if (obj != null && obj instanceof Number) {
				// longValue() is defined on Number, so any numeric box, whether Integer, Long or
				// another, is accepted here.
				this.frameIndex = ((Number) obj).longValue();
			}
		}
		if (soapObject.hasProperty("FrameIndexSpecified")) {
			Object obj = soapObject.getProperty("FrameIndexSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.frameIndexSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.frameIndexSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Id")) {
			Object obj = soapObject.getProperty("Id");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.id = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.id = ((Integer) obj).intValue();
			}
		}
		// This flag is read apart from Id, so a reply may carry either one without the other.
		if (soapObject.hasProperty("IdSpecified")) {
			Object obj = soapObject.getProperty("IdSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.idSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.idSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Quality")) {
			Object obj = soapObject.getProperty("Quality");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.quality = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.quality = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("QualitySpecified")) {
			Object obj = soapObject.getProperty("QualitySpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.qualitySpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.qualitySpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("Score")) {
			Object obj = soapObject.getProperty("Score");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// For example, text "87" gives score 87, while " 87" with a leading space throws
				// NumberFormatException, since parseInt does not trim.
				this.score = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.score = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("ScoreSpecified")) {
			Object obj = soapObject.getProperty("ScoreSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.scoreSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.scoreSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("SubjectCode")) {
			Object obj = soapObject.getProperty("SubjectCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectCode = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.subjectCode = (String) obj;
			}
		}
		if (soapObject.hasProperty("SubjectFaceImage")) {
			SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("SubjectFaceImage");
			this.subjectFaceImage = new VectorByte(j);
		}
		if (soapObject.hasProperty("SubjectGroup")) {
			Object obj = soapObject.getProperty("SubjectGroup");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectGroup = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.subjectGroup = (String) obj;
			}
		}
		if (soapObject.hasProperty("SubjectId")) {
			Object obj = soapObject.getProperty("SubjectId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectId = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof Number) {
				this.subjectId = ((Integer) obj).intValue();
			}
		}
		if (soapObject.hasProperty("SubjectIdSpecified")) {
			Object obj = soapObject.getProperty("SubjectIdSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectIdSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.subjectIdSpecified = ((Boolean) obj).booleanValue();
			}
		}
		if (soapObject.hasProperty("SubjectLastName")) {
			Object obj = soapObject.getProperty("SubjectLastName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectLastName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.subjectLastName = (String) obj;
			}
		}
		if (soapObject.hasProperty("SubjectModelImage")) {
			SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("SubjectModelImage");
			this.subjectModelImage = new VectorByte(j);
		}
		if (soapObject.hasProperty("SubjectName")) {
			Object obj = soapObject.getProperty("SubjectName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.subjectName = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.subjectName = (String) obj;
			}
		}
		if (soapObject.hasProperty("TimeStamp")) {
			Object obj = soapObject.getProperty("TimeStamp");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.timeStamp = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.timeStamp = (String) obj;
			}
		}
		if (soapObject.hasProperty("TimeStampSpecified")) {
			Object obj = soapObject.getProperty("TimeStampSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				this.timeStampSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				this.timeStampSpecified = ((Boolean) obj).booleanValue();
			}
		}
	}

	// ------------------------------------------------------------------------------
	// KvmSerializable Members.
	// ------------------------------------------------------------------------------
	@Override
	public Object getProperty(int propertyIndex) {
		// Stays null for an index outside 0..22, so an out-of-range request returns null instead
		// of throwing.
		Object toReturn = null;
		// Each case returns the field for the index that getPropertyInfo names, boxing primitives:
		// int to Integer, long to Long and boolean to Boolean.
		switch (propertyIndex) {
		case 0:
			toReturn = this.cameraId;
			break;
		case 1:
			toReturn = this.facePosition;
			break;
		case 2:
			toReturn = this.faceSize;
			break;
		case 3:
			toReturn = this.faceSizeSpecified;
			break;
		case 4:
			// The image is sent as its toString() text, matching the STRING_CLASS type declared
			// for index 4. A missing image gives null.
			toReturn = this.frameImage == null ? null : this.frameImage.toString();
			break;
		case 5:
			toReturn = this.frameIndex;
			break;
		case 6:
			toReturn = this.frameIndexSpecified;
			break;
		case 7:
			toReturn = this.id;
			break;
		case 8:
			toReturn = this.idSpecified;
			break;
		case 9:
			toReturn = this.quality;
			break;
		case 10:
			toReturn = this.qualitySpecified;
			break;
		case 11:
			toReturn = this.score;
			break;
		case 12:
			toReturn = this.scoreSpecified;
			break;
		case 13:
			toReturn = this.subjectCode;
			break;
		case 14:
			// Same rule as index 4.
			toReturn = this.subjectFaceImage == null ? null : this.subjectFaceImage.toString();
			break;
		case 15:
			toReturn = this.subjectGroup;
			break;
		case 16:
			toReturn = this.subjectId;
			break;
		case 17:
			toReturn = this.subjectIdSpecified;
			break;
		case 18:
			toReturn = this.subjectLastName;
			break;
		case 19:
			// Same rule as index 4.
			toReturn = this.subjectModelImage == null ? null : this.subjectModelImage.toString();
			break;
		case 20:
			toReturn = this.subjectName;
			break;
		case 21:
			toReturn = this.timeStamp;
			break;
		case 22:
			toReturn = this.timeStampSpecified;
			break;
		}
		return toReturn;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the 23 cases in getProperty and getPropertyInfo. An index past them would get
		// a null value and an untouched PropertyInfo.
		return 23;
	}

	/**
	 * Sets the element name and type for each index, using the same strings the constructor looks
	 * up. The Hashtable argument is unused, and an index outside 0..22 leaves propertyInfo
	 * unchanged.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		switch (propertyIndex) {
		case 0:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CameraId";
			break;
		case 1:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "FacePosition";
			break;
		case 2:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "FaceSize";
			break;
		case 3:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "FaceSizeSpecified";
			break;
		case 4:
			// Declared as a string because getProperty sends the image as text, not as a
			// VectorByte.
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "FrameImage";
			break;
		case 5:
			// Long.class matches the Long that getProperty boxes frameIndex into.
			propertyInfo.type = Long.class;
			propertyInfo.name = "FrameIndex";
			break;
		case 6:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "FrameIndexSpecified";
			break;
		case 7:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Id";
			break;
		case 8:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "IdSpecified";
			break;
		case 9:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Quality";
			break;
		case 10:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "QualitySpecified";
			break;
		case 11:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "Score";
			break;
		case 12:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "ScoreSpecified";
			break;
		case 13:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectCode";
			break;
		case 14:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectFaceImage";
			break;
		case 15:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectGroup";
			break;
		case 16:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "SubjectId";
			break;
		case 17:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "SubjectIdSpecified";
			break;
		case 18:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectLastName";
			break;
		case 19:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectModelImage";
			break;
		case 20:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SubjectName";
			break;
		case 21:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "TimeStamp";
			break;
		case 22:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "TimeStampSpecified";
			break;
		}
	}

	/**
	 * Always null.
	 */
	public String getInnerText() {
		return null;
	}

	/**
	 * Ignores the text it is given.
	 */
	public void setInnerText(String text) {
	}

	/**
	 * Ignores every index and value, so anything a deserializer passes through this method is
	 * dropped and the fields keep their values.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}

/*
 * Maps a face record received through the ksoap2 library into plain public fields, and exposes
 * those fields back to ksoap2 as an eight-slot property list for serialization. The SoapObject
 * constructor copies each property that is present. getPropertyCount, getProperty and
 * getPropertyInfo describe the same slots in the same index order, so ksoap2 pairs the value at
 * index i with the name and type given for index i. setProperty has no effect, so values change
 * only through the constructor or by direct field access.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FaceInfo implements KvmSerializable {
	
	public FaceInfo ()
	{
	}
	
	/**
	 * Fields whose property is absent keep their Java defaults: null for objects, 0.0 for doubles
	 * and false for booleans. A null argument leaves every field that way.
	 */
	public FaceInfo (SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("FaceImage"))
		{
			// The cast has no type check, so FaceImage must arrive as a SoapPrimitive; the
			// conversion itself happens in the VectorByte constructor.
			SoapPrimitive j =  (SoapPrimitive)soapObject.getProperty("FaceImage");
			this.faceImage = new VectorByte(j);
		}
		if (soapObject.hasProperty("FaceLocation"))
		{
			SoapObject j =  (SoapObject)soapObject.getProperty("FaceLocation");
			this.faceLocation = new Rectangle(j);
		}
		if (soapObject.hasProperty("Quality"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Quality");
			if(obj1!=null)
			{
				// This compares the exact class rather than using instanceof, so only a plain
				// SoapPrimitive takes the text-parsing path. Double.parseDouble accepts text such
				// as "0.87" and throws NumberFormatException on non-numeric text.
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.quality = Double.parseDouble(j.toString());
					
				}
				else if(obj1 instanceof Number)
				{
					this.quality = (Double) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("QualitySpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("QualitySpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// Boolean.parseBoolean yields true only for "true" in any letter case, so "1"
					// or "yes" give false.
					this.qualitySpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.qualitySpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Score"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Score");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.score = Double.parseDouble(j.toString());
					
				}
				else if(obj1 instanceof Number)
				{
					this.score = (Double) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("ScoreSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("ScoreSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.scoreSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.scoreSpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Timestamp"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Timestamp");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// The timestamp is kept as the raw text sent, with no date parsing.
					this.timestamp = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.timestamp = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("TimestampSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("TimestampSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.timestampSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.timestampSpecified = (Boolean) obj1;
				}
			}		
		}
		return;
	}
	

	

	
	
public VectorByte faceImage;

public Rectangle faceLocation;

/**
 * Set independently of qualitySpecified: the constructor fills each one from its own property and
 * never derives one from the other.
 */
public double quality;

public boolean qualitySpecified;

public double score;

public boolean scoreSpecified;

public String timestamp;

public boolean timestampSpecified;


	// get attribute count
	@Override
	public int getPropertyCount() {
		return 8;
	}

	// get property at index
	@Override
	public java.lang.Object getProperty(int index) {

		switch(index)
		{
		case 0:
			// Index 0 is sent as the text form of faceImage, which matches the STRING_CLASS type
			// declared for index 0 in getPropertyInfo. A null image is sent as null.
			return faceImage == null ? null : faceImage.toString();
		case 1:
			return faceLocation;
		case 2:
			// The double and boolean fields are autoboxed here to Double and Boolean.
			return quality;
		case 3:
			return qualitySpecified;
		case 4:
			return score;
		case 5:
			return scoreSpecified;
		case 6:
			return timestamp;
		case 7:
			return timestampSpecified;
		
		}

		// Any index outside 0 to 7 yields null.
		return null;

	}
	
				

	// setting properties is not supported
	@Override
	public void setProperty(int index, java.lang.Object value) {

		// Every index falls to the default branch, so incoming values are discarded.
		switch(index)
		{
		default:
			break;
		}
	}
	
				
		// get property info by index
		@Override
		public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

			switch(index)
			{
			// The case order must match getProperty and the count of 8. Adding a field means
			// adding a case in all three methods.
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "FaceImage";
				break;
			case 1:
				info.type = Rectangle.class;
				info.name = "FaceLocation";
				break;
			case 2:
				info.type = Double.class;
				info.name = "Quality";
				break;
			case 3:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "QualitySpecified";
				break;
			case 4:
				info.type = Double.class;
				info.name = "Score";
				break;
			case 5:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "ScoreSpecified";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Timestamp";
				break;
			case 7:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "TimestampSpecified";
				break;
			default:
				break;
			}

		}
		
				

	/**
	 * Always returns null, and setInnerText ignores its argument, so this type carries no text
	 * body of its own.
	 */
	public String getInnerText() {
		return null;
	}

	
	public void setInnerText(String s) {
		
	}
		
	
}

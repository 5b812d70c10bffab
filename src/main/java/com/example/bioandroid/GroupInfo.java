/*
 * Converts a group record from the ksoap2 library into thirteen public fields, and reports them
 * back as thirteen indexed properties for serialization. The SoapObject constructor reads each
 * known property name and turns primitive text into either a String or a boolean.
 * getPropertyCount, getProperty and getPropertyInfo describe the same slots in one fixed order,
 * which ksoap2 relies on to pair values with names. Every slot is either a String or a boolean,
 * with no nested objects. setProperty does nothing, so the fields change only through the
 * constructor or by direct assignment.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GroupInfo implements KvmSerializable {
	
	public GroupInfo ()
	{
	}
	
	public GroupInfo (SoapObject soapObject)
	{
		// With a null argument the object stays as the no-argument constructor leaves it: strings
		// null and booleans false.
		if (soapObject == null)
			return;
		
		// Each block below reads its property only when hasProperty reports it. A missing name
		// leaves the field at its default rather than raising an error.
		if (soapObject.hasProperty("Color"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Color");
			if(obj1!=null)
			{
				// This uses exact class equality, so a subclass of SoapPrimitive matches neither
				// branch and leaves color unset.
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// The primitive's text is kept as is, with no trimming or validation.
					this.color = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.color = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Comments"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Comments");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.comments = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.comments = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Created"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Created");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// Created is stored as the text the service sent, with no date parsing.
					this.created = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.created = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("CreatedSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("CreatedSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// createdSpecified comes from its own property, not from whether Created was
					// present. A group can carry created text while this flag stays false.
					this.createdSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.createdSpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("IsActive"))
		{
			java.lang.Object obj1 = soapObject.getProperty("IsActive");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// Boolean.parseBoolean ignores case, so "True" sets isActive, while "1" or
					// "yes" leave it false.
					this.isActive = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					// A value that already arrived as a Boolean is unboxed directly, with no
					// parsing.
					this.isActive = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("IsActiveSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("IsActiveSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.isActiveSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.isActiveSpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("LastUpdate"))
		{
			java.lang.Object obj1 = soapObject.getProperty("LastUpdate");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.lastUpdate = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.lastUpdate = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("LastUpdateSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("LastUpdateSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.lastUpdateSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.lastUpdateSpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Maintenance"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Maintenance");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// Uses the same conversion rule as IsActive: only "true" in any letter case
					// gives true.
					this.maintenance = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.maintenance = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("MaintenanceSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("MaintenanceSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.maintenanceSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.maintenanceSpecified = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Name"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Name");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					// The name is kept as received. If the property is missing, the field stays
					// null, and getProperty then returns null for index 10.
					this.name = j.toString();
					
				}
				else if(obj1 instanceof String)
				{
					this.name = (String) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("Popup"))
		{
			java.lang.Object obj1 = soapObject.getProperty("Popup");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.popup = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.popup = (Boolean) obj1;
				}
			}		
		}
		if (soapObject.hasProperty("PopupSpecified"))
		{
			java.lang.Object obj1 = soapObject.getProperty("PopupSpecified");
			if(obj1!=null)
			{
				if(obj1.getClass().equals(SoapPrimitive.class))
				{
									
					SoapPrimitive j =(SoapPrimitive) obj1;
					this.popupSpecified = Boolean.parseBoolean(j.toString());
					
				}
				else if(obj1 instanceof Boolean)
				{
					this.popupSpecified = (Boolean) obj1;
				}
			}		
		}
		return;
	}
	

	

	
	
public String color;

public String comments;

public String created;

/**
 * The constructor fills this flag and created separately. The same holds for the other
 * flag-and-value pairs below.
 */
public boolean createdSpecified;

public boolean isActive;

public boolean isActiveSpecified;

public String lastUpdate;

public boolean lastUpdateSpecified;

public boolean maintenance;

public boolean maintenanceSpecified;

public String name;

public boolean popup;

public boolean popupSpecified;


	// get attribute count
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases handled in getProperty and getPropertyInfo, because
		// ksoap2 asks for indices 0 through this count minus one.
		return 13;
	}

	// get property at index
	@Override
	public java.lang.Object getProperty(int index) {

		// Boolean fields come back autoboxed. String fields may come back null when their property
		// was missing.
		switch(index)
		{
		case 0:
			return color;
		case 1:
			return comments;
		case 2:
			return created;
		case 3:
			return createdSpecified;
		case 4:
			return isActive;
		case 5:
			return isActiveSpecified;
		case 6:
			return lastUpdate;
		case 7:
			return lastUpdateSpecified;
		case 8:
			return maintenance;
		case 9:
			return maintenanceSpecified;
		case 10:
			return name;
		case 11:
			return popup;
		case 12:
			return popupSpecified;
		
		}

		// Any index outside 0 to 12 returns null.
		return null;

	}
	
				

	// setting properties is not supported
	@Override
	public void setProperty(int index, java.lang.Object value) {

		// No case matches any index, so assigned values are dropped.
		switch(index)
		{
		default:
			break;
		}
	}
	
				
		// get property info by index
		@Override
		public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

			// Each index gets the element name and type that ksoap2 uses for the value from
			// getProperty at the same index. For example, index 10 is written as a string named
			// Name that carries the name field.
			switch(index)
			{
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Color";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Comments";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Created";
				break;
			case 3:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "CreatedSpecified";
				break;
			case 4:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "IsActive";
				break;
			case 5:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "IsActiveSpecified";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "LastUpdate";
				break;
			case 7:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "LastUpdateSpecified";
				break;
			case 8:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "Maintenance";
				break;
			case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "MaintenanceSpecified";
				break;
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Name";
				break;
			case 11:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "Popup";
				break;
			case 12:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "PopupSpecified";
				break;
			default:
				break;
			}

		}
		
				

	/**
	 * Returns null, and setInnerText below ignores its argument, so the type keeps no text body.
	 */
	public String getInnerText() {
		return null;
	}

	
	public void setInnerText(String s) {
		
	}
		
	
}

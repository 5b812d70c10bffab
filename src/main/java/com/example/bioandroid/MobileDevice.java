/*
 * ksoap2-serializable mirror of a device record with seven fields: comments, created, id, name,
 * token and two flags. The SoapObject constructor copies each named property that is present,
 * accepting either a SoapPrimitive, whose text is parsed, or an already typed value; missing or
 * null properties keep the Java default of null, false or 0. For outgoing requests ksoap2 walks
 * the properties by index, taking names and types from getPropertyInfo and values from
 * getProperty, so the two switches and getPropertyCount must keep the same order and agree on
 * seven entries.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileDevice implements KvmSerializable {

    public String comments;
    public String created;
    public boolean createdSpecified;
    public int id;
    public boolean idSpecified;
    public String name;
    public String token;



    public MobileDevice(){}

    public MobileDevice(SoapObject soapObject)
    {
        // A null source yields an object identical to one from the no-argument constructor.
        if (soapObject == null)
            return;
        // Comparing getClass() with SoapPrimitive.class matches that exact class only, not
        // subclasses; the instanceof branch covers values that arrive as plain Java objects.
        if (soapObject.hasProperty("Comments"))
        {
            Object obj = soapObject.getProperty("Comments");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                comments = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                comments = (String) obj;
            }
        }
        if (soapObject.hasProperty("Created"))
        {
            Object obj = soapObject.getProperty("Created");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                created = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                created = (String) obj;
            }
        }
        if (soapObject.hasProperty("CreatedSpecified"))
        {
            Object obj = soapObject.getProperty("CreatedSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for "true" in any letter case; other text,
                // e.g. "1", becomes false.
                createdSpecified = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                createdSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Id"))
        {
            Object obj = soapObject.getProperty("Id");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Integer.parseInt throws NumberFormatException on non-numeric or out-of-range
                // text; nothing here catches it, so construction fails and the caller receives the
                // exception.
                id = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof java.lang.Number){
                id = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("IdSpecified"))
        {
            Object obj = soapObject.getProperty("IdSpecified");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                idSpecified = Boolean.parseBoolean(j.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                idSpecified = (Boolean) obj;
            }
        }
        if (soapObject.hasProperty("Name"))
        {
            Object obj = soapObject.getProperty("Name");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                name = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                name = (String) obj;
            }
        }
        if (soapObject.hasProperty("Token"))
        {
            Object obj = soapObject.getProperty("Token");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                token = j.toString();
            }
            else if (obj!= null && obj instanceof String){
                token = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        Object result = null;
        // Any index outside 0 to 6 returns null.
        switch(index){
            case 0:
                result = comments;
                break;
            case 1:
                result = created;
                break;
            case 2:
                // Primitive fields are autoboxed here, so id comes back as an Integer and the two
                // flags as Boolean.
                result = createdSpecified;
                break;
            case 3:
                result = id;
                break;
            case 4:
                result = idSpecified;
                break;
            case 5:
                result = name;
                break;
            case 6:
                result = token;
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        return 7;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch(index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Comments";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Created";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CreatedSpecified";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Id";
                break;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IdSpecified";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Token";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    public String getInnerText() {
        return null;
    }
    public void setInnerText(String s) {
    }
}

/*
 * ksoap2-serializable integer rectangle with height, width, x and y. The SoapObject constructor
 * copies each of the four properties that is present, parsing SoapPrimitive text or taking an
 * already numeric value, and leaves absent ones at 0. When sent, ksoap2 reads the values by index
 * from getProperty and their names and types from getPropertyInfo, so both switches and
 * getPropertyCount must keep the order height, width, x, y and the count of four.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Rectangle implements KvmSerializable{
    public int height;
    public int width;
    public int x;
    public int y;



    public Rectangle(){}

    public Rectangle(SoapObject soapObject)
    {
        // A null source leaves all four fields at 0, the same as the empty constructor.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("height"))
        {
            Object obj = soapObject.getProperty("height");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                // parseInt throws NumberFormatException for text such as "12.5" or an empty
                // string; nothing catches it here, so the caller receives the exception and no
                // rectangle is built.
                height = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                height = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("width"))
        {
            Object obj = soapObject.getProperty("width");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                width = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                width = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("x"))
        {
            Object obj = soapObject.getProperty("x");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                x = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                x = (Integer) obj;
            }
        }
        if (soapObject.hasProperty("y"))
        {
            Object obj = soapObject.getProperty("y");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                y = Integer.parseInt(j.toString());
            }
            else if (obj!= null && obj instanceof Number){
                y = (Integer) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        Object result= null;

        // Values come back boxed as Integer; an index outside 0 to 3 returns null.
        switch(index){
            case 0:
                result = height;
                break;
            case 1:
            result = width;
            break;
            case 2:
                result = x;
            break;
            case 3:
                result = y;
            break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Element names are lower-case and match the names the constructor reads, so a rectangle
        // read from a reply and sent back keeps the same element names.
        switch(index){
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "height";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "width";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "x";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "y";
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

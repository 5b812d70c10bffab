// Stand-in for the kSOAP2 library (org.ksoap2): the name, type and value of one property.
package org.ksoap2.serialization;

public class PropertyInfo {
	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class BOOLEAN_CLASS = Boolean.class;

	public String name;
	public Object type;
	public Object value;
}

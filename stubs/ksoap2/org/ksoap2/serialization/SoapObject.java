// Stand-in for the kSOAP2 library (org.ksoap2): an element of a SOAP message with its properties in
// order; a name may repeat, as the items of an array do.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
	private final String namespace;
	private final String name;
	private final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		PropertyInfo property = new PropertyInfo();
		property.name = name;
		property.value = value;
		properties.add(property);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	String getPropertyName(int index) {
		return properties.get(index).name;
	}

	/** The first property of that name; throws when there is none. */
	public Object getProperty(String name) {
		int index = indexOf(name);
		if (index == -1) {
			throw new RuntimeException("illegal property: " + name);
		}
		return getProperty(index);
	}

	public boolean hasProperty(String name) {
		return indexOf(name) != -1;
	}

	private int indexOf(String name) {
		for (int i = 0; i < properties.size(); i++) {
			if (properties.get(i).name.equals(name)) {
				return i;
			}
		}
		return -1;
	}
}

/*
 * Maps a camera configuration record between ksoap2 SOAP objects and plain public fields. The
 * SoapObject constructor copies each named element that is present into its field, parsing text
 * from a SoapPrimitive or casting a value that is already typed, and leaves absent elements at
 * Java defaults. When writing, ksoap2 calls getPropertyCount, then getPropertyInfo and getProperty
 * for each index from 0 to 37. Those three methods must agree on order, element name and type.
 * Most value fields have a companion boolean ending in Specified, which is read and written as its
 * own element.
 */
package com.example.bioandroid;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so a ksoap2 envelope can write the object one index at a time. Each
 * public field is one SOAP element, and the fields are declared in the same order as the indices
 * used by getProperty and getPropertyInfo.
 */
public class CameraSettings implements KvmSerializable {
    /**
     * Text fields such as this one stay null until the SOAP constructor finds a matching element
     * with a non-null value. getProperty returns them as they are, including null.
     */
    public String comments;
    public int connectionTimeOut;
    /**
     * Each field ending in Specified is a separate flag, read from and written as its own element.
     * The constructor never sets a flag just because the paired value was present, so code that
     * builds an object by hand must set the value and its flag.
     */
    public boolean connectionTimeOutSpecified;
    /**
     * This is the only floating-point field. It is written with Double.class as its declared type
     * instead of a PropertyInfo constant.
     */
    public double desiredFPS;
    public boolean desiredFPSSpecified;
    public String device;
    public boolean enableAutoEnrollment;
    public boolean enableAutoEnrollmentSpecified;
    public String extraPath;
    public int fps;
    public boolean fpsSpecified;
    public int graphicsCard;
    public boolean graphicsCardSpecified;
    public String gridPosition;
    public int height;
    public boolean heightSpecified;
    /**
     * Read from and written as the IPAddress element, at index 16.
     */
    public String iPAddress;
    public int imageRotation;
    public boolean imageRotationSpecified;
    public boolean isOffline;
    public boolean isOfflineSpecified;
    public boolean isPreview;
    public boolean isPreviewSpecified;
    public boolean isTemp;
    public boolean isTempSpecified;
    public String name;
    public String password;
    public String path;
    public int port;
    public boolean portSpecified;
    public String protocol;
    public String roi;
    public String status;
    /**
     * Read from and written as the TimeoutSpecified element at index 33. It is a separate flag
     * from connectionTimeOutSpecified, which has its own element at index 2.
     */
    public boolean timeoutSpecified;
    public String type;
    public String user;
    public int width;
    public boolean widthSpecified;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags. Fields
     * are then assigned directly before the object is serialized.
     */
    public CameraSettings() {
    }

    /**
     * Copies matching elements of a SOAP object into the fields, one fixed element name per field,
     * in the same order as the property indices. Each block assigns only when the element exists
     * and its value is non-null, so anything missing keeps its default. Text from a SoapPrimitive
     * is parsed, and a value that is already a String, Number or Boolean is cast instead. A parse
     * failure throws out of the constructor, so the caller gets no partly filled object.
     */
    public CameraSettings(SoapObject soapObject) {
        // A null argument gives the same all-default result as the no-argument constructor.
        if (soapObject == null) {
            return;
        }
        // hasProperty is checked before getProperty, so an absent element is skipped instead of
        // being looked up.
        if (soapObject.hasProperty("Comments")) {
            Object property = soapObject.getProperty("Comments");
            // The class check is an exact match, so only a plain SoapPrimitive takes the text
            // branch. Any other non-null object that is not a String leaves comments unchanged.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                this.comments = ((SoapPrimitive) property).toString();
            } else if (property != null && (property instanceof String)) {
                // A String value is stored as it is, with no trimming and no check for empty text.
                this.comments = (String) property;
            }
        }
        // The same two-branch pattern repeats for every element below. Only the conversion changes
        // with the field type: text as is for strings, parseInt for ints, parseDouble for the
        // double, and parseBoolean for flags.
        if (soapObject.hasProperty("ConnectionTimeOut")) {
            Object property2 = soapObject.getProperty("ConnectionTimeOut");
            if (property2 != null && property2.getClass().equals(SoapPrimitive.class)) {
                // Integer.parseInt accepts only decimal digits with an optional sign. "30" gives
                // 30, while "30.0" or " 30" throws NumberFormatException.
                this.connectionTimeOut = Integer.parseInt(((SoapPrimitive) property2).toString());
            } else if (property2 != null && (property2 instanceof Number)) {
                // This branch expects the boxed value to be an Integer, the same type declared for
                // index 1 in getPropertyInfo.
                this.connectionTimeOut = ((Integer) property2).intValue();
            }
        }
        if (soapObject.hasProperty("ConnectionTimeOutSpecified")) {
            Object property3 = soapObject.getProperty("ConnectionTimeOutSpecified");
            if (property3 != null && property3.getClass().equals(SoapPrimitive.class)) {
                // Boolean.parseBoolean returns true only for "true" in any letter case. So "TRUE"
                // gives true, while "1", "yes" or empty text give false without throwing.
                this.connectionTimeOutSpecified = Boolean.parseBoolean(((SoapPrimitive) property3).toString());
            } else if (property3 != null && (property3 instanceof Boolean)) {
                this.connectionTimeOutSpecified = ((Boolean) property3).booleanValue();
            }
        }
        if (soapObject.hasProperty("DesiredFPS")) {
            Object property4 = soapObject.getProperty("DesiredFPS");
            if (property4 != null && property4.getClass().equals(SoapPrimitive.class)) {
                // Double.parseDouble accepts forms such as "12.5" or "1e1" and ignores surrounding
                // whitespace, so "12.5" sets desiredFPS to 12.5. Text that is not a number throws
                // NumberFormatException.
                this.desiredFPS = Double.parseDouble(((SoapPrimitive) property4).toString());
            } else if (property4 != null && (property4 instanceof Number)) {
                // Expects a boxed Double, the same type declared for index 3.
                this.desiredFPS = ((Double) property4).doubleValue();
            }
        }
        if (soapObject.hasProperty("DesiredFPSSpecified")) {
            Object property5 = soapObject.getProperty("DesiredFPSSpecified");
            if (property5 != null && property5.getClass().equals(SoapPrimitive.class)) {
                this.desiredFPSSpecified = Boolean.parseBoolean(((SoapPrimitive) property5).toString());
            } else if (property5 != null && (property5 instanceof Boolean)) {
                this.desiredFPSSpecified = ((Boolean) property5).booleanValue();
            }
        }
        if (soapObject.hasProperty("Device")) {
            Object property6 = soapObject.getProperty("Device");
            if (property6 != null && property6.getClass().equals(SoapPrimitive.class)) {
                this.device = ((SoapPrimitive) property6).toString();
            } else if (property6 != null && (property6 instanceof String)) {
                this.device = (String) property6;
            }
        }
        // The EnableAutoEnrollment value and its Specified flag are parsed separately. An element
        // "true" with no EnableAutoEnrollmentSpecified element gives enableAutoEnrollment true and
        // the flag false.
        if (soapObject.hasProperty("EnableAutoEnrollment")) {
            Object property7 = soapObject.getProperty("EnableAutoEnrollment");
            if (property7 != null && property7.getClass().equals(SoapPrimitive.class)) {
                this.enableAutoEnrollment = Boolean.parseBoolean(((SoapPrimitive) property7).toString());
            } else if (property7 != null && (property7 instanceof Boolean)) {
                this.enableAutoEnrollment = ((Boolean) property7).booleanValue();
            }
        }
        if (soapObject.hasProperty("EnableAutoEnrollmentSpecified")) {
            Object property8 = soapObject.getProperty("EnableAutoEnrollmentSpecified");
            if (property8 != null && property8.getClass().equals(SoapPrimitive.class)) {
                this.enableAutoEnrollmentSpecified = Boolean.parseBoolean(((SoapPrimitive) property8).toString());
            } else if (property8 != null && (property8 instanceof Boolean)) {
                this.enableAutoEnrollmentSpecified = ((Boolean) property8).booleanValue();
            }
        }
        if (soapObject.hasProperty("ExtraPath")) {
            Object property9 = soapObject.getProperty("ExtraPath");
            if (property9 != null && property9.getClass().equals(SoapPrimitive.class)) {
                this.extraPath = ((SoapPrimitive) property9).toString();
            } else if (property9 != null && (property9 instanceof String)) {
                this.extraPath = (String) property9;
            }
        }
        // The element name is Fps, with only the first letter capitalized. getPropertyInfo writes
        // the same spelling at index 9.
        if (soapObject.hasProperty("Fps")) {
            Object property10 = soapObject.getProperty("Fps");
            if (property10 != null && property10.getClass().equals(SoapPrimitive.class)) {
                this.fps = Integer.parseInt(((SoapPrimitive) property10).toString());
            } else if (property10 != null && (property10 instanceof Number)) {
                this.fps = ((Integer) property10).intValue();
            }
        }
        if (soapObject.hasProperty("FpsSpecified")) {
            Object property11 = soapObject.getProperty("FpsSpecified");
            if (property11 != null && property11.getClass().equals(SoapPrimitive.class)) {
                this.fpsSpecified = Boolean.parseBoolean(((SoapPrimitive) property11).toString());
            } else if (property11 != null && (property11 instanceof Boolean)) {
                this.fpsSpecified = ((Boolean) property11).booleanValue();
            }
        }
        // graphicsCard is stored as a plain int taken from the text, with no range check.
        if (soapObject.hasProperty("GraphicsCard")) {
            Object property12 = soapObject.getProperty("GraphicsCard");
            if (property12 != null && property12.getClass().equals(SoapPrimitive.class)) {
                this.graphicsCard = Integer.parseInt(((SoapPrimitive) property12).toString());
            } else if (property12 != null && (property12 instanceof Number)) {
                this.graphicsCard = ((Integer) property12).intValue();
            }
        }
        if (soapObject.hasProperty("GraphicsCardSpecified")) {
            Object property13 = soapObject.getProperty("GraphicsCardSpecified");
            if (property13 != null && property13.getClass().equals(SoapPrimitive.class)) {
                this.graphicsCardSpecified = Boolean.parseBoolean(((SoapPrimitive) property13).toString());
            } else if (property13 != null && (property13 instanceof Boolean)) {
                this.graphicsCardSpecified = ((Boolean) property13).booleanValue();
            }
        }
        if (soapObject.hasProperty("GridPosition")) {
            Object property14 = soapObject.getProperty("GridPosition");
            if (property14 != null && property14.getClass().equals(SoapPrimitive.class)) {
                this.gridPosition = ((SoapPrimitive) property14).toString();
            } else if (property14 != null && (property14 instanceof String)) {
                this.gridPosition = (String) property14;
            }
        }
        // Height and Width are parsed separately, and reading one does not set the other or either
        // flag. For example, Height "480" with no HeightSpecified element gives height 480 and
        // heightSpecified false.
        if (soapObject.hasProperty("Height")) {
            Object property15 = soapObject.getProperty("Height");
            if (property15 != null && property15.getClass().equals(SoapPrimitive.class)) {
                this.height = Integer.parseInt(((SoapPrimitive) property15).toString());
            } else if (property15 != null && (property15 instanceof Number)) {
                this.height = ((Integer) property15).intValue();
            }
        }
        if (soapObject.hasProperty("HeightSpecified")) {
            Object property16 = soapObject.getProperty("HeightSpecified");
            if (property16 != null && property16.getClass().equals(SoapPrimitive.class)) {
                this.heightSpecified = Boolean.parseBoolean(((SoapPrimitive) property16).toString());
            } else if (property16 != null && (property16 instanceof Boolean)) {
                this.heightSpecified = ((Boolean) property16).booleanValue();
            }
        }
        if (soapObject.hasProperty("IPAddress")) {
            Object property17 = soapObject.getProperty("IPAddress");
            if (property17 != null && property17.getClass().equals(SoapPrimitive.class)) {
                this.iPAddress = ((SoapPrimitive) property17).toString();
            } else if (property17 != null && (property17 instanceof String)) {
                this.iPAddress = (String) property17;
            }
        }
        // Any int that parses is kept, so "-90" and "450" are stored exactly as given.
        if (soapObject.hasProperty("ImageRotation")) {
            Object property18 = soapObject.getProperty("ImageRotation");
            if (property18 != null && property18.getClass().equals(SoapPrimitive.class)) {
                this.imageRotation = Integer.parseInt(((SoapPrimitive) property18).toString());
            } else if (property18 != null && (property18 instanceof Number)) {
                this.imageRotation = ((Integer) property18).intValue();
            }
        }
        if (soapObject.hasProperty("ImageRotationSpecified")) {
            Object property19 = soapObject.getProperty("ImageRotationSpecified");
            if (property19 != null && property19.getClass().equals(SoapPrimitive.class)) {
                this.imageRotationSpecified = Boolean.parseBoolean(((SoapPrimitive) property19).toString());
            } else if (property19 != null && (property19 instanceof Boolean)) {
                this.imageRotationSpecified = ((Boolean) property19).booleanValue();
            }
        }
        // IsOffline is read like the other flags: "True" gives true, and a missing element keeps
        // false.
        if (soapObject.hasProperty("IsOffline")) {
            Object property20 = soapObject.getProperty("IsOffline");
            if (property20 != null && property20.getClass().equals(SoapPrimitive.class)) {
                this.isOffline = Boolean.parseBoolean(((SoapPrimitive) property20).toString());
            } else if (property20 != null && (property20 instanceof Boolean)) {
                this.isOffline = ((Boolean) property20).booleanValue();
            }
        }
        if (soapObject.hasProperty("IsOfflineSpecified")) {
            Object property21 = soapObject.getProperty("IsOfflineSpecified");
            if (property21 != null && property21.getClass().equals(SoapPrimitive.class)) {
                this.isOfflineSpecified = Boolean.parseBoolean(((SoapPrimitive) property21).toString());
            } else if (property21 != null && (property21 instanceof Boolean)) {
                this.isOfflineSpecified = ((Boolean) property21).booleanValue();
            }
        }
        if (soapObject.hasProperty("IsPreview")) {
            Object property22 = soapObject.getProperty("IsPreview");
            if (property22 != null && property22.getClass().equals(SoapPrimitive.class)) {
                this.isPreview = Boolean.parseBoolean(((SoapPrimitive) property22).toString());
            } else if (property22 != null && (property22 instanceof Boolean)) {
                this.isPreview = ((Boolean) property22).booleanValue();
            }
        }
        if (soapObject.hasProperty("IsPreviewSpecified")) {
            Object property23 = soapObject.getProperty("IsPreviewSpecified");
            if (property23 != null && property23.getClass().equals(SoapPrimitive.class)) {
                this.isPreviewSpecified = Boolean.parseBoolean(((SoapPrimitive) property23).toString());
            } else if (property23 != null && (property23 instanceof Boolean)) {
                this.isPreviewSpecified = ((Boolean) property23).booleanValue();
            }
        }
        if (soapObject.hasProperty("IsTemp")) {
            Object property24 = soapObject.getProperty("IsTemp");
            if (property24 != null && property24.getClass().equals(SoapPrimitive.class)) {
                this.isTemp = Boolean.parseBoolean(((SoapPrimitive) property24).toString());
            } else if (property24 != null && (property24 instanceof Boolean)) {
                this.isTemp = ((Boolean) property24).booleanValue();
            }
        }
        if (soapObject.hasProperty("IsTempSpecified")) {
            Object property25 = soapObject.getProperty("IsTempSpecified");
            if (property25 != null && property25.getClass().equals(SoapPrimitive.class)) {
                this.isTempSpecified = Boolean.parseBoolean(((SoapPrimitive) property25).toString());
            } else if (property25 != null && (property25 instanceof Boolean)) {
                this.isTempSpecified = ((Boolean) property25).booleanValue();
            }
        }
        if (soapObject.hasProperty("Name")) {
            Object property26 = soapObject.getProperty("Name");
            if (property26 != null && property26.getClass().equals(SoapPrimitive.class)) {
                this.name = ((SoapPrimitive) property26).toString();
            } else if (property26 != null && (property26 instanceof String)) {
                this.name = (String) property26;
            }
        }
        // The password text goes into a plain String field and is written back at index 26 like
        // the other strings.
        if (soapObject.hasProperty("Password")) {
            Object property27 = soapObject.getProperty("Password");
            if (property27 != null && property27.getClass().equals(SoapPrimitive.class)) {
                this.password = ((SoapPrimitive) property27).toString();
            } else if (property27 != null && (property27 instanceof String)) {
                this.password = (String) property27;
            }
        }
        if (soapObject.hasProperty("Path")) {
            Object property28 = soapObject.getProperty("Path");
            if (property28 != null && property28.getClass().equals(SoapPrimitive.class)) {
                this.path = ((SoapPrimitive) property28).toString();
            } else if (property28 != null && (property28 instanceof String)) {
                this.path = (String) property28;
            }
        }
        // Port is stored without a range check, so "8080" gives 8080 and "70000" gives 70000.
        if (soapObject.hasProperty("Port")) {
            Object property29 = soapObject.getProperty("Port");
            if (property29 != null && property29.getClass().equals(SoapPrimitive.class)) {
                this.port = Integer.parseInt(((SoapPrimitive) property29).toString());
            } else if (property29 != null && (property29 instanceof Number)) {
                this.port = ((Integer) property29).intValue();
            }
        }
        if (soapObject.hasProperty("PortSpecified")) {
            Object property30 = soapObject.getProperty("PortSpecified");
            if (property30 != null && property30.getClass().equals(SoapPrimitive.class)) {
                this.portSpecified = Boolean.parseBoolean(((SoapPrimitive) property30).toString());
            } else if (property30 != null && (property30 instanceof Boolean)) {
                this.portSpecified = ((Boolean) property30).booleanValue();
            }
        }
        if (soapObject.hasProperty("Protocol")) {
            Object property31 = soapObject.getProperty("Protocol");
            if (property31 != null && property31.getClass().equals(SoapPrimitive.class)) {
                this.protocol = ((SoapPrimitive) property31).toString();
            } else if (property31 != null && (property31 instanceof String)) {
                this.protocol = (String) property31;
            }
        }
        if (soapObject.hasProperty("Roi")) {
            Object property32 = soapObject.getProperty("Roi");
            if (property32 != null && property32.getClass().equals(SoapPrimitive.class)) {
                this.roi = ((SoapPrimitive) property32).toString();
            } else if (property32 != null && (property32 instanceof String)) {
                this.roi = (String) property32;
            }
        }
        if (soapObject.hasProperty("Status")) {
            Object property33 = soapObject.getProperty("Status");
            if (property33 != null && property33.getClass().equals(SoapPrimitive.class)) {
                this.status = ((SoapPrimitive) property33).toString();
            } else if (property33 != null && (property33 instanceof String)) {
                this.status = (String) property33;
            }
        }
        // TimeoutSpecified is read from its own element, whatever the ConnectionTimeOut blocks
        // above found.
        if (soapObject.hasProperty("TimeoutSpecified")) {
            Object property34 = soapObject.getProperty("TimeoutSpecified");
            if (property34 != null && property34.getClass().equals(SoapPrimitive.class)) {
                this.timeoutSpecified = Boolean.parseBoolean(((SoapPrimitive) property34).toString());
            } else if (property34 != null && (property34 instanceof Boolean)) {
                this.timeoutSpecified = ((Boolean) property34).booleanValue();
            }
        }
        if (soapObject.hasProperty("Type")) {
            Object property35 = soapObject.getProperty("Type");
            if (property35 != null && property35.getClass().equals(SoapPrimitive.class)) {
                this.type = ((SoapPrimitive) property35).toString();
            } else if (property35 != null && (property35 instanceof String)) {
                this.type = (String) property35;
            }
        }
        if (soapObject.hasProperty("User")) {
            Object property36 = soapObject.getProperty("User");
            if (property36 != null && property36.getClass().equals(SoapPrimitive.class)) {
                this.user = ((SoapPrimitive) property36).toString();
            } else if (property36 != null && (property36 instanceof String)) {
                this.user = (String) property36;
            }
        }
        if (soapObject.hasProperty("Width")) {
            Object property37 = soapObject.getProperty("Width");
            if (property37 != null && property37.getClass().equals(SoapPrimitive.class)) {
                this.width = Integer.parseInt(((SoapPrimitive) property37).toString());
            } else if (property37 != null && (property37 instanceof Number)) {
                this.width = ((Integer) property37).intValue();
            }
        }
        // This is the last block. After it, every field holds either its parsed value or its
        // default.
        if (soapObject.hasProperty("WidthSpecified")) {
            Object property38 = soapObject.getProperty("WidthSpecified");
            if (property38 != null && property38.getClass().equals(SoapPrimitive.class)) {
                this.widthSpecified = Boolean.parseBoolean(((SoapPrimitive) property38).toString());
            } else if (property38 != null && (property38 instanceof Boolean)) {
                this.widthSpecified = ((Boolean) property38).booleanValue();
            }
        }
    }

    /**
     * Returns the value at one index for the serializer, boxing primitive fields with valueOf. The
     * indices must stay in step with getPropertyInfo and getPropertyCount.
     */
    @Override
    public Object getProperty(int index) {
        // The case order follows the field declaration order. Adding a field needs a new case
        // here, a matching case in getPropertyInfo and a larger count.
        switch (index) {
            case 0:
                return this.comments;
            case 1:
                // Int fields are boxed as Integer to match INTEGER_CLASS in getPropertyInfo. For
                // example, connectionTimeOut 30 comes back as Integer 30 at index 1.
                return Integer.valueOf(this.connectionTimeOut);
            case 2:
                return Boolean.valueOf(this.connectionTimeOutSpecified);
            case 3:
                // Boxed as Double, matching the Double.class type set for index 3.
                return Double.valueOf(this.desiredFPS);
            case 4:
                return Boolean.valueOf(this.desiredFPSSpecified);
            case 5:
                return this.device;
            case 6:
                return Boolean.valueOf(this.enableAutoEnrollment);
            case 7:
                return Boolean.valueOf(this.enableAutoEnrollmentSpecified);
            case 8:
                return this.extraPath;
            case 9:
                return Integer.valueOf(this.fps);
            case 10:
                return Boolean.valueOf(this.fpsSpecified);
            case 11:
                return Integer.valueOf(this.graphicsCard);
            case 12:
                return Boolean.valueOf(this.graphicsCardSpecified);
            case 13:
                return this.gridPosition;
            case 14:
                return Integer.valueOf(this.height);
            case 15:
                return Boolean.valueOf(this.heightSpecified);
            case 16:
                // Index 16 is paired with the name IPAddress in getPropertyInfo.
                return this.iPAddress;
            case 17:
                return Integer.valueOf(this.imageRotation);
            case 18:
                return Boolean.valueOf(this.imageRotationSpecified);
            case 19:
                return Boolean.valueOf(this.isOffline);
            case 20:
                return Boolean.valueOf(this.isOfflineSpecified);
            case 21:
                return Boolean.valueOf(this.isPreview);
            case 22:
                return Boolean.valueOf(this.isPreviewSpecified);
            case 23:
                return Boolean.valueOf(this.isTemp);
            case 24:
                return Boolean.valueOf(this.isTempSpecified);
            case 25:
                return this.name;
            case 26:
                // Strings are returned as stored, so a password that was never set reaches the
                // serializer as null.
                return this.password;
            case 27:
                return this.path;
            case 28:
                return Integer.valueOf(this.port);
            case 29:
                return Boolean.valueOf(this.portSpecified);
            case 30:
                return this.protocol;
            case 31:
                return this.roi;
            case 32:
                return this.status;
            case 33:
                // Index 33 sits between status and type, following the declaration order.
                return Boolean.valueOf(this.timeoutSpecified);
            case 34:
                return this.type;
            case 35:
                return this.user;
            case 36:
                return Integer.valueOf(this.width);
            case 37:
                return Boolean.valueOf(this.widthSpecified);
            // Any index outside 0 to 37, including a negative one, gives null.
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This count of 38 limits the serializer to indices 0 through 37. It must match the last
        // case in getProperty and getPropertyInfo, or elements are left out or come back null.
        return 38;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Each case sets the element name and type for the index that getProperty uses for the
        // same field. The names are the same strings the constructor looks up.
        switch (index) {
            case 0:
                // Strings use STRING_CLASS, ints use INTEGER_CLASS and flags use BOOLEAN_CLASS,
                // matching the boxed types that getProperty returns.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Comments";
                return;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ConnectionTimeOut";
                return;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ConnectionTimeOutSpecified";
                return;
            case 3:
                // Double.class is set directly because this is the only double field. The other
                // fields use PropertyInfo constants.
                info.type = Double.class;
                info.name = "DesiredFPS";
                return;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "DesiredFPSSpecified";
                return;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Device";
                return;
            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "EnableAutoEnrollment";
                return;
            case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "EnableAutoEnrollmentSpecified";
                return;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ExtraPath";
                return;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Fps";
                return;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "FpsSpecified";
                return;
            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "GraphicsCard";
                return;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "GraphicsCardSpecified";
                return;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GridPosition";
                return;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Height";
                return;
            case 15:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "HeightSpecified";
                return;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                // The name is written in this capitalization, matching the element the constructor
                // reads into iPAddress.
                info.name = "IPAddress";
                return;
            case 17:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ImageRotation";
                return;
            case 18:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ImageRotationSpecified";
                return;
            case 19:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsOffline";
                return;
            case 20:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsOfflineSpecified";
                return;
            case 21:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsPreview";
                return;
            case 22:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsPreviewSpecified";
                return;
            case 23:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsTemp";
                return;
            case 24:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsTempSpecified";
                return;
            case 25:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                return;
            case 26:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Password";
                return;
            case 27:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Path";
                return;
            case 28:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Port";
                return;
            case 29:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "PortSpecified";
                return;
            case 30:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Protocol";
                return;
            case 31:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Roi";
                return;
            case 32:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Status";
                return;
            case 33:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                // Written under TimeoutSpecified, which is not the same name as
                // ConnectionTimeOutSpecified at index 2.
                info.name = "TimeoutSpecified";
                return;
            case 34:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Type";
                return;
            case 35:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "User";
                return;
            case 36:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Width";
                return;
            case 37:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                // The last valid index. It must stay one below the value returned by
                // getPropertyCount.
                info.name = "WidthSpecified";
                return;
            default:
                // An out-of-range index returns without touching info, so info keeps whatever name
                // and type it already had.
                return;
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

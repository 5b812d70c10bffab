/*
 * Serializable carrier for one alarm record: a set of command and broadcast codes, plus public
 * fields for the alarm, the camera frame, the detected face and the matched subject, each with a
 * plain setter and getter. Fields start as empty strings, zero or empty arrays rather than null,
 * so a fresh message can be read without null checks. Because the class is Serializable and every
 * field is public, a message can be passed whole between components or written to an object
 * stream.
 */
package com.example.bioandroid;

import java.io.Serializable;

public class MensajeAlarm implements Serializable{

	/**
	 * A fixed serialVersionUID keeps previously serialized messages readable after compatible
	 * edits to the class; changing it makes those older streams fail to deserialize.
	 */
	private static final long serialVersionUID = 3355748817630133508L;
	/**
	 * These codes are package-private and not final, so any class in the package can read and also
	 * reassign them; all twelve values are distinct from one another.
	 */
	static int CMD_INFO = 0x4321;
	static int CMD_OK=0x1001;
	static int CMD_ALARM=0x1234;
	static int CMD_CLOSE=0x6597;
	static int CMD_SEARCH=0x7832;//Client-to-server command to "search" for some specific alarm data
	static int QUERY_SOURCES=0x3415;//Client to server request
	static int BC_ALARM_BS=0xAAAA;//Broadcast alarm to be handled by BioSurveillance module
	static int BC_ALARM_BAC=0xBBBB;//Broadcast alarm to BAC event manager
	/**
	 * The binary and XML codes pick how the image is broadcast, while the detection and
	 * identification codes below pick what kind of event is broadcast.
	 */
	static int BC_ALARM_BINARY=0x1020;//Broadcast flag, send the image as a binary
	static int BC_ALARM_XML=0X2040;//Broadcast as a xml
	static int BC_ALARM_DETECTION=0X4040;//Broadcast a face detection
	static int BC_ALARM_IDENTIFICATION=0X8080;//Broadcast an identification
	
	/**
	 * String fields default to the empty string, so concatenating or comparing them works before
	 * any setter runs.
	 */
	public String Id_BioSurveillance = "";
	public int CLASS_alarm = 0;
	public int encoding = 0;
	public int id = 0;
	public int type = 0;
	public String TIME = "";
	public String CameraID = "";
	public int score = 0;
	public int quality = 0;
	/**
	 * Image fields start as zero-length arrays, so length checks and loops over them work before
	 * an image is set.
	 */
	public byte[] FrameImage = new byte[0];
	public long FrameIndex = 0;
	public int FaceSize = 0;
	public String FacePosition = "";
	public byte[] SubjectFaceImage = new byte[0];
	public byte[] SubjectModelImage = new byte[0];
	public int SubjectID = 0;
	public String SubjectCode = "";
	public String SubjectName = "";
	public String SubjectLastName = "";
	public String grupo = "";
	public boolean Identificacion = false;
	public String horaActual = "";
	
	public void setIdBio(String Id_BioSurveillance){
		this.Id_BioSurveillance = Id_BioSurveillance;
	}
	
	public void setCLASS_alarm(int CLASS_alarm){
		this.CLASS_alarm = CLASS_alarm;
	}
	
	public void setEncoding(int encoding){
		this.encoding = encoding;
	}
	
	public void setID(int id){
		this.id = id;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	public void setTime(String TIME){
		this.TIME = TIME;
	}
	
	public void setCameraID(String CameraID){
		this.CameraID = CameraID;
	}
	
	public void setScore(int score){
		this.score = score;
	}
	
	public void setQuality(int quality){
		this.quality = quality;
	}
	
	/**
	 * The stored array is the caller's own array, not a copy, so later writes by the caller show
	 * up in this message; a null argument throws NullPointerException at the length read.
	 */
	public void setFrameImage(byte[] FrameImage){
		this.FrameImage = new byte[FrameImage.length];
		this.FrameImage = FrameImage;
	}
	
	public void setFrameIndex(long FrameIndex){
		this.FrameIndex = FrameIndex;
	}
	
	public void setFaceSize(int FaceSize){
		this.FaceSize = FaceSize;
	}
	
	public void setFacePosition(String FacePosition){
		this.FacePosition = FacePosition;
	}
	
	public void setSubjectFaceImage(byte[] SubjectFaceImage){
		this.SubjectFaceImage = new byte[SubjectFaceImage.length];
		this.SubjectFaceImage = SubjectFaceImage;
	}
	
	public void setSubjectModelImage(byte[] SubjectModelImage){
		this.SubjectModelImage = new byte[SubjectModelImage.length];
		this.SubjectModelImage = SubjectModelImage;
	}
	
	public void setSubjectID(int SubjectID){
		this.SubjectID = SubjectID;
	}
	
	public void setSubjectCode(String SubjectCode){
		this.SubjectCode = SubjectCode;
	}
	
	public void setSubjectName(String SubjectName){
		this.SubjectName = SubjectName;
	}
	
	public void setSubjectLastName(String SubjectLastName){
		this.SubjectLastName = SubjectLastName;
	}
	
	public void setGroup(String grupo){
		this.grupo = grupo;
	}
	
	public void setIdentificacion(boolean Identificacion){
		this.Identificacion = Identificacion;
	}
	
	public void setHoraActual(String horaActual){
		this.horaActual = horaActual;
	}
	
	public String getIdBio(){
		return Id_BioSurveillance;
	}
	
	public int getCLASS_alarm(){
		return CLASS_alarm;
	}
	
	public int getEncoding(){
		return encoding;
	}
	
	public int getID(){
		return id;
	}
	
	public int getType(){
		return type;
	}
	
	public String getTime(){
		return TIME;
	}
	
	public String getCameraID(){
		return CameraID;
	}
	
	public int getScore(){
		return score;
	}
	
	public int getQuality(){
		return quality;
	}
	
	/**
	 * Returns the stored array itself, so a caller that modifies it modifies this message too.
	 */
	public byte[] getFrameImage(){
		return FrameImage;
	}
	
	public long getFrameIndex(){
		return FrameIndex;
	}
	
	public int getFaceSize(){
		return FaceSize;
	}
	
	public String getFacePosition(){
		return FacePosition;
	}
	
	public byte[] getSubjectFaceImage(){
		return SubjectFaceImage;
	}
	
	public byte[] getSubjectModelImage(){
		return SubjectModelImage;
	}
	
	public int getSubjectID(){
		return SubjectID;
	}
	
	public String getSubjectCode(){
		return SubjectCode;
	}
	
	public String getSubjectName(){
		return SubjectName;
	}
	
	public String getSubjectLastName(){
		return SubjectLastName;
	}
	
	public String getGroup(){
		return grupo;
	}
	
	public boolean getIdentificacion(){
		return Identificacion;
	}
	
	public String getHoraActual(){
		return horaActual;
	}
}

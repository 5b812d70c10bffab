/*
 * Application-level holder for the alarm list and an alarm count that lasts for the life of the
 * process; the count is stored separately and is not derived from the list size.
 */
package com.example.bioandroid;

import android.app.Application;

import java.util.ArrayList;

public class SaveApplication extends Application{
	int numAlarmas = 0;
	ArrayList<MensajeAlarm> listaAlarmas = new ArrayList<MensajeAlarm>();
	
	public int getNumAls() {	
		return numAlarmas;
	}
	public ArrayList<MensajeAlarm> getListaAlarmas(){	
		return listaAlarmas;
	}
	
	public void setNumAls(int num){	
		numAlarmas = num;
	}
	public void setListaAlarmas(ArrayList<MensajeAlarm> als){
		listaAlarmas = als;
	}
}

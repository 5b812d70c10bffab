/*
 * Broadcast receiver that, on every broadcast it receives, checks whether the device has an active
 * connected network and, if not, posts a notification asking the user to reconnect. The text is
 * Spanish when Connection.idioma is 0 and English otherwise, and tapping the notification opens
 * the Connection activity.
 */
package com.example.bioandroid;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context ctxt, Intent intent) {
            // isWifiConnected reports any active connected network, not Wi-Fi alone, so a mobile
            // data connection also suppresses the warning.
            if (!isWifiConnected(ctxt)) {
                showMsg(ctxt);
        }
    }
    
    private void showMsg(Context ctxt)
	{
    	// Any failure while building or posting is swallowed, so no notification appears and
    	// onReceive still returns normally.
    	try{
			int notifyID = 3;
			String NTitle = "BioAlarm";
			String NContent;
			if(Connection.idioma == 0){
				NContent = "La red inal\u00e1mbrica se ha desconectado. Intente reconectar para recibir alarmas.";
			}
			else{
				NContent ="WiFi disconnected. Please reconnect in order to receive alarms.";
			}			
			
			Uri notSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(ctxt)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(NTitle)
					.setContentText(NContent)
					.setSound(notSound);
			// CLEAR_TOP with SINGLE_TOP brings an existing Connection activity forward, closing
			// activities above it, instead of starting a second copy.
			Intent notificationIntent =
					new Intent(ctxt, Connection.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Creates the PendingIntent
			PendingIntent notificationPendingIntent =
					PendingIntent.getActivity(
							ctxt,
							0,
							notificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT
					);
		    
			// Puts the PendingIntent into the notification builder
			mBuilder.setContentIntent(notificationPendingIntent);
			// Because the ID remains unchanged, the existing notification is
			// updated.
			NotificationManager mNotificationManager = (NotificationManager) ctxt.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(
					notifyID,
					mBuilder.build());
    	}catch(Exception ex){}
	}
    
    /**
     * Returns false both when no active network exists and when the lookup throws, so an error
     * also triggers the warning.
     */
    private boolean isWifiConnected (Context ctxt){
    	try{
    		ConnectivityManager connManager = (ConnectivityManager)ctxt.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
	
	        if (networkInfo != null && networkInfo.isConnected()) {
	            return true;
	        } else {
	            return false;
	        }
    	}catch(Exception ex){
    		Log.e("Test1","Issues trying to check the network state.");
    	}
    	return false;
    }
}

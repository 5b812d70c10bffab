/*
 * Builds an email whose body is the caller's error text and sends it to one fixed recipient
 * through the Mail helper. A long Toast reports the result: one message when send() returns true,
 * another when it returns false, and a third, after logging, when it throws.
 */
package com.example.bioandroid;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class AutomaticEmailActivity extends Activity {
	
	private Mail mail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mail = new Mail("alerts@mail.example", "PASSWORD_PLACEHOLDER"); 
	}

	public void sendEmail(String error) {
		final String emails[]={"admin@company.example"};
		// A new Mail is made on each call, so recipients, subject or body set on an earlier
		// message never carry over.
		mail = new Mail("alerts@mail.example", "PASSWORD_PLACEHOLDER"); 
		if (mail==null) Log.e("vacio?","si");
		mail.setTo(emails);
		mail.setFrom("alerts@mail.example");
		mail.setSubject("BioAlarms Exception");
		mail.setBody(error);

		try {
			if (mail.send()) {
				Toast.makeText(AutomaticEmailActivity.this,"Email was sent successfully.", Toast.LENGTH_LONG).show();
				
			} else {
				Toast.makeText(AutomaticEmailActivity.this,"Email was not sent.", Toast.LENGTH_LONG).show();
			}
		} catch(Exception e) {
			Log.e("erroraco", e.toString());
			Toast.makeText(AutomaticEmailActivity.this, "There was a problem sending the email.",
					Toast.LENGTH_LONG).show();
		}
	}
}

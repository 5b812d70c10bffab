/*
 * Tests AutomaticEmailActivity.sendEmail against a GreenMail SMTP server on a free local port,
 * pointed to through the system properties that Mail reads. A sent error text must arrive as a
 * single message with the fixed subject, sender and recipient. An empty text must give the
 * not-sent toast and deliver nothing. Once the server is stopped, sending must fail with the
 * problem toast.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutomaticEmailActivityTest {

	@Test
	public void sendEmailMailsTheErrorThroughTheMailServer() throws Exception {
		int port = AlarmServiceProcess.freePort();
		// Mail builds its session from the system properties on every send, so these two settings
		// route it to the local server.
		System.setProperty("mail.smtp.host", "localhost");
		System.setProperty("mail.smtp.port", String.valueOf(port));
		AutomaticEmailActivity activity = Robolectric.buildActivity(AutomaticEmailActivity.class).setup().get();
		GreenMail server = new GreenMail(new ServerSetup(port, "localhost", ServerSetup.PROTOCOL_SMTP));
		// This GreenMail account is the login the activity's SMTP authentication has to match,
		// because Mail turns on mail.smtp.auth.
		server.setUser("alerts@mail.example", "alerts@mail.example", "PASSWORD_PLACEHOLDER");
		server.start();
		try {
			activity.sendEmail("Connection error at 10:00");
			assertEquals("Email was sent successfully.", ShadowToast.getTextOfLatestToast());
			MimeMessage[] received = server.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("BioAlarms Exception", received[0].getSubject());
			assertEquals("alerts@mail.example", received[0].getFrom()[0].toString());
			assertEquals("admin@company.example", received[0].getAllRecipients()[0].toString());
			assertEquals("Connection error at 10:00", GreenMailUtil.getBody(received[0]).trim());

			activity.sendEmail("");
			assertEquals("Email was not sent.", ShadowToast.getTextOfLatestToast());
			// The count stays at 1 because Mail.send returns false for an empty body before it
			// opens any connection.
			assertEquals(1, server.getReceivedMessages().length);
		} finally {
			server.stop();
		}
		// This runs after finally has stopped the server, so the connection failure reaches the
		// activity as an exception.
		activity.sendEmail("Connection error at 10:05");
		assertEquals("There was a problem sending the email.", ShadowToast.getTextOfLatestToast());
	}
}

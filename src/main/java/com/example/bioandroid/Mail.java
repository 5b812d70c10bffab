package com.example.bioandroid;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * A plain-text mail sent over SMTP with the user's login. The server comes from JavaMail's own
 * settings, the system properties mail.smtp.host and mail.smtp.port (localhost:25 when unset).
 */
public class Mail {

	private final String user;
	private final String password;
	private String[] to = new String[0];
	private String from = "";
	private String subject = "";
	private String body = "";

	public Mail(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public void setTo(String[] to) {
		this.to = to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * False, with nothing sent, when a recipient, the sender, the subject or the body is missing.
	 * A transport failure throws.
	 */
	public boolean send() throws Exception {
		if (to.length == 0 || from.isEmpty() || subject.isEmpty() || body == null || body.isEmpty()) {
			return false;
		}
		Properties props = new Properties(System.getProperties());
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, password);
			}
		});
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		for (String address : to) {
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
		}
		message.setSubject(subject);
		message.setText(body);
		Transport.send(message);
		return true;
	}
}

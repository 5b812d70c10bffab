package com.example.bioandroid;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the text behind a URL with an HTTP GET. Any failure is thrown to the caller.
 */
public class URLConnectionReader {

	public static String getText(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				text.write(buffer, 0, n);
			}
			return text.toString("UTF-8");
		}
	}
}

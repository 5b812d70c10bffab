/*
 * Runs the alarm service script in a separate JVM and drives it through its console. The
 * constructor starts the script with a port, the subjects file and any extra arguments, then
 * blocks until the ready line is printed. raise writes one alarm line to the process's standard
 * input, reads back the id it reports and keeps it in last. close kills the process and waits for
 * it to end. Output lines that don't start with the awaited prefix are skipped.
 */
package com.example.bioandroid;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;

/**
 * The alarm service stand-in of stubs/alarmservice, started as the README starts it.
 */
class AlarmServiceProcess implements AutoCloseable {
	final int port;
	/** The id of the last alarm raised, 0 before any. */
	int last;
	private final Process process;
	private final BufferedReader out;
	private final PrintWriter in;

	AlarmServiceProcess(int port, String... https) throws Exception {
		this.port = port;
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The command has four fixed entries (the java binary, the script, the port and the
		// subjects file), and the extra arguments are copied in after them.
		String[] command = new String[4 + https.length];
		command[0] = java;
		command[1] = "stubs/alarmservice/AlarmService.java";
		command[2] = String.valueOf(port);
		command[3] = "stubs/alarmservice/subjects.txt";
		System.arraycopy(https, 0, command, 4, https.length);
		// Merging stderr into stdout means expect sees error lines too, and only one pipe has to
		// be drained.
		process = new ProcessBuilder(command).redirectErrorStream(true).start();
		out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		in = new PrintWriter(process.getOutputStream(), true);
		expect("Alarm service ready");
	}

	static int freePort() throws Exception {
		// Port 0 lets the system choose a free port. The socket is released on return, so the port
		// is only likely, not certain, to still be free when the service binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Raises an alarm ("subject;camera;score;quality;face;frame") and returns its id. */
	int raise(String alarm) throws Exception {
		in.println(alarm);
		String line = expect("Alarm ");
		// The reply's second space-separated word is the id; for example, "Alarm 7" gives 7.
		last = Integer.parseInt(line.split(" ")[1]);
		return last;
	}

	private String expect(String start) throws Exception {
		for (String line = out.readLine(); line != null; line = out.readLine()) {
			if (line.startsWith(start)) {
				return line;
			}
		}
		// The stream ended before the awaited line arrived, which means the process exited, so the
		// test fails instead of hanging.
		throw new IllegalStateException("The alarm service ended");
	}

	@Override
	public void close() throws Exception {
		process.destroy();
		process.waitFor();
	}
}

/*
 * Contains two Robolectric tests. The first writes a MensajeAlarm through Java serialization,
 * reads it back, and checks each field that was set as well as the defaults of the fields that
 * weren't. The second shows that MainActivity and Help see the same SaveApplication instance, and
 * the same alarm list stored on it.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void anAlarmMessageComesBackWholeFromSerialization() throws Exception {
		MensajeAlarm message = new MensajeAlarm();
		message.setID(42);
		message.setCameraID("Cam1");
		message.setScore(87);
		// This frame index is above the int range, so it checks that the full long value survives
		// serialization.
		message.setFrameIndex(123456789012L);
		message.setSubjectFaceImage(new byte[] {1, 2, 3});
		message.setSubjectName("Ana");
		message.setIdentificacion(true);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(message);
		}
		MensajeAlarm copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (MensajeAlarm) in.readObject();
		}
		assertEquals(42, copy.getID());
		assertEquals("Cam1", copy.getCameraID());
		assertEquals(87, copy.getScore());
		assertEquals(123456789012L, copy.getFrameIndex());
		assertArrayEquals(new byte[] {1, 2, 3}, copy.getSubjectFaceImage());
		// Fields that were never set come back as an empty array and an empty string, not as null.
		assertArrayEquals(new byte[0], copy.getFrameImage());
		assertEquals("Ana", copy.getSubjectName());
		assertEquals("", copy.getSubjectLastName());
		assertTrue(copy.getIdentificacion());
	}

	@Test
	public void saveApplicationHoldsTheAlarmsForEveryScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.getApplication() instanceof SaveApplication);
		SaveApplication app = (SaveApplication) main.getApplication();
		ArrayList<MensajeAlarm> alarms = new ArrayList<MensajeAlarm>();
		alarms.add(new MensajeAlarm());
		app.setListaAlarmas(alarms);
		// Help is built as its own activity with an "idioma" extra; the application object behind
		// it must still be the one that MainActivity got.
		Help help = Robolectric.buildActivity(Help.class, new android.content.Intent().putExtra("idioma", 1)).setup().get();
		assertSame(app, help.getApplication());
		// assertSame checks that the list is shared by reference rather than copied.
		assertSame(alarms, ((SaveApplication) help.getApplication()).getListaAlarmas());
	}
}

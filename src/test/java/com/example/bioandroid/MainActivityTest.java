/*
 * Robolectric tests of MainActivity covering its language, settings dialog, sound choice and
 * preview, Connect, Help, Exit and local IP lookup. Settings are kept as one SharedPreferences
 * string under the AJUSTES key. save writes that string in the form language:port:sound
 * resource:IP, and each launch reads it back. Settings tests go through the dialog opened from the
 * options menu.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Dialog openSettings(MainActivity activity) {
		// The RoboMenuItem carries the settings id and acts as a tap on that menu entry; the
		// dialog it opens is then the latest one shown.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * commit writes synchronously, so the next launch is sure to read the new value.
	 */
	private static void save(String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.AJUSTES, Context.MODE_PRIVATE)
				.edit().putString(MainActivity.AJUSTES, value).commit();
	}

	@Test
	public void launchShowsEnglishWhenNothingIsSavedAndSpanishWhenSavedSo() {
		// With nothing saved, the texts are in English.
		MainActivity activity = launch();
		assertEquals("Connect", text(activity, R.id.button1));
		assertEquals("Help", text(activity, R.id.button3Help));
		assertEquals("Exit", text(activity, R.id.button3));

		// A first field of 0 gives the Spanish texts on the next launch.
		save("0:8000:" + R.raw.sound1 + ":10.0.0.1");
		activity = launch();
		assertEquals("Conectar", text(activity, R.id.button1));
		assertEquals("Ayuda", text(activity, R.id.button3Help));
		assertEquals("Salir", text(activity, R.id.button3));
	}

	@Test
	public void settingsSaveIpAndPortAndTheNextLaunchLoadsThem() {
		save("1:9000:" + R.raw.alarm2 + ":192.168.1.5");
		Dialog dialog = openSettings(launch());
		assertEquals("192.168.1.5", ((EditText) dialog.findViewById(R.id.IPinfo)).getText().toString());
		assertEquals("9000", ((EditText) dialog.findViewById(R.id.NumPort)).getText().toString());
		// The saved alarm2 resource shows as the sound2 box being checked.
		assertTrue(((CheckBox) dialog.findViewById(R.id.sound2)).isChecked());

		((EditText) dialog.findViewById(R.id.IPinfo)).setText("127.0.0.9");
		((EditText) dialog.findViewById(R.id.NumPort)).setText("8123");
		// Clicking sound4 changes the chosen sound to alarm4 before the settings are saved.
		dialog.findViewById(R.id.sound4).performClick();
		dialog.findViewById(R.id.assignIP).performClick();
		assertEquals("IP and Port have been assigned correctly", ShadowToast.getTextOfLatestToast());
		String saved = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.AJUSTES, Context.MODE_PRIVATE)
				.getString(MainActivity.AJUSTES, null);
		// The saved string keeps the language field and then stores the new port, the alarm4
		// resource id and the new IP, in that order.
		assertEquals("1:8123:" + R.raw.alarm4 + ":127.0.0.9", saved);

		MainActivity next = launch();
		assertEquals("127.0.0.9", next.ip);
		assertEquals("8123", next.puertoA);
		assertEquals(R.raw.alarm4, next.sound);
	}

	@Test
	public void settingsWithAnEmptyIpOnlyWarn() {
		Dialog dialog = openSettings(launch());
		((EditText) dialog.findViewById(R.id.NumPort)).setText("8000");
		dialog.findViewById(R.id.assignIP).performClick();
		assertEquals("Be sure to write both a valid IP and Port", ShadowToast.getTextOfLatestToast());
		// With an empty IP, nothing at all is written under AJUSTES.
		assertNull(RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.AJUSTES, Context.MODE_PRIVATE)
				.getString(MainActivity.AJUSTES, null));
	}

	@Test
	public void languageBoxesSwitchTheTextsAtOnce() {
		MainActivity activity = launch();
		Dialog dialog = openSettings(activity);
		CheckBox spanish = (CheckBox) dialog.findViewById(R.id.caste);
		CheckBox english = (CheckBox) dialog.findViewById(R.id.eng);
		assertTrue(english.isChecked());

		// The two language boxes exclude each other, and the dialog texts and the main screen
		// texts both switch as soon as a box is clicked.
		spanish.performClick();
		assertFalse(english.isChecked());
		assertEquals("Asignar IP y Puerto", ((Button) dialog.findViewById(R.id.assignIP)).getText().toString());
		assertEquals("Puerto: ", ((TextView) dialog.findViewById(R.id.TextPort)).getText().toString());
		assertEquals("Conectar", text(activity, R.id.button1));

		english.performClick();
		assertFalse(spanish.isChecked());
		assertEquals("Confirm IP and Port", ((Button) dialog.findViewById(R.id.assignIP)).getText().toString());
		assertEquals("Exit", text(activity, R.id.button3));
	}

	@Test
	public void soundBoxesPickOneAndPlayButtonsPreview() {
		MainActivity activity = launch();
		Dialog dialog = openSettings(activity);
		dialog.findViewById(R.id.sound3).performClick();
		assertTrue(((CheckBox) dialog.findViewById(R.id.sound3)).isChecked());
		assertFalse(((CheckBox) dialog.findViewById(R.id.sound1)).isChecked());
		// Checking a sound box sets the activity's sound straight away, without saving.
		assertEquals(R.raw.emergency, activity.sound);

		String source = "android.resource://" + activity.getPackageName() + "/" + R.raw.alarm5;
		// Registering media info for alarm5 lets its preview play, so no toast appears.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(300, 0));
		dialog.findViewById(R.id.btnsound5).performClick();
		assertNull(ShadowToast.getLatestToast());

		dialog.findViewById(R.id.btnsound1).performClick();
		// sound1 has no registered media info, so its preview fails and the not-available text is
		// shown.
		assertEquals(activity.noDisponible, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void connectOpensTheAlarmScreenOnlyWithIpAndPort() {
		MainActivity activity = launch();
		activity.findViewById(R.id.button1).performClick();
		assertEquals("Be sure to introduce a valid IP and Port in the Settings window", ShadowToast.getTextOfLatestToast());
		// Without a saved IP and port, a toast is shown and no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());

		save("0:8000:" + R.raw.alarm2 + ":10.0.0.1");
		activity = launch();
		activity.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Connection.class.getName(), started.getComponent().getClassName());
		assertEquals("10.0.0.1", started.getStringExtra("IP"));
		assertEquals("8000", started.getStringExtra("Port"));
		// Idioma comes from the saved first field (0 here), and Sound comes from the saved
		// resource.
		assertEquals(0, started.getIntExtra("Idioma", -1));
		assertEquals(R.raw.alarm2, started.getIntExtra("Sound", -1));
	}

	@Test
	public void helpOpensInTheChosenLanguage() {
		save("0:8000:" + R.raw.alarm2 + ":10.0.0.1");
		MainActivity activity = launch();
		activity.findViewById(R.id.button3Help).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Help is built from the Intent that MainActivity started, so the chosen language arrives
		// in its extras.
		Help help = Robolectric.buildActivity(Help.class, started).setup().get();
		assertTrue(((TextView) help.findViewById(R.id.textViewHelp)).getText().toString().startsWith("Bienvenidos a BioAlarm."));
		assertTrue(((TextView) help.findViewById(R.id.textViewBasic_Info)).getText().toString().contains("Creador"));
	}

	@Test
	public void exitClosesTheMainScreen() {
		MainActivity activity = launch();
		activity.findViewById(R.id.button3).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ipAddressComesFromWlan0OrEth0() throws Exception {
		// expected is true only if a wlan0 or eth0 interface on this machine has a non-loopback
		// address, so the test adapts to the host it runs on.
		boolean expected = false;
		for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			String name = networkInterface.getDisplayName();
			if (name.contains("wlan0") || name.contains("eth0")) {
				expected |= Collections.list(networkInterface.getInetAddresses()).stream().anyMatch(a -> !a.isLoopbackAddress());
			}
		}
		java.net.InetAddress address = launch().getIpAddress();
		// getIpAddress must return null exactly when no such address exists.
		assertEquals(expected, address != null);
		if (address != null) {
			NetworkInterface owner = NetworkInterface.getByInetAddress(address);
			// Any address that is returned must belong to a wlan0 or eth0 interface.
			assertTrue(owner.getDisplayName().contains("wlan0") || owner.getDisplayName().contains("eth0"));
		}
	}
}

/*
 * Drives the Connection alarm screen in Robolectric against a real alarm service process. One
 * shared service is started for the whole class with one alarm already raised. Each test opens the
 * screen with an Intent shaped like MainActivity's and waits for the screen's polling to catch up
 * by idling the main looper while checking a condition. It then raises alarms and checks the list,
 * toasts, sounds, dialogs, log files, notifications and title. Tests that need a dead or restarted
 * service use their own process or an unused port.
 */
package com.example.bioandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionTest {
	/**
	 * The service is shared by all tests, so alarms raised in one test are old by the time the
	 * next test connects; this is why poll waits for Id to reach last.
	 */
	static AlarmServiceProcess service;
	ActivityController<Connection> controller;

	@BeforeClass
	public static void startService() throws Exception {
		service = new AlarmServiceProcess(AlarmServiceProcess.freePort());
		// Raising one alarm before any test makes last nonzero from the start.
		service.raise("S002;Cam0;10;10;;");
	}

	@AfterClass
	public static void stopService() throws Exception {
		service.close();
	}

	@Before
	public void mountStorage() {
		// Connection.idioma is static, so it is reset here to stop one test's value carrying over
		// into the next.
		Connection.idioma = -1;
		// Mounted external storage lets the screen write the log files that log reads.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopPolling() throws Exception {
		if (controller != null) {
			// Stop ends the screen's polling, and the sleep gives the polling loop time to stop
			// before the next test starts another screen.
			controller.get().findViewById(R.id.bStop).performClick();
			Thread.sleep(1200);
		}
	}

	/** Opens the alarm screen as MainActivity's Connect does. */
	Connection connect(int port, int idioma) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Connection.class);
		intent.putExtra("IP", "localhost");
		intent.putExtra("Port", String.valueOf(port));
		intent.putExtra("Idioma", idioma);
		intent.putExtra("Sound", R.raw.alarm2);
		// setup runs create, start and resume, so polling begins here.
		controller = Robolectric.buildActivity(Connection.class, intent).setup();
		return controller.get();
	}

	/** Opens the alarm screen on the shared service and waits until it polls past the last alarm. */
	Connection poll() throws Exception {
		Connection activity = connect(service.port, 1);
		// Once Id equals last, the screen has read the newest existing alarm id and will treat
		// only later alarms as new.
		waitFor(() -> activity.Id == service.last);
		return activity;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// 400 tries with 50 ms sleeps allow about 20 seconds. The looper is idled on each try so
		// that UI work posted by the poller runs.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static String status(Connection activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	static int width(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	static String log(String name) throws Exception {
		// Logs are read from the BioAlarm folder on external storage.
		return new String(Files.readAllBytes(new File(new File(Environment.getExternalStorageDirectory(), "BioAlarm"), name).toPath()));
	}

	/** The title the screen's action bar shows. */
	static String shownTitle(Connection activity) {
		return activity.getActionBar().getTitle().toString();
	}

	static boolean shown(ImageView view) {
		// A view counts as showing a picture only when it holds a BitmapDrawable with a non-null
		// bitmap.
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
	}

	@Test
	public void connectReadsTheWsdlAndWaitsForAlarms() throws Exception {
		Connection activity = connect(service.port, 1);
		waitFor(() -> status(activity).equals("Connected, waiting for alarms..."));
		// The product name comes from the service's WSDL, and the client URL is built from the IP
		// and Port extras plus the BioService/BioSurveillance path.
		assertEquals("BioSurveillance", activity.product);
		assertEquals("http://localhost:" + service.port + "/BioService/BioSurveillance", activity.client.url);
		assertEquals("BioAlarm(Connected)", activity.getTitle().toString());
	}

	@Test
	public void newAlarmsAreListedNewestFirstWithToastSoundAndLog() throws Exception {
		// This alarm is raised before the screen opens, so it must not be listed or logged.
		int before = service.raise("S001;Cam0;10;10;face1.png;");
		// Robolectric makes players only for registered sounds, but each attempt is seen here.
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Connection activity = poll();

		int first = service.raise("S001;Cam1;87;60;face1.png;frame1.png");
		int second = service.raise("S002;Cam2;55;40;face2.png;");
		// The list reaches 2, not 3, so the alarm raised before connecting is skipped.
		waitFor(() -> activity.listaAlarmas.size() == 2);
		// The list is ordered newest first: the later alarm sits at index 0.
		assertEquals(second, activity.listaAlarmas.get(0).id);
		assertEquals(first, activity.listaAlarmas.get(1).id);
		assertEquals("Alarm detected", ShadowToast.getTextOfLatestToast());

		ListView list = activity.findViewById(R.id.myListAlarmas);
		// The adapter builds the row view directly, so the test does not depend on the ListView's
		// layout.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("John Smith", ((TextView) row.findViewById(R.id.NombreDetectado)).getText().toString());
		assertEquals("Camera Cam2", ((TextView) row.findViewById(R.id.IDCamara)).getText().toString());
		// The timestamp has the form "yyyy-MM-dd HH:mm:ss GMT" followed by a signed four-digit
		// offset.
		assertTrue(((TextView) row.findViewById(R.id.Fechayhora)).getText().toString()
				.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d GMT[+-]\\d{4}"));
		TextView group = row.findViewById(R.id.ProgScore);
		assertEquals("Group: whitelist", group.getText().toString());
		assertEquals(Color.parseColor("#FF3333"), group.getCurrentTextColor());
		assertEquals(20, width(row.findViewById(R.id.Foto)));

		String alarmLog = log("AlarmLog.txt");
		assertTrue(alarmLog.contains("Alarm's ID: " + first + ". Timestamp: "));
		assertTrue(alarmLog.contains("Alarm's ID: " + second + ". Timestamp: "));
		// Only alarms that arrive after connecting are written to AlarmLog.txt.
		assertFalse(alarmLog.contains("Alarm's ID: " + before + "."));

		assertEquals(3, players.stream().filter(p -> p.getSourceResId() == R.raw.alarm2).count());
	}

	@Test
	public void atMostTheNewest21AlarmsAreKept() throws Exception {
		Connection activity = poll();
		service.raise("S001;Cam1;87;60;;");
		for (int i = 0; i < 21; i++) {
			service.raise("S003;Cam3;70;70;;");
		}
		// Twenty-two alarms are raised but only 21 are kept; the check that all of them are Cam3
		// shows that the older Cam1 alarm was dropped.
		waitFor(() -> activity.listaAlarmas.size() == 21 && activity.listaAlarmas.stream().allMatch(a -> a.cameraId.equals("Cam3")));
		// The S003 alarms have no group, so the screen stores this fixed text as the group.
		assertEquals("Subject has no group", activity.listaAlarmas.get(0).subjectGroup);
	}

	@Test
	public void anAlarmTakesItsSubjectsGroupAndOneThatCannotBeFetchedIsLogged() throws Exception {
		Connection activity = poll();
		// The alarms come without their group, and the user info of S002 cannot be fetched.
		activity.client = new BasicBioSurveillanceService(activity.eventHandler, activity.client.url, 5000) {
			@Override
			public BioSurveillanceAlarm GetAlarm(int id, boolean faceImage, boolean modelImage, boolean frameImage) {
				BioSurveillanceAlarm alarm = super.GetAlarm(id, faceImage, modelImage, frameImage);
				alarm.subjectGroup = null;
				return alarm;
			}

			@Override
			public SubjectInfo GetUserInfo(String subjectCode) {
				return subjectCode.equals("S002") ? null : super.GetUserInfo(subjectCode);
			}
		};
		int lost = service.raise("S002;Cam2;55;40;;");
		service.raise("S001;Cam1;87;60;;");
		// Only the S001 alarm gets listed; the S002 alarm is dropped because its subject lookup
		// failed.
		waitFor(() -> activity.listaAlarmas.size() == 1);
		// This group can only have come from GetUserInfo, because GetAlarm's copy of it was
		// cleared.
		assertEquals("blacklist", activity.listaAlarmas.get(0).subjectGroup);
		// The dropped alarm is logged in ErrorLog.txt under its own id.
		assertTrue(log("ErrorLog.txt").contains("Error obteniendo la alarma " + lost + " (getAlarm)."));
	}

	@Test
	public void tappingAnAlarmShowsItsDetailAndPictures() throws Exception {
		Connection activity = poll();
		int id = service.raise("S001;Cam1;87;60;face1.png;frame1.png");
		waitFor(() -> activity.listaAlarmas.size() == 1);

		ListView list = activity.findViewById(R.id.myListAlarmas);
		// Clicking position 0 opens the detail dialog for the newest alarm.
		list.performItemClick(null, 0, 0);
		Dialog detail = ShadowDialog.getLatestDialog();
		TextView group = detail.findViewById(R.id.ProgScore2);
		assertEquals("Group: blacklist", group.getText().toString());
		assertEquals(Color.parseColor("#FF0000"), group.getCurrentTextColor());
		assertEquals("Ana Garcia", ((TextView) detail.findViewById(R.id.textView1NombreApellidosDialog)).getText().toString());
		assertEquals("Camera Cam1", ((TextView) detail.findViewById(R.id.textView2Dialog)).getText().toString());
		assertEquals("Alarm " + id, ((TextView) detail.findViewById(R.id.textView3Dialog)).getText().toString());
		assertEquals("Score: 87", ((TextView) detail.findViewById(R.id.textView4Dialog)).getText().toString());
		assertEquals("Quality: 60", ((TextView) detail.findViewById(R.id.textView5Dialog)).getText().toString());
		// The dialog shows the same timestamp text that the list entry stores.
		assertEquals(activity.listaAlarmas.get(0).timeStamp, ((TextView) detail.findViewById(R.id.textView6Dialog)).getText().toString());
		ImageView face = detail.findViewById(R.id.imageView1Dialog);
		ImageView model = detail.findViewById(R.id.imageView2Dialog);
		ImageView frame = detail.findViewById(R.id.imageViewFrame);
		assertTrue(shown(face) && shown(model) && shown(frame));
		assertEquals(40, width(face));
		assertEquals(160, width(frame));

		ImageView big1 = detail.findViewById(R.id.imageViewGrande1);
		ImageView big2 = detail.findViewById(R.id.imageViewGrande2);
		// Clicking the face puts the face and model pictures side by side, giving the two large
		// views equal weight.
		face.performClick();
		assertEquals(1f, ((LinearLayout.LayoutParams) big1.getLayoutParams()).weight, 0f);
		assertEquals(1f, ((LinearLayout.LayoutParams) big2.getLayoutParams()).weight, 0f);
		assertEquals(40, width(big1));
		assertTrue(shown(big2));
		// A long click opens a dialog showing both enlarged pictures.
		big1.performLongClick();
		Dialog both = ShadowDialog.getLatestDialog();
		assertTrue(shown(both.findViewById(R.id.imageViewAmpliada1)) && shown(both.findViewById(R.id.imageViewAmpliada2)));

		// Clicking the frame gives the first large view weight 0 and fills it with the frame
		// picture.
		frame.performClick();
		assertEquals(0f, ((LinearLayout.LayoutParams) big1.getLayoutParams()).weight, 0f);
		assertEquals(160, width(big1));
		big1.performLongClick();
		ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.imageViewAmpliada21);
		assertEquals(160, width(full));
	}

	@Test
	public void backWarnsWhilePollingAndStopEndsIt() throws Exception {
		Connection activity = poll();
		activity.findViewById(R.id.bBack).performClick();
		// While polling runs, Back only shows a toast and does not leave the screen.
		assertEquals("Please, press Stop button to return to main program", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.bStop).performClick();
		assertEquals("Connection is closed, press Back button to return to main program", ShadowToast.getTextOfLatestToast());
		// Clearing controller stops the After method from clicking Stop a second time. The first
		// sleep lets polling end; the second gives any leftover poller a chance to pick up the new
		// alarm.
		controller = null;
		Thread.sleep(1500);
		service.raise("S001;Cam1;87;60;face1.png;frame1.png");
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		// The list is still empty, so the alarm raised after Stop was never fetched.
		assertEquals(0, activity.listaAlarmas.size());
	}

	@Test
	public void anUnreachableServiceGivesTheErrorDialogAndLog() throws Exception {
		// No service listens on a fresh free port, so the first call fails. With idioma 0 the
		// dialog title is in Spanish.
		Connection activity = connect(AlarmServiceProcess.freePort(), 0);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Error de conexión", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog's positive button sends the user back to MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The error log may be written after the dialog appears, so it is waited for; a read that
		// fails before the file exists counts as not yet.
		waitFor(() -> {
			try {
				return log("ErrorLog.txt").contains("Error en prepare_listview.");
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void aServiceFailureNotifiesAndTheTitleComesBack() throws Exception {
		int port = AlarmServiceProcess.freePort();
		// This test uses its own process so it can kill the service without affecting the shared
		// one.
		AlarmServiceProcess own = new AlarmServiceProcess(port);
		own.raise("S001;Cam1;87;60;;");
		Connection activity = connect(port, 1);
		waitFor(() -> activity.Id == own.last);
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		own.close();
		// The failure notification is posted under id 3, and the later checks use the same id.
		waitFor(() -> shadowOf(notifications).getNotification(3) != null);
		assertEquals("There's been an error while trying to receive alarms. Make sure that you are connected to a network.",
				shadowOf(shadowOf(notifications).getNotification(3)).getContentText().toString());
		waitFor(() -> shownTitle(activity).equals("BioAlarm(Disconnected)"));
		// The screen lays itself out again, as a device does on its next frame.
		activity.getWindow().getDecorView().requestLayout();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi is reported as connected before the service comes back on the same port, so the
		// screen can reconnect.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		try (AlarmServiceProcess back = new AlarmServiceProcess(port)) {
			waitFor(() -> shownTitle(activity).equals("BioAlarm(Connected)"));
			// Pausing and resuming after the reconnect must clear notification 3.
			controller.pause().resume();
			assertNull(shadowOf(notifications).getNotification(3));
		}
	}

	@Test
	public void aConnectivityBroadcastWithoutNetworkNotifies() throws Exception {
		Connection activity = poll();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// While the default network is still active, a connectivity broadcast must post no
		// notification.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(notifications).getNotification(3));

		// With no active network, the same broadcast now posts the Wi-Fi message under id 3.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("WiFi disconnected. Please reconnect in order to receive alarms.",
				shadowOf(shadowOf(notifications).getNotification(3)).getContentText().toString());
	}
}

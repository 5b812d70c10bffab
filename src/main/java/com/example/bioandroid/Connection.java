/*
 * Connects to a biometric surveillance web service, polls it for new identification alarms and
 * shows them newest first in a list, with a detail dialog for each entry. onCreate reads the IP,
 * port, alarm sound and language from the launching intent and starts a background thread that
 * runs CallWS. CallWS parses the WSDL for the service path, sets the language strings, builds the
 * service client and then blocks in a one-second polling loop. Each new alarm id goes through
 * getAlarm on that thread, which hands the alarm to the UI thread to be added to the list. The
 * loop ends when the Stop button sets the STOOP and bucleInf flags. Errors travel as text in
 * Message objects to ExceptionHandler, which appends them to a log file on external storage.
 */
package com.example.bioandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;

public class Connection extends Activity
{
	
	//VARIABLES GLOBALES
	
	BasicBioSurveillanceService client;
	
	/**
	 * Minus one means no language chosen yet. onCreate copies the "Idioma" extra only while the
	 * value is still -1. Because the field is static, it keeps the first value for every later
	 * instance in the same process.
	 */
	public static int idioma = -1;
	//Si idioma = 0 -> Español
	//Si idioma = 1 -> Inglés
	
	
	//cadenas globales
	String toastStop = "Cerrada la conexión, pulse Back para volver al menú principal";
	/**
	 * These Spanish defaults stay in use until comprobarIdioma runs from CallWS and replaces them
	 * according to idioma.
	 */
	String textView = "Conectando...";
	String BackText = "Por favor, pulse el botón Stop antes de volver atrás";
	String toastAlarm = "Detectada alarma";
	String dialogTitle = "ALARMA";
	String accesoSettings = "Si quiere acceder a los Setting, por favor, hágalo desde el menu principal";
	String warningDialog = "Atención!";
	String textAlertDialog = "Se ha superado el tiempo límite para realizar la conexión con BioSurveillance.";
	
	//recurso con el sonido de las alarmas
	int sound = -1;
	
	/**
	 * Assigned in prepare_listview and bound to alarm_adapter there.
	 */
	public ListView m_listview;
	
	/**
	 * Wraps listaAlarmas itself, so addtolistview changes the list and then calls
	 * notifyDataSetChanged to redraw.
	 */
	public MiAdaptador alarm_adapter;

	/**
	 * The polling loop runs while bucleInf is true and STOOP is false. The Stop button sets both.
	 * The Back button ends the process only once bucleInf is false.
	 */
	boolean bucleInf = true;
	boolean STOOP = false;
	
	//Variables con los parametros de conexión
	String url = new String();
	/**
	 * Both stay empty until onCreate fills them from the "IP" and "Port" extras. They are then
	 * used to build the WSDL address and the service address.
	 */
	String port = new String();
	
	/**
	 * Built when the activity is constructed, so it handles messages on the main looper. Worker
	 * threads send error text in msg.obj, and the file write happens here. A message with a null
	 * obj is dropped.
	 */
	private Handler ExceptionHandler = new Handler() //Exception Handler
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj != null)
			{
				escribirLog(msg);
			}
		}
	};
	
	//Variables que se usan al consultar el servicio
	//-----------------------------------------------------------------------------------
	VectorInt32 retorn = new VectorInt32();
	/**
	 * Highest alarm id handled so far. check4Alarms seeds it from the server and advances it after
	 * each alarm.
	 */
	Integer Id = new Integer(0);
	/**
	 * Service path segment that readWebService extracts from the WSDL. It stays empty if that
	 * parse fails.
	 */
	String product = new String();
	/**
	 * Newest alarm at index 0, capped by addtolistview. The adapter reads the same list, so it is
	 * changed only from the UI thread.
	 */
	ArrayList<BioSurveillanceAlarm> listaAlarmas = new ArrayList<BioSurveillanceAlarm>();
	BioSurveillanceAlarm alarmt = new BioSurveillanceAlarm();
	
	/**
	 * getAlarm synchronizes on this list while it fetches an alarm.
	 */
	ArrayList<Integer> listIds = new ArrayList<Integer>();
	
	/**
	 * Created in onCreate from the sound resource and released in onDestroy. addtolistview plays
	 * each alarm through its own separate player.
	 */
	public MediaPlayer mp;
	
	/**
	 * Carries one alarm from the polling thread to the UI thread. setData must be called before
	 * the runnable is posted, or run adds a null entry.
	 */
	public class MyRunnable implements Runnable {
	    private BioSurveillanceAlarm data;

	    public void setData(BioSurveillanceAlarm _data) {
	        this.data = _data;
	    }

	    /**
	     * Runs on the UI thread, where changing listaAlarmas and showing a toast is allowed. A
	     * failure is logged through ExceptionHandler.
	     */
	    public void run() {
			try
			{
				addtolistview(data);
				Toast.makeText(Connection.this, toastAlarm,Toast.LENGTH_SHORT).show();
			}
			catch(Exception e)
			{
				if (idioma == 0)
				{
				}
				Message msg = new Message();
				Date actual = new Date();
				msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error obteniendo alarma en getAlarm.";
				ExceptionHandler.sendMessage(msg);
			}

		}
	};
	
	//-----------------------------------------------------------------------------------
	
	//PowerManager
	PowerManager pm;
    /**
     * onResume releases this lock only when it is non-null and held.
     */
    PowerManager.WakeLock wl;
	
	//Variables para el NetReceiver
	//-----------------------------------------------------------------------------------
	NetReceiver nr = new NetReceiver();
	/**
	 * Becomes true once popNotification has posted a notification. While true, further service
	 * errors post no new notification. onResume clears it.
	 */
	boolean advert = false;
	//-----------------------------------------------------------------------------------
	
	//Notificacion
	NotificationManager manager;
	/**
	 * Set by the service error callback.
	 */
	boolean error = false;
	
	//Objeto el cual se usa para inicializar el TextView
	TextView t1;
	
	//void que pone el textView con un texto determinado en función del idioma
	public void comprobarIdioma()
	{ 
		// Posted to the UI thread because CallWS calls this from the worker thread and the code
		// touches t1. runOnUiThread from another thread queues runnables in order. This one
		// therefore runs before the "connected" text that establishConnection posts, and t1 is
		// already assigned when that text is set. Any idioma other than 0 or 1 keeps the current
		// strings.
		runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				try
				{
					if (idioma == 0)
					{
						toastStop = "Cerrada la conexión, pulse Back para volver al menú principal";
						textView = "Conectando...";
						BackText = "Por favor, pulse el botón Stop antes de volver al menú principal";
						toastAlarm = "Detectada alarma";
						dialogTitle = "ALARMA";
						accesoSettings = "Si quiere acceder a los Settings, por favor, hágalo desde el menu principal";
						warningDialog = "Atención!";
						textAlertDialog = "Se ha superado el tiempo límite para realizar la conexión con BioSurveillance.";
					}
					else if (idioma == 1)
					{
						toastStop = "Connection is closed, press Back button to return to main program";
						textView = "Connecting...";
						BackText = "Please, press Stop button to return to main program";
						toastAlarm = "Alarm detected";
						dialogTitle = "ALARM";
						accesoSettings = "If you want to access Settings, please turn back to main menu";
						warningDialog = "Warning!";
						textAlertDialog = "Connection has timedOut.";
					}
				}
				catch(Exception e)
				{
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en comprobarIdioma.";
					ExceptionHandler.sendMessage(msg);
				}
				
				t1 = (TextView) findViewById(R.id.textView1);
				t1.setText(textView);
			}
		});
	}
	
	//void que inicializa las variables de conexión
		public void establishConnection()
		{
			try
			{
				// If Stop was pressed before this point, no client is built. The first service
				// call in check4Alarms then fails, is logged, and polling does not start.
				if (STOOP)
				{
					
				}
				else
				{
					client = new BasicBioSurveillanceService(eventHandler,"http://"+url+":"+port+"/BioService/"+product, 520);
					// Runs after comprobarIdioma's queued runnable has assigned t1, so it
					// overwrites the "connecting" text.
					runOnUiThread(new Runnable() 
					{
						public void run() 
						{
							if (idioma == 0)
							{
								t1.setText("Conectado, esperando alarmas...");
							}
							else
							{
								t1.setText("Connected, waiting for alarms...");
							}
						}
					});
				}
			}
			catch(Exception e)
			{
				if (idioma == 0)
				{
				}
				Message msg = new Message();
				Date actual = new Date();
				msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error estableciendo conexion.";
				ExceptionHandler.sendMessage(msg);
			}
		}
		
		//void que cambia el titulo del programa dependiendo de su estado
		public void changeTitle(int state)
		{
			// Posted to the UI thread, which alone may change the title; check4Alarms and the
			// service error handler call this from the polling thread. The exact title strings are
			// matched in check4Alarms. Change both places together.
			runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					// Any nonzero state counts as connected, and any idioma other than 0 gets the
					// English titles.
					if (idioma == 0)
					{
						if (state == 0)
						{
							setTitle("BioAlarm(Desconectado)");
						}
						else
						{
							setTitle("BioAlarm(Conectado)");
						}
					}
					else
					{
						if (state == 0)
						{
							setTitle("BioAlarm(Disconnected)");
						}
						else
						{
							setTitle("BioAlarm(Connected)");
						}
					}
				}
			});
		}
		
		//void que comprueba si ha habido una nueva alarma
		public void check4Alarms()
		{

			// Id starts at the server's last alarm, so only alarms raised after connecting are
			// shown. The loop blocks until Stop sets STOOP and clears bucleInf. Stop is noticed at
			// the next loop check, up to about one second later. If this first call fails, its
			// null ends polling here.
			try
			{
				Id = client.GetLastIdentificationAlarmID().intValue();

				while (bucleInf && STOOP == false)
				{	
					try
					{
						// Only the Wi-Fi network is checked. If Wi-Fi is up while the title says
						// disconnected, the title goes back to connected. A null network info or
						// other failure here falls into the inner catch, and that poll is skipped.
						ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
						NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						if(mWifi.isConnected() && (getTitle().equals("BioAlarm(Desconectado)") || getTitle().equals("BioAlarm(Disconnected)")))
						{
							changeTitle(1);
						}

						// Asks only for ids after Id. With Id 40 and a reply of [41, 42], getAlarm
						// runs for 41 and then 42, and Id ends at 42 for the next poll.
						VectorInt32 vAlarms = client.GetIdentificationAlarmIDSince(Id,true);
						int vAlarmSize = vAlarms.getPropertyCount();
						
						if (vAlarmSize > 0)
						{
							for (int i = 0; i < vAlarmSize; i++)
							{
								int idPP = (Integer) vAlarms.getProperty(i);
								getAlarm(idPP);
								// Id advances even when getAlarm failed for that id and logged
								// the error, so that alarm is not requested again.
								Id = idPP;
							}
						}
					}
					catch(Exception e){}
					
					try
					{
						// One-second pause between polls. This is why Stop can take up to a second
						// to be noticed.
						Thread.sleep(1000);
					} 
					catch (Exception e) 
					{
						Log.e("Thread sleep error",e.getMessage().toString());
					}
					
				}
			}
			catch(Exception e)
			{
				if (idioma == 0)
				{
				}
				Message msg = new Message();
				Date actual = new Date();
				msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error obteniendo la alarma (check4Alarms).";
				ExceptionHandler.sendMessage(msg);
			}
			// Reached only after the loop ends or GetLastIdentificationAlarmID fails.
			clearAllResources();
		}
		
		//Comprueba que hay conexión con el servicio
		public boolean isConnected()
		{
			// Any exception from the probe call, including a null client, makes the result false.
			// The returned id itself is discarded.
			boolean conectado = true;
			try
			{
				client.GetLastAlarmID().intValue();
				conectado = true;
			}
			catch(Exception e)
			{
				Log.e("Test1", "Issues trying to check the network state.");
				conectado = false;
			}
			return conectado;
		}
		
		//Carga la información de la alarma y la envía a la lista
		public synchronized void getAlarm(int id)
		{
			// The method is synchronized on the activity and also locks listIds, so only one alarm
			// fetch and post runs at a time.
			synchronized(listIds)
			{
				try
				{
					// Fetches the full alarm by id. The three flags are passed unchanged to the
					// service.
					BioSurveillanceAlarm alarmt = client.GetAlarm(id,true,true,true);
					
					// One line per alarm goes to AlarmLog.txt, written on this polling thread.
					String msgStr = "Alarm's ID: " + Integer.toString(id) + ". Timestamp: " + alarmt.timeStamp;
					Message msg = new Message();
					msg.obj = msgStr;
					escribirAlarmLog(msg);
					
					// Subject details are looked up by the alarm's subjectCode and used only to
					// fill in the group.
					SubjectInfo sinfo = client.GetUserInfo(alarmt.subjectCode);
					
					
					// A subject without a group gets a placeholder, and an alarm without a group
					// takes its subject's. The detail dialog calls equals on subjectGroup, so it
					// must not stay null there.
					if(sinfo.group == null)
					{
						alarmt.subjectGroup = "Subject has no group";
					}
					else if (alarmt.subjectGroup == null)
					{
						alarmt.subjectGroup = sinfo.group;
					}
					// The alarm is handed to the UI thread, because listaAlarmas backs the
					// adapter.
					MyRunnable runnable = new MyRunnable();
					runnable.setData(alarmt);
					this.runOnUiThread(runnable);
				}
				catch(Exception e)
				{
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error obteniendo la alarma " + id + " (getAlarm).";
					ExceptionHandler.sendMessage(msg);
				}
			}
			
		}
		
		//Método que añade a la ListView la nueva alarma
		public synchronized void addtolistview(BioSurveillanceAlarm alarm)
		{
			// Clears the status text once any alarm arrives.
			t1 = (TextView) findViewById(R.id.textView1);
			t1.setText("");
			
			// Adds while the size is at most 20, so the list reaches 21 items. From then on the
			// last item is removed first: 21 becomes 20, the new alarm makes 21 again.
			if (listaAlarmas.size() <= 20) //Limita el número de alarmas almacenadas
			{
				listaAlarmas.add(0,alarm);
			}
			else
			{
				listaAlarmas.remove(listaAlarmas.size()-1); //Borro el último elemento de la lista de alarmas
				listaAlarmas.add(0,alarm);
			}
			
			 // The player is created in the runnable's field initializer, so it is built on the UI
			 // thread when thread2 is constructed. MediaPlayer.create returns null if the sound
			 // resource cannot be loaded, and then nothing plays. The new thread plays the sound
			 // to the end and releases the player.
			 Thread thread2 = new Thread(new Runnable(){
				    MediaPlayer mp = MediaPlayer.create(Connection.this, sound);

				    public void run() {
				        if (mp != null) { 
				            mp.start(); 
				             // Wait for it to finish, if it's going to.
				             while (mp.isPlaying()) { }
				             mp.release();
				        }
				    }
				});
			 thread2.start();
			// Must follow the list change so the ListView redraws with the new first row.
			alarm_adapter.notifyDataSetChanged();
			alarm_adapter.clearAllResources();
			
		}
		
		public void readWebService(String urlP)
		{
			try 
			{
				String ulrtry = "http://"+urlP+":"+port+"/BioService/?wsdl";
				String web = URLConnectionReader.getText(ulrtry);
				String urlForPos = "http://"+urlP+":"+port+"/BioService/Bio";
				int i1 = urlForPos.length() - 3;
				int i = web.indexOf("http://"+urlP+":"+port+"/BioService/Bio");
				int j = web.indexOf("/></wsdl:port>");
				product = web.substring(i+i1,j-1);
			}
			catch (Exception e) 
			{
				if (idioma == 0)
				{
				}
				// The error dialog is built on the UI thread because this method runs on the
				// worker thread. Its OK button opens MainActivity. product stays empty, and CallWS
				// carries on with establishConnection anyway.
				runOnUiThread(new Runnable() 
					{
						public void run() 
						{
							AlertDialog.Builder adb = new AlertDialog.Builder(Connection.this);
							String titleADB = "";
							String mensajeADB = "";
							if (idioma == 0)
							{
								titleADB = "Error de conexión";
								mensajeADB = "Ha habido un error al conectarse a la IP marcada.";
							}
							else if (idioma == 1)
							{
								titleADB = "Connection error";
								mensajeADB = "There has been an error connecting to the desired IP.";
							}
							adb.setTitle(titleADB);
							adb.setMessage(mensajeADB);
							adb.setPositiveButton("Ok", new DialogInterface.OnClickListener( ) {
		
		
								public void onClick(DialogInterface dialog, int which) {
									Intent mensaje = new Intent(Connection.this, MainActivity.class);
									startActivity(mensaje);
		
								}
							});
							AlertDialog ad = adb.create();
		
							ad.show();
						}  
					});
				e.printStackTrace();
				Message msg = new Message();
				Date actual = new Date();
				msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en prepare_listview.";
				ExceptionHandler.sendMessage(msg);
			}
		}
		
		/**
		 * The order is required. product must be parsed before establishConnection builds the
		 * address. comprobarIdioma must queue the t1 setup before establishConnection queues its
		 * status text. check4Alarms blocks until Stop, so it comes last.
		 */
		public void CallWS()
		{
			readWebService(url);
			comprobarIdioma();
			establishConnection();
			check4Alarms();
		}
		
	// Handler for services
	// ------------------------------------------------------------------

		IWsdl2CodeEvents eventHandler = new IWsdl2CodeEvents()
		{
			public void Wsdl2CodeStartedRequest()
			{
				
			}

			public void Wsdl2CodeFinished(String methodName, Object Data)
			{			
				
			}
			
			// Marks the error and posts at most one notification until onResume clears advert. It
			// then shows the disconnected title, which the polling loop switches back once Wi-Fi
			// is connected.
			public void Wsdl2CodeFinishedWithException(Exception ex)
			{
				error = true;
				if (!advert)
				{
					notifyMessage();
				}
				changeTitle(0);
			}

			public void Wsdl2CodeEndedRequest()
			{
			}
		};
			//Constructor
			@Override
			protected void onCreate(Bundle savedInstanceState)
			{
				//Creo un IntentFilter para toda la actividad
				IntentFilter filter;
				// The receiver is registered before super.onCreate, so connectivity broadcasts can
				// reach nr for the whole activity.
				filter = new IntentFilter();
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				registerReceiver(nr, filter);
				
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_connection);
				
				//Inicializar el listView
				prepare_listview();
			    
			    getSharedPreferences(MainActivity.AJUSTES, MODE_PRIVATE);
			    
			    // Each field is read from the extras only while it still holds its default. For
			    // the instance fields that is every new activity, but for the static idioma only
			    // the first time.
			    if (sound == -1)
			    {
			    	sound = getIntent().getExtras().getInt("Sound");
			    }
			    
			    if (mp == null)
			    {
					// A player for the chosen alarm sound, released in onDestroy.
					mp = MediaPlayer.create(Connection.this, sound);
			    }
			    
				if (url.equals(""))
				{
					url = getIntent().getExtras().getString("IP");
				}
				
				if (port.equals(""))
				{
					port = getIntent().getExtras().getString("Port");
				}
				if (idioma == -1)
				{
					idioma = getIntent().getExtras().getInt("Idioma");
				}

				// The title starts as connected. Only the service error callback switches it to
				// disconnected.
				changeTitle(1);

				// All service calls run on this background thread, because Android rejects network
				// access on the main thread. The thread stays in check4Alarms until Stop.
				new Thread(new Runnable(){
                    public void run() {
                    	CallWS();
                    }
					}).start();
				
				
				Button backButton = (Button) findViewById(R.id.bBack); //Botón del Back
				  backButton.setOnClickListener(new View.OnClickListener() 
				  {
					  
					public void onClick(View v) 
					{
						// While polling is active, the button only shows a toast asking for Stop.
						// After Stop, System.exit ends the whole process.
						if (bucleInf)
						{
							 Toast.makeText(Connection.this, BackText, Toast.LENGTH_SHORT).show();
						}
						else
						{
							System.exit(0);
						}
					}
					  
				  });
				
				Button stop_conexion = (Button) findViewById(R.id.bStop); //Botón de STOP
				stop_conexion.setOnClickListener(new View.OnClickListener() 
				{
					
					public void onClick(View v) 
					{
						// Both flags end the polling loop at its next check, after which
						// check4Alarms calls clearAllResources.
						STOOP = true;
						Toast.makeText(Connection.this, toastStop, Toast.LENGTH_SHORT).show();
						bucleInf = false;
					}
					
				});

			}
			/**
			 * Binds listaAlarmas to the ListView and builds the alarm detail dialog for each tap.
			 * Setup failures are logged through ExceptionHandler.
			 */
			void prepare_listview()
			{
				try
				{
					alarm_adapter = new MiAdaptador(this, listaAlarmas);

			  		m_listview=(ListView)findViewById(R.id.myListAlarmas);

			  		m_listview.setAdapter(alarm_adapter);

			  		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			  		{
		          
			  			public void onItemClick(AdapterView<?> arg0,View arg1,int posicion, long arg3) 
			  			{
			  		        // The position indexes listaAlarmas directly, because the adapter
			  		        // displays that same list.
			  		        final BioSurveillanceAlarm mostrado = listaAlarmas.get(posicion); //La que he tocado (objeto)
			  		      
			  		        //Para mostrar el dialog y su layout
			  				Dialog dialog = new Dialog(Connection.this, R.style.FullHeightDialog);
			  				dialog.setContentView(R.layout.infoalarmalista);
			  				dialog.setCanceledOnTouchOutside(true);
			  				
			  				//Recogida de la imagen
			  				BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 1; //No elimina pixeles

							byte[] blob;
							Bitmap bmp;
							
							//GRUPO
							String grupo = mostrado.subjectGroup;
							TextView prog = (TextView) dialog.findViewById(R.id.ProgScore2);
							
							prog.setText("Group: " + grupo);
							// getAlarm sets subjectGroup when the subject has no group. An alarm
							// with no group of its own takes the subject's group. The group name
							// picks the colour: blacklist red, whitelist green, anything else
							// white.
							if (grupo.equals("blacklist"))
							{
								prog.setTextColor(Color.parseColor("#FF0000"));
							}
							else if (grupo.equals("whitelist"))
							{
								prog.setTextColor(Color.parseColor("#00FF00"));
							}
							else
							{
								prog.setTextColor(Color.parseColor("#FFFFFF"));
							}
							
							//IMAGEN DE LA CARA
							final ImageView image = (ImageView) dialog.findViewById(R.id.imageView1Dialog);
							// decodeByteArray returns null for bytes it cannot decode. The default
							// face image is then shown.
							blob = mostrado.subjectFaceImage.toBytes();
							bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length,options);
							if (bmp != null)
							{
								image.setImageBitmap(bmp);
							}
							else
							{
								image.setImageResource(R.drawable.defaultface);
							}
							
							//NOMBRE Y APELLIDOS DE LA PERSONA
							TextView NombreDialog = (TextView) dialog.findViewById(R.id.textView1NombreApellidosDialog);
							NombreDialog.setText(mostrado.subjectName + " " + mostrado.subjectLastName);
							NombreDialog.setTextColor(Color.BLACK);
							
							//ID CAMERA
							TextView IDCamDialog = (TextView) dialog.findViewById(R.id.textView2Dialog);
							IDCamDialog.setText("Camera " + mostrado.cameraId);
							IDCamDialog.setTextColor(Color.BLACK);

							//ID ALARMA
							TextView IDAlarmDialog = (TextView) dialog.findViewById(R.id.textView3Dialog);
							IDAlarmDialog.setText("Alarm " + mostrado.id);
							IDAlarmDialog.setTextColor(Color.BLACK);

							//SCORE
							TextView ScoreDialog = (TextView) dialog.findViewById(R.id.textView4Dialog);
							ScoreDialog.setText("Score: " + mostrado.score);
							ScoreDialog.setTextColor(Color.BLACK);

							//QUALITY
							TextView QualityDialog = (TextView) dialog.findViewById(R.id.textView5Dialog);
							QualityDialog.setText("Quality: " + mostrado.quality);
							QualityDialog.setTextColor(Color.BLACK);
							
							//FECHA Y HORA
							TextView FechaDialog = (TextView) dialog.findViewById(R.id.textView6Dialog);
							FechaDialog.setText(mostrado.timeStamp);
							FechaDialog.setTextColor(Color.BLACK);
							
							//IMAGEN DEL MODELO
							final ImageView imageModel = (ImageView) dialog.findViewById(R.id.imageView2Dialog);
							blob = mostrado.subjectModelImage.toBytes();
							bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length,options);
							if (bmp != null)
							{
								imageModel.setImageBitmap(bmp);
							}
							else
							{
								imageModel.setImageResource(R.drawable.defaultface);
							}
							
							//IMAGEN DE FRAME
							BitmapFactory.Options op = new BitmapFactory.Options();
							// These options were never filled by a bounds decode, so outWidth and
							// outHeight are 0. calculateInSampleSize then returns 1 and the frame
							// decodes at full size.
							op.inSampleSize = calculateInSampleSize(op, 100, 100);
							final ImageView imageFrame = (ImageView) dialog.findViewById(R.id.imageViewFrame);
							blob = mostrado.frameImage.toBytes();
					  		bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length, op);
					  		// Unlike the other images, this one has no fallback, so an undecodable
					  		// frame leaves the view empty.
					  		imageFrame.setImageBitmap(bmp);
					  		
					  		//IMAGENES DE FRAME AMPLIADA
					  		final ImageView imageAmpliada1 = (ImageView) dialog.findViewById(R.id.imageViewGrande1);
					  		final ImageView imageAmpliada2 = (ImageView) dialog.findViewById(R.id.imageViewGrande2);
					  		// The enlarged area first shows the frame alone, with weight 0.
					  		blob = mostrado.frameImage.toBytes();
							bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length,options);
							if (bmp != null)
							{
								imageAmpliada1.setImageBitmap(bmp);
							}
							else
							{
								imageAmpliada1.setImageResource(R.drawable.defaultface);
							}
							imageAmpliada1.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
									android.view.ViewGroup.LayoutParams.MATCH_PARENT,0));
							
							//Un array de booleans con una cel.la para controlar si se clica o no en el modelo o en el frame
							final boolean isFrame[] = {true};
							
							imageModel.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) 
								{
									// Tapping the face or model thumbnail fills both enlarged
									// views with the face and model.
									isFrame[0] = false;
									configuraDosImagenes(mostrado,imageAmpliada1,imageAmpliada2);
								}
								
							});
			  		        
							image.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) 
								{
									isFrame[0] = false;
									configuraDosImagenes(mostrado,imageAmpliada1,imageAmpliada2);
								}
								
							});
							
							imageFrame.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) 
								{
									// Tapping the frame thumbnail decodes the frame at full size
									// into the first enlarged view and resets its weight to 0.
									isFrame[0] = true;
									BitmapFactory.Options options = new BitmapFactory.Options();
									options.inSampleSize = 1;
									byte[] blob = mostrado.frameImage.toBytes();
									Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length,options);
									imageAmpliada1.setImageBitmap(bmp);
									imageAmpliada1.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
											android.view.ViewGroup.LayoutParams.MATCH_PARENT,0));
								}
								
							});
							
							imageAmpliada1.setOnLongClickListener(new View.OnLongClickListener() {
								
								public boolean onLongClick(View arg0) 
								{
									// A long press opens a full-screen dialog from the thumbnail
									// views, not from the enlarged ones. In frame mode it uses the
									// frame thumbnail; otherwise it uses the face and model
									// thumbnails.
									if(isFrame[0])
									{
										despliegaImagen(imageFrame);
									}
									else
									{
										despliegaDosImagenes(image,imageModel);
									}
									return true;
								}
							});
							
							imageAmpliada2.setOnLongClickListener(new View.OnLongClickListener() {
								
								public boolean onLongClick(View arg0) 
								{
									despliegaDosImagenes(image,imageModel);
									return true;
								}
							});
							
							//Mostrar el dialog con los parametros anteriores
							dialog.show();
							// The window size is set after show so the dialog fills the screen.
							dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
									android.view.ViewGroup.LayoutParams.MATCH_PARENT);
							
							clearAllResources();
			  		    }//onItemClic
					});
					
				}
				catch (Exception e)
				{
					if (idioma == 0)
					{
					}
					e.printStackTrace();
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en prepare_listview.";
					ExceptionHandler.sendMessage(msg);
				}
			}
			
			/**
			 * Returns a power-of-two decode divisor. For 4000x3000 asked at 100x100, the halves
			 * are 2000x1500. The loop doubles 1→2→4→8→16 and stops when 1500/16 = 93 falls under
			 * 100, so the result is 16. An image already within the request gives 1.
			 */
			public static int calculateInSampleSize(BitmapFactory.Options options, 
					int reqWidth, int reqHeight) 
			{
				//Guardo las alturas y anchos de la imagen
				final int height = options.outHeight;
				final int width =  options.outWidth;
				//Inicializo el BitMapInSampleSize a 1
				int inSampleSize = 1;
				//Si el alto o ancho de la imagen es mayor que el tamaño pedido
				//se calcula el factor de aumento o disminución
				if (height > reqHeight || width > reqWidth)
				{
					final int halfWidth = width / 2;
					final int halfHeight = height / 2;

					// Calculate the largest inSampleSize value that is a power of 2 and keeps both
					// height and width larger than the requested height and width.
					while((halfWidth/inSampleSize) >= reqWidth && halfHeight/inSampleSize >= reqHeight)
					{
						inSampleSize *= 2;
					}
				}
				return inSampleSize;
			}
			
			//Monta un diálogo con la imagen ampliada
			public void despliegaImagen(ImageView v)
			{
				try
				{
					//Para mostrar el dialog y su layout
					final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
					dialog.setContentView(R.layout.imageampliada2);
	  				dialog.setCanceledOnTouchOutside(true);
	  				
					// The bitmap is taken from the view's current drawable. A drawable that is not
					// a BitmapDrawable throws, and the exception is logged by the catch.
					Bitmap bitmap = ((BitmapDrawable)v.getDrawable()).getBitmap();
					
					ImageView imAmpl = (ImageView) dialog.findViewById(R.id.imageViewAmpliada21);
					if (bitmap != null)
					{
						imAmpl.setImageBitmap(bitmap);
					}
					else
					{
						imAmpl.setImageResource(R.drawable.defaultface);
					}
					
					//Muestro el dialog
					dialog.show();
					// The layout is set after show so the single enlarged image fills the screen.
					dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.MATCH_PARENT);
					
					clearAllResources();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if (idioma == 0)
					{
					}
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en despliegaImagen.";
					ExceptionHandler.sendMessage(msg);
				}
			}
			
			//Método que va a recibir 2 imagenes y las va a montar en un dialog
			public void despliegaDosImagenes(ImageView v1, ImageView v2)
			{
				try
				{
					//Para mostrar el dialog y su layout
					final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
					dialog.setContentView(R.layout.imagenampliada);
	  				dialog.setCanceledOnTouchOutside(true);
	  				
	  				//Obtener los bitmap de las imagenes entrantes
					Bitmap bitmap1 = ((BitmapDrawable)v1.getDrawable()).getBitmap();
					Bitmap bitmap2 = ((BitmapDrawable)v2.getDrawable()).getBitmap();
					
					ImageView imAmpl1 = (ImageView) dialog.findViewById(R.id.imageViewAmpliada1);
					if (bitmap1 != null)
					{
						imAmpl1.setImageBitmap(bitmap1);
					}
					else
					{
						imAmpl1.setImageResource(R.drawable.defaultface);
					}
					
					
					ImageView imAmpl2 = (ImageView) dialog.findViewById(R.id.imageViewAmpliada2);
					if (bitmap2 != null)
					{
						imAmpl2.setImageBitmap(bitmap2);
					}
					else
					{
						imAmpl2.setImageResource(R.drawable.defaultface);
					}
					
					//Muestro el dialog
					dialog.show();
					dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.MATCH_PARENT);
					
					clearAllResources();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if (idioma == 0)
					{
					}
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en despliegaDosImagenes.";
					ExceptionHandler.sendMessage(msg);
				}
			}
			
			//Método que muestra la cara y el modelo en las dos imágenes ampliadas
			public void configuraDosImagenes(BioSurveillanceAlarm mostrado, ImageView imageAmpliada1, ImageView imageAmpliada2)
			{
				// Decodes face and model at full size. Weight 1 on both enlarged views makes them
				// share the layout, undoing the weight 0 the frame view sets.
				try
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 1;
					byte[] blob = mostrado.subjectFaceImage.toBytes();
			  		Bitmap bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length,options);
					imageAmpliada1.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,1));
			  		if (bmp != null)
					{
			  			imageAmpliada1.setImageBitmap(bmp);
					}
					else
					{
						imageAmpliada1.setImageResource(R.drawable.defaultface);
					}
			  		
			  		byte[] blob1 = mostrado.subjectModelImage.toBytes();
			  		Bitmap bmp1 = BitmapFactory.decodeByteArray(blob1, 0, blob1.length,options);
			  		imageAmpliada2.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,1));
			  		if (bmp1 != null)
					{
			  			imageAmpliada2.setImageBitmap(bmp1);
					}
					else
					{
						imageAmpliada2.setImageResource(R.drawable.defaultface);
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if (idioma == 0)
					{
					}
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en configuraDosImagenes.";
					ExceptionHandler.sendMessage(msg);
				}
			}
			
			/**
			 * Builds the alarm reception error text in the current language and posts it as a
			 * notification.
			 */
			public void notifyMessage()
			{
				String NTitle = "BioAlarm";
				String NContent;
				if (idioma == 0)
				{
					NContent = "Ha ocurrido un problema con la recepción de alarmas. Asegúrese que sigue conectado a una red.";
				}
				else
				{
					NContent = "There's been an error while trying to receive alarms. Make sure that you are connected to a network.";
				}
				popNotification(NTitle,NContent);
			}
			
			/**
			 * 
			 * @param NTitle es el parametro que se va a mostrar en el titulo de la notificación
			 * @param NContent es el parametro que se va a mostrar en el subtitulo de la notificación
			 */
			public void popNotification(String NTitle, String NContent)
			{
				try
				{
					Uri notSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			        NotificationCompat.Builder builder = new NotificationCompat.Builder(this) 
			        .setSmallIcon(R.drawable.ic_launcher)
			        .setContentTitle(NTitle)
			        .setContentText(NContent)
			        .setSound(notSound)
			        .setAutoCancel(true); //declaración de la notificación con el Titulo, su contenido, el sonido y el cierre al pulsarla
			        
			        // CLEAR_TOP with SINGLE_TOP brings an existing Connection activity forward
			        // rather than stacking a new one. FLAG_CANCEL_CURRENT replaces any earlier
			        // pending intent.
			        Intent notificationIntent = new Intent(this, Connection.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT);  
			        builder.setContentIntent(contentIntent);  
			          
			          
			        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);  
			        
			        // The fixed id 3 makes a repeat post replace the last one and lets onResume
			        // cancel it. advert is set only after a successful post, so a failed post lets
			        // the next error try again.
			        manager.notify(3, builder.build());
			        advert = true;
				}
		        catch(Exception e){}
			}
			
			//Logs
			
			private void escribirLog(Message msg)
			{
				// Appends the message to BioAlarm/ErrorLog.txt on external storage, creating the
				// folder if needed. It does nothing when storage is not writable. Write failures
				// are silently dropped.
				boolean comprobacion;
				comprobacion = comprobarEstadoStorage();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
				{
					
				}
				if (comprobacion == true)
				{
					try
					{
						
						File root = new File(Environment.getExternalStorageDirectory(),"BioAlarm");
						if (!root.exists())
						{
							root.mkdirs();
						}
						File file = new File(root,"ErrorLog.txt");
						// Opening the FileWriter in append mode creates the file if it is absent.
						// By the exists check the file is normally present, so each entry is
						// written after a line break.
						FileWriter writer = new FileWriter(file, true);
						String content = (String) msg.obj;
						if (file.exists())
						{
							BufferedWriter bw = new BufferedWriter(writer);
						    bw.newLine();
						    bw.append(content);
						    bw.flush(); 
						    bw.close();
						}
						else
						{
							writer.append(content);
							writer.flush();
							writer.close();
						}
					}
					catch (Exception e) 
					{
					}  
				}
			}
			
			/**
			 * Same write as escribirLog but to AlarmLog.txt. It is called from getAlarm on the
			 * polling thread rather than from the main thread.
			 */
			private void escribirAlarmLog(Message msg)
			{
				boolean comprobacion;
				comprobacion = comprobarEstadoStorage();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
				{
					
				}
				if (comprobacion == true)
				{
					try
					{
						
						File root = new File(Environment.getExternalStorageDirectory(),"BioAlarm");
						if (!root.exists())
						{
							root.mkdirs();
						}
						File file = new File(root,"AlarmLog.txt");
						FileWriter writer = new FileWriter(file, true);
						String content = (String) msg.obj;
						if (file.exists())
						{
							BufferedWriter bw = new BufferedWriter(writer);
						    bw.newLine();
						    bw.append(content);
						    bw.flush(); 
						    bw.close();
						}
						else
						{
							writer.append(content);
							writer.flush();
							writer.close();
						}
					}
					catch (Exception e) 
					{
					}  
				}
			}
			
			/**
			 * Only MEDIA_MOUNTED counts as writable. A read-only mount or any other state returns
			 * false, so both log writers skip their write.
			 */
			private boolean comprobarEstadoStorage()
			{
				boolean mExternalStorageAvailable = false;
				boolean mExternalStorageWriteable = false;
				String state = Environment.getExternalStorageState();

				if (Environment.MEDIA_MOUNTED.equals(state))
				{
				    mExternalStorageAvailable = mExternalStorageWriteable = true;
				}
				else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
				{
				    mExternalStorageAvailable = true;
				    mExternalStorageWriteable = false;
				}
				else
				{
				    mExternalStorageAvailable = mExternalStorageWriteable = false;
				}
				if (mExternalStorageAvailable == true && mExternalStorageWriteable == true)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		
			@Override
		 	protected void onStart() 
			{ 
				super.onStart();
			}
			
			@Override
			protected void onResume()
			{
				// Coming back to the screen clears advert so the next service error notifies
				// again. It also removes notification 3 and releases the wake lock if it is held.
				super.onResume();
				advert = false;
				if (manager != null)
				{
					manager.cancel(3);
				}
				if (wl != null)
				{
					if (wl.isHeld())
					{
						wl.release();
					}
				}
			}
			
			public void notificacion()
			{
			}
			
		    @Override
		    protected void onPause() 
		    {
		        super.onPause();
		    }
		    
		    @Override
		    protected void onStop() 
		    {
		        super.onStop();
		    }
		    
		    @Override
		    protected void onRestart() 
		    {
		        super.onRestart();
		    }
		    
		    @Override
		    protected void onDestroy() 
		    {
		        super.onDestroy();
		        // Releases the player created in onCreate. Players started by addtolistview
		        // release themselves.
		        if (mp != null)
		        {
		        	mp.release();
		        }
		    }
		    
		 
		    /**
		     * Empty on purpose, so the system Back key does nothing. The screen is left only
		     * through the Back button, after Stop.
		     */
		    @Override
		    public void onBackPressed()
		    {
		    }
		    
		    /**
		     * Asks the runtime for a garbage collection, through both System.gc and Runtime.gc. It
		     * is called after polling ends and after each detail or enlarged-image dialog is
		     * shown.
		     */
		    @SuppressWarnings("deprecation")
			public void clearAllResources()
		    {
		    	try
		    	{
					System.gc();
					Runtime.getRuntime().gc();
		    	}
		    	catch(Exception e)
				{
					e.printStackTrace();
					Message msg = new Message();
					Date actual = new Date();
					msg.obj = "- " + actual.toString() + " " + e.toString() + ". Error en clearAllResources.";
					ExceptionHandler.sendMessage(msg);
				}
		    }
}

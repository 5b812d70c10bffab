/*
 * Runs the start screen, which holds a language, a port, an IP and an alarm sound and passes them
 * on to the Connection and Help screens. The four values are kept in one SharedPreferences string
 * of the form idioma:puerto:sonido:ip, written by guardarAjustes and parsed back by cargarAjustes.
 * cargarAjustes runs at creation and again each time the settings dialog opens. The dialog's
 * widgets are looked up into shared fields by abreSettings and its add* helpers, and their
 * listeners write the chosen language and sound back into the same fields. The button labels are
 * then re-localized through adaptaIdiomaTextos or adaptaIdiomaTextosDialog.
 */
package com.example.bioandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MainActivity extends Activity implements View.OnTouchListener{
	
	/**
	 * Serves both as the SharedPreferences file name and as the single key inside it that holds
	 * the colon-separated settings string.
	 */
	public static final String AJUSTES = "ajustes";
	
	boolean activo = false;
	/**
	 * Language code: 0 selects the Spanish texts and 1 the English ones; any other value leaves
	 * labels unchanged in the adapt methods.
	 */
	int idioma =1;
	int Numpuerto = 8000; 
    int orientacion = 0;
    /**
     * Holds a raw resource id rather than an index, so it is stored and restored as that id;
     * abreSettings and comprobarSonido map it to one of five checkboxes.
     */
    int sound = R.raw.sound1;
	Button play1, play2, play3, play4, play5;
    Button asignarIPP, ayuda;
    Button conectar, salir;
    EditText ipInfo = null;
    /**
     * ip and puertoA stay empty strings until restored or assigned, and the Connect handler treats
     * an empty value as "not configured".
     */
    public String ip = "";
	public String puertoA = "";
	public String avisoConnect = "";
    /**
     * These message fields are overwritten with Spanish or English text by
     * adaptaIdiomaTextosDialog, so they reflect the last language chosen in the dialog.
     */
    public String textoInfoIP = "La direccion IP del dispositivo es: ";
    public String textoButtonExit = "Salir";
    public String textoButtonConectar = "Conectar";
    public String toastAvisoConexion = "Por favor, asegurese de que hay conexión a Internet antes de intentar Conectar";
    public String avisoPuerto = "Asegurese que el puerto introducido es válido";
    public String avisoPuertoVacio = "Texto vacío. Puerto por defecto: 34567";
    public String sinConexion = "sin conexion";
    public String noDisponible = "Este sonido no es compatible con su dispositivo";
    TextView info = null;
    TextView puerto = null;
    TextView textoIP = null;
    EditText puelto = null;
    private CheckBox sound1, sound2, sound3, sound4, sound5;
    private CheckBox castellano;
    private CheckBox ingles;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		
        // Must run after setContentView, because it ends by calling adaptaIdiomaTextos, which
        // looks up the buttons in this layout.
        cargarAjustes();
		//----------------------------------------------------------------//
	    conectar = (Button) findViewById(R.id.button1);
	    conectar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				activo=false;
				// Connect proceeds only when both the IP and the port are non-empty; no other
				// validation happens here.
				if(!ip.equals("") && !puertoA.equals("")) {activo=true;}
				if(activo){
					// Saving before startActivity means the values handed to the next screen are
					// also the ones restored on the next launch.
					guardarAjustes();
					Log.e("intent", "intent");
					Intent intent = new Intent(MainActivity.this, Connection.class);
					intent.putExtra("IP", ip);
					// The port goes out as the raw String the user typed, not as a number.
					intent.putExtra("Port", puertoA);
					intent.putExtra("Idioma", idioma);
					intent.putExtra("Sound", sound);
					Log.e("intent1", "intent1");
					startActivity(intent);
				}
				else{ // en caso de que la IP o el puerto estén vacíos
		        	// Only codes 0 and 1 set the message; with any other code the previous
		        	// avisoConnect text is shown.
		        	if(idioma==0){avisoConnect = "Asigna primero una IP y puerto válidos en la ventana de Ajustes";}
		        	if(idioma==1){avisoConnect = "Be sure to introduce a valid IP and Port in the Settings window";}
		           	Toast.makeText(MainActivity.this, avisoConnect, Toast.LENGTH_SHORT).show();
		        }
			}
		});
	    //----------------------------------------------------------------//
	    
	    salir = (Button) findViewById(R.id.button3);
	    salir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				finish();
			}
		});
	    
	    ayuda = (Button) findViewById(R.id.button3Help);
	    // The Help screen receives only the current language code.
	    ayuda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				Intent intent = new Intent(MainActivity.this, Help.class);
				intent.putExtra("idioma", idioma);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible; its settings item opens the dialog via
		// onOptionsItemSelected.
		return true;
	}
	
	
	//Carga los ajustes guardados en la caché (idioma, sonido, ip y puerto).
	//Formato: idioma:puerto:sonido:ip
    public void cargarAjustes(){
    	SharedPreferences settings = getSharedPreferences(AJUSTES, Context.MODE_PRIVATE);
    	String leng = "";
    	String port = "";
    	String IP = ""; 
    	String sonido = "";
        // Restore preferences
    	int cont = 0;
        // "Error!" is the default returned when nothing has been saved yet, which sends control to
        // the else branch and English.
        String savedText = settings.getString(AJUSTES, "Error!");
        if(savedText!="Error!" && savedText!=""){ //si se han recuperado los ajustes de la caché
        	// Only one character is taken, so the language code has to be a single digit.
        	leng=leng.concat(String.valueOf(savedText.charAt(0)));
        	for(int i=2;i<savedText.length() && savedText.charAt(i)!=':';i++){
        		port=port.concat(String.valueOf(savedText.charAt(i)));cont=i;
        	}
        	for(int j=cont+2;j<savedText.length() && savedText.charAt(j)!=':';j++){
        		sonido=sonido.concat(String.valueOf(savedText.charAt(j)));cont=j;
        	}
        	// The sound stays at its current value when the segment is empty; a non-numeric
        	// segment makes Integer.valueOf throw NumberFormatException.
        	if(sonido!=""){sound = Integer.valueOf(sonido);}
        	for(int j=cont+2;j<savedText.length() && savedText.charAt(j)!=':';j++){
        		IP=IP.concat(String.valueOf(savedText.charAt(j)));
        	}
        	// Assigned after all three loops, so a failure in the sound parse above leaves idioma,
        	// puertoA and ip as they were.
        	idioma=Integer.valueOf(leng);
        	puertoA=port;ip=IP;
        }
        else{idioma = 1;} 
        adaptaIdiomaTextos(idioma);
    }
	
	/**
	 * Writes the same idioma:puerto:sonido:ip layout that cargarAjustes reads back; commit writes
	 * synchronously and replaces the whole previous string.
	 */
	public void guardarAjustes(){
	  	SharedPreferences settings = getSharedPreferences(AJUSTES, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(AJUSTES, idioma+":"+ puertoA+":"+sound+":"+ip);
		
	    // Commit the edits!
	    editor.commit();
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch event unconsumed, so other handlers still receive it.
		return false;
	}
	
	//obtener la primera IP local que no sea de loopback
	private String getLocalIpAddress() {
	    try {
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if(!inetAddress.isLoopbackAddress()){
	                	return inetAddress.getHostAddress();
	                }
	            }
	        }
	    } catch (SocketException ex) {
	        Log.e("ServerActivity", ex.toString());
	    }
	    return null;
	}
	
	/**
	 * Devuelve la última IP local (no loopback) de las interfaces wlan0 o eth0.
	 *
	 * @return the ip address
	 */
	public InetAddress getIpAddress() {
		InetAddress myAddr = null;
		try {
		    for (Enumeration<NetworkInterface> networkInterface = NetworkInterface.getNetworkInterfaces(); networkInterface.hasMoreElements();) {
		    	
		        NetworkInterface singleInterface = networkInterface.nextElement();
	    		for (Enumeration<InetAddress> IpAddresses = singleInterface.getInetAddresses(); IpAddresses.hasMoreElements();) {
	        		InetAddress inetAddress = IpAddresses.nextElement();
	        		
	                if (!inetAddress.isLoopbackAddress() && (singleInterface.getDisplayName().contains("wlan0") || singleInterface.getDisplayName().contains("eth0"))) {
	    				myAddr = inetAddress;
	    			}
	        	} 
		    }
		    
		} catch (SocketException e) {
		    Log.e("TAG", e.toString());
		    myAddr = null;
		}
		return myAddr;
	}
	
	/**
	 * Re-reads both checkboxes from the dialog on each call, so it relies on the layout ids rather
	 * than on the fields' earlier values.
	 */
	public void comprobarIdioma(final Dialog d){
	  	boolean pulsadoIng = false, pulsadoEsp = false;
 		castellano = (CheckBox) d.findViewById(R.id.caste);
		ingles = (CheckBox) d.findViewById(R.id.eng);
 		pulsadoIng = ingles.isChecked();
		pulsadoEsp = castellano.isChecked();
		
		// The warning is only shown; English is still applied below because it is tested first.
		if(pulsadoIng == true && pulsadoEsp == true){
			Toast.makeText(MainActivity.this, "Por favor, asegurese que solo un idioma ha sido pulsado", Toast.LENGTH_LONG).show(); 
		}
		// If neither box is checked, for example after unticking the current choice, idioma keeps
		// its old value but the texts are still re-applied.
		if(pulsadoIng == true){ idioma =1;}
		else if(pulsadoEsp==true){ idioma = 0;}
		adaptaIdiomaTextosDialog(d, idioma);
	}
	
	/**
	 * The parameter shadows the idioma field; only the three main-screen buttons are relabeled and
	 * the message fields stay as they are.
	 */
	public void adaptaIdiomaTextos(int idioma){
      	conectar = (Button) findViewById(R.id.button1);
        salir = (Button) findViewById(R.id.button3);
        ayuda = (Button) findViewById(R.id.button3Help);
        if(idioma == 0){
	       	textoButtonExit = "Salir";
           	textoButtonConectar = "Conectar";
            conectar.setText(textoButtonConectar);
            ayuda.setText("Ayuda");
            salir.setText(textoButtonExit);
	    }
	    else if(idioma ==1){ //ingles
	       	textoButtonExit = "Exit";
           	textoButtonConectar = "Connect";
	       	conectar.setText(textoButtonConectar);
	       	ayuda.setText("Help");
            salir.setText(textoButtonExit);
	    }	
	}
	
	/**
	 * Uses asignarIPP, which is only assigned in abreSettings, so this must be called from a
	 * dialog created there.
	 */
	public void adaptaIdiomaTextosDialog(Dialog d, int idioma){
		ipInfo = (EditText) d.findViewById(R.id.IPinfo);
		puerto = (TextView) d.findViewById(R.id.TextPort);
      	conectar = (Button) findViewById(R.id.button1);
        salir = (Button) findViewById(R.id.button3);
        ayuda = (Button) findViewById(R.id.button3Help);
        
	    if(idioma == 0){
	       	textoInfoIP = "La direccion IP del dispositivo es: ";
	       	textoButtonExit = "Salir";
	       	textoButtonConectar = "Conectar";
	       	toastAvisoConexion = "Por favor, asegurese de que hay conexión a Internet antes de intentar Conectar";
	       	avisoPuerto = "Por favor, asegurese que el puerto introducido es válido";
	       	avisoPuertoVacio = "Texto vacío. Puerto por defecto: 8000";
	       	sinConexion = " sin Conexión a Internet";
	       	noDisponible = "Este sonido no es compatible con su dispositivo";
		   	// This and the next label belong to the dialog; the three button labels after them
		   	// belong to the main screen.
		   	asignarIPP.setText("Asignar IP y Puerto");
		   	puerto.setText("Puerto: ");
	        conectar.setText(textoButtonConectar);
	        ayuda.setText("Ayuda");
            salir.setText(textoButtonExit);
	    }
	    else if(idioma ==1){ //ingles
	       	textoInfoIP = "The IP address of device is: ";
	       	textoButtonExit = "Exit";
	       	textoButtonConectar = "Connect";
	       	toastAvisoConexion = "Please make sure that you have Internet conection before pressing Connect button";
	       	avisoPuertoVacio = "Empty text. default port: 8000";
	       	sinConexion = "There is no internet connection";
	       	noDisponible = "This sound is not compatible with your device";
		   	asignarIPP.setText("Confirm IP and Port");
		   	puerto.setText("Port: ");
	       	conectar.setText(textoButtonConectar);
	       	ayuda.setText("Help");
            salir.setText(textoButtonExit);
	    }
	}
	
    //ESPAÑOL CASTELLANO E INGLES
    public void addListenersCheckBox(final Dialog d){
		// Makes the two language boxes behave like a radio pair: clicking one unticks the other
		// before the language is recomputed.
		castellano = (CheckBox) d.findViewById(R.id.caste);
 		ingles = (CheckBox) d.findViewById(R.id.eng);
		 
		castellano.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Clearing the other box first is what lets comprobarIdioma see at most one ticked
				// box from a click.
				ingles.setChecked(false);
				comprobarIdioma(d);
			}
		});		
		 
		ingles.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				castellano.setChecked(false);
				comprobarIdioma(d);
			}
		});
	}

    
    /**
     * All three watcher callbacks have empty bodies, so the port text is only read when the assign
     * button is pressed.
     */
    public void addListenerEditText(final Dialog d){
		puelto = (EditText) d.findViewById(R.id.NumPort);
		puelto.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}

			@Override
			public void afterTextChanged(Editable s){}
		});
	}

    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_settings:
			abreSettings();
			break;
		default:
			break;
		}
		// Returns true for every item, including unknown ids, marking the selection as handled.
		return true;
	}
	
	//comprobar si la IP introducida es valida (por ahora acepta cualquier IP)
	public boolean check_IP (String ip){
	    return true;
	}
	
	/**
	 * Builds a fresh dialog on each call and rebinds the shared widget fields to it, so listeners
	 * from an earlier dialog are not reused.
	 */
	public void abreSettings(){
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.settingslayout);
		dialog.setTitle("Settings");
	
		dialog.setCanceledOnTouchOutside(true);
	    puelto = (EditText) dialog.findViewById(R.id.NumPort);
	    ipInfo = (EditText) dialog.findViewById(R.id.IPinfo);
	    textoIP = (TextView) dialog.findViewById(R.id.ipText);
	    asignarIPP = (Button) dialog.findViewById(R.id.assignIP);
    	
	    // Reloads from storage before filling the fields, so the dialog shows the last saved IP,
	    // port, language and sound.
	    cargarAjustes();
		if(!ip.equals("")){
			ipInfo.setText(ip);	
		}
		if(!puertoA.equals("")){
			puelto.setText(puertoA);	
		}
		textoIP.setText("IP:");
		if(idioma==1){asignarIPP.setText("Confirm IP and Port");}
		else{asignarIPP.setText("Asignar IP y Puerto");}
	    
		asignarIPP.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
            	// The fields are copied before the emptiness check, so submitting a blank value
            	// also blanks the in-memory one and Connect then refuses until a full pair is
            	// assigned.
            	ip = ipInfo.getText().toString();
        		puertoA = puelto.getText().toString();
        		
            	if(ip.equals("")||puertoA.equals("")){
            		String textToast=""; //almacena el mensaje que se irá en el toast en cada caso
		           	if(idioma==1){textToast = "Be sure to write both a valid IP and Port";}
		           	else{textToast = "Asegurate de escribir una IP y un puerto válidos";}
		           	Toast.makeText(MainActivity.this, textToast, Toast.LENGTH_SHORT).show(); 
            	}
            	
            	// Saving happens only on this branch, together with whatever language and sound
            	// are currently selected.
            	if(!ip.equals("")&&!puertoA.equals("")){
            		String textToast="";
            		if(idioma==1){textToast = "IP and Port have been assigned correctly";}
            		else if(idioma == 0){textToast = "La IP y el Puerto se han asignado correctamente";}
            		Toast.makeText(MainActivity.this, textToast, Toast.LENGTH_SHORT).show();
            		guardarAjustes();
            	}
            	
             }
        });
		
		//SOPORTE DE IDIOMAS
	    castellano = (CheckBox) dialog.findViewById(R.id.caste);
		ingles = (CheckBox) dialog.findViewById(R.id.eng);
		
		// A code other than 0 or 1 leaves both language boxes as the layout defines them.
		if(idioma == 0){ castellano.setChecked(true); ingles.setChecked(false);}
		else if(idioma==1){ castellano.setChecked(false); ingles.setChecked(true);}

		
		//SELECCIÓN DE SONIDOS
		sound1 = (CheckBox) dialog.findViewById(R.id.sound1);
		sound2 = (CheckBox) dialog.findViewById(R.id.sound2);
		sound3 = (CheckBox) dialog.findViewById(R.id.sound3);
		sound4 = (CheckBox) dialog.findViewById(R.id.sound4);
		sound5 = (CheckBox) dialog.findViewById(R.id.sound5);
		
		// Each of the five raw resources maps to one box; if sound holds another id, none of the
		// boxes is ticked here.
		if(sound == R.raw.sound1){
			sound1.setChecked(true); sound2.setChecked(false); sound3.setChecked(false); sound4.setChecked(false); sound5.setChecked(false);
		}
		else if(sound == R.raw.alarm2){
			sound1.setChecked(false); sound2.setChecked(true); sound3.setChecked(false); sound4.setChecked(false); sound5.setChecked(false);
		}
		else if(sound == R.raw.emergency){
			sound1.setChecked(false); sound2.setChecked(false); sound3.setChecked(true); sound4.setChecked(false); sound5.setChecked(false);
		}
		else if(sound == R.raw.alarm4){
			sound1.setChecked(false); sound2.setChecked(false); sound3.setChecked(false); sound4.setChecked(true); sound5.setChecked(false);
		}
		else if(sound == R.raw.alarm5){
			sound1.setChecked(false); sound2.setChecked(false); sound3.setChecked(false); sound4.setChecked(false); sound5.setChecked(true);
		}
		
		// Listeners are attached only after the initial ticks are set, so setting those ticks does
		// not run the selection logic.
		addListenersCheckBoxSounds(dialog);
		addListenersCheckBox(dialog);
		addListenerEditText(dialog);
		addListenersBtns(dialog);
		
		dialog.show();
	}

	/**
	 * Each play button creates a new player for its fixed resource; MediaPlayer.create returns
	 * null when the resource cannot be prepared, which triggers the localized noDisponible toast.
	 */
	private void addListenersBtns(final Dialog dialog) {
		play1 = (Button) dialog.findViewById(R.id.btnsound1);
		play2 = (Button) dialog.findViewById(R.id.btnsound2);
		play3 = (Button) dialog.findViewById(R.id.btnsound3);
		play4 = (Button) dialog.findViewById(R.id.btnsound4);
		play5 = (Button) dialog.findViewById(R.id.btnsound5);
		
		
		play1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
	
			    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.sound1); 
			    if (mp!=null){
			        mp.start();
			    }
			    else{
			    	Toast.makeText(MainActivity.this, noDisponible, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		play2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.alarm2); 
			    if (mp!=null){
			        mp.start();
			    }
			    else{
			    	Toast.makeText(MainActivity.this, noDisponible, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		play3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.emergency); 
			    if (mp!=null){
			        mp.start();
			    }
			    else{
			    	Toast.makeText(MainActivity.this, noDisponible, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		play4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.alarm4); 
			    if (mp!=null){	
			        mp.start();
			    }
			    else{
			    	Toast.makeText(MainActivity.this, noDisponible, Toast.LENGTH_LONG).show();
				}
			} 
		});
		
		play5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.alarm5); 
			    if (mp!=null){
			        mp.start();
			    }
			    else{
			    	Toast.makeText(MainActivity.this, noDisponible, Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}

	/**
	 * Makes the five sound boxes mutually exclusive: each click unticks the other four and then
	 * recomputes the selection.
	 */
	private void addListenersCheckBoxSounds(final Dialog d) {
		sound1 = (CheckBox) d.findViewById(R.id.sound1);
		sound2 = (CheckBox) d.findViewById(R.id.sound2);
		sound3 = (CheckBox) d.findViewById(R.id.sound3);
		sound4 = (CheckBox) d.findViewById(R.id.sound4);
		sound5 = (CheckBox) d.findViewById(R.id.sound5);
		
		sound1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				sound2.setChecked(false);
				sound3.setChecked(false);
				sound4.setChecked(false);
				sound5.setChecked(false);
				comprobarSonido(d);
			}
		});		
		sound2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				sound1.setChecked(false);
				sound3.setChecked(false);
				sound4.setChecked(false);
				sound5.setChecked(false);
				comprobarSonido(d);
			}
		});
		sound3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				sound2.setChecked(false);
				sound1.setChecked(false);
				sound4.setChecked(false);
				sound5.setChecked(false);
				comprobarSonido(d);
			}
		});
		sound4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				sound2.setChecked(false);
				sound3.setChecked(false);
				sound1.setChecked(false);
				sound5.setChecked(false);
				comprobarSonido(d);
			}
		});
		sound5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				sound2.setChecked(false);
				sound3.setChecked(false);
				sound1.setChecked(false);
				sound4.setChecked(false);
				comprobarSonido(d);
			}
		});
	}

	/**
	 * The first ticked box in order 1 to 5 decides the sound; when none is ticked, after unticking
	 * the current one, sound keeps its previous id. The change is kept only in memory until
	 * guardarAjustes runs.
	 */
	private void comprobarSonido(Dialog d) {
		
		sound1 = (CheckBox) d.findViewById(R.id.sound1);
		sound2 = (CheckBox) d.findViewById(R.id.sound2);
		sound3 = (CheckBox) d.findViewById(R.id.sound3);
		sound4 = (CheckBox) d.findViewById(R.id.sound4);
		sound5 = (CheckBox) d.findViewById(R.id.sound5);
		
		
		if(sound1.isChecked() == true){
			sound = R.raw.sound1;
		}else if(sound2.isChecked() == true){
			sound = R.raw.alarm2;
		}else if(sound3.isChecked() == true){
			sound = R.raw.emergency;
		}else if(sound4.isChecked() == true){
			sound = R.raw.alarm4;
		}else if(sound5.isChecked() == true){
			sound = R.raw.alarm5;
		}

		
	}
	
	
	
	
}

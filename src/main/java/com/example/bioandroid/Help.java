/*
 * Shows a help screen with two text views: a short presentation block naming the creator, and a
 * longer usage guide, each written in Spanish or English. onCreate reads the language code from
 * the launching intent's extras into idioma, then calls escribeInfoPresentacion and
 * escribeInfoAyuda. Both of those methods branch on that field, so it must be set first. Code 0
 * selects Spanish and 1 selects English. Any other value leaves the guide text unset and the
 * creator label at its initial Spanish word.
 */
package com.example.bioandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Suppresses lint's warnings about calls that may need a newer API level than the project's
 * minimum.
 */
@SuppressLint("NewApi")
public class Help extends Activity {
	
	public TextView textoAyuda;
	public TextView textoInfo;
	/**
	 * The initial 1 is overwritten in onCreate. Bundle.getInt returns 0 when the key is absent,
	 * which selects Spanish.
	 */
	int idioma = 1;
	/**
	 * Label placed before the creator name. It starts as the Spanish word and is replaced in
	 * escribeInfoPresentacion for codes 0 and 1.
	 */
	String creador = "Creador";
	String ayuda = "";
	public ImageView logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls in the two helper methods, which would otherwise
		// find no views.
		setContentView(R.layout.help);
		// The activity that starts this screen is expected to pass an extras bundle holding an
		// "idioma" entry.
		Bundle extras = getIntent().getExtras();
		idioma = extras.getInt("idioma");
		//Informacion de ayuda de la aplicacion.
		escribeInfoPresentacion();
		escribeInfoAyuda();
		
	}

	/**
	 * Looks up the help text view and fills it according to idioma. It depends on onCreate having
	 * already set the layout and the language code.
	 */
	public void escribeInfoAyuda() {
		textoAyuda  = (TextView)findViewById(R.id.textViewHelp);
		if(idioma == 0){ // Castellano
			// The Spanish guide covers connecting, changing the port, language and address in
			// settings, reading incoming alarms with their three images, and leaving with Stop and
			// then Back.
			textoAyuda.setText("Bienvenidos a BioAlarm.\n"
					+ "En este texto se pasa a explicar el funcionamiento de esta aplicación.\n\n"
					+ "En la primera ventana que se abre cuando ejecutamos la aplicación, vemos  tres botones, \n"
					+ "distribuidos por la ventana. El que tiene como título 'Conectar', nos permite comenzar la recepción\n"
					+ "de alarmas al dispositivo. Si pulsamos el botón de menú del dispositivo encontraremos una opción\n"
					+ "'Settings', en la cual podremos modificar el puerto al cual se envían las alarmas, así como el idioma\n"
					+ "a elegir y la dirección IP a la que está conectado el dispositivo. Una forma fácil de saber qué \n"
					+ "puerto debemos seleccionar es consultar el archivo 'settings.xml',\n"
					+ "vinculado al programa BioSurveillance en ejecución. Una vez hecho esto, podemos seleccionar\n"
					+ "uno de los dos idiomas disponibles para la aplicación, simplemente pulsando sobre uno de\n"
					+ "los checkbox que quedan a la izquierda de los nombres de los idiomas en cuestión.\n"
					+ "Para salir de la aplicación, basta con pulsar el botón 'Salir' o 'Exit', situado en la \n"
					+ "esquina inferior derecha de esta ventana. Una vez especificados estos aspectos, pulsaremos \n"
					+ "el boton 'Conectar' o 'Connect' situado en el centro de la ventana.\n\n"
					
					+ "Escuchando alarmas: una vez pulsado el botón de conexión, saltaremos a otra ventana, la\n"
					+ "cual, en un principio, tendrá un aspecto vacío, salvo por los dos botones situados en las\n"
					+ "esquinas inferiores de la pantalla. A partir del momento en que hayamos conectado, las alarmas\n"
					+ "se irán detectando a medida que vayan llegando al dispositivo. Dichas alarmas se irán\n"
					+ "listando en pantalla, de forma que la más reciente encabezará la lista siempre. Si pulsamos\n"
					+ "sobre una alarma, veremos la información que contiene, así como tres imágenes. Las dos\n"
					+ "imágenes que aparecen en la parte superior, corresponden a la imagen detectada por la \n"
					+ "cámara (izquierda),y a la imagen que relaciona a esa persona detectada en la base de \n"
					+ "datos del sistema.La imagen que se encuentra en la parte inferior de la pantalla, \n"
					+ "muestra el frame completo del cual procede la primera imagen de la que hemos hablado.\n"
					+ "Por último, para salir de esta ventana, tendremos que pulsar el botón 'Stop', y acto \n"
					+ "seguido, pulsar el botón 'Back', para así cerrar la conexión de una forma segura.\n\n"
					
					+ "Si se desean realizar otras acciones en el dispositivo no relacionadas con esta aplicación,\n"
					+ "basta con pulsar el botón de 'Home', propio del smartphone o tablet.");	
		}
		else if(idioma == 1){ // Ingles
			// The English counterpart of the guide. Line breaks are embedded with \n, so the text
			// breaks where it is written, regardless of the view's width.
			textoAyuda.setText("Welcome to BioAlarm.\n"
					+ "This text explains how the application functions.\n"
					+ "On the first screen that opens, when the application is activated, you will see three buttons.\n\n"
			
					+ "The one called 'Connect' enables the device to begin receiving alarms.\n\n"
												
					+ "If you press the button on the menu of the device you will find a 'Settings' option, where you can\n"
					+ "modify the portal to where the alarms are sent and also the language of your choice as well as consult the \n"
					+ "IP address to which the device is connected. An easy way of knowing what portal we should select is \n"
					+ "by consulting the tab 'settings.xml' of the BioSurveillance program in operation. Once you have done this, \n"
					+ "you can select one of the languages simply by touching on one of the checkboxes to the left of the names of\n"
					+ "the languages in question.\n\n"
					
					+ "To leave the application, simply touch the button, 'Exit', situated on the lower\n"
					+ "right hand corner of this window. When you touch the connection button, you will leap to the next window, \n"
					+ "which, in principle, will look empty, apart from two buttons situated in the lower corners of the screen. \n"
					+ "From the moment that the connection is established, the alarms will be detected as they reach the device. \n"
					+ "These alarms will form a list on the screen, with the most recent always at the top of the list.  If you  \n"
					+ "touch an alarm, you can see the information that it contains and three images. The two images that appear \n"
					+ "in the upper part correspond to the image detected by the camera (left) and the image in the database.    \n"
					+ "The image found on the lower part of the screen shows the complete frame from where the first image comes \n"
					+ "from. To leave this window, simply touch the button 'Stop', and afterwards, touch the button 'Back' to close \n"
					+ "the connection in a secure manner.\n\n"
				
					+ "If you want to carry out other actions on the device that are unrelated \n"
					+ "to this application, just touch the 'Home' button of the actual smartphone or tablet." );	
		}
		
	}
	
	/**
	 * Writes a fixed presentation block whose only language-dependent part is the creator label.
	 */
	public void escribeInfoPresentacion() {
		textoInfo  = (TextView)findViewById(R.id.textViewBasic_Info);
		if(idioma == 0){ // Castellano
			creador = "Creador";	
		}
		else if(idioma == 1){ // Ingles
			creador = "Owner";	
		}
		// Joins the title, the creator label and a web line with newline separators. For idioma 1,
		// the second line begins with "Owner:".
		textoInfo.setText("BioAlarm\n"+creador+":  Acme Labs\n"
				+ "Web: http://www.acmelabs.example/\n");
		
		
	}
}

/*
 * Adapter that turns a list of BioSurveillanceAlarm entries into rows: for each position it fills
 * the subject's name, the camera, a timestamp tagged with the device UTC offset, a coloured group
 * label and two face pictures decoded from byte data. The list given to the constructor is held by
 * reference, so addItem and outside edits to that list both change what getCount and getView see.
 * BaseAdapter only redraws after notifyDataSetChanged, which addItem does not call.
 */
package com.example.bioandroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MiAdaptador extends BaseAdapter {
      private final Activity actividad;
      private final ArrayList<BioSurveillanceAlarm> lista;
      /**
       * Static, so it is shared by every adapter instance and overwritten on each decode; after
       * getView it holds the last picture decoded.
       */
      static Bitmap bmp = null;

      public MiAdaptador(Activity actividad,ArrayList<BioSurveillanceAlarm> listAlarmas) {
            super();
            this.actividad = actividad;
            this.lista = listAlarmas;
      }      
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
	    	LayoutInflater inflater = actividad.getLayoutInflater();	
    	  
	    	View view = convertView;
	    	// Inflating only when no recycled view is supplied lets scrolling reuse row layouts;
	    	// each widget is then set again below so the previous row's values are replaced.
	    	if (convertView == null)
	    		view = inflater.inflate(R.layout.elemento_lista, null, true);
	    	
	    	TextView name,date,cam,group;
	    	
	    	
	    	// Any exception in this block, such as a stamp without 'T' or a null image, is
	    	// swallowed, and the row is returned with only the widgets filled before the failure.
	    	try{
	    		name = (TextView) view.findViewById(R.id.NombreDetectado);
	    		name.setText(lista.get(position).subjectName + " " + lista.get(position).subjectLastName);

	    		cam = (TextView) view.findViewById(R.id.IDCamara);
	    		cam.setText("Camera " + lista.get(position).cameraId);
	    		
	    		// Local UTC offset, e.g. "+0100"
	    		Calendar mCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());                   
	    		Date mDate = mCal.getTime();
	    		DateFormat yourDateFormat = new SimpleDateFormat("Z");
				String yourDate = yourDateFormat.format(mDate);
				Log.e("GMT value:", yourDate);
				
				String tiempo;
				String stamp = lista.get(position).timeStamp;
				// Splits "dateTtime". For example, time "12:30:45.123" becomes "12:30:45
				// GMT+0100". Without a '.', the time is kept whole. A stamp with no 'T' makes
				// partes[1] throw.
				String[] partes = stamp.split("T");
				String date_ver = partes[0];
				String hora_ver = partes[1];
				int ind = hora_ver.indexOf('.');
				if(ind != -1) {
					hora_ver = hora_ver.substring(0,ind);
					tiempo = date_ver + " " + hora_ver;
				 	tiempo = tiempo + " GMT" + yourDate;
				}
				else
					tiempo = date_ver+ " " +hora_ver + " GMT" + yourDate;
				
				date = (TextView) view.findViewById(R.id.Fechayhora);
				date.setText(tiempo);
								
				// A null group shows the fixed text in white; any other group text is shown in
				// red.
				if (lista.get(position).subjectGroup == null)
					tiempo = "Subject has no group";
				else
					tiempo = lista.get(position).subjectGroup;
				
				group = (TextView) view.findViewById(R.id.ProgScore);
				if(tiempo == "Subject has no group")
					group.setTextColor(Color.parseColor("#FFFFFF"));
				else
					group.setTextColor(Color.parseColor("#FF3333"));	
				group.setText("Group: " + tiempo);
	    		
	    		
	    		ImageView imageView;
				imageView = (ImageView) view.findViewById(R.id.Foto);
				// toBytes() is called on the alarm's image object, so a null image throws here and
				// the rest of the row is skipped.
				byte[] blob = lista.get(position).subjectFaceImage.toBytes();
				
				BitmapFactory.Options opt = new BitmapFactory.Options();
		        // inSampleSize 2 makes the decoder halve each dimension, e.g. a 640x480 picture is
		        // decoded at 320x240, a quarter of the pixels.
		        opt.inSampleSize = 2;
		        
		        Log.e("SampleSize",String.valueOf(opt.inSampleSize));
				bmp = BitmapFactory.decodeByteArray(blob, 0, blob.length, opt);
				// decodeByteArray returns null for data it cannot decode, including an empty
				// array, and the default face drawable is shown instead.
				if(bmp != null)
					imageView.setImageBitmap(bmp);
				else
					imageView.setImageResource(R.drawable.defaultface);
				
				ImageView imageView2;
				imageView2 = (ImageView) view.findViewById(R.id.FotoModelo);
				byte[] blob2 = lista.get(position).subjectModelImage.toBytes();
				// The same options, and so the same halving, are reused for the model image.
				bmp = BitmapFactory.decodeByteArray(blob2, 0, blob2.length,opt);
				if(bmp != null)
					imageView2.setImageBitmap(bmp);
				else
					imageView2.setImageResource(R.drawable.defaultface);
				
				clearAllResources();
	    	}catch(Exception ex){
	    	}                   
            return view;
      }
      /**
       * Returns a power-of-two sample size from options.outHeight and outWidth, which must already
       * be filled, for example by a bounds-only decode. Example: a raw image 1000 high and 800
       * wide with 100x100 requested gives halves 500 and 400; the loop doubles 1 to 2, 4 and 8 and
       * stops because 500/8 is 62, so 8 is returned. An image no larger than requested in both
       * dimensions returns 1.
       */
      public static int calculateInSampleSize(
              BitmapFactory.Options options, int reqWidth, int reqHeight) {
          // Raw height and width of image
          final int height = options.outHeight;
          final int width = options.outWidth;
          int inSampleSize = 1;

          if (height > reqHeight || width > reqWidth) {

              // Half of the raw height and width
              final int heightRatio = height/2;
              final int widthRatio = width/2;

              // Largest power of two that keeps both halved dimensions at least
              // the requested height and width.
              while( heightRatio / inSampleSize >= reqHeight
            	    && widthRatio / inSampleSize >= reqWidth){
            	  inSampleSize *= 2;
              }
          }

          return inSampleSize;
      }
      @Override
      public int getCount() {
            return lista.size();
      }
      @Override
      public Object getItem(int position) {
            return lista.get(position);
      }
      public void addItem(BioSurveillanceAlarm al){
    	  lista.add(al);
      }
      @Override
      public long getItemId(int position) {
            // The position itself serves as the id, so ids follow list order rather than the
            // alarm.
            return position;
      }  
      /**
       * Both calls only ask the runtime for a collection; neither guarantees that the decoded
       * bitmaps are freed.
       */
      public void clearAllResources()
    	{
    		System.gc();
    		Runtime.getRuntime().gc();
    	}
}

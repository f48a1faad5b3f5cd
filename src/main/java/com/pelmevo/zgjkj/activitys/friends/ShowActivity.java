/*
 * Shows one image file, whose path comes from the "path" intent extra, in a zoomable
 * ScaleImageView.
 */
package com.pelmevo.zgjkj.activitys.friends;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.views.ScaleImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ShowActivity extends Activity {
	private ScaleImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.choose_show);
		String path=getIntent().getStringExtra("path");
		imageView=(ScaleImageView) this.findViewById(R.id.mScaleImageView);
		Bitmap bitmap=decodeBitmap(path);
		imageView.setImageBitmap(bitmap);
		
	}
	  /**
	   * Decodes the whole file at full size. If the file cannot be opened, it is logged and null
	   * is returned; the stream is closed even when decoding throws.
	   */
	  public static Bitmap decodeBitmap(String path){  
		  Bitmap bitmap=null;  
	      try {  
	          InputStream in=new FileInputStream(path);  
	          try {
	              bitmap = BitmapFactory.decodeStream(in);  
	          } finally {
	              in.close();
	          }
	      } catch (FileNotFoundException e) {  
	          e.printStackTrace();  
	      } catch (IOException e) {
	          e.printStackTrace();
	      }  
	        return bitmap;  
	    }
}

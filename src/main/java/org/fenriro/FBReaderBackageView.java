/*
 * Shows a bar with chapter and page texts behind the reader, with setters that write each text.
 * applyColorProfile recolors the bar and both texts from the reader's stored color profile and is
 * called by BottomView when the theme changes.
 */
package org.fenriro;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class FBReaderBackageView extends RelativeLayout {
	private RelativeLayout tipsLayout;
	private TextView zhangjieText;
	private TextView yemaText;
	private Context context;
	private FBReaderApp readerApp;
	public FBReaderBackageView(Context context) {
		super(context);
		init(context);
	}

	public FBReaderBackageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Every constructor calls init, so the layout is inflated and the three views are found
	 * however the view is created.
	 */
	public FBReaderBackageView(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View.inflate(context, R.layout.view_fbreader_background_layout, this);
		tipsLayout = (RelativeLayout) findViewById(R.id.tips_text_rl);
		zhangjieText = (TextView) findViewById(R.id.zhangjie_text);
		yemaText = (TextView) findViewById(R.id.yema_text);
	}

	public void setZhangjieName(String name){
		zhangjieText.setText(name);
	}
	
	public void setYema(String yema){
		yemaText.setText(yema);
	}
	/**
	 * readerApp is fetched on the first call and reused after that; "colorc9" and "colorbf" have
	 * their own colors, and any other profile name gets the last branch.
	 */
	public void applyColorProfile() {
		if(readerApp==null){
			readerApp =(FBReaderApp) FBReaderApp.Instance();
		}
		String colorProfileName = readerApp.ViewOptions.ColorProfileName
				.getValue();
		if (colorProfileName.equals("colorc9")) {
			// Alpha 0xFF makes the color fully opaque, the same as the six-digit strings used in
			// the other branches.
			tipsLayout.setBackgroundColor(Color.argb(0xFF, 0xCC, 0xE8, 0xCF));
			zhangjieText.setTextColor(Color.parseColor("#666666"));
			yemaText.setTextColor(Color.parseColor("#666666"));
		} else if (colorProfileName.equals("colorbf")) {
			tipsLayout.setBackgroundColor(Color.parseColor("#000000"));
			zhangjieText.setTextColor(Color.parseColor("#999999"));
			yemaText.setTextColor(Color.parseColor("#999999"));
		} else {
			tipsLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			zhangjieText.setTextColor(Color.parseColor("#999999"));
			yemaText.setTextColor(Color.parseColor("#999999"));
		}
	}
}

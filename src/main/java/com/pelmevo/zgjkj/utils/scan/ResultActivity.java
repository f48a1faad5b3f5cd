/*
 * Shows one scan result: the launching intent's string extra under the key "tag" is put into the
 * layout's text view.
 */
package com.pelmevo.zgjkj.utils.scan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

public class ResultActivity extends Activity{
	private TextView resultText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanresult);	
		
		resultText = (TextView)findViewById(R.id.tv);
		String value = getIntent().getStringExtra("tag");
		resultText.setText(value);
	}
}

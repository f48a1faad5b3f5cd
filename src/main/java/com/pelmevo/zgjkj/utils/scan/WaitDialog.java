/*
 * Progress dialog with one message line that a touch outside cannot cancel. A message set before
 * the dialog is first created is kept in pendingMessage and applied in onCreate. After that,
 * setMessage writes to the text view directly. onCreate inflates the layout, makes the background
 * partly transparent and uses a default text when no message was set.
 */
package com.pelmevo.zgjkj.utils.scan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

public class WaitDialog extends Dialog{

	private LinearLayout lyDialog;
	
	private Context context;
	private View contentView;
	private TextView messageView;
	private String pendingMessage;

	public WaitDialog(Context context) {
		super(context, R.style.noticeDialogStyle);
		this.context = context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wait_withtext, null);
		setContentView(contentView);
		messageView = (TextView) findViewById(R.id.tv_waitdialog);
		lyDialog = (LinearLayout)findViewById(R.id.ly_waitdialog);
		// setAlpha takes 0 to 255, so 100 leaves the background about 40 percent opaque.
		lyDialog.getBackground().setAlpha(100);
		messageView.setText(pendingMessage != null ? pendingMessage : "正在解析，请稍候~");
		
		setCanceledOnTouchOutside(false);
	}
	public View findViewById(int id) {
		View root = super.findViewById(id);
		return root;
	}
	public void setMessage(String message) {
		pendingMessage = message;
		// messageView stays null until onCreate runs on the first show, so earlier calls only
		// store the text.
		if (messageView != null) {
			messageView.setText(message);
		}
	}
}

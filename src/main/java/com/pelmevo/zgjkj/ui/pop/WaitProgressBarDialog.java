/*
 * A wait dialog built on BaseDialog with no dimming behind it; setWaitText shows it only when it
 * is hidden and swallows any exception from show.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.dialog.base.BaseDialog;

public class WaitProgressBarDialog extends BaseDialog {
	
    private Activity mActivity;
    
	public WaitProgressBarDialog(Activity context) {
		super(context, R.layout.dialog_wait_progressbar);

		mActivity=context;
		getWindow().setDimAmount(0.0f);
	}

	public void setWaitText() {
		// The isShowing check makes repeated calls harmless while the dialog is up.
		if (!isShowing())
			try{
				show();
			}catch (Exception e){
				e.printStackTrace();
			}
	}

	public Activity getActivity() {
		return mActivity;
	}

}

/*
 * Contract for a screen that shows messages, handles request errors and supplies its Context.
 */
package com.healthcare.app.request;

import android.content.Context;

public interface RequestView {	
	void showMessage(String msg, int duration, boolean isSetBg);
	void handleError(Exception error, boolean status);
	Context getContext();
}

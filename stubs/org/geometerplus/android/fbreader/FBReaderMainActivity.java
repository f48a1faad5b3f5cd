// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader screen's base activity.
package org.geometerplus.android.fbreader;

import android.app.Activity;

public class FBReaderMainActivity extends Activity {
}

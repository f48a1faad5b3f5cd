// Stand-in for androidx viewbinding (ViewBinding), which is not served on Maven Central here:
// the type every generated view-binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}

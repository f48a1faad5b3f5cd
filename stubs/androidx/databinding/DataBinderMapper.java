// Stand-in for androidx databinding-runtime (DataBinderMapper), not served on Maven Central here:
// the base of each module's DataBinderMapperImpl (layout id / root tag -> binding class).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one builds on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}

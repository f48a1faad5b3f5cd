package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The loading state the screens' LoadService shows over their content (showCallback(LoadingCallback.class)).
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}

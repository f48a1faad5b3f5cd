package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The loading state of the news detail screens (showCallback(LoadingCallback2.class)): the loading
 * layout laid over the whole article while it loads.
 */
public class LoadingCallback2 extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}

package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The loading state laid over a screen's content: a placeholder image (image_placeholder, the
 * screen may set a skeleton of its own) under the loading mark (load_view).
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}

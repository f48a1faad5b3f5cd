package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The error state of a failed request: a placeholder image (image_placeholder); a tap on it asks
 * again (the screen's reload).
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}

package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The error state the screens' LoadService shows over their content (showCallback(ErrorCallback.class)).
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}

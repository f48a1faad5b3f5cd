package callback;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/** The empty state of a request that found nothing (image_default, tv_empty). */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}

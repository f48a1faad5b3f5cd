package callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.pelmevo.common.R;

/**
 * The state shown over a content screen whose content was taken down (下架): the empty layout with
 * its note, no retry (a tap does not reload).
 */
public class OffShelfCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView text = view.findViewById(R.id.tv_empty);
        if (text != null) {
            text.setText("内容已下架");
        }
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}

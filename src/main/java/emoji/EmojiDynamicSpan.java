package emoji;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/** An emoji picture in text, drawn on the baseline; the picture may be animated. */
public class EmojiDynamicSpan extends DynamicDrawableSpan {
    private final Drawable drawable;

    public EmojiDynamicSpan(Drawable drawable) {
        super(ALIGN_BASELINE);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}

package emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.refreshviewlib.adapter.RecyclerArrayAdapter;
import com.common.refreshviewlib.holder.BaseViewHolder;
import com.pelmevo.common.R;

import java.util.List;

/**
 * The emoji keyboard's cells: each shows its emoji's picture ("f_static_" + name) where the app has
 * one, else the emoji character itself.
 */
public class EmojiAdapter extends RecyclerArrayAdapter<String> {

    public EmojiAdapter(Context context, List<String> emoji) {
        super(context, emoji);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_cell, parent, false));
    }

    static class Holder extends BaseViewHolder<String> {
        private final ImageView image;

        Holder(android.view.View view) {
            super(view);
            image = view.findViewById(R.id.image_emoji);
        }

        @Override
        public void setData(String emoji) {
            super.setData(emoji);
            Resources res = getContext().getResources();
            String name = EmojiNameMapper.getInstance().getEmojiName(emoji);
            int id = name == null ? 0 : res.getIdentifier("f_static_" + name, "drawable", getContext().getPackageName());
            if (id != 0) {
                image.setImageResource(id);
            } else {
                image.setImageDrawable(new GlyphDrawable(emoji, res.getDisplayMetrics().density * 24));
            }
        }
    }

    /** The emoji character drawn centred in the cell. */
    static class GlyphDrawable extends Drawable {
        private final String glyph;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        GlyphDrawable(String glyph, float textSize) {
            this.glyph = glyph;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            size = Math.round(textSize * 1.3f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

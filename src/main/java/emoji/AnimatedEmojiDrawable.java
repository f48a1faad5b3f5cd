package emoji;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;

/**
 * An animated emoji picture (a GIF stream) drawn at size x size; while it is drawn it asks for a
 * redraw (invalidate) for each next frame.
 */
public class AnimatedEmojiDrawable extends Drawable {
    private static final long FRAME_MS = 60;

    private final Movie movie;
    private final int size;
    private final Runnable invalidate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long start = SystemClock.uptimeMillis();
    private boolean scheduled;

    public AnimatedEmojiDrawable(Resources resources, int size, InputStream stream, Runnable invalidate) {
        this.movie = Movie.decodeStream(stream);
        this.size = size;
        this.invalidate = invalidate;
        setBounds(0, 0, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale((float) size / movie.width(), (float) size / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!scheduled && invalidate != null) {
            scheduled = true;
            handler.postDelayed(() -> {
                scheduled = false;
                invalidate.run();
            }, FRAME_MS);
        }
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
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

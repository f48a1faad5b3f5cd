package com.pelmevo.zgjkj.weight.supperlike;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Random;

/**
 * The pictures a SuperLikeLayout bursts out: small solid shapes in a few colors.
 */
public class SuperLikeProvider {
    private static final int[] COLORS = {0xFFFF3C41, 0xFFFFA726, 0xFFFFD54F, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC};
    private final int size;
    private final Random random = new Random();

    private SuperLikeProvider(Context context) {
        size = (int) (18 * context.getResources().getDisplayMetrics().density);
    }

    public static SuperLikeProvider create(Context context) {
        return new SuperLikeProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** One picture, a random color and shape. */
    public Drawable next() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(random.nextBoolean() ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(COLORS[random.nextInt(COLORS.length)]);
        drawable.setSize(size, size);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public int getSize() {
        return size;
    }
}

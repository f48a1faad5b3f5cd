package com.pelmevo.zgjkj.weight.supperlike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A see-through layer over the screen on which a like bursts: launch(x, y) throws a handful of the
 * provider's pictures up and out from that point; they fall and fade out.
 */
public class SuperLikeLayout extends View {
    private static final int PER_LAUNCH = 6;
    private static final long DURATION = 800;
    private final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();
    private SuperLikeProvider provider;
    private ValueAnimator animator;

    private static class Particle {
        Drawable drawable;
        float x, y, vx, vy;
        long start;
    }

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(SuperLikeProvider provider) {
        this.provider = provider;
    }

    public SuperLikeProvider getProvider() {
        return provider;
    }

    public boolean hasEruptionAnimation() {
        return !particles.isEmpty();
    }

    /** Bursts at (x, y), in this view's coordinates. */
    public void launch(int x, int y) {
        if (provider == null) provider = SuperLikeProvider.create(getContext());
        long now = System.currentTimeMillis();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < PER_LAUNCH; i++) {
            Particle p = new Particle();
            p.drawable = provider.next();
            p.x = x;
            p.y = y;
            double angle = Math.PI * (0.15 + 0.7 * random.nextDouble());
            float speed = (250 + random.nextInt(250)) * density;
            p.vx = (float) (Math.cos(angle) * speed);
            p.vy = (float) (-Math.sin(angle) * speed);
            p.start = now;
            particles.add(p);
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
        }
        if (!animator.isRunning()) animator.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        float gravity = 900 * getResources().getDisplayMetrics().density;
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            float t = (now - p.start) / 1000f;
            if (t * 1000 > DURATION) {
                it.remove();
                continue;
            }
            float px = p.x + p.vx * t;
            float py = p.y + p.vy * t + gravity * t * t / 2;
            int half = p.drawable.getBounds().width() / 2;
            p.drawable.setAlpha((int) (255 * (1 - t * 1000 / DURATION)));
            canvas.save();
            canvas.translate(px - half, py - half);
            p.drawable.draw(canvas);
            canvas.restore();
        }
        if (particles.isEmpty() && animator != null) animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
        particles.clear();
    }
}

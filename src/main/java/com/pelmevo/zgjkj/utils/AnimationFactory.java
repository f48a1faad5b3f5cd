package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.kd.easybarrage.DensityUtil;

public class AnimationFactory {

    /**
     * Duration is 3000 ms times the distance divided by DensityUtil.getScreenWidth(context). A distance equal to that
     * value takes 3000 ms; half of it takes 1500 ms.
     */
    public static Animation createSlideAnimation(Context context, int start, int end) {
        TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
        long duration = (long) ((Math.abs(end - start) * 1.0f / DensityUtil.getScreenWidth(context)) * 3000);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}

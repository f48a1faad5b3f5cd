/*
 * Interface constants giving default rise distance, alpha range, duration, text and text style.
 */
package com.pelmevo.zgjkj.ui.views;

import android.graphics.Color;

public interface IGoodView {
    int FROM_Y_DELTA = 0;
    int TO_Y_DELTA = 60;
    float FROM_ALPHA = 1.0f;
    float TO_ALPHA = 0.0f;
    int DURATION = 800;
    String TEXT = "";
    int TEXT_SIZE = 16;
    int TEXT_COLOR = Color.BLACK;
    int DISTANCE = 60;
}

package com.pelmevo.zgjkj.weight.supperlike;

import android.view.View;

/**
 * Told when a like button is pressed (the like burst starts) and released (it stops).
 */
public interface AnimaClickListener {
    void onAnimaStart(View view);

    void onAnimaEnd(View view);
}

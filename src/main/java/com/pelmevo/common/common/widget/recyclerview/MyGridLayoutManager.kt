package com.pelmevo.common.common.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The lists' grid layout manager. */
class MyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)

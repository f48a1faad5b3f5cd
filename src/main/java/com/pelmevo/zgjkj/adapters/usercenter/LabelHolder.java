/*
 * Holds the label text view found once in the item layout, so binding does not search the view
 * tree again.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

class LabelHolder extends RecyclerView.ViewHolder {
    TextView labelView;
    public LabelHolder(View itemView) {
        super(itemView);
        labelView = (TextView) itemView.findViewById(R.id.tv_label);
    }
}

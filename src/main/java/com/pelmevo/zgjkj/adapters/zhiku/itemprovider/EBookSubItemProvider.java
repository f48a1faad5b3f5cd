/*
 * Reuses EBookItemProvider2's binding and click handling for an e-book row. It overrides only the
 * layout, item_xueyuan_home_ebook_10008, and the viewType 10008 the adapter uses to select it.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;

public class EBookSubItemProvider extends EBookItemProvider2 {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public EBookSubItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        super(activity, adapter);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_ebook_10008;
    }

    @Override
    public int viewType() {
        return 10008;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an adapter whose row types are BaseItemProviders
// registered into mProviderDelegate by registerItemProvider() once finishInitialize() is called.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        });
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            BaseItemProvider provider = mItemProviders.valueAt(i);
            provider.mData = mData;
            getMultiTypeDelegate().registerItemType(mItemProviders.keyAt(i), provider.layout());
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        if (provider == null) return;
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        bindClick(helper, item, position, provider);
    }

    @SuppressWarnings("unchecked")
    private void bindClick(final V helper, final T item, final int position, final BaseItemProvider provider) {
        if (getOnItemClickListener() == null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = helper.getLayoutPosition();
                    provider.onClick(helper, item, p == RecyclerView.NO_POSITION ? position : p - getHeaderLayoutCount());
                }
            });
        }
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int p = helper.getLayoutPosition();
                return provider.onLongClick(helper, item, p == RecyclerView.NO_POSITION ? position : p - getHeaderLayoutCount());
            }
        });
    }
}

package com.common.refreshviewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.refreshviewlib.holder.BaseViewHolder;
import com.common.refreshviewlib.inter.InterItemView;
import com.common.refreshviewlib.inter.OnItemChildClickListener;
import com.common.refreshviewlib.inter.OnMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array of items, with header and footer views and a "more" row at the end:
 * setMore(layout, listener) asks for the next page when the row shows, setNoMore(layout) names
 * the row shown after stopMore() (0: none). Positions given to the listeners are positions in
 * the data, headers not counted.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Asked for the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_FOOTER_BASE = -2000;
    private static final int TYPE_MORE = -3000;

    private static final int MORE_NONE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_NO_MORE = 2;
    private static final int MORE_PAUSE = 3;

    protected List<T> mObjects;
    private final Context context;
    private final List<InterItemView> headers = new ArrayList<>();
    private final List<InterItemView> footers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildClickListener itemChildClickListener;

    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener loadMoreListener;
    private OnMoreListener moreListener;
    private int moreState = MORE_NONE;
    private boolean requested;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.context = context;
        this.mObjects = objects == null ? new ArrayList<>() : objects;
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public Context getContext() {
        return context;
    }

    /** Makes the row for an item of the given view type. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** View type of the item at a data position; 0 unless overridden. */
    public int getViewType(int position) {
        return 0;
    }

    // ---- data

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public int getCount() {
        return mObjects.size();
    }

    public void add(T object) {
        if (object != null) {
            mObjects.add(object);
        }
        dataArrived();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        dataArrived();
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addAll(T... items) {
        if (items != null) {
            mObjects.addAll(Arrays.asList(items));
        }
        dataArrived();
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyDataSetChanged();
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        if (collection != null) {
            mObjects.addAll(index, collection);
        }
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(position + headers.size());
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    public void clear() {
        mObjects.clear();
        requested = false;
        notifyDataSetChanged();
    }

    // ---- headers and footers

    public void addHeader(InterItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(InterItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeHeader(InterItemView view) {
        headers.remove(view);
        notifyDataSetChanged();
    }

    public void removeFooter(InterItemView view) {
        footers.remove(view);
        notifyDataSetChanged();
    }

    public InterItemView getHeader(int index) {
        return headers.get(index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ---- the "more" row

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        loadMoreListener = listener;
        moreListener = null;
        moreState = MORE_LOADING;
        requested = false;
        notifyDataSetChanged();
    }

    public void setMore(int layoutRes, OnMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        loadMoreListener = null;
        moreState = MORE_LOADING;
        requested = false;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    /** No further page: the no-more row (if any) replaces the more row. */
    public void stopMore() {
        moreState = MORE_NO_MORE;
        requested = false;
        notifyDataSetChanged();
    }

    /** Loading stopped (a failed page): the more row waits for a tap. */
    public void pauseMore() {
        moreState = MORE_PAUSE;
        requested = false;
        notifyDataSetChanged();
    }

    public void resumeMore() {
        moreState = MORE_LOADING;
        requested = false;
        notifyDataSetChanged();
    }

    private void dataArrived() {
        requested = false;
    }

    private boolean hasMoreRow() {
        if (mObjects.isEmpty()) {
            return false;
        }
        if (moreState == MORE_LOADING || moreState == MORE_PAUSE) {
            return moreLayout != 0;
        }
        return moreState == MORE_NO_MORE && noMoreLayout != 0;
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void dispatchChildClick(View view, int position) {
        if (itemChildClickListener != null && position >= 0 && position < mObjects.size()) {
            itemChildClickListener.onItemChildClick(view, position);
        }
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (hasMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE - position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) {
            return getViewType(dataPosition);
        }
        int footerPosition = dataPosition - mObjects.size();
        if (footerPosition < footers.size()) {
            return TYPE_FOOTER_BASE - footerPosition;
        }
        return TYPE_MORE;
    }

    private static class PlainHolder extends BaseViewHolder<Object> {
        PlainHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER_BASE) {
            return new PlainHolder(headers.get(TYPE_HEADER_BASE - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_FOOTER_BASE && viewType > TYPE_MORE) {
            return new PlainHolder(footers.get(TYPE_FOOTER_BASE - viewType).onCreateView(parent));
        }
        if (viewType == TYPE_MORE) {
            return new PlainHolder(new FrameLayout(parent.getContext()));
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        BaseViewHolder.attach(holder, this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER_BASE) {
            headers.get(TYPE_HEADER_BASE - viewType).onBindView(holder.itemView);
            return;
        }
        if (viewType <= TYPE_FOOTER_BASE && viewType > TYPE_MORE) {
            footers.get(TYPE_FOOTER_BASE - viewType).onBindView(holder.itemView);
            return;
        }
        if (viewType == TYPE_MORE) {
            bindMoreRow((FrameLayout) holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        holder.itemView.setOnClickListener(itemClickListener == null ? null : v -> {
            int p = holder.getBindingAdapterPosition() - headers.size();
            if (p >= 0 && p < mObjects.size()) {
                itemClickListener.onItemClick(p);
            }
        });
        holder.itemView.setOnLongClickListener(itemLongClickListener == null ? null : v -> {
            int p = holder.getBindingAdapterPosition() - headers.size();
            return p >= 0 && p < mObjects.size() && itemLongClickListener.onItemLongClick(p);
        });
        holder.setData(mObjects.get(dataPosition));
    }

    private void bindMoreRow(FrameLayout row) {
        row.removeAllViews();
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int layout = moreState == MORE_NO_MORE ? noMoreLayout : moreLayout;
        LayoutInflater.from(row.getContext()).inflate(layout, row, true);
        if (moreState == MORE_PAUSE) {
            row.setOnClickListener(v -> {
                resumeMore();
                if (moreListener != null) {
                    moreListener.onMoreClick();
                }
            });
            return;
        }
        row.setOnClickListener(null);
        if (moreState == MORE_LOADING && !requested) {
            requested = true;
            // asked after the layout pass, as the listener changes the data
            row.post(() -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                } else if (moreListener != null) {
                    moreListener.onMoreShow();
                }
            });
        }
    }
}

/*
 * Generic RecyclerView adapter that holds its own list of items and leaves view creation and
 * binding to subclasses through createItemView and bindItemView. onCreateViewHolder wraps the
 * created view in a plain ItemViewHolder. onBindViewHolder binds the item, stores it as the view's
 * tag and installs a click listener that notifies the item and child listeners when they are set.
 * Subclasses with several layouts override getItemType, which getItemViewType calls with the item
 * at each position.
 */
package com.pelmevo.zgjkj.adapters.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<ITEMBEAN> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private  OnItemClickListener itemClickListener;
    private OnChildClickListener childClickListener;

    /**
     * Owned list: setItems and addItems copy into it rather than keeping the caller's list.
     */
    protected List<ITEMBEAN> items=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public List<ITEMBEAN> getItems() {
        return items;
    }

    public void setItems(List<ITEMBEAN> newItems) {
        // Null input is ignored and leaves the current items; an empty list clears them.
        if(newItems!=null){
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<ITEMBEAN> newItems){
        if(newItems!=null){
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }


    protected abstract View createItemView(Context context, int viewType);

    protected abstract void bindItemView(View view, ITEMBEAN item, int viewType, int position);

    public BaseRecyclerAdapter<ITEMBEAN>.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(createItemView(parent.getContext(), viewType));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }



    @Override
    public int getItemViewType(int position) {
        return getItemType(items.get(position));
    }

    /**
     * The default of 0 gives every item the same view type.
     */
    protected int getItemType(ITEMBEAN bean){
        return 0;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        final View itemView=holder.itemView;
        bindItemView(itemView,items.get(position),holder.getItemViewType(),position);
        // The item is stored as the tag so the item listener, which receives only the view, can
        // read it back.
        itemView.setTag(items.get(position));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.itemClick(view);
                }
                if(childClickListener!=null){
                    // Position is the one captured at bind time, so it can differ from the current
                    // adapter position if items move without a rebind.
                    childClickListener.onChildClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public  void onDataChanged(List<NewTopBean4001.DatasBean> oldItems,List<NewTopBean4001.DatasBean> newItems){

    }


    public interface OnItemClickListener {
        void itemClick(View view);
    }

    public interface OnChildClickListener{
        void onChildClick(View view, int position);
    }

}

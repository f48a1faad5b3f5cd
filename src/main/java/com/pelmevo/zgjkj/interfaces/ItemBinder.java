package com.pelmevo.zgjkj.interfaces;

import com.pelmevo.zgjkj.adapters.CommonViewHolder;

/**
 * Fills one row's views in the holder from the item at the given position.
 */
public interface ItemBinder<T> {

  void bindItem(CommonViewHolder holder, T item, int position);
}

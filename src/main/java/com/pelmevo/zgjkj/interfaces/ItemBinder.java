/*
 * Callback that fills a CommonViewHolder with one item's data at its list position.
 */
package com.pelmevo.zgjkj.interfaces;

import com.pelmevo.zgjkj.adapters.CommonViewHolder;

public interface ItemBinder<T> {

  void convert(CommonViewHolder holder, T item, int position);
}

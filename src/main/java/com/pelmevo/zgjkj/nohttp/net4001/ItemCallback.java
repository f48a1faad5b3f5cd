/*
 * Base for list-item callbacks: subclasses must handle binding and per-view actions, and the two
 * position hooks are optional no-ops.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

public abstract class ItemCallback {
  protected abstract void onItemBound(int position, HttpResponse response);

  protected void onPositionChanged(int position) {
  }

  protected void onPositionReset(int position) {
  }

  public abstract void onItemAction(int position, HttpResponse response, int viewId);
}

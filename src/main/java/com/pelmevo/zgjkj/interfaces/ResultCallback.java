/*
 * Generic result callback whose onResult has an empty default body, so implementing it is
 * optional.
 */
package com.pelmevo.zgjkj.interfaces;

public interface ResultCallback<M> {

  default void onResult(M result) {

  }
}

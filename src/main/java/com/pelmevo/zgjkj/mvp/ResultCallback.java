/*
 * Generic callback that gets a typed response on success, or an error code, message and request
 * code.
 */
package com.pelmevo.zgjkj.mvp;

public interface ResultCallback <RESPONSE>{
    void onSuccess2(RESPONSE response);
    void onError(int code,String msg,int requestCode);
}

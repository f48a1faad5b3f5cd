// Stand-in for EasyFloat (com.lzf.easyfloat, not served): the answer to the floating-window permission request.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}

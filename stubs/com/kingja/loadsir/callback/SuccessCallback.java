// Stand-in for LoadSir (com.kingja.loadsir): the state that shows the registered view itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}

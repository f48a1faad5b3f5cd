/*
 * View methods that the login presenter calls to show loading, errors, a new-user dialog and the
 * outcome of syncing user data.
 */
package com.pelmevo.zgjkj.mvp.login;

import com.pelmevo.zgjkj.beans.VerifyCodeBean;

public interface LoginContract {

    interface LoginView {
        void showLoading();

        void hindLoading();

        void loginStartView();

        void loginFinishView();

        void errorHintView(String msg);

        void showNewPersonDialog(VerifyCodeBean code);

        void finishSynchronous(double isplusscore);

        void synchronous(double isPlusScore);

    }


}

/*
 * Click handler that acts only while the fragment's popup is open: it dismisses the popup, then
 * runs the certification status check for the view given at construction, passing whether the
 * identity may change.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.view.View;

import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.UserSession;

class CertificationClickListener implements View.OnClickListener {

    final MyFragment fragment;
    final View view;
    CertificationClickListener(MyFragment fragment,View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (fragment.popup != null) {
            fragment.popup.dismiss();
            CertificationHelper.checkCertificationStatus(fragment.requireContext(), UserSession.getInstance().isIdentityChangable(),view);
        }
    }
}

/*
 * Shows a certification prompt row (view type 1024) whose text comes from getNotAuth().getDesc(),
 * and sends a tap into a certification flow. convert binds through bindCertificate. onClick goes
 * through openCertificate, which requires login and then picks a screen by the session's member
 * type.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class CertificateProvider extends BaseItemProvider {
    private Activity activity;


    public CertificateProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindCertificate(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openCertificate(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindCertificate(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.renzheng_text, item.getNotAuth().getDesc());
    }

    /**
     * Calls the base onClick first, then returns without action if LoginUtils.checkLogin() is
     * false. Member type 0 opens PersonalCertificateActivity. Type 1 calls
     * CertificationHelper.checkCertificationStatus with isIdentityChangable and the row's convert
     * view. Any other type does nothing.
     */
    public void openCertificate(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (!LoginUtils.checkLogin()) return;
        if (UserSession.getInstance().getMembertype() == 0) {
            PersonalCertificateActivity.start(activity);
        } else if (UserSession.getInstance().getMembertype() == 1) {
            if(UserSession.getInstance().isYijianrenshi()) {
                CertificationHelper.checkCertificationStatus(activity, UserSession.getInstance().isIdentityChangable(), helper.getConvertView());
            }else{
                CertificationHelper.checkCertificationStatus(activity, UserSession.getInstance().isIdentityChangable(), helper.getConvertView());
            }
        }
    }

    /**
     * The adapter uses this key to route rows to this provider, so it must differ from the key of
     * every other provider registered with the same adapter.
     */
    @Override
    public int viewType() {
        return 1024;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_home_renzheng;
    }
}

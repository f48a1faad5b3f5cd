package com.pelmevo.zgjkj.my

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.user.UserInfoBean

import usercenter.UserCenterBean
import usercenter.UserCenterLiveDataBean

class MyViewModel : MvvmBaseViewModel<MyModel>(), SuperBaseModel.IBaseModelListener<UserCenterBean> {

    override fun getModel(): MyModel {
        return MyModel()
    }

    /**
     * Live Data 相关
     */
    val userCenterLiveData = MutableLiveData<UserCenterLiveDataBean>()
    /**
     * One bean instance is reused and reposted for every load, so fields set by earlier loads stay
     * in place; observers read loadType to tell which part just changed.
     */
    private val userCenterLiveDataBean = UserCenterLiveDataBean()

    override fun onLoadFail(msg: String?, code: Int, loadType: Int) {
        super.onLoadFail(msg, code, loadType)

        userCenterLiveDataBean.success = false

        // A failure clears only the fields owned by the failed loadType: 0 covers the ads and both
        // goods together, 3 the certified phone. Any other value clears nothing but still posts
        // errorCode.
        when (loadType) {
            0 -> {
                userCenterLiveDataBean.rollData = null
                userCenterLiveDataBean.firstGoods = null
                userCenterLiveDataBean.secondGoods = null
            }
            3 -> {
                userCenterLiveDataBean.certPhone = null
            }
        }

        userCenterLiveDataBean.errorCode = code
        userCenterLiveDataBean.state = loadType
        userCenterLiveData.value = userCenterLiveDataBean
    }

    override fun onLoadFinish(data: UserCenterBean, loadType: Int) {
        super.onLoadFinish(data, loadType)

        userCenterLiveDataBean.success = true

        // Success overwrites all four fields from data whatever the loadType. errorCode is never
        // reset, so it keeps the last failure's value.
        userCenterLiveDataBean.rollData = data.rollData
        userCenterLiveDataBean.firstGoods = data.firstGoods
        userCenterLiveDataBean.secondGoods = data.secondGoods
        userCenterLiveDataBean.certPhone = data.certPhone

        userCenterLiveDataBean.state = loadType
        userCenterLiveData.value = userCenterLiveDataBean
    }

    /**
     * 一键登录判断是否绑定手机号
     */
    fun bindMobileOneKey(bindPhoneBody: BindPhoneBody) {
        model.bindMobile(bindPhoneBody)
    }

    /**
     * 手机号替换token
     */
    fun exchangeToken(token: String?, smsToken: String?) {
        model.exchangeToken(token, smsToken)
    }

    /**
     * 同步用户信息
     */
    fun syncInfo(memCard: String) {
        model.syncInfo(memCard)
    }

    /**
     * 获取广告
     */
    fun getUserVipAds() {
        model.fetchUserVipAds()
    }

    /**
     * 用户中心接口
     */
    fun syncUserInfo(memCard: String, isNeedComFenceLivaData: Boolean = false) {
        model.syncUserInfo(memCard, isNeedComFenceLivaData)
    }

    fun thirdLogin(userInfoBean: UserInfoBean) {
        model.thirdLogin(userInfoBean)
    }

    /**
     * Registered here and unregistered in onDestroy, so load callbacks reach this view model only
     * between the two.
     */
    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}

package com.pelmevo.common.common.bean.user

/** An advertisement banner of the user's profile (UserInfoBean.adList). */
class AdBannerBean

/*
 * Thin view model for the settings screens: it builds a new SettingsModel and forwards the
 * about-info fetch and web login to it, and neither method returns a value.
 */
package com.pelmevo.zgjkj.my.settings

import com.pelmevo.common.common.acfg.CommonViewModel
import models.SettingsModel

class SettingsViewModel : CommonViewModel<Any, SettingsModel>() {
    override fun getModel(): SettingsModel {
        return SettingsModel()
    }

    fun getAboutInfo() {
        this.model.fetchAboutInfo()
    }


    fun webLogin(url: String?) {
        this.model.webLogin(url)
    }
}

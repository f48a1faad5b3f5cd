/*
 * Supplies a new AudioModel as this view model's model and forwards audio-content loads to it,
 * passing the nullable id and type as they are.
 */
package com.pelmevo.zgjkj.activitys

import audio.AudioModel
import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.zgjkj.beans.zixun.AudioBean

class MainViewModel: CommonViewModel<AudioBean, AudioModel>() {

    override fun getModel(): AudioModel {
        return AudioModel()
    }

    fun audioContent(id: Int?,type: String?){
        model.loadAudioContent(id,type)
    }

}

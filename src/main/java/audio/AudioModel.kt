package audio

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.beans.zixun.AudioBean

/**
 * The audio (radio) content the main screen's player opens: by its id and column type.
 */
class AudioModel : BaseModel<AudioBean>() {

    fun loadAudioContent(id: Int?, type: String?) {
        addDisposable(ApiRepository.getInstance().fetchAudio(id ?: 0, type).subscribe({ result ->
            if (result.code == 0) loadSuccess(result.data) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}

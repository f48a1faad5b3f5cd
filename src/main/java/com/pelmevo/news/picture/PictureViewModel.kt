/*
 * Supplies a new PictureModel as the model for the picture browser's ViewModel.
 */
package com.pelmevo.news.picture

import com.pelmevo.common.common.acfg.CommonViewModel

import model.PictureModel

class PictureViewModel : CommonViewModel<Any, PictureModel>() {
    override fun getModel(): PictureModel {
        return PictureModel()
    }
}

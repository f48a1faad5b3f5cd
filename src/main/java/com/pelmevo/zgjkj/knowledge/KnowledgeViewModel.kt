/*
 * Links a KnowledgeModel to this view model as its listener. register() attaches the model and
 * onDestroy() detaches it, so the two calls pair.
 */
package com.pelmevo.zgjkj.knowledge

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel

class KnowledgeViewModel : MvvmBaseViewModel<KnowledgeModel>(), SuperBaseModel.IBaseModelListener<Any?> {
    override fun getModel(): KnowledgeModel {
        return KnowledgeModel()
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }
}

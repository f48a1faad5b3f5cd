package com.pelmevo.zgjkj.knowledge

import com.common.frame.model.BaseModel

/**
 * The knowledge tab's model: it requests nothing itself (the tab's pages load their own lists);
 * KnowledgeViewModel registers with it for the model lifecycle.
 */
class KnowledgeModel : BaseModel<Any?>()

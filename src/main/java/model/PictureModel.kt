package model

import com.common.frame.model.BaseModel

/** The picture browser's model: the pictures come with the screen's intent, so it asks the server nothing. */
class PictureModel : BaseModel<Any>()

package album

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.common.photo.engine.ImageEngine

/**
 * The image engine the app's album pickers (EasyPhotos) load pictures with: Glide.
 */
object PhotoOptions {

    private val engine = object : ImageEngine {
        override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
            Glide.with(context).load(uri).into(imageView)
        }
    }

    @JvmStatic
    fun getImageEngine(): ImageEngine = engine

    @JvmStatic
    fun imageEngine(): ImageEngine = engine

    @JvmStatic
    fun defaults(): ImageEngine = engine
}

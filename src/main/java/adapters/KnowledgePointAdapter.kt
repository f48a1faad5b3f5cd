package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliyun.player.source.UrlSource
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ItemKnowledgePointLayoutBinding

/**
 * 知识点精选: each knowledge point with its title, description and length, and its short video
 * played in the row (the play and share buttons are child clicks for the screen).
 */
class KnowledgePointAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            ViewHolder(ItemKnowledgePointLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(private val binding: ItemKnowledgePointLayoutBinding) : BaseViewHolder<ZhiKuSecondListBean>(binding.root) {

        init {
            addOnClickListener(R.id.image_video_play)
            addOnClickListener(R.id.image_share_knowledge_point)
        }

        override fun setData(data: ZhiKuSecondListBean) {
            binding.tvCourseTitle.text = data.title ?: ""
            binding.tvKnowledgeDesc.text = data.desc ?: data.title_desc ?: ""
            binding.tvCourseLength.text = data.length ?: ""
            binding.videoPlayerView.setCoverUri(data.imgUrl)
            binding.rlVideoPlay.visibility = View.VISIBLE
        }

        fun isPlaying(): Boolean = binding.videoPlayerView.isPlaying

        /** Plays the point's video (its url) in the row. */
        fun startPlay(bean: ZhiKuSecondListBean?) {
            val url = bean?.url
            if (url.isNullOrEmpty()) return
            binding.rlVideoPlay.visibility = View.GONE
            binding.videoPlayerView.setUrlSource(UrlSource().apply { uri = url })
            binding.videoPlayerView.start()
        }

        /** Puts the playing video back from full screen into its row. */
        fun exitFullScreen() {
            binding.videoPlayerView.changedToPortrait(false)
        }

        /** Pauses; showCover also puts the cover and play button back. */
        fun pausePlay(showCover: Boolean) {
            binding.videoPlayerView.pause(showCover)
            if (showCover) binding.rlVideoPlay.visibility = View.VISIBLE
        }
    }
}

package holder

import android.view.View
import com.aliyun.player.source.UrlSource
import com.common.refreshviewlib.holder.BaseViewHolder
import com.common.video.widget.VideoPlayerView
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ViewholderType46LayoutBinding
import com.pelmevo.news.databinding.ViewholderType7LayoutBinding
import com.pelmevo.news.databinding.ViewholderType8LayoutBinding

/**
 * A news row that plays its media in place (the play button is a child click for the list): its
 * video (url, an .mp4 or .m3u8) or else its audio (audioUrl) in the row's player. stopPlay(true) also shows
 * the cover again; resumePlay goes on after the screen came back from full screen.
 */
abstract class PlayableNewsViewHolder(itemView: View, private val player: VideoPlayerView, private val cover: View) :
    BaseViewHolder<NewsDataBean>(itemView) {

    init {
        addOnClickListener(R.id.imageVideoPlay)
        addOnClickListener(R.id.image_user_head)
    }

    fun isPlaying(): Boolean = player.isPlaying

    fun play(data: NewsDataBean?) {
        val media = data?.url?.takeIf { it.endsWith(".mp4") || it.endsWith(".m3u8") } ?: data?.audioUrl
        if (media.isNullOrEmpty()) return
        cover.visibility = View.GONE
        player.visibility = View.VISIBLE
        player.setUrlSource(UrlSource().apply { uri = media })
        player.start()
    }

    fun stopPlay(showCover: Boolean) {
        player.pause(showCover)
        if (showCover) cover.visibility = View.VISIBLE
    }

    fun resumePlay() {
        player.start()
    }
}

/** A news row with its author (image news): author, title and the playable picture. */
class ImageNewsViewHolder(private val binding: ViewholderType46LayoutBinding) :
    PlayableNewsViewHolder(binding.root, binding.videoPlayerView, binding.rlVideoPlay) {

    override fun setData(data: NewsDataBean) {
        binding.tvNewsTitle.text = data.title ?: ""
        binding.tvUserName.text = data.user?.nickname ?: ""
        binding.imageUserHead.setAvatarAndVip(data.user?.photo, null)
        binding.tvPhraseNews.text = data.likecount.toString()
        binding.rlVideoPlay.visibility = View.VISIBLE
    }
}

/** A plain news row (text news): author, title, read count. */
class TextNewsViewHolder(private val binding: ViewholderType8LayoutBinding) :
    PlayableNewsViewHolder(binding.root, binding.videoPlayerView, binding.rlVideoPlay) {

    override fun setData(data: NewsDataBean) {
        binding.tvNewsTitle.text = data.title ?: ""
        binding.tvUserName.text = data.user?.nickname ?: ""
        binding.imageUserHead.setAvatarAndVip(data.user?.photo, null)
        binding.tvPlayTimes.text = data.readtimesstr ?: ""
        val playable = data.url.endsWith(".mp4") || data.url.endsWith(".m3u8") || !data.audioUrl.isNullOrEmpty()
        binding.imageVideoPlay.visibility = if (playable) View.VISIBLE else View.GONE
    }
}

/** A video news row: title, source, play count and the video. */
class VideoNewsViewHolder(private val binding: ViewholderType7LayoutBinding) :
    PlayableNewsViewHolder(binding.root, binding.videoPlayerView, binding.rlVideoPlay) {

    override fun setData(data: NewsDataBean) {
        binding.tvNewsTitle.text = data.title ?: ""
        binding.tvNewsFrom.text = data.publishedtimestr ?: ""
        binding.tvPlayTimes.text = data.readtimesstr ?: ""
        binding.rlVideoPlay.visibility = View.VISIBLE
    }
}

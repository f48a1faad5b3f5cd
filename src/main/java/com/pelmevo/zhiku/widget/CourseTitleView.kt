/*
 * Shows a course title with a status icon and a looping Lottie animation, switched by set(Status).
 * The text is read from the title property when set is called, so assigning title alone does not
 * refresh the view; call set afterwards. A null title is shown as empty text.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetViewCourseTitleBinding

class CourseTitleView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attr, style) {
    private val binding: WidgetViewCourseTitleBinding = WidgetViewCourseTitleBinding.inflate(LayoutInflater.from(context), this, true)
    var title: String? = ""

    enum class Status {
        INIT,
        PLAYING,
        CONTINUE,
        COMPLETE
    }

    init {
        // The animation asset is loaded once and set to loop forever from its start. The set
        // method only plays or pauses it.
        binding.animation.apply {
            setAnimation("lottie/audio_play.json")
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
    }

    fun set(status: Status) {
        when (status) {
            // INIT hides both the icon and the animation and pauses the animation.
            Status.INIT -> {
                binding.apply {
                    title.text = this@CourseTitleView.title ?: ""
                    icon.visibility = GONE
                    animation.visibility = GONE
                    animation.pauseAnimation()
                }
            }
            // PLAYING is the only state that runs the animation and uses the playing icon.
            Status.PLAYING -> {
                binding.apply {
                    title.text = this@CourseTitleView.title ?: ""
                    icon.visibility = VISIBLE
                    icon.setImageResource(R.mipmap.icon_title_playing_gray)
                    animation.visibility = VISIBLE
                    animation.playAnimation()
                }
            }

            Status.CONTINUE -> {
                // CONTINUE shows a fixed text in place of title. COMPLETE differs from it only by
                // showing title.
                binding.apply {
                    title.text = "继续学习"
                    icon.visibility = VISIBLE
                    icon.setImageResource(R.mipmap.icon_title_pause_gray)
                    animation.visibility = VISIBLE
                    animation.pauseAnimation()
                }
            }

            Status.COMPLETE -> {
                binding.apply {
                    title.text = this@CourseTitleView.title ?: ""
                    icon.visibility = VISIBLE
                    icon.setImageResource(R.mipmap.icon_title_pause_gray)
                    animation.visibility = VISIBLE
                    animation.pauseAnimation()
                }
            }
        }

    }

}

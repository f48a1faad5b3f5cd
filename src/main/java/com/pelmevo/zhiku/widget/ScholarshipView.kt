/*
 * Wraps a Lottie animation and a hint text. Building the view loads the animation and attaches one
 * end listener. setSuccess sets the hint and plays a short frame segment. When any play ends, the
 * hint is hidden, the frame range is reset to 0..2350 and SuccessListener is told. Callers can
 * poll isAnimating and seek with setFrame.
 */
package com.pelmevo.zhiku.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pelmevo.zhiku.databinding.ViewScholarshipBinding

class ScholarshipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { ViewScholarshipBinding.inflate(LayoutInflater.from(context), this, true) }

    init{
        // Touching binding here inflates the layout first, so the animation view exists when it is
        // set up.
        setupAnimation()
    }

    private fun setupAnimation(){
        // Lottie looks up the images that the JSON refers to in this assets folder.
        binding.scholarshipAnimation.setImageAssetsFolder("lottie/scholarship_img/")
        binding.scholarshipAnimation.setAnimation("lottie/scholarship_red_envelopes.json")
        // 添加监听器以监听动画完成事件
        binding.scholarshipAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // This fires at the end of every play, not only one started by setSuccess. Widening
            // the range back to 0..2350 lets a later setFrame seek anywhere in that span.
            override fun onAnimationEnd(animation: Animator) {
                binding.scholarshipHint.isVisible = false
                binding.scholarshipAnimation.setMinFrame(0)
                binding.scholarshipAnimation.setMaxFrame(2350)
                listener?.onSuccessEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    fun setSuccess(text: String?){
        setText(text)
        binding.scholarshipAnimation.apply {
            // Limits playback to frames 2296 through 2350. With repeatCount 1 the segment plays
            // twice before the end callback runs.
            setMinFrame(2296)
            setMaxFrame(2350)
            repeatCount = 1
            playAnimation()
        }
    }

    fun setText(text: String?){
        // A null text leaves the hint as it was, so setSuccess(null) plays the animation without
        // changing or showing the hint.
        text?.let {
            binding.scholarshipHint.isVisible = true
            binding.scholarshipHint.text = it
        }
    }

    fun isAnimating(): Boolean{
        return binding.scholarshipAnimation.isAnimating()
    }

    fun setFrame(frame: Int){
        binding.scholarshipAnimation.setFrame(frame)
    }

    /**
     * Read when the animation ends, so setting it after setSuccess still receives that play's end.
     */
    var listener: SuccessListener? = null

    interface SuccessListener{
        fun onSuccessEnd()
    }

}

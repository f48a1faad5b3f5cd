/*
 * Shows a try-read panel for a book resource: a BottomStateButton, a "try-read finished" label and
 * a tip line whose text depends on the resource's ButtonType. setBookData stores the resource and
 * binds the button with the same ButtonType it uses to pick the tip. It shows the finished label
 * only when the try-read is over. Visibility changes reaching this view are passed on to
 * changeListener.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.zhiku.databinding.WidgetDocEbookTryReadLayoutBinding
import resource.BookResource
import resource.BookResourceUtils
import resource.ButtonType

class DocEbookTryReadWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var bookData: BookResource? = null
    fun interface VisibilityChangeListener {
        fun onChanged(changedView: View, visibility: Int)
    }

    var changeListener: VisibilityChangeListener? = null

    private val binding:WidgetDocEbookTryReadLayoutBinding by lazy {
        WidgetDocEbookTryReadLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Touching binding here forces the lazy inflation during construction, so stateButton exists
     * before any caller reads it.
     */
    init {
        binding.apply {
            stateButton.physicalSplit = true
            stateButton.forDialog = true
        }
    }

    val stateButton: BottomStateButton get() = binding.stateButton

    /**
     * This is called for visibility changes of ancestors too, so changedView may be a parent
     * rather than this widget.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        changeListener?.onChanged(changedView, visibility)
    }

    fun setBookData(resourceData: BookResource){
        bookData = resourceData
        binding.stateButton.bind(resourceData, BookResourceUtils.buttonTypeOf(resourceData))
        val buttonType = BookResourceUtils.buttonTypeOf(resourceData)
        // INVISIBLE instead of GONE keeps the label's space, so the rest of the layout does not
        // shift.
        if (resourceData.isTryReadFinished()){
            binding.tvReadComplete.visibility = View.VISIBLE
            binding.tvReadComplete.text = "试看结束"
        }else{
            binding.tvReadComplete.visibility = View.INVISIBLE
        }
        // Each branch puts the resource's type name into a Chinese prompt; T5 and T6 insert it
        // twice, and any type not listed gets an empty tip.
        binding.tvContentTips.text = when (buttonType) {
            ButtonType.T5 -> {
                String.format("本%s为会员专享%s\n开通会员后，以优惠价购买",
                    resourceData.resourceType().typeName(),
                    resourceData.resourceType().typeName())
            }

            ButtonType.T6 -> {
                String.format("本%s为会员专享%s",
                    resourceData.resourceType().typeName(),
                    resourceData.resourceType().typeName())
            }

            ButtonType.T9 -> {
                String.format("开通会员以优惠价购买本%s\n即可学习完整内容",
                    resourceData.resourceType().typeName())

            }

            ButtonType.T8 -> {
                String.format("会员以优惠价购买\n即可学习完整内容",
                    resourceData.resourceType().typeName())
            }

            ButtonType.T11 -> {
                String.format("购买该%s\n即可学习完整内容",
                    resourceData.resourceType().typeName())
            }

            ButtonType.T4 -> {
                String.format("会员价购买该%s\n即可学习完整内容",
                    resourceData.resourceType().typeName())
            }
            ButtonType.T7, ButtonType.T13 ->{
                String.format("开通会员可免费学习本%s",
                    resourceData.resourceType().typeName())
            }
            else -> {
                ""
            }
        }
    }

}

/*
 * Shows a key label followed by a vertical list of values. The label comes from the key_text
 * attribute and is written once, in onFinishInflate, which also inflates the child layout.
 * setValues does nothing before that, because binding is still null. Each setValues call clears
 * the value container and rebuilds it, with a dashed divider image between consecutive values.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.common.frame.utils.Utils
import com.pelmevo.common.R
import com.pelmevo.common.databinding.ViewKeyValuesTextBinding

class KeyValuesTextView :FrameLayout{
    /**
     * Changing this after inflation does not update the label, because the label is written only
     * in onFinishInflate.
     */
    var keyName:String? = null
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KeyValuesTextView)
        keyName = obtainStyledAttributes.getString(R.styleable.KeyValuesTextView_key_text)
        obtainStyledAttributes.recycle()
    }


    private var binding:ViewKeyValuesTextBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        binding = ViewKeyValuesTextBinding.inflate(inflater, this, true)
        binding?.let {
            // A null or empty key shows an empty label; otherwise a full-width colon is appended
            // to the key.
            it.key.text = if (TextUtils.isEmpty(keyName)) "" else "${keyName}："
        }
    }

    /**
     * 设置value容器的显示内容
     * @param values 要显示的字符串数组
     */
    fun setValues(vararg values:String){
        binding?.let {
            it.valueContainer.removeAllViews()
            // For three values the container gets text, divider, text, divider, text. Every text
            // and divider except the last text has a 10 dp bottom margin. With no values the
            // container is left empty.
            for (i in values.indices){
                val value = values[i]
                (TextView(context)).run {
                    text = value
                    textSize = 14f
                    setTextColor(resources.getColor(R.color.color_222222))
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {params->
                        if (i < values.size-1){
                            params.bottomMargin = Utils.dip2px(10f,context)
                        }
                    }
                    it.valueContainer.addView(this)

                    if (i < values.size-1){
                        (ImageView(context)).run {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.mipmap.icon_dash_line)
                            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).also {params->
                                params.bottomMargin = Utils.dip2px(10f,context)
                            }
                            it.valueContainer.addView(this)
                        }
                    }
                }
            }
        }
    }


}

/*
 * Edit text that passes a trimmed copy of the changed text to the superclass callback, leaving
 * start and the length arguments as they were.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LoginEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatEditText(context, attrs) {

    override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // 去除首尾空格后再回调
        super.onTextChanged(s?.toString()?.trim(), start, lengthBefore, lengthAfter)
    }


}

package widget

/**
 * Told by SecurityPasswordEditText on each change of the entered password: its text and its length.
 */
interface SecurityEditListener {
    fun onTextChanged(str: String)
    fun onLengthChanged(length: Int)
}

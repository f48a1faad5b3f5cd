package callback

/**
 * Told after FloatingListView has recomputed its window layout params, so the owner can apply them.
 */
interface OnCalculateListener {
    fun onCalculate()
}

package listener

import android.view.View

/**
 * Told which tab of an indicator was tapped. The adapter calls the four-argument form; by default
 * it hands on to onItemClick(index), which is what most screens override.
 */
interface NavigatorClickListener<T> {
    fun onItemClick(index: T) {}

    fun onItemClick(index: T, sourcePosition: Int, title: String?, view: View?) {
        onItemClick(index)
    }
}

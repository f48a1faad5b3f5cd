package docdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bumptech.glide.Glide
import com.pelmevo.common.common.bean.zhiku.DocDetailsBean

/** The pages of a document, one picture each (the page's url), in page order. */
class DocPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = ArrayList<DocDetailsBean.PageBean>()

    fun setPages(list: List<DocDetailsBean.PageBean>) {
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = PageFragment.newInstance(pages[position].url)

    /** One page of the document: its picture, fit to the width. */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
                ImageView(inflater.context).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val url = arguments?.getString(KEY_URL)
            if (!url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view as ImageView)
        }

        companion object {
            private const val KEY_URL = "url"

            fun newInstance(url: String?) = PageFragment().apply {
                arguments = Bundle().apply { putString(KEY_URL, url) }
            }
        }
    }
}

/*
 * Shows full-screen pictures in a ViewPager built from intent extras: a URL list, a start position
 * and an optional bitmap path. loadPages gives the adapter both at once, the pager opens at the
 * given position, and a page listener keeps the n/total indicator in step. The save button either
 * hands the current page's URL to ShareUtils or, when a bitmap path was passed, shows the success
 * toast.
 */
package com.pelmevo.news.picture

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.ShareUtils
import com.pelmevo.common.common.acfg.CommonInputActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.news.databinding.ActivityPictureBrowserBinding

@Route(path = "/news/picture_browser", name = "查看大图")
class PictureBrowserActivity : CommonInputActivity<ActivityPictureBrowserBinding, PictureViewModel>() {
    override fun initEventAndData() {
        updateStateBar(false)
        var position = intent.getIntExtra("position", 0)
        val urlList =
            intent.getStringArrayListExtra("urlList") ?: arrayListOf("bitmap")
        val url = intent.getStringExtra("bitmap")
        var adapter = PictureAdapter(supportFragmentManager)
        binding.pictureViewPager.adapter = adapter
        adapter.loadPages(urlList, url)
        binding.pictureViewPager.currentItem = position
        binding.pictureViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Pages are zero-based, so selecting page 2 of 5 shows 3/5.
                binding.tvPictureIndicator.text = "" + (position + 1) + "/" + urlList.size
            }
        })

        binding.tvPictureIndicator.text = "" + (position + 1) + "/" + urlList.size
        binding.tvPictureSave.setOnClickListener {
            // With a bitmap extra the click only shows the toast. Otherwise the URL at the pager's
            // current item goes to ShareUtils with the SaveToLocal platform and share type 1.
            url?.also {
                ToastUtil.show("保存到相册成功")
            } ?: kotlin.run {
                val mInfo = ShareInfoBean()
                mInfo.platForm = "SaveToLocal"
                mInfo.shareType = 1
                mInfo.shareImage = urlList[binding.pictureViewPager.currentItem]
                ShareUtils.instance.setShareInfo(mInfo).share(this)
            }
        }
    }

    private class PictureAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        private var pages: MutableList<String> = mutableListOf()

        private var bitmapPath: String? = null

        /**
         * Replaces the page list and the bitmap path together, then notifyDataSetChanged makes the
         * pager rebuild its pages.
         */
        fun loadPages(pages: List<String>, bitmapPath: String?) {
            this.pages.clear()
            this.pages.addAll(pages)
            this.bitmapPath = bitmapPath
            notifyDataSetChanged()
        }

        override fun getItem(i: Int): Fragment {
            // When a bitmap path is set, every page gets a fragment with no URL and that path. The
            // count still follows the URL list, but all pages show the same bitmap.
            bitmapPath?.also {
                return (PictureFragment.newInstance(null, bitmapPath))
            } ?: kotlin.run {
                return (PictureFragment.newInstance(pages[i], bitmapPath))
            }
        }

        override fun getCount(): Int {
            return pages.size
        }
    }

    override fun getLoadSirView(): View? {
        return null
    }
}

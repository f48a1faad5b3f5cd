/*
 * Shows a list of countries and regions read from the bundled country_city.json asset, then
 * returns the one the user taps. apiQuest reads and parses the file. It puts entries with hot
 * equal to 1 under one header row and entries with hot equal to 0 under a second, then sets up the
 * RecyclerView. onCountryClick ignores header rows, which carry code -1. For a real entry it
 * finishes with the chosen CountryBean attached to a RESULT_OK intent. Entries whose hot value is
 * neither 0 nor 1 appear in neither group.
 */
package com.pelmevo.usercenter.ui.pwd

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.GsonUtils
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySelectCountryBinding
import com.pelmevo.usercenter.ui.login.LoginViewModel
import adapter.CountryAdapter

/**
 *@Description: 选择国家/地区
 */

@Route(name = "选择国家/地区", path = "/user_center/ui/select_country")
class SelectCountryActivity : CommonExActivity<ActivitySelectCountryBinding, LoginViewModel>() {

    protected override fun initEventAndData() {
        apiQuest(true)
    }

    protected override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)

        // Reads the asset line by line into one string. use() closes the reader even if reading
        // throws.
        val buffer = StringBuilder()
        var line: String?
        resources.assets.open("country_city.json").bufferedReader().use { reader ->
            while (true) {
                line = reader.readLine()
                if (line == null) {
                    break;
                }
                buffer.append(line)
            }
        }

        // CountryListType supplies the generic list type that Gson cannot work out from the class
        // alone.
        var list = GsonUtils.fromLocalJson<ArrayList<CountryBean>>(buffer.toString(), CountryListType().type)

        val hotList = ArrayList<CountryBean>()
        for (item in list) {
            if (item.hot == 1) {
                hotList.add(item)
            }
        }
        val commonList = ArrayList<CountryBean>()
        for (item in list) {
            if (item.hot == 0) {
                commonList.add(item)
            }
        }

        val datas = ArrayList<CountryBean>()

        // Header rows are ordinary CountryBean objects. The code -1 is the marker that
        // onCountryClick uses to ignore them.
        val hotCountry = CountryBean("热门国家/地区", -1)
        datas.add(hotCountry)
        datas.addAll(hotList)
        val otherCountry = CountryBean("其它国家/地区", -1)
        datas.add(otherCountry)
        datas.addAll(commonList)


        showContent()

        // Each call to apiQuest adds another divider decoration. Here it is called once, from
        // initEventAndData.
        binding.listViewCountry.layoutManager = MyLinearLayoutManager(this)
        binding.listViewCountry.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line),
                Utils.dip2px(0.5f, this), Utils.dip2px(15f, this), Utils.dip2px(15f, this)
            )
        )
        val adapter = CountryAdapter(this, datas)
        adapter.setOnItemClickListener { position ->
            onCountryClick(adapter, position)
        }
        binding.listViewCountry.adapter = adapter
    }

    private fun onCountryClick(adapter: CountryAdapter, position: Int) {
        // position counts header rows too, matching the order in which datas was built.
        val item = adapter.allData[position] as CountryBean
        // 分组标题不可选
        if (item.code == -1) {
            return
        }

        val intent = Intent()
        // The result carries the whole CountryBean under the "country" key.
        intent.putExtra("country", item)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun getLoadSirView() = binding.loadingView
}

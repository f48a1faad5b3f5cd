/*
 * Hosts four TeamClassFragment pages for one team in a ViewPager with a tab strip, one page per
 * ClassStatus in the order LEARNING, COMING, DONE, MISS. onCreate reads the team id and the wanted
 * status from the intent and passes them to setupTabs, which builds the pages, styles and links
 * the tabs, then selects the tab for that status.
 */
package com.pelmevo.zgjkj.activitys.team

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.ui.ClassStatus
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout

class TeamClassActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_class)
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        // The STATUS extra must be present and a ClassStatus, or the non-null cast throws; a
        // missing TEAM_ID just becomes 0.
        val status = intent.getSerializableExtra("STATUS") as ClassStatus
        setupTabs(intent.getIntExtra("TEAM_ID", 0), status)
    }

    fun setupTabs(teamId: Int, status: ClassStatus) {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        val fragments = ArrayList<TeamClassFragment>()
        fragments.add(TeamClassFragment.newInstance(teamId, ClassStatus.LEARNING))
        fragments.add(TeamClassFragment.newInstance(teamId, ClassStatus.COMING))
        fragments.add(TeamClassFragment.newInstance(teamId, ClassStatus.DONE))
        fragments.add(TeamClassFragment.newInstance(teamId, ClassStatus.MISS))
        val tabLayout = findViewById<MyTabLayout>(R.id.tabLayout)
        // Indicator width and both text sizes are converted from dp and sp to pixels with the
        // display metrics, so they scale with screen density and font settings.
        tabLayout.setIndicatorWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, tabLayout.resources.displayMetrics).toInt())
        tabLayout.setmTabTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, tabLayout.resources.displayMetrics))
        tabLayout.setTabTextSelectedSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, tabLayout.resources.displayMetrics))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // A limit equal to the page count keeps all four fragments alive once created, so
        // switching tabs does not recreate them.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = TeamClassPagerAdapter(supportFragmentManager, fragments)
        findViewById<MyTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        // Select the tab whose fragment shows the requested status
        var position = 0
        // If no fragment matches, position stays 0 and the first tab is selected.
        for ((idx, f) in fragments.withIndex()) {
            if (f.status == status) {
                position = idx
            }
        }
        findViewById<MyTabLayout>(R.id.tabLayout).selectTab(findViewById<MyTabLayout>(R.id.tabLayout).getTabAt(position))
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.back -> finish()
        }
    }

    companion object
}

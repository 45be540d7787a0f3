/*
 * Shows a three-tab ranking screen with one RankingCourseFragment per title, paged by a ViewPager
 * that the TabLayout follows.
 */
package com.project.courses.activitys

import androidx.fragment.app.Fragment

import com.project.base.base.BaseActivity
import com.project.base.base.BaseTitleFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.courses.Fragment.RankingCourseFragment
import com.project.courses.R

import kotlinx.android.synthetic.main.course_activity_ranking.*

class RankingActivity : BaseActivity<BaseViewModel>() {

    
    // ==================== 主要组件 ====================

    

    var titles = arrayOf("课程榜", "讲师榜", "学员榜")

    // Filled in initData in title order, so each fragment's index matches its tab's index.
    private val mFragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.course_activity_ranking

    override fun isContentPageEnabled(): Boolean = false

    override fun initViews() {
        setTitle("排行榜")
    }

    override fun initData() {
        for (i in titles.indices) {
            // The ranking type passed is 1-based: tab 0 gets 1, tab 1 gets 2, tab 2 gets 3.
            val fragment = RankingCourseFragment.newInstance(i+1)
            mFragments.add(fragment)
        }
        setupViewPager()
    }

    override fun initListeners() {
    }


    // ==================== 业务方法 ====================

    /**
     * 设置 ViewPager
     */
    private fun setupViewPager() {
        val pagerAdapter = BaseTitleFragmentAdapter(
            supportFragmentManager,
            mFragments,
            titles
        )
        view_pager.adapter = pagerAdapter
        
        // 关联 TabLayout 与 ViewPager
        tab.setupWithViewPager(view_pager)
        
        // 预加载所有 Fragment（默认预加载1个，这里全部加载）
        view_pager.offscreenPageLimit = mFragments.size - 1
    }
}

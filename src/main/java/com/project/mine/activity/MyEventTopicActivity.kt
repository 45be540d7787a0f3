/*
 * Hosts two fragments in a tabbed ViewPager and keeps one action-bar button whose label follows
 * the edit state of the selected page. initViews fetches and shows the action-bar text view,
 * initData builds the fragments and the adapter, and initListeners wires page changes and the
 * button click. txt_operatiion and both fragment fields must therefore be set before a page is
 * selected or the button is tapped.
 */
package com.project.mine.activity

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.project.base.base.BaseActivity
import com.project.base.base.BaseTitleFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.mine.R
import com.project.mine.fragment.MineCircleEventFragment
import com.project.mine.fragment.MineEventFragment

import app.mine.listener.MyEventTopicClickListener

import java.util.ArrayList

class MyEventTopicActivity : BaseActivity<BaseViewModel>() {
    lateinit var mineEventFragment: MineEventFragment
    lateinit var circleEventFragment: MineCircleEventFragment
    /**
     * Index of the selected page, updated in onPageSelected; 0 is MineEventFragment and 1 is
     * MineCircleEventFragment, matching the insertion order in initFragments.
     */
    var currentPosition = 0
    lateinit var txt_operatiion:TextView

    /**
     * Tab titles by position; they must line up with the order of mFragments.
     */
    var titles = arrayOf("活动讲座", "圈子活动")
    var mFragments: MutableList<Fragment> = ArrayList()
    private fun initFragments() {
        mineEventFragment = MineEventFragment()
        mFragments.add(mineEventFragment)
        circleEventFragment = MineCircleEventFragment()
        mFragments.add(circleEventFragment)
        val adapter = BaseTitleFragmentAdapter(supportFragmentManager, mFragments, titles)
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        findViewById<XTabLayout>(R.id.tab).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        // With two pages this is 1, so the page that is not shown stays retained and its
        // edit_layout can still be read on a page change.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = mFragments.size-1 //缓存
    }

    override fun initData() {
        initFragments()
    }

    override fun initListeners() {
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The label follows the selected fragment's edit_layout: when it is visible the
                // button reads 保存 (save), otherwise 管理 (manage).
                if (currentPosition == 0) {
                    if (mineEventFragment.edit_layout.visibility == View.VISIBLE) {
                        txt_operatiion.text = "保存"
                    } else {
                        txt_operatiion.text = "管理"
                    }
                } else {
                    if (circleEventFragment.edit_layout.visibility == View.VISIBLE) {
                        txt_operatiion.text = "保存"
                    } else {
                        txt_operatiion.text = "管理"
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Click handling goes to MyEventTopicClickListener, which holds this activity.
        txt_operatiion.setOnClickListener(MyEventTopicClickListener(this))
    }

    override fun getLayoutId(): Int {
       return R.layout.mine_activity_event_topic
    }

    override fun initViews() {
        setTitle("我的活动")
        txt_operatiion = findViewById<TextView>(R.id.txt_actionbar_operation)
        txt_operatiion.visibility = View.VISIBLE
        // Starts as 管理 before any page-change callback has run.
        txt_operatiion.text = "管理"
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }
}

/*
 * Hosts two tabbed pages, live and playback, in a view pager whose tab strip is built in
 * initViews.
 */
package com.project.h3c.activity

import androidx.fragment.app.Fragment
import com.project.base.base.BaseActivity
import com.project.base.base.BaseTitleFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.h3c.R
import com.project.h3c.fragment.LiveBackMoreFragment
import com.project.h3c.fragment.LiveingMoreFragment
import kotlinx.android.synthetic.main.activity_liveing_more.*

class LiveingMoreActivity : BaseActivity<BaseViewModel>() {
    // The order matches the fragments added in setupPager: index 0 is the live list fragment and
    // index 1 the playback one.
    var titles = arrayOf("直播", "回放")
    override fun getLayoutId(): Int {
        return R.layout.activity_liveing_more
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initData() {
    }

    private fun setupPager() {
        val fragments = mutableListOf<Fragment>()
        fragments.add(LiveingMoreFragment())
        fragments.add(LiveBackMoreFragment())
        val adapter = BaseTitleFragmentAdapter(supportFragmentManager, fragments, titles)
        pager.adapter = adapter
        // Links the tab layout to the pager, so the tabs follow the adapter's pages and switch
        // them on tap.
        tab.setupWithViewPager(pager)
    }

    override fun initViews() {
        setTitle("最近直播")
        setupPager()
    }

    override fun initListeners() {
    }


}

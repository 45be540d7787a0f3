/*
 * Shows the sub-columns of one column type as tabs, with a NesMoreFragment on each page. initViews
 * takes the title and columnType from the launching intent. initData then sends the sub-column
 * request with that type and the root company id. The response goes to NewsMoreCallback, which is
 * given this activity. setupTabs builds the titles and pages from columnList, so that list must be
 * filled before setupTabs is called.
 */
package com.project.h3c.activity.news

import androidx.fragment.app.Fragment
import com.lzy.okgo.OkGo
import com.project.base.base.BaseActivity
import com.project.base.base.BaseTitleFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.base.bean.NameIdBean
import com.project.base.config.UrlPaths
import com.project.h3c.R
import com.project.h3c.fragment.NesMoreFragment
import app.user.AppPreferences
import app.course.listeners.news.NewsMoreCallback
import kotlinx.android.synthetic.main.activity_news_more.*

class NewsMoreActivity  : BaseActivity<BaseViewModel>(){
    // If the intent has no "columType" extra this stays 0, and requestColumns sends that 0 as the
    // columnType parameter.
    var columnType=0;
    val mFragments = ArrayList<Fragment>()
    val columnList: MutableList<NameIdBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_news_more
    }

    override fun initViews() {
        setTitle(intent.getStringExtra("columName"))

        columnType=intent.getIntExtra("columType",0)
    }

    private fun requestColumns() {
        OkGo.get<String>(UrlPaths.columnSubByColumnType)
            .tag(this)
            .params("columnType", columnType)
            .params("rootcompanyid", AppPreferences.getRootCompanyId())
            .execute(NewsMoreCallback(this, this))
    }

    fun setupTabs(){
        val list = ArrayList<String>()
        val titles: Array<String?>?
        if (columnList.size != 0) {
            for (i in columnList.indices) {
                list.add(columnList[i].columnName.toString())
            }
        }
        titles = list.toTypedArray()

        // Titles and fragments are built from the same columnList index, so tab i labels the page
        // for columnList[i].id.
        for (i in columnList.indices) {
            val fragment= NesMoreFragment.newInstance(columnList.get(i).id)
            mFragments.add(fragment)
        }
        view_pager.adapter =
            BaseTitleFragmentAdapter(supportFragmentManager, mFragments, titles)
        tab.setupWithViewPager(view_pager)
        // Every page except the current one stays alive offscreen; with five columns the limit is
        // 4.
        view_pager.offscreenPageLimit = mFragments.size - 1
    }

    override fun initData() {
        requestColumns()
    }

    override fun initListeners() {

    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }


}

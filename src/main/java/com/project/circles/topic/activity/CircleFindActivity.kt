/*
 * Shows discussion topics grouped by label, with one CircleFindHotNewFragment page per label id.
 * initViews sets the title and a release icon whose click goes to CircleFindReleaseClickListener.
 * initData posts the root company id to the label endpoint with CircleFindTagCallback.
 * setupViewPager builds the tabs from whatever mList holds at that moment, so it must run after
 * the list is filled.
 */
package com.project.circles.topic.activity

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.project.base.base.BaseActivity
import com.project.base.base.BaseListFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.base.bean.NameIdBean
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.circles.R
import com.project.circles.topic.fragment.CircleFindHotNewFragment
import app.modules.base.prefs.PrefUtil
import app.circles.topic.CircleFindReleaseClickListener
import app.circles.topic.CircleFindTagCallback
import kotlinx.android.synthetic.main.circle_activity_find.*
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class CircleFindActivity : BaseActivity<BaseViewModel>() {

    /**
     * Its order sets the order of the pages, and the same list is passed to the adapter.
     */
    var mList: MutableList<NameIdBean> = mutableListOf()

    @SuppressLint("CommitTransaction")
    fun setupViewPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        for (i in mList.indices) {
            fragments.add(CircleFindHotNewFragment(mList[i].id))
        }
        val adapter = BaseListFragmentAdapter(
                supportFragmentManager, fragments, mList as MutableList<NameIdBean>)
        view_pager.adapter = adapter
        tab.setupWithViewPager(view_pager)
        // Lets all label pages stay loaded; with 5 labels the limit is 4.
        view_pager.offscreenPageLimit = fragments.size - 1
    }

    private fun loadLabels() {
        val map = HashMap<String, String>()
        // Only the root company id is sent; unlike the tag map request, no paging fields are
        // included.
        val rootCompanyId: String = PrefUtil.getRootcompanyid()
        map["rootcompanyid"] = rootCompanyId
        val jsonObject = JSONObject(map as Map<String, String>?)
        HttpManager.getInstance().postRequestUpJson(
                UrlPaths.labelList, this, jsonObject.toString(),
                CircleFindTagCallback(this)
        )
    }

    override fun initListeners() {

    }

    override fun getLayoutId(): Int {
        return R.layout.circle_activity_find
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        setTitle("发现话题")
        setShareIcon(R.drawable.icon_circle_release, CircleFindReleaseClickListener(this))
    }

    override fun initData() {
        loadLabels()
    }

}

/*
 * Shows knowledge-map tags as tabs, each page backed by a CircleTagMapFragment for that tag's id.
 * initViews reads the preselected id and creates the PrefUtil, and initData posts the root company
 * id to the tag endpoint with CircleTagMapCallback, which receives this activity. setupViewPager
 * then builds the pages from whatever tagList holds, so the list must be filled first.
 */
package com.project.circles.map.activity

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.project.base.base.BaseActivity
import com.project.base.base.BaseListFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.base.bean.NameIdBean
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.circles.R
import com.project.circles.map.fragment.CircleTagMapFragment
import app.modules.base.prefs.PrefUtil
import app.circles.map.CircleTagMapCallback
import kotlinx.android.synthetic.main.circle_activity_tag_map.*
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class CircleTagMapActivity : BaseActivity<BaseViewModel>() {

    /**
     * Null until initViews runs; every fragment receives this same instance.
     */
    private var prefUtil: PrefUtil? = null
    private var selectedId = 0 //0时显示第一页
    val tagList = mutableListOf<NameIdBean>()

    @SuppressLint("CommitTransaction")
    fun setupViewPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        for (i in tagList.indices) {
            // Pages follow tagList order, and the same list is passed to the adapter.
            fragments.add(CircleTagMapFragment(tagList[i].id, prefUtil))
        }
        val adapter = BaseListFragmentAdapter(
                supportFragmentManager, fragments, tagList)
        view_pager.adapter = adapter
        tab.setupWithViewPager(view_pager)
        // Keeps every other page alive; with 4 tags the limit is 3.
        view_pager.offscreenPageLimit = fragments.size - 1

        //显示点击类型初始下标
        when {
            selectedId == 0 -> {
                view_pager.currentItem = 0
            }
            else -> {
                // The loop does not stop at a match, so the last tag with that id wins; with no
                // match the pager keeps its current item.
                for (i in tagList.indices) {
                    if (selectedId == tagList[i].id) {
                        view_pager.currentItem = i
                    }
                }
            }
        }
    }

    private fun loadTags() {
        val map = HashMap<String, String>()
        map["rootcompanyid"] = PrefUtil.getRootcompanyid()
        map["page"] = 0.toString()
        map["num"] = 0.toString()
        val jsonObject = JSONObject(map as Map<String, String>?)
        HttpManager.getInstance().postRequestUpJson(
                UrlPaths.getKnowledgeMapColumn, this, jsonObject.toString(),
                CircleTagMapCallback(this)
        )
    }

    override fun initListeners() {

    }

    override fun getLayoutId(): Int {
        return R.layout.circle_activity_tag_map
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        selectedId = intent.getIntExtra("id", 0)

        setTitle("知识地图")

        prefUtil = PrefUtil(this)
    }

    override fun initData() {
        loadTags()
    }

}

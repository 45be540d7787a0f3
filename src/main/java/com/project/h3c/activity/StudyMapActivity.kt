/*
 * Lists MineBean entries in a pull-to-refresh RecyclerView, loading them by POSTing a JSON page
 * request for the user id from AppPreferences. initData builds and attaches the adapter and sends
 * the first request, and initListeners hands clicks and refreshes to listener classes that receive
 * this activity. The two request methods send the same body and differ only in the callback that
 * handles the reply.
 */
package com.project.h3c.activity

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.Constant
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.SinaRefreshHeader
import com.project.h3c.R
import com.project.mine.bean.MineBean
import com.project.mine.student.adapter.MineMapAdapter
import app.user.AppPreferences
import app.course.listeners.ScrollTopClickListener
import app.course.listeners.StudyMapItemClickListener
import app.course.listeners.StudyMapLoadCallback
import app.course.listeners.StudyMapRefreshCallback
import app.course.listeners.StudyMapRefreshListener

import org.json.JSONObject

class StudyMapActivity : BaseActivity<BaseViewModel>() {

    var mapList: MutableList<MineBean> = ArrayList()
    /**
     * This is lateinit and assigned in initData, so reading it earlier throws
     * UninitializedPropertyAccessException; initListeners needs initData to have run first.
     */
    lateinit var mapAdapter: MineMapAdapter
    /**
     * Both request methods send this as the page parameter, and nothing in this class changes it.
     */
    var page = 1

    /**
     * Sends the current page and hands the reply to StudyMapLoadCallback. For page 2 the body is
     * {"page":"2","num":"<PageSize>","userId":...}, with every value a string because the map is
     * String to String.
     */
    fun requestMapPage() {
        val params = HashMap<String, String>()
        params["page"] = page.toString() + ""
        params["num"] = Constant.PageSize.toString() + ""
        params["userId"] = AppPreferences.getUserId()

        HttpManager.getInstance().postRequestUpJson(UrlPaths.getOwnKnowledgeMap, this, JSONObject(params).toString(), StudyMapLoadCallback(this, this))
    }


    /**
     * Builds the same body as requestMapPage, but StudyMapRefreshCallback handles the reply;
     * initData uses this method for the first load.
     */
    fun requestMoreMapPage() {
        val params = HashMap<String, String>()
        params["page"] = page.toString() + ""
        params["num"] = Constant.PageSize.toString() + ""
        params["userId"] = AppPreferences.getUserId()

        HttpManager.getInstance().postRequestUpJson(UrlPaths.getOwnKnowledgeMap, this, JSONObject(params).toString(), StudyMapRefreshCallback(this, this))
    }


    override fun getLayoutId(): Int = R.layout.activity_study_map

    override fun isContentPageEnabled(): Boolean = false

    override fun initListeners() {

        findViewById<ImageView>(R.id.iv_top).setOnClickListener(ScrollTopClickListener(this))
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(StudyMapRefreshListener(this))
        mapAdapter!!.setOnItemClickListener(StudyMapItemClickListener(this))

        // Shows the back-to-top button once the list is scrolled past the fourth item
        findViewById<RecyclerView>(R.id.recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    val findFirstVisibleItemPosition = manager!!.findFirstVisibleItemPosition()

                    // Positions start at zero, so a first visible position of 3 hides the button
                    // and 4 shows it. This check runs on every scroll event, so the button hides
                    // again when the user scrolls back up.
                    if (findFirstVisibleItemPosition > 3) {
                        findViewById<ImageView>(R.id.iv_top).visibility = (View.VISIBLE)
                    } else {
                        findViewById<ImageView>(R.id.iv_top).visibility = (View.GONE)
                    }
                }
            }
        })
    }

    override fun initViews() {

        setTitle("知识地图")
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setHeaderView(SinaRefreshHeader(this))
    }

    override fun initData() {

        // mapList is passed to the adapter here, before the first request is sent and before
        // initListeners attaches the item click listener.
        mapAdapter = MineMapAdapter(R.layout.item_live_more, mapList)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).setLayoutManager(linearLayoutManager)
        findViewById<RecyclerView>(R.id.recycler).setAdapter(mapAdapter)


        requestMoreMapPage()

    }
}

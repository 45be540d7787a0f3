/*
 * Lists live and replay courses for one course column, with a horizontal strip of columns above
 * the list and a button that jumps back to the top. initView starts column loading with a JSON
 * POST. Course pages come from GET requests that carry the root company id, page, page size and
 * courseColumnId. Each response goes to a callback that also receives this activity. initListener
 * builds the list adapter over mList, and initData attaches its listeners to that same mAdapter.
 */
package com.project.h3c.activity

import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.listeners.CourseLiveMoreItemClickListener
import app.course.listeners.CourseLiveMorePageCallback
import app.course.listeners.CourseLiveMoreRefreshCallback
import app.course.listeners.CourseLiveMoreRefreshListener
import app.course.listeners.CourseLiveMoreSearchClickListener
import app.course.listeners.CourseLiveMoreTextCallback
import app.course.listeners.CourseLiveMoreTextClickListener
import app.user.AppPreferences
import com.project.base.base.BaseUmengPushActivity
import com.project.base.bean.HomeLiveBean
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.SinaRefreshHeader
import com.project.courses.adapter.ColumTextAdapter
import com.project.courses.bean.ColmunTextBean
import com.project.h3c.R
import com.project.h3c.adapter.MainLiveMoreAdapter
import kotlinx.android.synthetic.main.activity_course_live_more.*
import org.json.JSONObject

class CourseLiveMoreActivity : BaseUmengPushActivity<AndroidViewModel>(), View.OnClickListener {
    var mAdapter: MainLiveMoreAdapter? = null
    lateinit var textAdapter: ColumTextAdapter
    /**
     * The page used by loadColumnCourses; onResume resets it to 1 before reloading.
     */
    var page = 1
    val pageSize = 10
    var mList: MutableList<HomeLiveBean> = mutableListOf() //直播 回放 列表
    var mListtext = mutableListOf<ColmunTextBean.ChildListBean>()
    /**
     * Starts empty, and while it stays empty onResume sends no course request.
     */
    var courseColumnId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_course_live_more
    }

    override fun initView() {
        setTitle("直播")
        refreshLayout.setHeaderView(SinaRefreshHeader(this))
        setShareButton(R.mipmap.icon_search, CourseLiveMoreSearchClickListener(this))
        iv_top.setOnClickListener(this)
        setupTextAdapter()
    }



    /**
     * Builds the column strip over mListtext and requests the columns right away, so textAdapter
     * must exist before initData attaches its click listener.
     */
    private fun setupTextAdapter() {
        textAdapter = ColumTextAdapter(R.layout.course_item_text, mListtext)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recycler_text.layoutManager = manager
        recycler_text.adapter = textAdapter
        loadColumns()
    }

    override fun hasContentPage(): Boolean {
        return false
    }


    override fun onResume() {
        super.onResume()
        if (!courseColumnId.isNullOrEmpty()) {
            // A resume always restarts from page 1, so the request asks for the first ten items of
            // the column.
            page = 1
            loadColumnCourses()
        }
    }

    fun loadColumnCourses() {
        val maps = mutableMapOf<String, String>()
        maps["rootcompanyid"] = AppPreferences.getRootCompanyId()
        maps["page"] = "$page"
        maps["num"] = "$pageSize"
        maps["courseColumn"] = "$courseColumnId"

        HttpManager.getInstance().getRequest(
            UrlPaths.getLiveBroadcastCourseList,
            this,
            maps,
            CourseLiveMoreRefreshCallback(this, this)
        )
    }

    /**
     * Only iv_top is handled; a click from any other view falls through the when with no effect.
     */
    override fun onClick(v: View) {
        when (v) {
            iv_top -> {
                recycler_view.smoothScrollToPosition(0)
            }
        }
    }

    override fun initData() {
        textAdapter.setOnItemClickListener(CourseLiveMoreTextClickListener(this))
        refreshLayout.setOnRefreshListener(CourseLiveMoreRefreshListener(this))
        // The !! needs initListener to have built mAdapter before this runs, otherwise it throws.
        mAdapter!!.setOnItemClickListener(CourseLiveMoreItemClickListener(this))
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        // An index over 6 means the eighth row or a later one is topmost: index 7
                        // shows the button and index 6 hides it.
                        if (firstPosition > 6) {
                            iv_top.visibility = View.VISIBLE
                        } else {
                            iv_top.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        mAdapter = MainLiveMoreAdapter(R.layout.item_live_more, mList)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
    }

    //加载数据
    fun loadMore(pageIndex: Int) {
        // Unlike loadColumnCourses, the page comes from the caller and is also given to the
        // callback, so the page field is left unchanged here.
        val maps = mutableMapOf<String, String>()
        maps["rootcompanyid"] = AppPreferences.getRootCompanyId()
        maps["page"] = "$pageIndex"
        maps["num"] = "$pageSize"
        // later pages stay in the chosen column, as the first page is
        maps["courseColumn"] = courseColumnId
        HttpManager.getInstance().getRequest(
            UrlPaths.getLiveBroadcastCourseList,
            this,
            maps,
            CourseLiveMorePageCallback(this, pageIndex, this)
        )

    }

    //获取栏目类别
    private fun loadColumns() {
        val maps = HashMap<String, String>()
        // The column type is sent as the string "5" together with the root company id, serialized
        // as a JSON body for the POST.
        maps["columnType"] = "5"
        maps["rootcompanyid"] = AppPreferences.getRootCompanyId()

        HttpManager.getInstance().postRequestUpJson(
            UrlPaths.liveCourseColumnByLiveType,
            this,
            JSONObject(maps).toString(),
            CourseLiveMoreTextCallback(this, this)
        )
    }
}

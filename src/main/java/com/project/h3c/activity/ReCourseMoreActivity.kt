/*
 * Shows a pull-to-refresh list of recommended courses that reloads on every resume. initData
 * builds the adapter over courseList, and initListeners attaches the refresh and item-click
 * listeners, so mAdapter must exist before initListeners runs. loadRefresh asks the view model for
 * data and passes the LiveData to an observer with page and mode.
 */
package com.project.h3c.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.course.listeners.CourseItemClickListener
import app.course.listeners.CourseRefreshObserver
import app.course.listeners.ReCourseMoreRefreshListener
import com.project.base.base.BaseActivity
import com.project.base.bean.CourseAllBean
import com.project.base.refresh.SinaRefreshHeader
import com.project.h3c.R
import com.project.h3c.adapter.CourseRecomendAdapter
import com.project.h3c.model.CourseMoreVM
import kotlinx.android.synthetic.main.activity_re_course_more.*

class ReCourseMoreActivity : BaseActivity<CourseMoreVM>() {

    lateinit var mAdapter: CourseRecomendAdapter

    var page = 1
    val courseList: MutableList<CourseAllBean.CourseRecommend> =
        mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_re_course_more
    }

    override fun initViews() {
        setTitle("课程推荐")
        refreshLayout.setHeaderView(SinaRefreshHeader(this))
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initData() {
        mAdapter = CourseRecomendAdapter(R.layout.course_item_column, courseList)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        page = 1
        // Here mode receives the page value, which was just set to 1, and page receives the
        // literal 1, so both are 1.
        loadRefresh(page, 1)
    }

    // Only mode is sent to the view model; page goes to the observer alone.
    fun loadRefresh(mode: Int, page: Int) {
        viewModel.loadCourseMoreData(this, mode).observe(this, CourseRefreshObserver(this, page, mode))

    }


    override fun initListeners() {
        refreshLayout.setOnRefreshListener(ReCourseMoreRefreshListener(this))
        mAdapter.setOnItemClickListener(
            CourseItemClickListener(
                this
            )
        )
    }

}

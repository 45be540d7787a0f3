/*
 * Shows a pull-to-refresh list of event items and reloads it from the first page every time the
 * screen resumes. initViews builds the adapter over mList, and initListeners attaches item-child
 * and refresh listeners that receive this activity. loadRefresh passes the returned LiveData to an
 * observer along with page and loadType.
 */
package com.project.h3c.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.course.listeners.CourseEventItemChildClickListener
import app.course.listeners.CourseEventLoadObserver
import app.course.listeners.CourseEventRefreshListener
import com.project.base.adapter.MyEventAdapter
import com.project.base.base.BaseActivity
import com.project.base.bean.EventBean
import com.project.base.refresh.SinaRefreshHeader
import com.project.h3c.R
import com.project.h3c.model.CourseEventVM
import kotlinx.android.synthetic.main.activity_course_event.*

class CourseEventActivity : BaseActivity<CourseEventVM>() {
    // Created in initViews. If it is still null, the safe call in initListeners attaches no
    // item-child listener and gives no error.
    var eventAdapter: MyEventAdapter? = null
    var page = 1
    var mList: MutableList<EventBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_course_event
    }

    override fun initViews() {
        setTitle("活动讲座")
        refreshLayout.setHeaderView(SinaRefreshHeader(this))
        eventAdapter = MyEventAdapter(R.layout.item_event_more, mList)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = eventAdapter
    }

    override fun initListeners() {
        eventAdapter?.setOnItemChildClickListener(
            CourseEventItemChildClickListener(
                this
            )
        )
        refreshLayout.setOnRefreshListener(CourseEventRefreshListener(this))
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        page = 1
        loadRefresh(1, page)
    }

    // Only page reaches the view model; loadType goes to the observer alone. onResume passes 1 for
    // both.
    fun loadRefresh(loadType: Int, page: Int) {
        viewModel?.loadCourseMoreData(this, page)?.observe(this, CourseEventLoadObserver(this,page, loadType))

    }


}

/*
 * Lists teachers in a pull-to-refresh RecyclerView and serves as the CourseAllView that
 * CourseAllPresenter reports to. onResume resets page to 1 and requests that page with pageSize
 * 10. The reply arrives in showTeacherList, which replaces the list on page 1, while
 * moreTeacherData appends further pages. Both methods pass the same teacherList to the adapter
 * with setNewData and then end the matching header or footer animation.
 */
package com.project.h3c.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.bean.CourseAllBean
import com.project.base.bean.TeacherInfoList
import com.project.base.refresh.SinaRefreshHeader
import com.project.base.utils.ToastUtils
import com.project.courses.adapter.QualityGoodsAdapter
import com.project.h3c.R
import app.course.detail.presenter.CourseAllPresenter
import courses.view.contract.CourseAllView
import app.course.listeners.TeacherListItemClickListener
import app.course.listeners.TeacherListRefreshListener

class TeacherListActivity : BaseActivity<BaseViewModel>(), CourseAllView {


    var teacherList : MutableList<TeacherInfoList> = ArrayList()
    var page = 1
    val pageSize = 10
    /**
     * The presenter is built during construction with this activity as its view, so it already
     * exists when onResume calls it.
     */
    val presenter = CourseAllPresenter<TeacherListActivity>(this)
    /**
     * The adapter wraps teacherList from construction onward, so initData only has to attach it to
     * the RecyclerView.
     */
    var teacherAdapter: QualityGoodsAdapter<TeacherInfoList> = QualityGoodsAdapter<TeacherInfoList>(
        R.layout.item_teacher,
        teacherList,
        1,
        1
    )

    override fun moreData(data: List<CourseAllBean?>?) {
    }

    override fun getLayoutId(): Int = R.layout.activity_teacher_list

    override fun isContentPageEnabled(): Boolean = false

    override fun initListeners() {

        teacherAdapter.setOnItemClickListener(TeacherListItemClickListener(this))
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(TeacherListRefreshListener(this))
    }

    override fun initViews() {

        setTitle("讲师")
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setHeaderView(SinaRefreshHeader(this))
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = teacherAdapter

    }

    override fun showNewsList(bean: List<CourseAllBean?>?) {
    }

    /**
     * 获取讲师数据
     */
    override fun showTeacherList(itemList: MutableList<TeacherInfoList?>?) {
        refreshUI(true)
        if (itemList != null && itemList.isNotEmpty()) {
            findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = (View.VISIBLE)
            // Clearing on page 1 keeps a repeated load, such as one on each onResume, from adding
            // a second copy. If 10 teachers load twice, the list still holds 10, not 20.
            if (page == 1) {
                teacherList.clear()

            }
            teacherList!!.addAll(itemList as List<TeacherInfoList>)
            teacherAdapter.setNewData(teacherList)

        } else {
            // Only an empty or null first page hides the list; an empty later page leaves the
            // current entries on screen.
            if (page == 1) {
                findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = (View.GONE)
            }
        }
        // This runs on every path, so the pull-to-refresh header closes even when no data came
        // back.
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
    }

    /**
     * Errors call refreshErrorUI with false, while both data callbacks begin with refreshUI(true).
     */
    override fun <T> showError(response: Response<T>?) {
        refreshErrorUI(false, response)
    }

    public override fun onResume() {
        super.onResume()

        // page is reset before loading so that showTeacherList treats the reply as the first page
        // and replaces the entries instead of appending to them.
        page = 1
        presenter.loadTeacherAllList(page, pageSize)
    }

    /**
     * 获取更多讲师数据
     */
    override fun moreTeacherData(data: List<TeacherInfoList?>?) {

        refreshUI(true)
        if (data != null && data.isNotEmpty()) {
            findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = (View.VISIBLE)
            // Unlike showTeacherList, this appends without checking page, so the entries already
            // shown are kept.
            teacherList.addAll(data as List<TeacherInfoList>)
            teacherAdapter.setNewData(teacherList)

        } else {
            if (page == 1) {
                // Only null or empty data gets here: empty or null on page 1 hides the layout.
                if (data != null) {
                    when {
                        data.isEmpty() -> {
                            findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = (View.GONE)
                        }
                        else -> {
                            ToastUtils.showFormatted(resources.getString(R.string.refresh_no_data))
                        }
                    }
                } else {
                    findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = (View.GONE)
                }

            } else {
                //返回数据为空
                ToastUtils.showFormatted(resources.getString(R.string.refresh_no_data))
            }

        }
        // Closes the load-more footer, just as finishRefreshing closes the header in
        // showTeacherList.
        findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }

}

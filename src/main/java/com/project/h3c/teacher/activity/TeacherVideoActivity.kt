/*
 * Lists recorded courses for the signed-in lecturer, with pull-to-refresh. Each onResume resets
 * pageIndex to 1 and calls refresh, whose response goes to TeacherVideoMoreCallback. loadPage
 * requests an explicit page for TeacherVideoPageCallback and is not called inside this class.
 * TeacherVideoRefreshListener is given the activity itself. Both requests send the same company,
 * user, lecturer, role and isMe values and differ only in the page and the callback.
 */
package com.project.h3c.teacher.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.base.activity.EditableActivity
import com.project.base.config.Constant
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.SinaRefreshHeader
import com.project.h3c.R
import com.project.h3c.bean.TeacherHistoryBean
import com.project.h3c.teacher.adapter.TeacherVideoAdapter
import app.user.AppPreferences
import app.teacher.listeners.TeacherVideoMoreCallback
import app.teacher.listeners.TeacherVideoPageCallback
import app.teacher.listeners.TeacherVideoRefreshListener

class TeacherVideoActivity : EditableActivity() {
  lateinit var mAdapter: TeacherVideoAdapter
  val videoList = java.util.ArrayList<TeacherHistoryBean>()
  /**
   * Page number sent by refresh; onResume sets it back to 1, and nothing in this class increments
   * it.
   */
  var pageIndex = 1
  /**
   * Constant flag sent as isMe with every list request from this screen.
   */
  val isMe = "1"

  override fun getLayoutId(): Int {
    return R.layout.activity_teacher_video
  }

    override fun setupExtra() {
  }

    override fun initViews() {
      setTitle("录播课程")
      findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setHeaderView(SinaRefreshHeader(this))
  }

  override fun isContentPageEnabled(): Boolean {
    return false
  }

  /**
   * Same parameters as refresh except the page, which comes from the caller and is also handed to
   * the callback.
   */
  fun loadPage(page: Int) {
    val params = HashMap<String, String>()
    params["rootcompanyid"] = AppPreferences.getRootCompanyId()
    params["page"] = page.toString()
    params["num"] = Constant.PageSize.toString()
    params["userid"] = AppPreferences.getUserId()
    params["lecturerid"] = AppPreferences.getLecturerId()
    params["roleLabel"] = AppPreferences.getRoleLabel()
    params["isMe"] = isMe
    HttpManager.getInstance().getRequest(UrlPaths.getCursorList, this, params, TeacherVideoPageCallback(this, page, this))
  }

  fun refresh() {
    val params = HashMap<String, String>()
    params["rootcompanyid"] = AppPreferences.getRootCompanyId()
    params["page"] = pageIndex.toString()
    params["num"] = Constant.PageSize.toString()
    params["userid"] = AppPreferences.getUserId()
    params["lecturerid"] = AppPreferences.getLecturerId()
    params["roleLabel"] = AppPreferences.getRoleLabel()
    params["isMe"] = isMe
    // Uses pageIndex instead of a page argument and reports to TeacherVideoMoreCallback.
    HttpManager.getInstance().getRequest(UrlPaths.getCursorList, this, params, TeacherVideoMoreCallback(this, this))
  }

  public override fun initData() {
    mAdapter = TeacherVideoAdapter(this, videoList)
    val layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(layoutManager)
    findViewById<RecyclerView>(R.id.recycler_view).setAdapter(mAdapter)
  }

  public override fun initListeners() {
    findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(TeacherVideoRefreshListener(this))
  }

  public override fun onResume() {
    super.onResume()
    // Reset before refresh so coming back to the screen always requests page 1 again.
    pageIndex = 1
    refresh()
  }
}

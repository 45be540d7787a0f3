/*
 * Shows the signed-in user's teaching records as a list. initData binds a CourseTeacherAdapter
 * over the shared days list to the RecyclerView and only then sends a GET request, whose response
 * is handed to TeacherHistoryCallback along with this activity. The adapter must be assigned
 * before that request goes out, which is why loadHistory runs as the last step.
 */
package com.project.h3c.teacher.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.h3c.R
import com.project.h3c.adapter.CourseTeacherAdapter
import com.project.h3c.bean.TeacherHistoryBean
import app.user.AppPreferences
import app.teacher.listeners.TeacherHistoryCallback

class TeacherHistoryActivity : BaseActivity<BaseViewModel>() {
  /**
   * Backing list passed to the adapter in initData; as a val it stays the one instance the adapter
   * reads.
   */
  val days = ArrayList<TeacherHistoryBean.Days>()

  private fun loadHistory() {
    // Tagged with this activity so OkGo can cancel the request by tag; days is always sent as the
    // fixed string 7.
    OkGo.get<TeacherHistoryBean>(UrlPaths.getLecturerTeachRecord)
            .tag(this)
            .params("userid", AppPreferences.getUserId())
            .params("rootcompanyid", AppPreferences.getRootCompanyId())
            .params("days", "7")
            .execute(TeacherHistoryCallback(this, this))
  }

    override fun initViews() {
    setTitle("教学记录")
  }

  lateinit var teacherHistoryAdapter: CourseTeacherAdapter

  override fun isContentPageEnabled(): Boolean {
    return false
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_teacher_history
  }

  public override fun initData() {
    teacherHistoryAdapter = CourseTeacherAdapter(R.layout.item_text, days)
    val linearLayoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(linearLayoutManager)
    findViewById<RecyclerView>(R.id.recyclerView).setAdapter(teacherHistoryAdapter)

    // Runs last, once the lateinit adapter has been assigned.
    loadHistory()
  }

  public override fun initListeners() {}
}

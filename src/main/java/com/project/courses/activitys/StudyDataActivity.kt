/*
 * Shows the user's study data for one course taken from the "courseId" extra. initData sends two
 * JSON requests carrying courseid and userId, one for the user's own learning data and one for
 * group progress, each to its own callback built with this activity. fillProgressBars and
 * setCircleProgress are public, for use from outside this class, and paint results into the
 * layout's progress views.
 */
package com.project.courses.activitys

import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.bean.NameBean
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.courses.R
import com.white.progressview.CircleProgressView

import app.user.AppPreferences
import app.courses.callback2.StudyDataInfoCallback
import app.courses.callback2.StudyProgressCallback

import kotlinx.android.synthetic.main.course_activity_study_data.*

import org.json.JSONObject

class StudyDataActivity : BaseActivity<BaseViewModel>() {
    private var courseId: Int = 0
    /**
     * Only the first four entries can be shown, since fillProgressBars maps indexes 0 to 3 onto
     * four fixed progress views and headers.
     */
    var learningStats: MutableList<NameBean> = ArrayList()

    override fun isActionBarEnabled(): Boolean = false
    override fun getLayoutId(): Int = R.layout.course_activity_study_data
    override fun initViews() {
        setTitle("我的学习数据")
        courseId = intent.getIntExtra("courseId", 0)
    }

    override fun initData() {
        loadOwnLearningData()
        loadGroupProgress()
    }

    override fun initListeners() {
    }

    private fun loadGroupProgress() {
        val params = mutableMapOf<String, String>()
        params.put("courseid", courseId.toString())
        params.put("userId", AppPreferences.getUserId())
        val jsonobject = JSONObject(params)
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupLearningprogressClassify, this@StudyDataActivity, jsonobject.toString(), StudyDataInfoCallback(this@StudyDataActivity))
    }

    private fun loadOwnLearningData() {
        val params = mutableMapOf<String, String>()
        params.put("courseid", courseId.toString())
        params.put("userId", AppPreferences.getUserId())
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareOwnLearningData, this@StudyDataActivity, JSONObject(params).toString(), StudyProgressCallback(this@StudyDataActivity))
    }

    /**
     * Does nothing when the view is null; otherwise sets the value first, then starts the view's
     * animation with 2000 as its argument.
     */
    fun setCircleProgress(lineProgress: CircleProgressView?, progress: Int) {
        lineProgress?.setProgress(progress)
        lineProgress?.runProgressAnim(2000)
    }

    fun fillProgressBars() {
        // Looping over the list's own indices bounds the work by its size: two entries set only
        // views 1 and 2 and leave 3 and 4 as they were, while a fifth entry matches no branch and
        // is skipped.
        for (i in learningStats.indices) {
            when (i) {
                0 -> {
                    lineProgressView1.progress = learningStats[0].progress.toInt()
                    tv_header1.text = learningStats[0].header
                }
                1 -> {
                    lineProgressView2.progress = learningStats[1].progress.toInt()
                    tv_header2.text = learningStats[1].header
                }
                2 -> {
                    lineProgressView3.progress = learningStats[2].progress.toInt()
                    tv_header3.text = learningStats[2].header
                }

                3 -> {
                    lineProgressView4.progress = learningStats[3].progress.toInt()
                    tv_header4.text = learningStats[3].header
                }

            }

        }
    }
}

package app.mine.listener

import com.project.mine.activity.MeCovSuActivity

/**
 * Runnable that reloads the activity's course list each time it runs.
 */
class MeCovSuRefreshRunnable(val activity: MeCovSuActivity) : Runnable {
    override fun run() {
        activity.loadCourseList()
    }
}

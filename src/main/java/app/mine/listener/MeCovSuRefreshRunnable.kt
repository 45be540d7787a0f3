package app.mine.listener

import com.project.mine.activity.MeCovSuActivity

/**
 * Hides the redeemed-courses banner when it runs.
 */
class MeCovSuRefreshRunnable(val activity: MeCovSuActivity) : Runnable {
    override fun run() {
        activity.hideConversionLayout()
    }
}

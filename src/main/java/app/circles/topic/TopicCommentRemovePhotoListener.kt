/*
 * Removes the picture at the given adapter position from the comment screen's lists and redraws
 * the adapter. It then shows either the picture grid or the add banner, depending on whether any
 * paths remain.
 */
package app.circles.topic

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.project.circles.R
import com.project.circles.adapter.CircleAddPhotoAdapter
import com.project.circles.topic.activity.TopicCommentActivity

/**
 *
 *      动态评论选择图片删除，刷新列表
 *
 */
class TopicCommentRemovePhotoListener(val activity: TopicCommentActivity) : CircleAddPhotoAdapter.RemovePhotoCallback {
    override fun onRemovePhoto(position: Int) {
        // selectedMedia can be shorter than selectedPaths, for example when TopicDetailCallback
        // loads existing URLs into selectedPaths only. That is why selectedMedia is trimmed only
        // when the position is in range.
        if (activity.selectedMedia.size != 0 && activity.selectedMedia.size > position) {
            activity.selectedMedia.removeAt(position)
        }
        activity.selectedPaths.removeAt(position)
        activity.adapter.notifyDataSetChanged()
        // With no paths left, the grid is hidden and the add banner shows again.
        if (activity.selectedPaths.size == 0) {
            activity.findViewById<RecyclerView>(R.id.rv_recycler).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.iv_add_banner).visibility = View.VISIBLE
        } else {
            activity.findViewById<RecyclerView>(R.id.rv_recycler).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_add_banner).visibility = View.GONE
        }
    }
}

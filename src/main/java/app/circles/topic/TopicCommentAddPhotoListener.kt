/*
 * Responds to the add-photo cell by opening the picture selector. If selectedPaths already holds
 * more than nine entries, a toast is shown instead.
 */
package app.circles.topic

import com.project.base.utils.ToastUtils
import com.project.circles.adapter.CircleAddPhotoAdapter
import com.project.circles.topic.activity.TopicCommentActivity

/**
 *
 *      动态评论选择图片回调，调用选择
 *
 */
class TopicCommentAddPhotoListener(val activity: TopicCommentActivity) : CircleAddPhotoAdapter.AddPhotoCallback {
    override fun onAddPhoto() {
        if (activity.selectedPaths.size > 9) {
            ToastUtils.showFormatted("图片最多添加9张!")
        } else {
            activity.openPictureSelector()
        }
    }
}

/*
 * Continues comment submission after pictures upload. On success it clears the picture selector's
 * cache, records the URLs through saveString, then calls updateComment in edit mode or addComment
 * otherwise. On error it reports the failure and closes the progress dialog.
 */
package app.circles.topic

import com.luck.picture.lib.tools.PictureFileUtils
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.circles.topic.activity.TopicCommentActivity

/**
 *
 *      图片上传成功后拿到图片url
 *
 */
class TopicImageUploadCallback(val activity: TopicCommentActivity) : JsonCallback<LzyResponse<List<String>>>() {
    override fun onError(response: Response<LzyResponse<List<String>>>) {
        activity.refreshErrorUI(false, response)
        activity.dialog.dismiss()
    }

    override fun onSuccess(response: Response<LzyResponse<List<String>>>) {
        val data = response.body()?.data!!
        // An empty URL list stops here, so nothing is saved and no comment request is sent.
        if (data.isNotEmpty()) {
            PictureFileUtils.deleteCacheDirFile(activity)
            // In edit mode, paths containing "http" are kept ahead of the newly returned URLs. For
            // example, one remote path plus two returned URLs gives editImgList three entries.
            if (activity.editMode != 0) { //有网络路径的先保留网络路径
                for (i: Int in activity.selectedPaths.indices) {
                    if (activity.selectedPaths[i].contains("http")) {
                        activity.editImgList.add(activity.selectedPaths[i])
                    }
                }
                activity.editImgList.addAll(response.body()!!.data)
                activity.saveString(activity.editImgList)
            } else {
                activity.saveString(response.body()!!.data)
            }
            if (activity.editMode != 0) {
                activity.updateComment()
            } else {
                activity.addComment()
            }
        }
    }
}

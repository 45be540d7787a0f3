/*
 * Lets the user write a reply to a topic, attach up to nine images and post it, either as a new
 * reply or as an edit chosen by the "isEdit" extra. Intent extras supply the ids, the grid adapter
 * shows the picked image paths, and the anonymous toggle sets the flag sent with the request. On
 * submit, any local image files are uploaded first and handed to the upload callback; otherwise
 * the reply is added or updated at once. Every server reply goes to a callback object built with
 * this activity.
 */
package com.project.circles.topic.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import butterknife.OnClick

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.OkGo
import com.project.base.base.BaseActivity
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.utils.AppUtil
import com.project.circles.R
import com.project.circles.adapter.CircleAddPhotoAdapter
import com.project.circles.model.TopicDetailsVM

import app.project.base.user.PrefUtil
import app.project.base.ui.CustomProgressDialog
import app.circles.topic.TopicCommentAddPhotoListener
import app.circles.topic.TopicCommentRemovePhotoListener
import app.circles.topic.TopicCommentSubmitClickListener
import app.circles.topic.TopicPublishCallback
import app.circles.topic.TopicEditCallback
import app.circles.topic.TopicDetailCallback
import app.circles.topic.TopicImageUploadCallback

import java.io.File

import kotlinx.android.synthetic.main.circle_activity_topic_comment.*

import org.json.JSONObject

class TopicCommentActivity : BaseActivity<TopicDetailsVM>(), View.OnClickListener {
    
    /**
     * Read from the "topicid" extra; sent as "dtHtId" when adding, and as "id" when loading or
     * updating in edit mode.
     */
    private var topicId: Int = 0
    /**
     * 1 means edit an existing reply; any other value, including the default 0 when the extra is
     * absent, means a new reply.
     */
    var editMode: Int = 0
    /**
     * Compared as text with the logged-in user id in submitComment to decide whether points and
     * notifications go out.
     */
    private var userId: Int = 0
    var editImgList: MutableList<String> = ArrayList()
    var selectedMedia: MutableList<LocalMedia> = ArrayList()
    /**
     * Paths shown in the grid; entries containing "http" are not sent as files on submit.
     */
    val selectedPaths: MutableList<String> = ArrayList()
    lateinit var adapter: CircleAddPhotoAdapter
    private var anonymous: Boolean = false
    var anonFlag: Int = 0
    /**
     * Comma-joined image paths sent as "dtHtPlPic"; null until something assigns it.
     */
    var imagePaths: String? = null
    /**
     * Only initialized in submitComment, so reading it before the first submit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: CustomProgressDialog
    
    // ==================== 生命周期 ====================
    
    override fun getLayoutId(): Int = R.layout.circle_activity_topic_comment
    
    override fun isContentPageEnabled(): Boolean = false
    
    override fun initViews() {
        setTitle("发布帖子")
        
        topicId = intent.getIntExtra("topicid", 0)
        editMode = intent.getIntExtra("isEdit", 0)
        userId = intent.getIntExtra("userid", 0)
        
        // 设置标题栏右侧发布按钮
        setOperationColor("发布", R.color.ThemeColor, TopicCommentSubmitClickListener(this))
        
        // 绑定点击事件
        iv_add_banner.setOnClickListener(this)
        ll_niming.setOnClickListener(this)
    }
    
    override fun initData() {
        adapter = CircleAddPhotoAdapter()
        val linearLayoutManager = GridLayoutManager(this, 3)
        rv_recycler.layoutManager = linearLayoutManager
        rv_recycler.adapter = adapter
        
        // 编辑模式：加载评论详情
        if (editMode == 1) {
            loadComment()
        }
    }
    
    override fun initListeners() {
        adapter.setOnAddPhotoListener(TopicCommentAddPhotoListener(this))
        adapter.setOnRemovePhotoListener(TopicCommentRemovePhotoListener(this))
    }
    
    @OnClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_add_banner -> openPictureSelector()
            R.id.ll_niming -> {
                // Each tap flips the state: two taps return to anonFlag 0 with the icon
                // deactivated.
                anonymous = !anonymous
                if (anonymous) {
                    icon_niming!!.isActivated = true
                    anonFlag = 1
                } else {
                    icon_niming!!.isActivated = false
                    anonFlag = 0
                }
            }
        }
    }
    
    // ==================== 业务方法 ====================
    
    fun openPictureSelector() {
        // Images only, at most 9, with compression on; the result comes back under request code
        // 188, which must match the check in onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(9)
            .selectionMedia(selectedMedia)
            .enableCrop(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .compress(true)
            .previewImage(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .isCamera(true)
            .forResult(188)
    }
    
    fun submitComment() {
        if (AppUtil.isFastClick()) return
        // Points and notifications are issued only when the topic owner is someone else, and they
        // run before any request, so they are sent even if the post later fails.
        if (userId.toString() != PrefUtil.getUserId()) {
            insertJiFen(userId.toString() + "", "话题被跟帖", "")
            insertJiFen(PrefUtil.getUserId(), "跟帖话题", "")
            sendUMengMessage(PrefUtil.getUserId(), "话题被跟帖", "5", "", "", "", topicId.toString() + "", "", anonFlag.toString() + "", "")
            sendUMengMessage(PrefUtil.getUserId(), "关注的话题有新跟帖", "5", "", "", "", topicId.toString() + "", "", anonFlag.toString() + "", "")
        }
        dialog = CustomProgressDialog.createDialog(this)
        val files = mutableListOf<File>()
        for (i in selectedPaths.indices) {
            // Paths containing "http" are kept as remote images; only the others become File
            // objects to upload.
            if (!selectedPaths[i].contains("http")) {
                files.add(File(selectedPaths[i]))
            }
        }
        // With nothing to upload, edit mode rebuilds imagePaths from all current paths before
        // updating, while add mode posts whatever imagePaths already holds.
        if (files.size == 0) {
            if (editMode == 1) {
                saveString(selectedPaths)
                updateComment()
            } else {
                addComment()
            }
        } else {
            uploadImages(files)
        }
    }
    
    /**
     * Joins with commas and turns backslashes into slashes: ["img\1.jpg", "img\2.jpg"] becomes
     * "img/1.jpg,img/2.jpg"; an empty list gives an empty string.
     */
    fun saveString(list: List<String>) {
        val builder = StringBuilder()
        var first = true
        list.forEach {
            if (first) first = false else builder.append(",")
            builder.append(it)
        }
        imagePaths = builder.toString().replace(Regex("\\\\"), "/")
    }
    
    private fun loadComment() {
        val params = mutableMapOf<String, String>()
        params["id"] = topicId.toString()
        val jsonObject = JSONObject(params)
        HttpManager.getInstance().postRequestUpJson(UrlPaths.selectHtCommentPl, this, jsonObject.toString(), TopicDetailCallback(this))
    }
    
    fun addComment() {
        val params = mutableMapOf<String, String?>()
        params["dtHtId"] = topicId.toString()
        params["userId"] = PrefUtil.getUserId()
        params["dtHtPlPic"] = imagePaths
        params["dtHtPlDesc"] = edittext!!.text.toString()
        params["cryptonym"] = anonFlag.toString()
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzDtHtPl, this, JSONObject(params).toString(), TopicPublishCallback(this))
    }
    
    fun updateComment() {
        val params = mutableMapOf<String, String?>()
        params["id"] = topicId.toString()
        params["dtHtPlDesc"] = edittext!!.text.toString()
        params["dtHtPlPic"] = imagePaths.toString()
        params["cryptonym"] = anonFlag.toString()
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateDtHtPl, this, JSONObject(params).toString(), TopicEditCallback(this))
    }
    
    private fun uploadImages(files: MutableList<File>) {
        // All files go in one multipart request under the field "file", tagged with this activity
        // so OkGo can cancel it by tag.
        OkGo.post<String>(UrlPaths.uploadFile)
            .tag(this)
            .addFileParams("file", files)
            .execute(TopicImageUploadCallback(this))
    }
    
    // ==================== 生命周期 ====================
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && data != null) {
            // The grid reflects only the latest picker result: old media and paths are cleared,
            // then rebuilt from the returned list.
            if (selectedMedia!!.size != 0) {
                selectedMedia!!.clear()
            }
            if (selectedPaths!!.size != 0) {
                selectedPaths!!.clear()
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data)
            rv_recycler!!.visibility = View.VISIBLE
            iv_add_banner!!.visibility = View.GONE
            for (i in selectedMedia!!.indices) {
                // compressPath is read because compress(true) was requested in
                // openPictureSelector.
                selectedPaths!!.add(selectedMedia!![i]!!.compressPath)
            }
            adapter.setPhotoList(selectedPaths)
        }
    }
}

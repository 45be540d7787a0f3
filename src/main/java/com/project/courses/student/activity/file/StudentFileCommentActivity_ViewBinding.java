/*
 * Connects the comment activity's layout views to its fields and sends clicks on the emotion, send
 * and anonymous buttons to FileCommentClickListener instances. The constructor looks up every view
 * under the given root. unbind reverses this by clearing the fields and click listeners, and can
 * run only once per binding.
 */
package com.project.courses.student.activity.file;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.R;

import app.courses.student.file.FileCommentClickListener;

public class StudentFileCommentActivity_ViewBinding implements Unbinder {
    public StudentFileCommentActivity target;

    public View emotionButtonView;
    public View sendButtonView;
    public View nimingView;

    @UiThread
    public StudentFileCommentActivity_ViewBinding(StudentFileCommentActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentFileCommentActivity_ViewBinding(final StudentFileCommentActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing or has
        // another type, instead of leaving the field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
        target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
        // Clickable views are found untyped first and then cast. They are kept in fields so unbind
        // can detach their listeners, and each gets its own listener holding this binding and the
        // target.
        View viewEmotion = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotionButton' and method 'onClick'");
        target.emotionButton = Utils.castView(viewEmotion, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
        emotionButtonView = viewEmotion;
        viewEmotion.setOnClickListener(new FileCommentClickListener(this,target));
        View viewSend = Utils.findRequiredView(source, R.id.bar_btn_send, "field 'barBtnSend' and method 'onClick'");
        target.barBtnSend = Utils.castView(viewSend, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
        sendButtonView = viewSend;
        viewSend.setOnClickListener(new FileCommentClickListener(this,target));
        View viewNiMing = Utils.findRequiredView(source, R.id.iv_niming, "field 'ivNiming' and method 'onClick'");
        target.ivNiming = Utils.castView(viewNiMing, R.id.iv_niming, "field 'ivNiming'", ImageView.class);
        nimingView = viewNiMing;
        viewNiMing.setOnClickListener(new FileCommentClickListener(this,target));
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
        target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentFileCommentActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the adapter, the comment list and the other state on
        // the activity are left alone.
        target.refreshLayout = null;
        target.rv_comment = null;
        target.llContentView = null;
        target.barEditText = null;
        target.emotionButton = null;
        target.barBtnSend = null;
        target.ivNiming = null;
        target.llInput = null;
        target.vpEmotionviewLayout = null;
        target.llEmotionLayout = null;

        // Detaching the listeners drops their references to this binding and to the activity.
        emotionButtonView.setOnClickListener(null);
        emotionButtonView = null;

        sendButtonView.setOnClickListener(null);
        sendButtonView = null;

        nimingView.setOnClickListener(null);
        nimingView = null;
    }
}

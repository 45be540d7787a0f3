/*
 * Finds the activity's views under a root view, stores them in its fields and attaches a
 * CoursejobFileClickListener to each of five clickable views. unbind reverses both steps. Each
 * clickable view is also kept in its own field here so unbind can remove its listener even after
 * the activity's fields are nulled. unbind may run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.project.courses.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.utils.ZoomRecyclerView;
import com.project.courses.R;

import app.course.detail.callback.CoursejobFileClickListener;

public class CoursejobFileDetailsActivity_ViewBinding implements Unbinder {
    public CoursejobFileDetailsActivity target;

    public View backView;
    public View moreView;
    public View teacherScoreView;
    public View scoreView;
    public View commentView;

    @UiThread
    public CoursejobFileDetailsActivity_ViewBinding(CoursejobFileDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursejobFileDetailsActivity_ViewBinding(CoursejobFileDetailsActivity target, View source) {
        this.target = target;

        // The description text names the field and method for the error raised when the id is
        // absent from the layout.
        target.alivcTitleBack = Utils.castView(Utils.findRequiredView(source, R.id.alivc_title_back, "field 'alivcTitleBack' and method 'onClick'"), R.id.alivc_title_back, "field 'alivcTitleBack'", ImageView.class);
        backView = target.alivcTitleBack;
        backView.setOnClickListener(new CoursejobFileClickListener(this,target));
        target.alivcTitleTitle = Utils.findRequiredViewAsType(source, R.id.alivc_title_title, "field 'alivcTitleTitle'", TextView.class);
        target.alivcTitleSmallMore = Utils.castView(Utils.findRequiredView(source, R.id.alivc_title_small_more, "field 'alivcTitleSmallMore' and method 'onClick'"), R.id.alivc_title_small_more, "field 'alivcTitleSmallMore'", ImageView.class);
        moreView = target.alivcTitleSmallMore;
        moreView.setOnClickListener(new CoursejobFileClickListener(this,target));
        target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llMyJob = Utils.findRequiredViewAsType(source, R.id.ll_my_job, "field 'llMyJob'", LinearLayout.class);

        target.tvTeacherFenshu = Utils.castView(Utils.findRequiredView(source, R.id.tv_teacher_fenshu, "field 'tvTeacherFenshu' and method 'onClick'"), R.id.tv_teacher_fenshu, "field 'tvTeacherFenshu'", TextView.class);
        teacherScoreView = target.tvTeacherFenshu;
        teacherScoreView.setOnClickListener(new CoursejobFileClickListener(this,target));
        target.tv_pingfen = Utils.castView(Utils.findRequiredView(source, R.id.tv_pingfen, "field 'tv_pingfen' and method 'onClick'"), R.id.tv_pingfen, "field 'tv_pingfen'", TextView.class);
        scoreView = target.tv_pingfen;
        scoreView.setOnClickListener(new CoursejobFileClickListener(this,target));
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", ZoomRecyclerView.class);

        // The comment view has no field on the activity, so this binding holds the only reference
        // needed to detach its listener.
        commentView = Utils.findRequiredView(source, R.id.tv_pinglun, "method 'onClick'");
        commentView.setOnClickListener(new CoursejobFileClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        CoursejobFileDetailsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so a repeated call fails at the guard above.
        this.target = null;

        target.alivcTitleBack = null;
        target.alivcTitleTitle = null;
        target.alivcTitleSmallMore = null;
        target.ivHeaderImage = null;
        target.tvName = null;
        target.llMyJob = null;
        target.tvTeacherFenshu = null;
        target.tv_pingfen = null;
        target.rv_img = null;

        // Listeners are removed before the fields are dropped, so the views stop holding listeners
        // built with the activity.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        teacherScoreView.setOnClickListener(null);
        teacherScoreView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}

/*
 * Connects MineApplyCreditActivity's fields to its layout views and routes its three clickable
 * views to MineApplyCreditClickListener. The constructor looks up each view by id, casts it and
 * stores it in the activity. For alipay_button, wechatpay_button and btn_apply it also keeps the
 * view and sets a listener. unbind works once: it nulls the activity fields, detaches those
 * listeners and drops the target.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.utils.ClearEditText;
import com.project.mine.R;

import app.mine.listener.MineApplyCreditClickListener;

public class MineApplyCreditActivity_ViewBinding implements Unbinder {
    public MineApplyCreditActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    public View alipayButtonView;
    public View wechatpayButtonView;
    public View applyButtonView;

    @UiThread
    public MineApplyCreditActivity_ViewBinding(MineApplyCreditActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineApplyCreditActivity_ViewBinding(final MineApplyCreditActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.alipay_button, "field 'alipayButton' and method 'onViewClicked'");
        target.alipayButton = Utils.castView(view, R.id.alipay_button, "field 'alipayButton'", LinearLayout.class);
        alipayButtonView = view;
        // Each clickable view gets its own listener, which holds both this binding and the target.
        view.setOnClickListener(new MineApplyCreditClickListener(this,target));

        target.wechatpayCheck = Utils.findRequiredViewAsType(source, R.id.wechatpay_check, "field 'wechatpayCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wechatpay_button, "field 'wechatpayButton' and method 'onViewClicked'");
        target.wechatpayButton = Utils.castView(view, R.id.wechatpay_button, "field 'wechatpayButton'", LinearLayout.class);
        wechatpayButtonView = view;
        view.setOnClickListener(new MineApplyCreditClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        applyButtonView = view;
        view.setOnClickListener(new MineApplyCreditClickListener(this,target));

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_credit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'll_credit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineApplyCreditActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvExplain = null;
        target.alipayCheck = null;
        target.alipayButton = null;
        target.wechatpayCheck = null;
        target.wechatpayButton = null;
        target.btnApply = null;
        target.recyclerView = null;
        target.ll_credit = null;

        // Listeners are detached so the views no longer reach the activity after unbinding.
        alipayButtonView.setOnClickListener(null);
        alipayButtonView = null;
        wechatpayButtonView.setOnClickListener(null);
        wechatpayButtonView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
    }
}

/*
 * Payment-success screen that sets its title and offers two ways out. tv_pay_success simply closes
 * the page. back_home opens the main activity route with a bottom slide animation and then closes
 * this page. The listener and data hooks are left empty.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.base.BaseActivity;
import com.project.mine.R;
import com.project.mine.R2;

/**
 * 描述：支付成功页
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R2.id.iv_explain)
    public ImageView ivExplain;
    @BindView(R2.id.tv_explain)
    public TextView tvExplain;
    @BindView(R2.id.tv_pay_success)
    public TextView tvPaySuccess;
    @BindView(R2.id.back_home)
    public TextView backHome;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_pay_success;
    }

    @Override
    public void initViews() {
        setTitle("支付成功");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.tv_pay_success, R2.id.back_home})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Closing returns to whatever screen started this one.
        if (id == R.id.tv_pay_success) {
            finish();
        } else if (id == R.id.back_home) {
            // ARouter resolves this path to the main screen; the two animations slide it in and
            // out from the bottom.
            ARouter.getInstance().build("/h3c/activity/MainActivity")
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation();
            // Finishing after navigating keeps this page from staying in the back stack.
            finish();
        }
    }

    /**
     * Returns false for the base class's event-bus switch.
     */
    public boolean isRegisterEventBus() {
        return false;
    }
}

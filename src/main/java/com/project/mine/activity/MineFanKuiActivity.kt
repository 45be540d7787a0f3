package com.project.mine.activity

import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.mine.R
import app.mine.listener.FeedbackClickListener
import kotlinx.android.synthetic.main.mine_activity_fan_kui.*

class MineFanKuiActivity :BaseActivity<BaseViewModel>(){
    override fun getLayoutId(): Int = R.layout.mine_activity_fan_kui

    override fun initViews() {
        setTitle("意见反馈")
    }

    override fun initListeners() {
        btn_commit.setOnClickListener(FeedbackClickListener(this))
    }

    override fun isContentPageEnabled(): Boolean = false

    override fun initData() {
    }
}

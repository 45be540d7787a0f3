package com.project.mine.activity

import com.lzy.okgo.OkGo
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.mine.R
import com.project.mine.adapter.CreditExplatinAdapter
import com.project.mine.bean.MineBean
import app.user.AppPreferences as PrefUtil
import app.mine.listener.CreditExplainCallback
import kotlinx.android.synthetic.main.mine_activity_credit_explatin.*

class CreditExplatinActivity :BaseActivity<BaseViewModel>(){
    lateinit var mAdapter: CreditExplatinAdapter
    val beans: MutableList<MineBean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.mine_activity_credit_explatin

    override fun initViews() {
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadmore(false)
        refreshLayout.setEnableOverScroll(true)
        setTitle("学分说明")
    }

    override fun initData() {
        OkGo.get<String>(UrlPaths.getCreditRule)
            .params("rootcompanyid", PrefUtil.getRootCompanyId())
            .tag(this)
            .execute(CreditExplainCallback(this, this))
    }


    override fun isContentPageEnabled(): Boolean = true

    override fun initListeners() {
    }
}

package com.project.mine.activity

import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.mine.R
import com.project.mine.bean.MineConversionBeanItem
import app.user.AppPreferences as PrefUtil
import app.mine.listener.MineConversionSearchClickListener
import app.mine.listener.MineConversionRecordClickListener
import app.mine.listener.MineConversionCallback
import kotlinx.android.synthetic.main.mine_activity_conversion.*

class MineConversionActivity :BaseActivity<BaseViewModel>(){

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_conversion

    override fun initViews() {
        setTitle("兑换码")
        setOperation("兑换记录", MineConversionRecordClickListener(this))
    }

    var conversionList: MutableList<MineConversionBeanItem> = mutableListOf()

    override fun initListeners() {
        btn_commit.setOnClickListener(MineConversionSearchClickListener(this))
    }

    /**
     * 兑换码搜索
     */
    fun searchCode() {
        val searchKey: MutableMap<String, String> = hashMapOf()
        val userId: String = PrefUtil.getUserId()
        searchKey.put("userid", userId)
        val code: String = et_search.text.toString()
        searchKey.put("codeKey", code)
        HttpManager.getInstance().postRequest(UrlPaths.stockCodeKey, this, searchKey, MineConversionCallback(this, this))
    }

    override fun isContentPageEnabled(): Boolean = false
}

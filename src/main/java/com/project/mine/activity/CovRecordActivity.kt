package com.project.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.SinaRefreshHeader
import com.project.mine.R
import com.project.mine.adapter.MineCovRecordAdapter
import com.project.mine.bean.MineConversionBeanItem
import app.user.AppPreferences as PrefUtil
import app.mine.listener.CovRecordCallback
import app.mine.listener.CovRecordItemClickListener
import app.mine.listener.CovRecordRefreshListener
import app.mine.listener.CovRecordDataCallback
import kotlinx.android.synthetic.main.mine_activity_cov_record.*

class CovRecordActivity :BaseActivity<BaseViewModel>() {
    lateinit var covAdapter: MineCovRecordAdapter
    val records: MutableList<MineConversionBeanItem> = mutableListOf()
    var page = 1
    private var pageSize = 10
    override fun getLayoutId(): Int = R.layout.mine_activity_cov_record

    override fun initViews() {
        setTitle("兑换记录")
        refreshLayout.run {
            setHeaderView(SinaRefreshHeader(this@CovRecordActivity))
        }
    }


    fun loadCourseList() {
        val map: MutableMap<String, String> = hashMapOf()
        val userId: String = PrefUtil.getUserId()
        map.put("userid", userId)
        map.put("page", "$page")
        map.put("num", pageSize.toString())
        HttpManager.getInstance().getRequest(UrlPaths.getStockCourse, this, map, CovRecordCallback(this, this))
    }



    override fun initListeners() {
        covAdapter.setOnItemClickListener(CovRecordItemClickListener(this))
        refreshLayout.setOnRefreshListener(CovRecordRefreshListener(this))
    }


    override fun initData() {
        covAdapter = MineCovRecordAdapter(R.layout.item_mine_cover, records, 2)
        val layoutManager = LinearLayoutManager(this)
        recycler.layoutManager = layoutManager
        recycler.adapter = covAdapter


        loadCourseList()
    }

    fun loadMore(page: Int) {
        val map: MutableMap<String, String> = hashMapOf()
        val userId: String = PrefUtil.getUserId()
        map.put("userid", userId)
        map.put("page", "$page")
        map.put("num", pageSize.toString())
        HttpManager.getInstance().getRequest(UrlPaths.getStockCourse, this, map, CovRecordDataCallback(this, this))
    }


    override fun isContentPageEnabled(): Boolean = false
}

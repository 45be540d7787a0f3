package com.project.mine.activity

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.mine.R
import com.project.mine.adapter.MineCovRecordAdapter
import com.project.mine.bean.MineConversionBeanItem
import app.mine.listener.MeCovSuItemClickListener
import app.mine.listener.MeCovSuClickListener
import app.mine.listener.MeCovSuRefreshRunnable
import kotlinx.android.synthetic.main.me_activity_cov_sus.*

class MeCovSuActivity :BaseActivity<BaseViewModel>(){
    override fun getLayoutId(): Int = R.layout.me_activity_cov_sus

    lateinit var covAdapter: MineCovRecordAdapter
    var covList: List<MineConversionBeanItem> = mutableListOf()

    val handler: Handler = Handler()
    override fun initViews() {
        setTitle("")
        setOperation("兑换的课程在哪里?", MeCovSuClickListener(this))
        covList = intent.getSerializableExtra("data") as MutableList<MineConversionBeanItem>
        handler.postDelayed(MeCovSuRefreshRunnable(this), 5000)
    }


    override fun initData() {
        if (covList.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            covAdapter = MineCovRecordAdapter(R.layout.item_mine_cover, covList, 1)
            val layoutManager = LinearLayoutManager(this)
            recycler.layoutManager = layoutManager
            recycler.adapter = covAdapter
            ll_empty.visibility = View.GONE
        }
    }


    override fun initListeners() {
        // With no courses there is no adapter (initData leaves it unset).
        if (::covAdapter.isInitialized) covAdapter.setOnItemClickListener(MeCovSuItemClickListener(this))
    }

    /**
     * 隐藏兑换卡弹框
     */
    fun hideConversionLayout() {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f
        )
        // 动画时间
        anim.duration = 500
        ll_conversion.startAnimation(anim)
        ll_conversion.visibility = View.GONE
    }

    override fun isContentPageEnabled(): Boolean  = false
}

package com.project.mine.activity

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.project.base.base.BaseActivity
import com.project.base.base.BaseTitleLayoutFragmentAdapter
import com.project.base.base.BaseViewModel
import com.project.base.bean.NameIdBean
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.mine.R
import com.project.mine.fragment.MineMsgFragment
import app.user.AppPreferences as PrefUtil
import app.ui.popup.ActionPopupWindow
import app.mine.listener.ClearClickListener
import app.mine.listener.MineMsgTabsCallback
import kotlinx.android.synthetic.main.mine_activity_msg.*

@Route(path = "/mine/activity/MineMsgActivity")
class MineMsgActivity :BaseActivity<BaseViewModel>(){

    private lateinit var adapter: BaseTitleLayoutFragmentAdapter
    lateinit var mineMsgFragment: MineMsgFragment
    lateinit var pop: ActionPopupWindow
    var titles: Array<String> = arrayOf("课程", "圈子", "通知")
    val mFragments = ArrayList<Fragment>()

    override fun initData() {
        var i = 0
        val length = this.titles.size
        while (i < length) {
            mineMsgFragment =
                    MineMsgFragment(
                        ++i
                    )
            mFragments.add(mineMsgFragment)
        }
        adapter = BaseTitleLayoutFragmentAdapter(
            this,
            supportFragmentManager,
            this.mFragments,
            this.titles
        )
        view_pager.adapter = adapter
        tab_high.setupWithViewPager(view_pager)
        view_pager.offscreenPageLimit = mFragments.size - 1
    }


    override fun getLayoutId(): Int = R.layout.mine_activity_msg

    override fun initViews() {
        setTitle("我的消息")
        setOperation("清空", ClearClickListener(this))
    }



    override fun initListeners() {
        view_pager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position + 1
            }

        })
    }

    override fun isContentPageEnabled(): Boolean = false

    override fun onResume() {
        super.onResume()
        setUpTabBadge()
    }

    val nameBeans: MutableList<NameIdBean> = arrayListOf()
    var currentPage = 1

    fun setPageNum(position: Int, num: Int) {
        val tab: XTabLayout.Tab? = tab_high.getTabAt(position)
        val v: View? = tab?.customView
        v?.run {
            val parent: ViewParent? = this.parent
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
        }

        tab?.setCustomView(adapter.getTabView(position, num))
    }

    /**
     * 处理红小点部分
     */
    fun setUpTabBadge() {
        val param: MutableMap<String, String> = hashMapOf()
        param.put("userid", PrefUtil.getUserId())
        HttpManager.getInstance().
        getRequest(UrlPaths.getNotReadNum, this, param, MineMsgTabsCallback(this))
    }

}

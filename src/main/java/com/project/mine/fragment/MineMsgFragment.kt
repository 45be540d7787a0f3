/*
 * Shows the current user's messages of one category in a pull-to-refresh list, and can ask the
 * server to clear that category. initView stores the root view, initData builds the adapter over
 * three shared item lists, and addListener wires refresh and item clicks. They must run in that
 * order, because each reads a lateinit field set by the one before. Each request hands this
 * fragment to a callback class, which handles the response.
 */
package com.project.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.project.base.base.BaseFragment
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.SinaRefreshHeader
import com.project.mine.R
import com.project.mine.adapter.MineMsgAdapter
import com.project.mine.bean.MineMsgBeanItem

import kotlinx.android.synthetic.main.mine_fragment_msg.view.*

import app.user.AppPreferences
import app.mine.fragment.listener.MineMsgRefreshListener
import app.mine.fragment.listener.MineMsgItemClickListener
import app.mine.fragment.listener.MineMsgListCallback
import app.mine.fragment.listener.MineMsgRefreshCallback
import app.mine.fragment.listener.MineMsgPageCallback

@SuppressLint("ValidFragment")
class MineMsgFragment (// message category, sent as the "type" request parameter
        var msgType: Int = 0) : BaseFragment<BaseViewModel>() {

    /**
     * Copies the constructor's msgType into arguments so that initView reads the category from
     * there rather than from the field.
     */
    init {
        arguments = Bundle().apply { putInt("msgType", msgType) }
    }

    lateinit var beanItem: MineMsgBeanItem

    lateinit var adapter: MineMsgAdapter

    /**
     * These three lists go to the adapter as the same objects, so changes made to them appear once
     * the adapter is notified.
     */
    val messageItems = ArrayList<MineMsgBeanItem>()
    val secondItems = ArrayList<MineMsgBeanItem>()
    val thirdItems = ArrayList<MineMsgBeanItem>()

    lateinit var rootView: View

    /**
     * Page counter sent as "page". It starts at 1, and onResume sets it back to 1.
     */
    var pageNo = 1
    /**
     * Sent as "num", so every page asks for at most 20 messages.
     */
    private val pageSize = 20

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_msg
    }

    override fun initView(rootView: View) {
        // This overwrites msgType from arguments. If the key is missing, getInt gives 0.
        arguments?.let { msgType = it.getInt("msgType") }
        this.rootView = rootView
        // activity!! throws if the fragment is not attached when the view is built.
        this.rootView.refreshLayout.setHeaderView(SinaRefreshHeader(activity!!))

    }

    override fun initData() {
        adapter = MineMsgAdapter(R.layout.mine_item_msg, messageItems, secondItems, thirdItems, msgType)
        rootView.recycler_view.layoutManager = LinearLayoutManager(activity)
        rootView.recycler_view.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page of the current category.
        pageNo = 1
        requestByType(msgType)
    }

    /**
     * Takes the page from its parameter rather than the pageNo field, always uses msgType, and
     * sends the reply to MineMsgListCallback.
     */
    fun requestPage(pageNo: Int) {
        val multiValues2 = HashMap<String, String>()
        multiValues2["userid"] = AppPreferences.getUserId()
        multiValues2["page"] = pageNo.toString()
        multiValues2["num"] = pageSize.toString()
        multiValues2["type"] = msgType.toString()

        HttpManager.getInstance().getRequest(UrlPaths.getUserMessage, this, multiValues2, MineMsgListCallback(this))
    }

    /**
     * Takes the page from the pageNo field and the category from the argument, and passes that
     * type on to MineMsgRefreshCallback.
     */
    fun requestByType(type: Int) {
        val multiValues2 = HashMap<String, String>()
        multiValues2["userid"] = AppPreferences.getUserId()
        multiValues2["page"] = pageNo.toString()
        multiValues2["num"] = pageSize.toString()
        multiValues2["type"] = type.toString()

        HttpManager.getInstance().getRequest(UrlPaths.getUserMessage, this, multiValues2, MineMsgRefreshCallback(this,type))
    }

    override fun addListener() {
        rootView.refreshLayout.setOnRefreshListener(MineMsgRefreshListener(this))

        adapter.setOnItemClickListener(MineMsgItemClickListener(this))
    }

    /**
     * A POST with only userid and type, and no paging fields. The type is also handed to the
     * callback.
     */
    fun clearByType(type: Int) {
        val multiValues2 = HashMap<String, String>()
        multiValues2["userid"] = AppPreferences.getUserId()
        multiValues2["type"] = type.toString()

        HttpManager.getInstance().postRequest(UrlPaths.clearUserMessage, this, multiValues2, MineMsgPageCallback(this, type))
    }

    override fun usesContentPage(): Boolean {
        return false
    }
}

/*
 * Shows the paged list of people signed up for one event, whose id arrives as the "id" intent
 * extra. initData builds the adapter over eventList and requests the first page. The refresh
 * listener, item click listener and both callbacks each receive this activity. Both request
 * methods share the page counter and post the event id, page and pageSize as a JSON body to the
 * same endpoint. They differ only in the callback that handles the reply.
 */
package com.project.circles.event.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.core.utils.HttpManager
import com.project.base.refresh.LoadBottomView
import com.project.base.refresh.SinaRefreshHeader
import com.project.circles.R
import com.project.circles.adapter.PeopleAllAdapter
import com.project.circles.bean.CircleEventBean
import app.circles.event.EventPeopleItemClickListener
import app.circles.event.EventPeopleLoadMoreCallback
import app.circles.event.EventPeopleRefreshCallback
import app.circles.event.EventPeopleRefreshListener
import kotlinx.android.synthetic.main.circle_activity_all_people.*
import org.json.JSONObject
import java.util.HashMap

class EventAllPeopleActivity : BaseActivity<BaseViewModel>() {

    val eventList = mutableListOf<CircleEventBean>()
    var page: Int = 1
    val pageSize = 10
    private var eventId = 0
    /**
     * Assigned only in initData, but initListeners also reads it, so initData must run first or
     * the lateinit access throws.
     */
    lateinit var mAdapter: PeopleAllAdapter<CircleEventBean>

    override fun getLayoutId(): Int {
        return R.layout.circle_activity_all_people
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        setTitle("参加人员")

        refreshLayout.setHeaderView(SinaRefreshHeader(this))
        refreshLayout.setBottomView(LoadBottomView(this))

        // Defaults to 0 when the extra is absent, and 0 is then sent as qzHdId.
        eventId = intent.getIntExtra("id", 0)
    }

    override fun initData() {
        mAdapter = PeopleAllAdapter<CircleEventBean>(R.layout.circle_item_people, eventList)
        mAdapter.setHasStableIds(true)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        loadFirstPage()
    }

    fun loadFirstPage() {
        val map = HashMap<String, String>()
        map["qzHdId"] = eventId.toString()
        map["page"] = page.toString()
        map["num"] = pageSize.toString()
        // The body holds three string values, for example qzHdId "7", page "1" and num "10".
        val jsonObject = JSONObject(map as Map<String, String>?)
        HttpManager.getInstance().postRequestUpJson(
            UrlPaths.selectQzHdBm, this, jsonObject.toString(),
            EventPeopleRefreshCallback(this)
        )
    }

    fun loadNextPage() {
        val map = HashMap<String, String>()
        map["qzHdId"] = eventId.toString()
        // Increments before the body is built, so starting from page 1 the first call sends page
        // "2" with num "10".
        page++
        map["page"] = page.toString()
        map["num"] = pageSize.toString()
        val jsonObject = JSONObject(map as Map<String, String>?)
        HttpManager.getInstance().postRequestUpJson(
            UrlPaths.selectQzHdBm, this, jsonObject.toString(),
            EventPeopleLoadMoreCallback(this)
        )
    }

    override fun initListeners() {
        refreshLayout.setOnRefreshListener(EventPeopleRefreshListener(this))
        mAdapter.setOnItemClickListener(EventPeopleItemClickListener(this))
    }

}

/*
 * Binds a list of live courses to a plain RecyclerView, inflating an item_study_live_more row for
 * each HomeLiveBean and reaching its views through the holder's containerView. Each bind fills the
 * image, name, label, a status label chosen from liveBroadcastStatus, the lecturer, the formatted
 * time and the click count, hides the like icon, and attaches a StudyLiveClickListener built from
 * this adapter and the row's position. setList swaps the list and redraws every row.
 */
package com.project.h3c.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.project.base.bean.HomeLiveBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.h3c.R
import app.adapter.StudyLiveClickListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_study_live_more.view.*

class StudyLiveAdapter(val context: Context, list: List<HomeLiveBean>) :
    RecyclerView.Adapter<StudyLiveAdapter.StudyHolder>() {
    // Readable by the row click listener; replaced only through setList.
    var list: List<HomeLiveBean> = list
        private set

    override fun getItemCount(): Int {
        return list.size
    }

    // notifyDataSetChanged is needed because the new list may differ in size and content; without
    // it, rows stay bound to the old list.
    fun setList(list: List<HomeLiveBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_study_live_more, parent, false)
        return StudyHolder(view)
    }

    override fun onBindViewHolder(holder: StudyHolder, position: Int) {
        GlideUtils.getInstance().loadWithoutOptions(context, list[position].courseImg, holder.containerView.iv_img)
        holder.containerView.tv_name.text = list[position].courseName
        holder.containerView.tv_level.text = list[position].courseLabelName
        when (list[position].liveBroadcastStatus) {
            "0" -> {
                holder.containerView.tv_live.text = "暂无直播"
            }
            "1" -> {
                holder.containerView.tv_live.text = "等待直播"
            }
            "2" -> {
                holder.containerView.tv_live.text = "正在直播"
            }
            "3" -> {
                holder.containerView.tv_live.text = "直播结束"
            }
            "4" -> {
                holder.containerView.tv_live.text = "直播回放"
            }
        }
        holder.containerView.tv_people.text = "讲师:" + list[position].lecturerName
        holder.containerView.tv_time.text = DataUtils.formatDateTime(list[position].createTime)

        holder.containerView.tv_count_people.text = "${list[position].clickCount}人学习"
        // The listener gets this adapter and the bound position, so it can read list at that
        // index; a new listener is set on each bind.
        holder.containerView.setOnClickListener(StudyLiveClickListener(this, position))
        holder.containerView.iv_like.visibility = View.GONE
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Returning the position makes each row its own view type, so a holder is reused only for the
    // same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class StudyHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}

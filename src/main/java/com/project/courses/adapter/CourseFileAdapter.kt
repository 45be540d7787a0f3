/*
 * Lists course files in a RecyclerView, each row showing a name, its index, a type icon and a type
 * label derived from the coursewareTypeAll code. setCourseList swaps the whole list and redraws
 * it. A click on a row passes its view, type code and position to the listener set through
 * setOnEventListener, which must be set before any row is clicked. The label depends on
 * ClassCommentUtils.getMode(): mode 1 always uses the server alias, while other modes give video
 * and live codes fixed labels.
 */
package com.project.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.base.utils.ClassCommentUtils
import com.project.courses.R
import com.project.courses.bean.CourseFileBean
import kotlinx.android.extensions.LayoutContainer

class CourseFileAdapter(val context: Context, data: MutableList<CourseFileBean.ListBean>) : RecyclerView.Adapter<CourseFileAdapter.Holder>() {

    var data: MutableList<CourseFileBean.ListBean> = data

    /**
     * @param courseList 更新数据
     */
    fun setCourseList(courseList: MutableList<CourseFileBean.ListBean>) {
        // Stores the caller's list reference rather than a copy, so later changes the caller makes
        // to courseList show up in this adapter.
        this.data = courseList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.course_item_file, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        val tv_name = holder.containerView.findViewById<TextView>(R.id.tv_name)
        tv_name.text = bean.name
        val tv_num = holder.containerView.findViewById<TextView>(R.id.tv_num)
        tv_num.text = (bean.index).toString()
        //区分文件类型
        when (bean.coursewareTypeAll) {
            "2-" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_shipin)
            "3-" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_live)
            "4-" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_file)
            "1-1" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_job)
            "1-2" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_job)
            "3-1" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_live)
            "3-2" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_live)
            "3-4" -> holder.containerView.findViewById<ImageView>(R.id.iv_file_type).setImageResource(R.drawable.icon_video)
        }
        //云课堂教案种类显示
        if (ClassCommentUtils.getMode() == 1) {
            holder.containerView.findViewById<TextView>(R.id.tv_state_text).text = bean.coursewareTypeAlias
        } else {
            // Code "2-" and the live codes "3-", "3-1", "3-2" and "3-3" get fixed labels; any
            // other code, including "3-4", falls back to the alias.
            when (bean.coursewareTypeAll) {
                "2-" -> holder.containerView.findViewById<TextView>(R.id.tv_state_text).text = "微视频"
                "3-", "3-1", "3-2", "3-3" -> holder.containerView.findViewById<TextView>(R.id.tv_state_text).text = "微直播"
                else -> holder.containerView.findViewById<TextView>(R.id.tv_state_text).text = bean.coursewareTypeAlias
            }
        }
        holder.containerView.setOnClickListener {
            // onEventListener is lateinit, so a click before setOnEventListener throws
            // UninitializedPropertyAccessException. data[position] is read at click time, using
            // the position captured when the row was bound.
            onEventListener.onEvent(holder.containerView, data[position].coursewareTypeAll, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids equal positions, so they do not stay with an item when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a recycled holder is only reused for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private lateinit var onEventListener: OnEventListener
    val eventListener: OnEventListener get() = onEventListener

    fun setOnEventListener(onEventListener: OnEventListener) {
        this.onEventListener = onEventListener
    }

    interface OnEventListener {
        fun onEvent(view: View?, text: String?, position: Int)
    }

    class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}

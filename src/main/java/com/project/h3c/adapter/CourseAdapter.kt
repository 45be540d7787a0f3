/*
 * Shows course groups, each with a header, an icon and a two-column grid of its child columns.
 * onBindViewHolder fills the header and icon from the group at that position. It then puts a new
 * ChildAdapter for that group's children into the nested rv_child. setList swaps in a whole new
 * group list and redraws every row.
 */
package com.project.h3c.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.base.bean.Child
import com.project.base.bean.CourseBeanItem
import com.project.base.utils.GlideUtils
import com.project.base.view.MyGridLayoutDecoration
import com.project.h3c.R
import kotlinx.android.extensions.LayoutContainer

class CourseAdapter(context: Context, courseList: List<CourseBeanItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var courseList: List<CourseBeanItem> = courseList
    var context: Context = context
    var childList: MutableList<Child> = mutableListOf()


    override fun getItemCount(): Int {
        return courseList.size
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only recycled back
     * into the same position; six groups make six types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Every view type inflates the same group layout, and the type only keeps holders apart.
        val containerView = inflater.inflate(R.layout.item_list_group, parent, false)
        return GroupViewHolder(containerView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupVM = holder as GroupViewHolder
        groupVM.header.text = courseList[position].columnName
        GlideUtils.getInstance().loadWithoutOptions(context,
            courseList[position].columnIconUrlCategory, groupVM.iv_icon
        )
        // All binds share one list. It is cleared and refilled with this group's children, and a
        // copy is handed to ChildAdapter, so each group keeps its own children.
        if (childList.size != 0) {
            childList.clear()
        }
        childList.addAll(courseList[position].childList)
        // A group with no children skips the setup and clears rv_child's adapter.
        if (childList.size != 0) {
            val childAdapter = ChildAdapter(
                R.layout.item_list_child, ArrayList(childList),
                courseList[position].columnType
            )
            // The grid has two columns, so a group with 5 children fills three rows, and the last
            // row holds one item.
            val layoutManager =
                GridLayoutManager(context, 2)
            // A holder is bound more than once, so the decoration is added only the first time;
            // adding it on every bind would put another decoration on the same RecyclerView each
            // time.
            if (groupVM.rv_child.itemDecorationCount == 0) groupVM.rv_child.addItemDecoration(
                MyGridLayoutDecoration(context, R.color.color_dc)
            )
            groupVM.rv_child.layoutManager = layoutManager
            groupVM.rv_child.adapter = childAdapter
        } else {
            groupVM.rv_child.adapter = null
        }
    }

    /**
     * The passed list is stored by reference, not copied, so later changes to it show up on the
     * next bind.
     */
    fun setList(courseList: List<CourseBeanItem>) {
        this.courseList = courseList
        notifyDataSetChanged()
    }

    inner class GroupViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        // 绑定布局文件的控件
        var header = containerView.findViewById<TextView>(R.id.header)!!
        var iv_icon = containerView.findViewById<ImageView>(R.id.iv_item_icon)!!
        /**
         * These !! calls throw when the holder is created if the layout lacks any of the three
         * ids.
         */
        var rv_child = containerView.findViewById<RecyclerView>(R.id.rv_child)!!
    }


}

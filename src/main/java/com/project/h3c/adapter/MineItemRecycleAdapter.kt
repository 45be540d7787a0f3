/*
 * Shows the profile-menu entries, an icon and a label per row, with a plain RecyclerView adapter.
 * The adapter acts as the click listener for every row: binding stores the row position in the
 * view's tag, and onClick reads it back and passes it to the supplied OnItemClickListener. The
 * list is used in place, so changes to mList show after the adapter is notified.
 */
package com.project.h3c.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.project.base.bean.MineitemModel
import com.project.h3c.R

import kotlinx.android.extensions.LayoutContainer

class MineItemRecycleAdapter(
    val mContext: Context,
    val mList: MutableList<MineitemModel>,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<MineItemRecycleAdapter.MineQuestionViewHolder>(), View.OnClickListener {
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * The tag has to hold an Int set during binding; a view clicked without one would fail the
     * cast.
     */
    override fun onClick(v: View) {
        listener.onItemClick(v, v.tag as Int)
    }

    /**
     * Implemented by the screen that owns the menu to react to a tapped row by its position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onBindViewHolder(
        holder: MineQuestionViewHolder,
        position: Int
    ) {
        val mineQuestion=mList.get(position)
        holder.containerView.findViewById<ImageView>(R.id.iv_image).setImageResource(mineQuestion.icon)
        holder.containerView.findViewById<TextView>(R.id.tv_item).setText(mineQuestion.itemName)
        // The tag is rewritten on every bind, so a recycled view reports the position it shows now
        // rather than an earlier one.
        holder.itemView.tag=position
        // One listener, the adapter itself, serves every row; the tag is what tells rows apart.
        holder.itemView.setOnClickListener(this)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MineQuestionViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_mine_item, parent, false)
        return MineQuestionViewHolder(view)
    }

    /**
     * LayoutContainer lets containerView stand in for the row's root view in the view lookups
     * above.
     */
    class MineQuestionViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    }
}

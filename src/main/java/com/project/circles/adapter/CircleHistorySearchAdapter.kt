/*
 * ListView adapter for search history entries, showing each entry's name in a single TextView and
 * reusing rows through a holder kept in the view's tag.
 */
package com.project.circles.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.project.circles.R
import com.project.circles.bean.CircleSearchBean

class CircleHistorySearchAdapter(val mContext: Context, val mDatas: MutableList<CircleSearchBean.CircleSearchBeanItem>) :
BaseAdapter() {
    override fun getCount(): Int = mDatas.size

    override fun getItem(position: Int): Any = mDatas[position]

    /**
     * Position doubles as the id, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: ViewHolder?
        val result: View?
        if (convertView == null){
            // Passing parent with attachToRoot false gives the row layout params from parent
            // without adding it.
            var view = LayoutInflater.from(mContext).inflate(R.layout.circle_item_history,parent,false)
            viewHolder = ViewHolder()
            viewHolder.text=view.findViewById(R.id.tv)
            result = view
            result.tag = viewHolder
        }else{
            result=convertView
            // A recycled view carries the ViewHolder set when it was inflated in the branch above.
            viewHolder=convertView.tag as ViewHolder
        }
        viewHolder.text!!.text=mDatas[position].name
        return result
    }

    class ViewHolder{
        var text:TextView ?=null
    }
}

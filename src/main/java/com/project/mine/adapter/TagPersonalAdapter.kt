/*
 * Feeds an AdapterView with tag cells built from NameIdBean items. Each cell shows the name and
 * switches its background and text color on isSelect. Views are reused through convertView and a
 * ViewHolder stored in the view's tag. Each tag text gets a TagPersonalClickListener holding this
 * adapter and the row position.
 */
package com.project.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.mine.adapter.callback.TagPersonalClickListener
import com.project.base.bean.NameIdBean
import com.project.mine.R

class TagPersonalAdapter(// 上下文
  val mContext: Context, var data: List<NameIdBean> // 数据
  ) : BaseAdapter() {


  /**
   * Replaces the list reference without copying it, then notifies so every visible cell is bound
   * again.
   */
  fun updateData(itemList: List<NameIdBean>) {

    this.data = itemList

    //最后回调notifyDataSetChanged方法
    notifyDataSetChanged()

  }

  override fun getCount(): Int {
    return data.size
  }

  override fun getItem(position: Int): Any {
    return data[position]
  }

  override fun getItemId(position: Int): Long {
    // Ids are just positions, so they don't follow an item across updateData.
    return position.toLong()
  }
  
  class ViewHolder {
    lateinit var tvTag: TextView
    lateinit var inear_item: LinearLayout
  }


  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    var convertView = convertView
    val holder: ViewHolder
    if (convertView == null) {
      // Inflating with a null parent drops the root's XML layout params.
      convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_tag2_layout, null)
      holder = ViewHolder()
      holder.tvTag = convertView.findViewById(R.id.tag_tv)
      holder.inear_item = convertView.findViewById(R.id.inear_item)
      convertView!!.tag = holder
    } else {
      // A reused view already carries its holder in tag, so no findViewById calls are needed.
      holder = convertView.tag as TagPersonalAdapter.ViewHolder
    }


    holder.tvTag.text = data[position].name


    // Both branches set the background and the color, so a reused cell never keeps the other
    // state.
    if (data[position].isSelect) {
      holder.inear_item.setBackgroundResource(R.drawable.bg_kong_interest_blue)
      holder.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_54b))
    } else {
      holder.inear_item.setBackgroundResource(R.drawable.bg_kong_interest_grey)
      holder.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
    }


    // A new listener is set on each bind so its position matches the row now shown.
    holder.tvTag.setOnClickListener(TagPersonalClickListener(this, position))

    return convertView!!

  }


}

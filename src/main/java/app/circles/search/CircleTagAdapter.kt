/*
 * Supplies one TextView per tag string to a list-style view and reuses inflated rows through a
 * holder stored in each view's tag. A tap on a tag sends its position to
 * CircleSearchActivity.instance.initListener.
 */
package app.circles.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.project.circles.R
import kotlinx.android.extensions.LayoutContainer

class CircleTagAdapter(val mContext: Context, var mDataList: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return this.mDataList.size
    }

    override fun getItem(position: Int): Any {
        return this.mDataList[position]
    }

    /**
     * Ids are only positions, so they shift whenever updateData replaces the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        var holder: TagViewHolder? = null
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.circle_tag_layout, null)
            holder = TagViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as TagViewHolder
        }
        val tagTv = holder!!.containerView.findViewById<TextView>(R.id.tag_tv)
        tagTv.text = this.mDataList[position]
        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was built for.
        holder!!.containerView.findViewById<TextView>(R.id.tag_tv).setOnClickListener(TagClickListener(position))
        return view!!
    }

    fun updateData(mDataList: List<String>) {
        this.mDataList = mDataList
        notifyDataSetChanged()
    }

    class TagViewHolder(override val containerView: View): LayoutContainer
}

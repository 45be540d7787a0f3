/*
 * Feeds a ListView with one row per NewsDetailBean and shows each bean's name in the tv view of
 * the item_history layout. getView inflates a row only when no recycled view is passed in, and
 * stores a holder in that view's tag. On reuse it reads the holder back, so findViewById runs once
 * per row view, not once per bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.h3c.R;
import com.project.h3c.bean.NewsDetailBean;

import java.util.List;

public class NewsDetailAdapter extends BaseAdapter {

    public List<NewsDetailBean> items;
    public LayoutInflater inflater;
    public Context context;

    class NewsDetailViewHolder {
        public TextView textView;
    }

    public NewsDetailAdapter(Context context, List<NewsDetailBean> items) {
        this.context = context;
        // The list is kept by reference, so the adapter shows whatever the caller later puts into
        // it.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsDetailViewHolder holder;
        if (convertView == null) {
            // The inflater is created the first time a row has to be inflated, then kept in the
            // field.
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_history, parent, false); //通过layoutinflater实例化布局
            holder = new NewsDetailViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder); //通过setTag将convertView与holder绑定
        } else {
            holder = (NewsDetailViewHolder) convertView.getTag(); //通过getTag，将convertView里的holder取出
        }
        holder.textView.setText(items.get(position).getName());
        return convertView;
    }
}

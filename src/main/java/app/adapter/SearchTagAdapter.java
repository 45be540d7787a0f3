/*
 * Shows search tag strings in rows built from mine_tag_layout. Tapping a tag's text calls
 * SearchActivity.instance.initListener with that row's position. Rows are recycled through a
 * holder stored in the view tag. setData swaps in a new list and makes the list ask for its rows
 * again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.h3c.R;
import com.project.h3c.activity.search.SearchActivity;

import java.util.List;

public class SearchTagAdapter extends BaseAdapter {

    public Context context;
    public List<String> tags;

    public SearchTagAdapter(Context context, List<String> tags) {
        super();
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        //对convertView进行复用
        if (convertView == null) {
            // The layout is inflated with a null parent, so the row root's layout parameters from
            // the XML are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_tag_layout, null);
            holder = new TagViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tag_tv);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        holder.textView.setText(tags.get(position));
        // The listener is set again on every bind, reused rows included, so it carries the current
        // position and not the one from the row's earlier use.
        holder.textView.setOnClickListener(v -> {
            // SearchActivity.instance has to be set by the time a tag is tapped.
            SearchActivity.instance.initListener(position);
        });
        return convertView;
    }

    class TagViewHolder {
        public TextView textView;
    }

    /**
     * This replaces the list reference instead of copying it, and notifyDataSetChanged makes the
     * list call getCount and getView again.
     */
    public void setData(List<String> tags) {
        this.tags = tags;
        this.notifyDataSetChanged();
    }
}

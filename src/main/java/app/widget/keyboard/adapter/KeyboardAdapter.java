/*
 * Lays out one page of a grid as square TextViews, one per string in items, and reuses a recycled
 * TextView when one is given. Every position, the last one included, is rendered the same way from
 * its string.
 */
package app.widget.keyboard.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** 表情键盘的一页: 每格一个表情, 最后一格是删除键. */
public class KeyboardAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> items;
    /**
     * Side length in pixels of each square cell.
     */
    public final int itemSize;

    public KeyboardAdapter(Context context, List<String> items, int itemSize) {
        this.context = context;
        this.items = items;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Uses AbsListView.LayoutParams, the type an AbsListView child such as a GridView cell
        // takes. It is set on every call, so recycled views also get the current size.
        view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        view.setGravity(Gravity.CENTER);
        view.setText(getItem(position));
        return view;
    }
}

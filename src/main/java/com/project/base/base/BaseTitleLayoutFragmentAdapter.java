/*
 * Extends the titled pager adapter with custom tab views that carry a title and an unread badge.
 * The context is kept only to inflate those views, and the titles come from the parent's array.
 */
package com.project.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.project.base.R;

import java.util.List;

/**
 * 通用Adapter，带有标题; each tab can show its title with an unread count beside it.
 */
public class BaseTitleLayoutFragmentAdapter extends BaseTitleFragmentAdapter {
    public Context context;

    public BaseTitleLayoutFragmentAdapter(Context context, FragmentManager fragmentManager, List<Fragment> list, String[] titles) {
        super(fragmentManager, list, titles);
        this.context = context;
    }

    /** A tab's view: its title, and its count when above 0 (99+ above 99). */
    public View getTabView(int position, int num) {
        // Inflated with no parent, so the layout params on the root are dropped until the caller
        // attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_count, null);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(titles[position]);
        TextView count = view.findViewById(R.id.tv_tab_count);
        count.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden. num 0 gives "0" but GONE, 5 gives "5",
        // 100 gives "99+", and negative counts are hidden too.
        count.setText(num > 99 ? "99+" : String.valueOf(num));
        return view;
    }
}

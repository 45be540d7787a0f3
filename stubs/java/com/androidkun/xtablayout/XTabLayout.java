// Stand-in for XTabLayout (not served): called members only. A horizontal LinearLayout with one
// equal-width cell per tab, holding the tab's title TextView or its custom view. Tapping a cell
// selects it; setupWithViewPager builds one tab per page title and keeps tab and page in step.
// As in the library there is one selection listener: setupWithViewPager installs one that moves
// the pager, and setOnTabSelectedListener replaces it.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws no selection indicator, does not scroll, and ignores the XML attributes the
 * library reads for indicator and tab text styling.
 */
public class XTabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /** Replaces all tabs with one per adapter page (titled by getPageTitle) and selects the current page. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(adapter.getPageTitle(i));
            }
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getSelectedTabPosition() != position && position < tabs.size()) {
                    selectTab(tabs.get(position));
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        onTabSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        if (!tabs.isEmpty()) {
            int current = pager.getCurrentItem();
            selectTab(tabs.get(current < tabs.size() ? current : 0));
        }
    }

    private void removeAllTabs() {
        tabs.clear();
        selectedTab = null;
        removeAllViews();
    }

    private void addTab(CharSequence text) {
        final Tab tab = new Tab(this, tabs.size());
        tab.textView.setText(text);
        tabs.add(tab);
        addView(tab.cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Only toggles the cells' selected state; the library also moves its indicator and scrolls the
     * chosen tab into view.
     */
    void selectTab(Tab tab) {
        if (tab == selectedTab) {
            if (onTabSelectedListener != null && tab != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selectedTab;
        selectedTab = tab;
        if (previous != null) {
            previous.cell.setSelected(false);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            tab.cell.setSelected(true);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(tab);
            }
        }
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final int position;
        private final FrameLayout cell;
        private final TextView textView;
        private View customView;

        Tab(XTabLayout parent, int position) {
            this.parent = parent;
            this.position = position;
            Context context = parent.getContext();
            cell = new FrameLayout(context);
            cell.setClickable(true);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(Tab.this);
                }
            });
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            cell.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public View getCustomView() {
            return customView;
        }

        /** Shows the view in place of the title; a null view brings the title back. */
        public Tab setCustomView(View view) {
            if (customView != null) {
                cell.removeView(customView);
            }
            customView = view;
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                textView.setVisibility(GONE);
                cell.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view.setSelected(cell.isSelected());
            } else {
                textView.setVisibility(VISIBLE);
            }
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}

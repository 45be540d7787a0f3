/*
 * A RecyclerView with a vertical LinearLayoutManager; the caller's adapter is wrapped in
 * WrapperAdapter, which puts the refresh header and header container before the data and the
 * footer container and load-more footer after it. Refresh state is kept in the refreshing flag and
 * the header's visibility, and load-more state in the FooterView's status. When scrolling stops at
 * the last row of a non-empty list, onLoadMore is called. The caller then moves the footer through
 * setLoadMoreLoading, loadMoreComplete and loadMoreEnd.
 */
package com.project.base.widgets.refreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带下拉刷新和加载更多的列表。列表前面有刷新头和头部容器两项，所以数据在列表中的位置比下标大2；
 * 后面有底部容器和加载更多视图两项。
 */
public class IRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public TextView refreshHeaderView;
    public LinearLayout headerContainer;
    public LinearLayout footerContainer;
    public FooterView loadMoreFooterView;
    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    public boolean refreshing;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The header and footer views are created once here and reused by the wrapper; none of them
     * appears in the list until setIAdapter is called.
     */
    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeaderView = new TextView(context);
        refreshHeaderView.setGravity(Gravity.CENTER);
        refreshHeaderView.setText("正在刷新...");
        refreshHeaderView.setVisibility(GONE);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooterView = new FooterView(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setIAdapter(Adapter adapter) {
        // Calling the plain setAdapter instead leaves out the headers and footers, and the
        // position offset of 2 no longer applies.
        setAdapter(new WrapperAdapter(adapter));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    /**
     * true：显示刷新头并通知刷新；false：收起刷新头，底部回到可加载状态
     */
    public void setRefreshing(boolean refreshing) {
        // A refresh starts only from the idle state, so asking again while refreshing does not
        // call onRefresh a second time.
        if (refreshing && !this.refreshing) {
            this.refreshing = true;
            refreshHeaderView.setVisibility(VISIBLE);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (!refreshing) {
            this.refreshing = false;
            refreshHeaderView.setVisibility(GONE);
            loadMoreFooterView.setStatus(FooterView.Status.GONE);
        }
    }

    public void finishRefresh() {
        // Posted, so the reset runs later from the view's UI thread queue rather than inside the
        // current call.
        post(() -> setRefreshing(false));
    }

    public void setLoadMoreLoading() {
        loadMoreFooterView.setStatus(FooterView.Status.LOADING);
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        // THE_END is kept, so finishing a load does not hide the no-more message.
        if (loadMoreFooterView.getStatus() != FooterView.Status.THE_END) {
            loadMoreFooterView.setStatus(FooterView.Status.GONE);
        }
    }

    public void loadMoreEnd() {
        loadMoreFooterView.setStatus(FooterView.Status.THE_END);
    }

    public void finishLoadMoreEnd() {
        loadMoreEnd();
    }

    /**
     * 滑动停止且最后一项可见时加载下一页
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only when scrolling has settled, a listener is set and no refresh is running.
        if (state != SCROLL_STATE_IDLE || onLoadMoreListener == null || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        FooterView.Status status = loadMoreFooterView.getStatus();
        // onScrollStateChanged never sets LOADING itself; until setLoadMoreLoading is called,
        // another idle stop at the end calls onLoadMore again.
        if (status == FooterView.Status.THE_END || status == FooterView.Status.LOADING) {
            return;
        }
        // The wrapper always adds 4 rows, so a count above 4 means at least one data row, and last
        // at count-1 means the load-more footer is on screen. For example, 10 data items give a
        // count of 14, so row 13 must be visible.
        if (adapter.getItemCount() > 4 && last >= adapter.getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 在数据前加刷新头和头部容器，在数据后加底部容器和加载更多视图
     */
    public class WrapperAdapter extends Adapter<ViewHolder> {
        /**
         * View types sit at the bottom of the int range, apart from the wrapped adapter's types
         * unless it uses these same values.
         */
        static final int REFRESH_HEADER = Integer.MIN_VALUE;
        static final int HEADER = Integer.MIN_VALUE + 1;
        static final int FOOTER = Integer.MIN_VALUE + 2;
        static final int LOAD_MORE_FOOTER = Integer.MIN_VALUE + 3;

        public final Adapter adapter;

        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Inner changes are forwarded with the same +2 shift; for example, an insert at inner
            // position 0 is announced at position 2. Moves are sent as a full refresh.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always 4 more than the inner count, so an empty inner adapter still shows the four
            // fixed rows.
            return adapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return REFRESH_HEADER;
            if (position == 1) return HEADER;
            // With 3 data items the rows are: 0 refresh header, 1 header, 2 to 4 data, 5 footer
            // container and 6 load-more footer.
            if (position == getItemCount() - 2) return FOOTER;
            if (position == getItemCount() - 1) return LOAD_MORE_FOOTER;
            return adapter.getItemViewType(position - 2);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == REFRESH_HEADER) {
                view = refreshHeaderView;
            } else if (viewType == HEADER) {
                view = headerContainer;
            } else if (viewType == FOOTER) {
                view = footerContainer;
            } else if (viewType == LOAD_MORE_FOOTER) {
                view = loadMoreFooterView;
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // Each fixed view is a single instance. When a new holder is made for one, the view is
            // first removed from its old container, since a view may have only one parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A hidden header or footer still takes its height in a list, so each sits in a
            // container that wraps it and measures nothing while it is hidden.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(container) {
            };
        }

        /**
         * Unchecked because the inner adapter is held as a raw type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Fixed rows need no binding; data rows are bound by the inner adapter at the position
            // minus 2.
            if (type != REFRESH_HEADER && type != HEADER && type != FOOTER && type != LOAD_MORE_FOOTER) {
                adapter.onBindViewHolder(holder, position - 2);
            }
        }
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is not
// served here. A FrameLayout holding the list: autoRefresh() (the pull down) runs onRefresh, autoLoadMore()
// (the pull up, also run when a RecyclerView child is scrolled to its end) runs onLoadMore, each while
// enabled; finishRefresh()/finishLoadMore() end them. "No more data" stops loading more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadMoreListener listener;
    private View header;
    private View footer;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /** Starts a refresh as a pull down would; false when refresh is disabled or nobody listens. */
    @Override
    public boolean autoRefresh() {
        // Unlike the library, which starts an automatic refresh only from the idle state, this
        // stub starts one even while loading more, and clears the loading flag to do so.
        if (!enableRefresh || listener == null) {
            return false;
        }
        refreshing = true;
        loading = false;
        showIndicators();
        // The listener is called at once on the calling thread, without the library's pull-down
        // animation before onRefresh.
        listener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a pull up would; false when disabled, already loading or nothing is left. */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || listener == null) {
            return false;
        }
        loading = true;
        showIndicators();
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Ends at once and hides the header, with no closing animation or delay as in the library.
        refreshing = false;
        showIndicators();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        showIndicators();
        return this;
    }

    private void showIndicators() {
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(loading ? VISIBLE : GONE);
        }
    }
}

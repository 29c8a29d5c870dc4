// Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview.LRecyclerView), which is not served here.
// A RecyclerView with refresh, load-more and "no more" state: refresh() (the pull down) runs the refresh
// listener while pull-refresh is on; loadMore() (the pull up, also run when the list is scrolled to its
// end) runs the load-more listener while load-more is on and not "no more"; refreshComplete ends both.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loadingMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Only the look of the refresh indicator; kept for the callers, nothing to draw here. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Refreshes as a pull down would. Does nothing until a refresh listener is set. */
    public void refresh() {
        if (pullRefreshEnabled && refreshListener != null) {
            loadingMore = false;
            refreshListener.onRefresh();
        }
    }

    /** Loads the next page as a pull up at the list end would. */
    public void loadMore() {
        if (loadMoreEnabled && !noMore && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    /** Ends a refresh or load-more; pageSize is the page size the caller requested. */
    public void refreshComplete(int pageSize) {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }
}

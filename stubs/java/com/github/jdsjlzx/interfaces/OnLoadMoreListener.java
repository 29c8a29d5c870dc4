// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnLoadMoreListener), which is not served here.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}

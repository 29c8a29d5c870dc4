// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnRefreshListener), which is not served here.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}

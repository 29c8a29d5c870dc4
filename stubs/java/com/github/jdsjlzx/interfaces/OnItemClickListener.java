// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnItemClickListener), which is not served here.
// The position is that of the wrapped adapter (header views not counted).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

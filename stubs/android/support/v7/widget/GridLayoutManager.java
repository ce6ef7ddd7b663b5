/*
 * Stand-in for recyclerview-v7's GridLayoutManager (see RecyclerView): rows of spanCount items.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}

/*
 * Stand-in for recyclerview-v7's LinearLayoutManager (see RecyclerView): items one under another.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}

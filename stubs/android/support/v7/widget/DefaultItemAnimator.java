/*
 * Stand-in for recyclerview-v7's DefaultItemAnimator (see RecyclerView): no animation.
 */
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}

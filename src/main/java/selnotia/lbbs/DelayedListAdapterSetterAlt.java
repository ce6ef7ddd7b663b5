/*
 * Does the same work as DelayedListAdapterSetter: when run it puts the reply's stored listAdapter
 * on the given holder's nested sub-reply list.
 */
package selnotia.lbbs;

class DelayedListAdapterSetterAlt implements Runnable
{
    final PostReplyAdapter outer;
	final PostReplyAdapter.ViewHolder holder;
	final LbbsPostReplyInfo info;

	DelayedListAdapterSetterAlt(PostReplyAdapter outer, PostReplyAdapter.ViewHolder holder, LbbsPostReplyInfo info)
	{
        this.outer = outer;
		this.holder = holder;
		this.info = info;
	}

    public void run()
	{
		holder.subReplyList.setAdapter(info.listAdapter);
	}
}

/*
 * Posted through the adapter's Handler with a 30 ms delay, then sets the reply's stored sub-reply
 * adapter on that row's nested list.
 */
package selnotia.lbbs;

class DelayedListAdapterSetter implements Runnable
{
    final PostReplyAdapter outer;
	final PostReplyAdapter.ViewHolder holder;
	final LbbsPostReplyInfo info;

	DelayedListAdapterSetter(PostReplyAdapter outer, PostReplyAdapter.ViewHolder holder, LbbsPostReplyInfo info)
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

/*
 * Binds a list of forum reply records to recycled rows. Each row shows author labels, relative
 * time, floor number, text, optional audio, a nested sub-reply list and a praise count. getView
 * inflates a row only once, keeps its widgets in a ViewHolder stored as the view's tag, and
 * rebinds every field each time the row is reused. Each reply keeps its own sub-reply adapter, and
 * getView attaches it 30 ms later through the shared Handler. Taps go to listener objects that
 * call back into toggleZan, deleteReply or an external OnReplyActionListener. replyCache holds
 * replies whose praise state has changed, and later binds and toggles check it before the reply's
 * own flag.
 */
package selnotia.lbbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnotia.AudioPlayLayout;
import com.selnotia.CSShareLayout;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.widget.FlowLayout;
import com.eltevio.xiaonei.widget.content.ReplyActionDialog;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PostReplyAdapter extends BaseAdapter
{
	public String logTag = "BbsKindAdapter-TAG";

	/**
	 * The constructor stores the caller's list reference, so addSubReply changes the same reply
	 * objects the caller holds.
	 */
	List<LbbsPostReplyInfo> replies;

	private LayoutInflater inflater;

	/**
	 * Must be non-null whenever any reply has sub-replies, because getView posts the delayed
	 * adapter setters through it.
	 */
	Handler handler = null;
	/**
	 * getView casts this to Activity and to LbbsPostViewActivity, and the long-click path casts it
	 * to FragmentActivity, so the host must satisfy all three casts.
	 */
	Context context = null;

	/**
	 * Keyed by replyId. ZanCallback puts a reply here after each successful toggle, and getView
	 * and toggleZan read the cached entry's isPraise before the bound reply's own flag.
	 */
	Map<String, LbbsPostReplyInfo> replyCache = new LinkedHashMap<>();
    
	public PostReplyAdapter(Context context, List<LbbsPostReplyInfo> replies, Handler handler)
	{
		this.context = context;
		this.replies = replies;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	public int getCount()
	{
		// A null list counts as empty, so the list shows no rows.
		return this.replies == null ? 0 : this.replies.size();
	}

	public Object getItem(int position)
	{
		// Returns null when there is no list or the position is past the end.
		return this.replies != null && position <this.replies.size() ?
							this.replies.get(position) : null;
	}

	public long getItemId(int position)
	{
		// The position also serves as the id, so ids shift when replies are inserted or removed.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Covers a null list or a position beyond the current size.
		if(replies == null || position >= replies.size())
		{
			return null;
		}
        
		final LbbsPostReplyInfo reply = replies.get(position);

		ViewHolder holder = null;
		// Widget lookups and the programmatic labels are created only for a fresh row; a recycled
		// row gets its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lbbs_post_reply_item, null);

			holder = new ViewHolder();

			holder.userInfoFlow = (FlowLayout)convertView.findViewById(R.id.flowlayout);
			// These four labels are built in code rather than found in the layout because each
			// bind adds them back to userInfoFlow.
			holder.nameView = new TextView(context);
			holder.levelView = new TextView(context);
			holder.authorTagView = new TextView(context);
			holder.pmView = new TextView(context);
			holder.timeView = 
				(TextView)convertView.findViewById(R.id.time);
			holder.layerView =
				(TextView)convertView.findViewById(R.id.layer);
			holder.contentView = 
				(TextView)convertView.findViewById(R.id.content);
			holder.imgView = 
				(ImageView)convertView.findViewById(R.id.img);
			holder.subReplyArea = 
				convertView.findViewById(R.id.content_link);

			holder.avatarView = (ImageView) convertView.findViewById(R.id.touxiang);
			holder.csAudioLayout = (AudioPlayLayout) convertView.findViewById(R.id.audio_play);
			// Both players start hidden. This adapter only ever makes audioLayout visible again,
			// for replies that carry audio.
			holder.csAudioLayout.setVisibility(View.GONE);
			holder.audioLayout = (com.eltevio.dgc.widget.custom.AudioPlayLayout) convertView.findViewById(R.id.audio_play2);
			holder.audioLayout.setVisibility(View.GONE);
			holder.subReplyList = 
				(InnerListView)convertView.findViewById(R.id.list);

			holder.zanLayout = 
				(LinearLayout)convertView.findViewById(R.id.post_zan_ly);
			holder.zanIcon =
				(ImageView)convertView.findViewById(R.id.reply_zan_ico);
			holder.zanText = 
				(TextView)convertView.findViewById(R.id.reply_zan_text);

			// The footer is inflated per holder so each row adds and removes its own footer
			// instance.
			holder.moreSubView = 
				(inflater.inflate(R.layout.sub_more_layout, null));
			holder.moreSubText =
				(TextView)holder.moreSubView.findViewById(R.id.more_sub_text);

			holder.imgLayout = 
				(RelativeLayout)convertView.findViewById(R.id.lbbs_post_img);

			holder.popupLayout = 
				(LinearLayout)((Activity)context).getLayoutInflater().inflate(R.layout.hot_more_popupwindow_layout, null);
			holder.popupZanLayout = 
				(LinearLayout)holder.popupLayout.findViewById(R.id.hot_more_pop_zan_ll);
			holder.popupFavoriteLayout = 
				(LinearLayout)holder.popupLayout.findViewById(R.id.hot_more_pop_favorite_ll);
			holder.popupWarningLayout = 
				(LinearLayout)holder.popupLayout.findViewById(R.id.hot_more_pop_warning_ll);
            
			// The CS audio player gets the host as its share listener only when the host
			// implements that interface.
			if(context instanceof CSShareLayout.CSShareListener)
			{
				holder.csAudioLayout.setShareFromCSListener((CSShareLayout.CSShareListener)context);
			}

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Cleared first because the flow is refilled on every bind; otherwise a recycled row would
		// stack labels from earlier replies.
		holder.userInfoFlow.removeAllViews();

		TextStyleUtil.applyStyle(context, holder.nameView, 14, 1, 0 ,"");
		TextStyleUtil.applyStyle(context, holder.authorTagView, 10, 2, 0 ,"");
		TextStyleUtil.applyStyle(context, holder.levelView, 10, 3, reply.userLevel ,"");
		TextStyleUtil.applyStyle(context, holder.pmView, 10, 4, reply.permission ,"");

		holder.nameView.setText(reply.userName + "");
		holder.nameView.setTextColor(Color.parseColor("#3769B0"));
		holder.userInfoFlow.addView(holder.nameView, TextStyleUtil.createLayoutParams(context));
		holder.userInfoFlow.addView(holder.levelView, TextStyleUtil.createLayoutParams(context));

		// The author tag is shown only when postUid is non-null and equals this reply's uid.
		if(reply.postUid != null && reply.postUid.equals(reply.uid))
		{
			holder.userInfoFlow.addView(holder.authorTagView, TextStyleUtil.createLayoutParams(context));
		}
		// This reads pmView's visibility after it was styled with reply.permission, so that
		// styling decides whether the label joins the flow.
		if (holder.pmView.getVisibility() == View.VISIBLE) {

			holder.userInfoFlow.addView(holder.pmView, TextStyleUtil.createLayoutParams(context));

		}
		if (reply.userGroup != null)
		{
			// Only the first five userGroup entries are considered. For example, 7 groups gives i
			// = 0 to 4. An entry with a null or empty label_name is skipped and is not replaced by
			// a later one.
			for(int i = 0 ; i < (reply.userGroup.size() > 5 ? 5 : reply.userGroup.size() ) ; i ++)
			{
				if(reply.userGroup.get(i).getLabel_name() != null && 
					!reply.userGroup.get(i).getLabel_name().equals(""))
				{
					TextView authkindView = new TextView(context);
					TextStyleUtil.applyStyle(context, authkindView, 10, 5, 0 ,"" + reply.userGroup.get(i).getLabel_color());
					authkindView.setText(reply.userGroup.get(i).getLabel_name() + "");
					holder.userInfoFlow.addView(authkindView, TextStyleUtil.createLayoutParams(context));
				}
			}
		}
		if (!Constants.XQ_INNER_VER.contains("qin"))
		{
        }
		// Multiplying by 1000L makes the product a long; for example, 3,000,000 seconds becomes
		// 3,000,000,000 ms, which is beyond int range.
		holder.timeView.setText(""+DateUtil.formatShortRelativeTime(reply.replyTime * 1000L));
		holder.layerView.setText(reply.layer + context.getString(R.string.oc_posts_details_layer));//幢楼
		
		// The text is reset only when it differs, so rebinding the same reply leaves the TextView
		// alone. A null content compares as the string "null", but the view is then hidden below.
		if( !(""+reply.content).equals(holder.contentView.getText().toString() ))
		{
			Logger.log("info.content:" + reply.content);
			holder.contentView.setText(""+reply.content);
		}
		// Audio is shown only when xKind is "audio" and xlen is positive; the length is passed
		// multiplied by 1000.
		if(reply.xKind != null && reply.xKind.equals("audio") && reply.xlen > 0)
		{
			holder.audioLayout.setVisibility(View.VISIBLE);
			holder.audioLayout.setAudio(reply.xId, reply.xlen * 1000L);			
		}else{
			holder.audioLayout.setVisibility(View.GONE);
		}
		if (reply.content==null || reply.content.equals("")) {

			holder.contentView.setVisibility(View.GONE);
		}else {
			holder.contentView.setVisibility(View.VISIBLE);
		}

		////////////////////////////////////////////////////////////////////////
		//
		//  回帖列表
		//
		holder.subReplyArea.setVisibility(View.GONE);
		// The area was just hidden and is shown again only when the reply has at least one
		// sub-reply, so a recycled row never keeps a previous reply's sub-replies.
		if(reply.subList != null && reply.subList.size() > 0)
		{
			holder.subReplyArea.setVisibility(View.VISIBLE);

			// With three or more sub-replies, the list copies just the first two and a footer
			// counts the rest. For example, 5 sub-replies lists 2 and the footer text uses 5 - 2 =
			// 3.
			if(reply.subList.size() >= 3)
			{
				List<SubReplyInfo > list = new ArrayList<SubReplyInfo>();

				int num = 0 ;
				for(SubReplyInfo info : reply.subList)
				{
					list.add(info);
					if(num == 1)//只显示两条
					{
						break;
					}
					num ++;
				}

				// The adapter is built once per reply and kept on it, so this two-item snapshot
				// stays until listAdapter is cleared, which SubReplyClickListener does before it
				// opens the full list.
				if(reply.listAdapter == null)
				{
					reply.listAdapter = new SubReplyAdapter(context, list);
				}

				// Attaching is deferred 30 ms through the handler, and it is skipped when the
				// nested list already holds this reply's adapter.
				if(reply.listAdapter != null && !reply.listAdapter.equals(holder.subReplyList.getAdapter()))
				{
					handler.postDelayed(new DelayedListAdapterSetter(this, holder, reply), 30);
				}
				// The footer is removed before it is added again so a recycled row never collects
				// duplicate footers. A failure here is only logged, so the add still runs.
				try{
					holder.subReplyList.removeFooterView(holder.moreSubView);
				}catch(Exception e)
				{
					Logger.log(e.getMessage(), e);
				}
				holder.subReplyList.addFooterView(holder.moreSubView);

				if(reply.subList != null)
				{
					holder.moreSubText.setText
						(String.format(context.getString(R.string.oc_posts_details_replay_more),
								("" + (reply.subList.size() - 2))));
				}

				// A new listener is made on each bind, capturing this reply and position and
				// replacing the one left from the row's earlier use.
				holder.moreSubView.setOnClickListener(new SubReplyClickListener(this, reply, position));
			}else{

				// With fewer than three sub-replies there is no footer; one left over from a
				// recycled row is removed, and the adapter covers the whole subList.
				if(holder.moreSubView != null && holder.subReplyList.getFooterViewsCount() > 0 )
				{
					holder.subReplyList.removeFooterView(holder.moreSubView);
				}

				if(reply.listAdapter == null)
				{
					reply.listAdapter = new SubReplyAdapter(context, reply.subList);
				}

				if(reply.listAdapter != null && !reply.listAdapter.equals(holder.subReplyList.getAdapter()))
				{
					handler.postDelayed(new DelayedListAdapterSetterAlt(this, holder, reply), 30);
				}
			}

			holder.subReplyList.setVisibility(View.VISIBLE);

		}else{
			// The list is hidden when the reply has no sub-replies.
			holder.subReplyList.setVisibility(View.GONE);
		}

		//
		//   准备事件处理
		//
		
		LbbsPostViewActivity.ReplyUserClickListener replyListener = 
					((LbbsPostViewActivity ) context).new ReplyUserClickListener(reply);

		// The listener is an inner class of the host activity, which is why context must be a
		// LbbsPostViewActivity; name and avatar taps share one instance.
		holder.nameView.setOnClickListener(replyListener); 
		holder.avatarView.setOnClickListener(replyListener); 

		//
		//  加载个人头像
		//
			
		String headUrl = 
			ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, reply.txId);

		// The avatar URL is built from reply.txId with the comm_cut_img_url template.
		Glide.with(context).load(headUrl).into(holder.avatarView);
		holder.zanLayout.setOnClickListener(new ZanClickListener(this, holder, reply));
		// This follows the same precedence as toggleZan: a cached entry's isPraise wins over the
		// bound reply's flag when the filled or outline icon is chosen.
		LbbsPostReplyInfo lrinfo = replyCache.get(reply.replyId);
		if(lrinfo != null)
		{
			if(lrinfo.isPraise)
			{
				holder.zanIcon.setBackgroundResource(R.drawable.oc_posts_zan2_ico);
				holder.zanIcon.setBackgroundDrawable(DrawableUtil.getDrawable("oc_posts_zan2_ico")); 
			}else{
				holder.zanIcon.setBackgroundResource(R.drawable.post_details_z1);
			}
		}else{
			if(reply.isPraise)
			{
				holder.zanIcon.setBackgroundResource(R.drawable.oc_posts_zan2_ico);
				holder.zanIcon.setBackgroundDrawable(DrawableUtil.getDrawable("oc_posts_zan2_ico")); 
			}else{
				holder.zanIcon.setBackgroundResource(R.drawable.post_details_z1);
			}
		}

		holder.zanText.setText("" + reply.praiseNum);

		//
		//RelativeLayout listener for : img, content
		//
		holder.imgLayout.setOnClickListener(new ContentClickListener(position));
		// Image and text taps both report the reply at this position to the external listener; a
		// long press on the text opens the action dialog.
		holder.contentView.setOnClickListener(new ContentClickListener(position));
		holder.contentView.setOnLongClickListener(new ReplyLongClickListener(position, holder));

		return convertView;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  回帖事件处理
	//
	private class ContentClickListener implements View.OnClickListener
	{
		private int position;

		private ContentClickListener(int position) {
			this.position = position;
		}

		/**
		 * The reply is looked up by the stored position at tap time. Nothing happens while no
		 * OnReplyActionListener is set.
		 */
		public void onClick(View view)
		{

			LbbsPostReplyInfo info = replies.get(this.position);

			if( listener != null )
			{
				listener.onReply(info);
			}
		}

	}

	//*********************删除回复操作
	class ReplyLongClickListener implements View.OnLongClickListener
	{

		private int position;
		private ReplyLongClickListener(int position, ViewHolder holder) {
			this.position = position;
		}

		/**
		 * Shows a ReplyActionDialog with the reply text and a delete-confirm action, then posts a
		 * DialogStateUpdater with the current user's id and name to run after show(). If anything
		 * throws, for example a position no longer in the list, it returns false, so the long
		 * press is not consumed.
		 */
		public boolean onLongClick(View view) 
		{
			try 
			{
				LbbsPostReplyInfo lbbsPostReplyInfo = replies.get(position);
				String currentUserId = SettingsPrefs.getInstance().getSUdid();
				String userName = SettingsPrefs.getInstance().getUserName();

				ReplyActionDialog dialog = ReplyActionDialog.newInstance();
				dialog.setContent(lbbsPostReplyInfo.content);
				dialog.setActionListener(new DeleteConfirmListener(PostReplyAdapter.this, lbbsPostReplyInfo));
				dialog.show(((FragmentActivity)context).getSupportFragmentManager(), "");

				view.post(new DialogStateUpdater(this, userName, lbbsPostReplyInfo, currentUserId, dialog) );

				return true;
			}catch (Exception e)
			{
			}
			return false;
		}
	}

	/**
	 * Holds one row's widgets, stored as the row view's tag so that findViewById runs once per
	 * inflated row.
	 */
	class ViewHolder
	{
		ImageView avatarView , imgView;
		TextView contentView, timeView, layerView;
		InnerListView subReplyList = null;
		AudioPlayLayout csAudioLayout = null;
		com.eltevio.dgc.widget.custom.AudioPlayLayout audioLayout;
		View subReplyArea , moreSubView;
		TextView moreSubText;
		RelativeLayout imgLayout;
		LinearLayout popupLayout , popupZanLayout , popupFavoriteLayout , popupWarningLayout;
		LinearLayout zanLayout ;
		ImageView zanIcon;
		TextView zanText ;
		protected FlowLayout userInfoFlow;
		TextView nameView, pmView,  levelView, authorTagView;

		private ViewHolder() {}
	}

	/**
	 * Optional; ContentClickListener does nothing while this is null.
	 */
	private OnReplyActionListener listener;

	public void setOnReplyActionListener(OnReplyActionListener listener) {
		this.listener = listener;
	}

	interface OnReplyActionListener {
		void onReply(LbbsPostReplyInfo replyInfo);
	}

	/**
	 * Sends the delete only while requesting is false, and sets the flag before the call; a call
	 * made while the flag is set is dropped, not queued. DeleteReplyCallback receives the result.
	 */
	void deleteReply(LbbsPostReplyInfo lbbsPostReplyInfo)
	{
		if( !requesting )
		{
			requesting = true;
			ApiClient.getApiService().deleteReply(
					lbbsPostReplyInfo.replyId, lbbsPostReplyInfo.uid)
				.compose(RxSchedulers.<NetRequestResult>applySchedulers())
				.subscribe(new DeleteReplyCallback(this, lbbsPostReplyInfo));
		}
	}

	/**
	 * Guards deleteReply against overlapping delete requests.
	 */
	boolean requesting = false;

	/**
	 * Picks remove or add from the current praise state, using the replyCache entry if one exists
	 * and otherwise info.isPraise, then sends the request. The add call also sends the stored
	 * address, longitude and latitude. The icon, count and cache change only in ZanCallback once
	 * the server reports success.
	 */
	final void toggleZan(final ViewHolder holder, final LbbsPostReplyInfo info)
	{
		String replyId = info.replyId;
		String uid = info.uid;
		String sUdid = SettingsPrefs.getInstance().getSUdid();
		SettingsPrefs.getInstance().getSId();
		String address = SettingsPrefs.getInstance().getAddress();
		String longitude = SettingsPrefs.getInstance().getLongitude();
		String latitude = SettingsPrefs.getInstance().getLatitude();
		Observable<NetRequestResult> zanCall = 
			null;

		LbbsPostReplyInfo lrinfo = replyCache.get(info.replyId);
		if(lrinfo != null)
		{
			if(lrinfo.isPraise)
			{
				zanCall = 
					ApiClient.getApiService().deletePraise(replyId, uid, sUdid, 2);
			}else{
				zanCall = 
					ApiClient.getApiService().addPraise(replyId, uid, sUdid, 2, 
							address, longitude, latitude);
			}
		}else{
			if(info.isPraise)
			{
				zanCall =
					ApiClient.getApiService().deletePraise(replyId, uid, sUdid, 2);
			}else{
				zanCall =
					ApiClient.getApiService().addPraise(replyId, uid, sUdid, 2, 
							address, longitude, latitude);
			}
		}

		zanCall.compose(RxSchedulers.<NetRequestResult>applySchedulers())
			.subscribe(new ZanCallback(this, info, holder));

	}
    
	/**
	 * Appends the sub-reply to the first reply with a matching replyId, creating its subList if
	 * needed, and returns that reply's index. It returns 0 both for a match at index 0 and for no
	 * match. notifyDataSetChanged runs whenever the list exists, even without a match.
	 */
	public int addSubReply(SubReplyInfo reply)
	{
		int num = 0;
		if(replies != null)
		{
			for(int i = 0 ; i < replies.size() ; i ++)
			{
				LbbsPostReplyInfo r = replies.get(i) ; 
				// Each reply's replyId must be non-null here, since equals is called on it.
				if(r.replyId.equals(reply.replyId))
				{
					if( r.subList == null)
					{
						r.subList = new ArrayList();
					}
					r.subList.add(reply);

					num = i; 
					break;
				}
			}
			this.notifyDataSetChanged();
		}
		return num;
	}
}

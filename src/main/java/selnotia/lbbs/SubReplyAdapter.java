/*
 * Lists the sub-replies under a post, each as one line of text built from HTML with the author
 * name, the content and a relative time. The name part is a clickable span that opens the author's
 * profile. Rows the user may manage show a delete button whose click passes through
 * DeleteClickListener, DeleteSubReplyConfirmListener and DeleteSubReplyCallback; that chain reads
 * this adapter's context, requestHelper and replies, and removes the deleted row.
 */
package selnotia.lbbs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnotia.PageLoader;
import com.eltevio.dgc.activity.PersonalMainActivity;

import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import selnotia.util.AppLog;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubReplyAdapter extends BaseAdapter{
	
	public String TAG = "BbsKindAdapter-TAG";
	
	Context context = null;
	
	/**
	 * A single PageLoader shared by every delete request from this adapter;
	 * DeleteSubReplyConfirmListener attaches its callback to it.
	 */
	PageLoader requestHelper = null;
	/**
	 * getCount and getItem read this list directly, so it must be set before the adapter is shown;
	 * addReply creates it when it is null.
	 */
	List<SubReplyInfo> replies;
	
	ConfigHelper configHelper = null;
	String udid = null;
	
	private LayoutInflater inflater;
	
	public SubReplyAdapter(Context context, List<SubReplyInfo> replies){
		this.context = context;
		configHelper = new ConfigHelper(context);
		// Read once at construction from ConfigHelper under the "ibg_udid" key.
		udid = configHelper.getString("ibg_udid");

		this.replies = replies;
		requestHelper = new PageLoader(context);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Null replies are ignored. This method does not call notifyDataSetChanged, so the caller must
	 * do so for the list to redraw.
	 */
	public void addReply(SubReplyInfo reply){
		if(reply != null){
			if(replies == null)
				replies = new ArrayList<SubReplyInfo>();
			
			replies.add(reply);
		}
	}
	
	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when a reply is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		SubReplyInfo reply = replies.get(position);
		// New rows are inflated and their views cached in a ViewHolder, while recycled rows reuse
		// the holder stored in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lbbs_post_sub_reply, null);
			holder = new ViewHolder();	  
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.timeView = (TextView)convertView.findViewById(R.id.time);
			holder.contentView = (TextView)convertView.findViewById(R.id.content);
			holder.deleteView = (TextView)convertView.findViewById(R.id.del_text);
			convertView.setTag(holder);
		}else {	  
			holder = (ViewHolder) convertView.getTag();	  
		}
		
		// Builds HTML: the name and a full-width colon inside one font tag, then the raw content,
		// then the formatted time inside a second font tag.
		String content = "<font color='#3567B0' style='font-size: 22;'>";
		content += reply.userName;
		content += "：</font>";
		content += reply.content;
		content +="    <font color='#A5A8AD' style='font-size: 8;'>";
		// replyTime is multiplied by 1000 before DateUtil formats it as a short relative time.
		content += DateUtil.formatShortRelativeTime(reply.replyTime*1000);
		content +="</font>";
		
		// Uses the same opening tag as above, so a match recovers the name and colon exactly as
		// they were inserted.
		String patternStr = "<font color='#3567B0' style='font-size: 22;'>.*?：</font>";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(content);
		
		SpannableString spanStr = new SpannableString(Html.fromHtml(content));
		UserNameSpan span = new UserNameSpan(reply);
		
		String userName = "";
		// Keeps the last match found, then strips its tags to leave the name followed by the
		// colon.
		while(matcher.find()){
			userName = matcher.group();
			userName = userName.replace("<font color='#3567B0' style='font-size: 22;'>", "");
			userName = userName.replace("</font>", "");
		}
		
		// Html.fromHtml drops the tags, so the displayed text starts with the name. For example,
		// the name "Tom" gives "Tom：" with length 4, and characters 0 to 3 become clickable.
		spanStr.setSpan(span, 0, Html.fromHtml(userName).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		
		
		holder.contentView.setText(spanStr);
		// Needed for the ClickableSpan to receive taps.
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		
		// Logs when the displayed text equals the raw content; this check only writes a log line.
		String tmpContent = "" + reply.content;
		String dbgContent = holder.contentView.getText().toString();
		if(tmpContent.equals(dbgContent)){
			AppLog.log(TAG, "not have img!" + reply.userName);
		}
		
		// Tapping the name view also opens the author's profile, just as the span does.
		ReplyUserClickListener userListener = new ReplyUserClickListener(reply);
		holder.nameView.setOnClickListener(userListener);
		
		// Visibility is set in both branches because a recycled row may still show a delete button
		// left from another reply.
		if(reply != null && reply.isManage){
			holder.deleteView.setVisibility(View.VISIBLE);
			DeleteClickListener deleteListener = new DeleteClickListener(reply);
			holder.deleteView.setOnClickListener(deleteListener);
		}else{
			holder.deleteView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	private class ViewHolder {
		TextView nameView;
		TextView timeView;
		TextView contentView;
		TextView deleteView;
	}
	
	/**
	 * Bound to one reply. It exposes the outer adapter as a field so the confirm listener and
	 * callback can reach context, requestHelper and replies.
	 */
	public class DeleteClickListener implements View.OnClickListener{
		
		final SubReplyAdapter adapter = SubReplyAdapter.this;
		
		SubReplyInfo reply = null;
		
		public DeleteClickListener(SubReplyInfo reply){
			this.reply = reply;
		}

		@Override
		public void onClick(View v) {
			do{
				// Checks isManage again, so a reply the user may not manage never opens the
				// dialog.
				if(reply == null || !reply.isManage)
					break;
				
				// Only the positive button starts the delete, and the negative button just closes
				// the dialog.
				new AlertDialog.Builder(context) 
		        .setTitle(v.getResources().getString(R.string.oc_replay_delete_ensure)) 
		        .setPositiveButton(context.getString(R.string.oc_forget_ensure), new DeleteSubReplyConfirmListener(this))
		        .setNegativeButton(context.getString(R.string.oc_cancel), null) 
		        .create().show();
			}while(false);
		}
	}
		
	/**
	 * Opens PersonalMainActivity with the reply's uid stored under "user_id".
	 */
	class ReplyUserClickListener implements View.OnClickListener{
		
		SubReplyInfo reply = null;
		
		public ReplyUserClickListener(SubReplyInfo reply){
			this.reply = reply;
		}
		
		@Override
		public void onClick(View v) {
			
			Intent i = new Intent();
			i.putExtra("user_id", reply.uid);
			i.setClass(context, PersonalMainActivity.class);
			context.startActivity(i);
		}
	}
	
	private class UserNameSpan extends ClickableSpan{
		
		SubReplyInfo reply = null;
		
		public UserNameSpan(SubReplyInfo reply){

			this.reply = reply;
		}
		
		@Override
		public void updateDrawState(TextPaint tp){
			// Because super is not called, the default link colour and underline are not applied,
			// so the name keeps its HTML font colour and has no underline.
			tp.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			// Opens the same target as ReplyUserClickListener.
			Intent i = new Intent();
			i.putExtra("user_id", reply.uid);
			i.setClass(context, PersonalMainActivity.class);
			context.startActivity(i);
		}
	}
}

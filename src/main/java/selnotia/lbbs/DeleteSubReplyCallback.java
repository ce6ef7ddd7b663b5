/*
 * Handles the server reply to a sub-reply delete request. On success it shows a toast, removes the
 * reply from the adapter's list and refreshes the list; on failure it shows a toast with the
 * server's message. It reaches the adapter and the reply through the confirm listener that
 * attached it.
 */
package selnotia.lbbs;

import android.widget.Toast;

import com.selnotia.PageLoader;

import selnotia.hjlly.R;

import org.json.JSONObject;

class DeleteSubReplyCallback implements PageLoader.PageLoadListener{
	
	final DeleteSubReplyConfirmListener confirmListener;
	
	DeleteSubReplyCallback(DeleteSubReplyConfirmListener confirmListenerArg){
		confirmListener = confirmListenerArg;
	}

	@Override
	public void onLoadFinish() {
		
	}

	@Override
	public boolean onPageData(JSONObject result) {
		
		try{
			// Single-pass loop; both branches return, so it never repeats.
			do{
				// A null result or a false "ret" takes the failure branch, while a missing "ret"
				// key throws and lands in the catch.
				if(result != null && result.getBoolean("ret")){
					
					Toast.makeText(
							confirmListener.parentListener.adapter.context, 
							confirmListener.parentListener.adapter.context.getString(R.string.oc_posts_details_delete_success), 
							Toast.LENGTH_SHORT).show();
					
					if(confirmListener.parentListener.adapter.replies != null){
						// Removes the same SubReplyInfo the delete button was bound to, then
						// redraws so that its row disappears.
						confirmListener.parentListener.adapter.replies.remove(confirmListener.parentListener.reply);
						confirmListener.parentListener.adapter.notifyDataSetChanged();
					}
					
					return true;
					
				}else{
					String msg = "";
					// msg stays empty for a null result, so the toast shows only the failure text.
					if(result != null)
						msg = result.getString("msg");
					
					Toast.makeText(
							confirmListener.parentListener.adapter.context, 
							confirmListener.parentListener.adapter.context.getString(R.string.oc_posts_details_delete_fail) + msg, 
							Toast.LENGTH_SHORT).show();
					return false;
				}
			}while(false);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// Reached only when reading the JSON throws, for example on a missing "msg" key.
		return true;
	}

	@Override
	public boolean onPageFailed(JSONObject result) {
		// Failure callbacks show nothing and return false.
		return false;
	}
}

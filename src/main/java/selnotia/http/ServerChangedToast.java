/*
 * Runnable that shows a long toast through the owning HttpUtil's context, announcing a server
 * address change.
 */
package selnotia.http;

import android.widget.Toast;

 class ServerChangedToast implements Runnable
{
	final HttpUtil owner;
    ServerChangedToast(HttpUtil owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		Toast.makeText(owner.context, "服务器地址变更，如已登录需要重新登录", Toast.LENGTH_LONG).show();
	}
}

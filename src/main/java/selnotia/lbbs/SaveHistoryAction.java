/*
 * Records the opened post in the local history table. Each call builds a History row from the
 * post's id and subject with flag 1 and the current time, then writes it through insertOrReplace
 * into the DAO session for the device's udid.
 */
package selnotia.lbbs;

import com.eltevio.db.bean.History;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import rx.functions.Action0;

class SaveHistoryAction implements Action0 {

	final LbbsPostViewActivity activity;
    final PostsDetailsApi api;

	
	SaveHistoryAction(LbbsPostViewActivity activity, PostsDetailsApi api) {
		this.activity = activity;
		this.api = api;
	}


	@Override
	public void call() {
		History history = new History();
		history.setComm_id(api.getPost_id());
		history.setFlag(1);
		// Concatenating with an empty string turns a null subject into the text "null" instead of
		// storing null.
		history.setSubject(api.getSubject()+"");
		// The save time is stored in whole seconds, so milliseconds are divided by 1000 and the
		// remainder is dropped.
		history.setSave_time(System.currentTimeMillis()/1000);
        ChannelDao.getDaoSession(activity.getContext(), SettingsPrefs.getInstance().getSUdid()).getHistoryDao().insertOrReplace(history);
	}
}

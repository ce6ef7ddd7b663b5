/*
 * Serializable record of a nested reply under a post reply. The create factory fills in the given
 * ids, content and uid, takes the user name and image id from saved settings, and stamps the
 * current time.
 */
package selnotia.lbbs;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.io.Serializable;

public class SubReplyInfo  implements Serializable {
	
	public String replyId;
	public String subId;
	public String content;
	public String uid;
	public String userName;
	public String txId; 
	/**
	 * Milliseconds since the epoch, as set from System.currentTimeMillis in create.
	 */
	public long replyTime;
	
	public boolean isManage = false;
	public boolean isParentManage = false;
	public String postUid;
	
	public static SubReplyInfo create(String replyIdArg, String subIdArg,String contentArg,  String uidArg ){
		
		SubReplyInfo info = new SubReplyInfo();
		
		info.replyId = replyIdArg;
		info.subId  = subIdArg;
		info.content = contentArg;
		info.uid = uidArg;
		
		info.userName  = SettingsPrefs.getInstance().getUserName();
		info.txId = SettingsPrefs.getInstance().getUserImgId();
		
		info.replyTime = System.currentTimeMillis();
		// create always sets isManage to true, while isParentManage stays false and postUid stays
		// null.
		info.isManage = true;
		
		return info;
	}

	@Override
	public String toString() {
		// The labels use snake_case names such as reply_id and bManage rather than the Java field
		// names.
		return "LbbsPostSubReplyInfo{" +
				"reply_id='" + replyId + '\'' +
				", sub_id='" + subId + '\'' +
				", content='" + content + '\'' +
				", uid='" + uid + '\'' +
				", user_name='" + userName + '\'' +
				", tx_id='" + txId + '\'' +
				", reply_time=" + replyTime +
				", bManage=" + isManage +
				", bParentManage=" + isParentManage +
				", post_uid='" + postUid + '\'' +
				'}';
	}
}

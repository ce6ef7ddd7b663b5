/*
 * Holds one floor reply of a forum post, together with its nested sub-replies, and can be passed
 * between components through a Parcel. The entries come from three sources: createFromPostResult
 * builds the reply the current user has just posted, parseReplies reads a raw JSON reply page, and
 * parseReplyList converts a typed PostsDetailsApi list. Both parsers mark replies and sub-replies
 * as manageable by comparing the post author and the post's pm value with the current user from
 * SettingsPrefs. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package selnotia.lbbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.SubList;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LbbsPostReplyInfo implements Parcelable {
    public String replyId;
    public String postId;
    public String content;
    public String uid;
    public String locAddr;
    public String userName;
    public String txId;
    public String xId;
    public String xKind;
    public long replyTime;
    public long editTime;
    public long delTime;
    /**
     * Floor number of the reply within the post; both parsers replace a zero value with the
     * reply's position in the parsed list.
     */
    public long layer;
    public long xlen;
    public double gpsLng;
    public double gpsLat;
    /**
     * True when the current user is the post's author; when the reply is built locally it is true
     * because the current user wrote it.
     */
    public boolean manage = false;
    /**
     * True when manage is true or the post's pm is at least 0; it grants wider management rights
     * than manage alone.
     */
    public boolean parentManage = false;

    /**
     * Both parsers fill this with a non-null list, possibly empty; it stays null on objects made
     * only through the no-arg constructor.
     */
    public ArrayList<SubReplyInfo> subList = null;
    /**
     * Not written to the Parcel, so an unparcelled copy always has a null adapter.
     */
    public SubReplyAdapter listAdapter = null;

    public int praiseNum;
    public boolean isPraise;
    public boolean isCollect;
    public boolean isReport;
    public int userLevel;
    /**
     * -1 is both the default and the value parseReplies stores when the JSON has no "pm" key.
     */
    public int permission = -1;
    public String postUid;
    public List<AuthGroupInfo> userGroup = null;


    public LbbsPostReplyInfo(){
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; adding or reordering a field in
     * one method without the other shifts every later value.
     */
    protected LbbsPostReplyInfo(Parcel in) {
        replyId = in.readString();
        postId = in.readString();
        content = in.readString();
        uid = in.readString();
        locAddr = in.readString();
        userName = in.readString();
        txId = in.readString();
        xId = in.readString();
        xKind = in.readString();
        replyTime = in.readLong();
        editTime = in.readLong();
        delTime = in.readLong();
        layer = in.readLong();
        xlen = in.readLong();
        gpsLng = in.readDouble();
        gpsLat = in.readDouble();
        manage = in.readByte() != 0;
        parentManage = in.readByte() != 0;
        // The lists are created before readList, which appends into an existing list.
        subList = new ArrayList<>();
        in.readList(subList, SubReplyInfo.class.getClassLoader());
        praiseNum = in.readInt();
        isPraise = in.readByte() != 0;
        isCollect = in.readByte() != 0;
        isReport = in.readByte() != 0;
        userLevel = in.readInt();
        permission = in.readInt();
        postUid = in.readString();
        userGroup = new ArrayList<>();
        in.readList(userGroup, SubReplyInfo.class.getClassLoader());
    }

    public static final Creator<LbbsPostReplyInfo> CREATOR = new ReplyInfoCreator();
    /**
     * Builds the local copy of a reply that the current user has just posted, with the author
     * fields taken from SettingsPrefs. It also increments the post's reply count, so calling it
     * twice for the same reply counts that reply twice. For example, a post with reply_num 4 gives
     * the new reply layer 5 and leaves the post at 5.
     */
    public static LbbsPostReplyInfo createFromPostResult(ReplyPostResult postResult, PostsDetailsApi post, String content,
                                                               String audioId, final long audioLen){
        LbbsPostReplyInfo replyInfo = new LbbsPostReplyInfo();
        replyInfo.replyId = postResult.getReply_id();
        // Stored in seconds, matching the reply_time values that the server lists supply.
        replyInfo.replyTime = System.currentTimeMillis() / 1000;
        replyInfo.content = content;
        replyInfo.uid = SettingsPrefs.getInstance().getSUdid();
        replyInfo.txId = SettingsPrefs.getInstance().getUserImgId();
        replyInfo.userName = SettingsPrefs.getInstance().getUserName();
        replyInfo.layer = post.getReply_num() + 1;
        replyInfo.postId = post.getPost_id();
        replyInfo.manage = true;
        post.setReply_num(post.getReply_num() + 1);
        replyInfo.userLevel = SettingsPrefs.getInstance().getUserLevel();
        replyInfo.permission = SettingsPrefs.getInstance().getSPm();
        replyInfo.postUid = post.getUid();

        if(SettingsPrefs.getInstance().getUserGroup() != null){
            // The stored user-group value is a JSON string that Gson turns into a list through the
            // AuthGroupListToken type; when nothing is stored, userGroup stays null.
            replyInfo.userGroup = new Gson().fromJson(SettingsPrefs.getInstance().getUserGroup(), new AuthGroupListToken().getType());
        }
        // A null audioId becomes "0", but xKind is set to "audio" and xlen is copied in every
        // case.
        replyInfo.xId = audioId == null ? "0" : audioId;
        replyInfo.xKind = "audio";
        replyInfo.xlen = audioLen;
        return replyInfo;
    }

    /**
     * Returns an empty list when replyObject is null, "ret" is false or "list" is absent. The try
     * block wraps the whole loop, so any exception ends parsing and the replies read so far are
     * returned. This happens for example with a missing "ret" or "layer" key, or a non-numeric
     * user_level, because getBoolean and getInt throw on bad input.
     */
    public static List<LbbsPostReplyInfo> parseReplies(final PostsDetailsApi postDetail, final JSONObject replyObject) {
        List<LbbsPostReplyInfo> result = new ArrayList<>();
        if(replyObject != null) {
            try {
                if(replyObject != null && replyObject.getBoolean("ret")){
                    if(replyObject.has("list")){
                        JSONArray list = replyObject.getJSONArray("list");

                        if(list != null) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject replyInfo = list.getJSONObject(i);
                                LbbsPostReplyInfo replyInfoObj = new LbbsPostReplyInfo();

                                replyInfoObj.praiseNum = replyInfo.optInt("praise_num");
                                replyInfoObj.isPraise = replyInfo.optBoolean("isPraise");
                                replyInfoObj.isCollect = replyInfo.optBoolean("isCollect");
                                replyInfoObj.isReport = replyInfo.optBoolean("isReport");

                                replyInfoObj.content = replyInfo.optString("content");
                                replyInfoObj.replyTime = replyInfo.optLong("reply_time");
                                replyInfoObj.postId = postDetail.getPost_id();
                                replyInfoObj.replyId = replyInfo.optString("reply_id");
                                replyInfoObj.uid = replyInfo.optString("uid");
                                replyInfoObj.userName = replyInfo.optString("user_name");

                                // The has() checks give defaults for absent keys: user level 0 and
                                // permission -1.
                                if(replyInfo.has("user_level")) {
                                    replyInfoObj.userLevel = replyInfo.getInt("user_level");
                                } else {
                                    replyInfoObj.userLevel = 0;
                                }

                                if(replyInfo.has("pm")) {
                                    replyInfoObj.permission = replyInfo.getInt("pm");
                                } else {
                                    replyInfoObj.permission = -1;
                                }

                                replyInfoObj.postUid = postDetail.getUid();

                                List<AuthGroupInfo> authGroupInfoList = new ArrayList<>();
                                JSONArray authGroupInfoArray = null;
                                if(replyInfo.has("user_group")){
                                    authGroupInfoArray = replyInfo.getJSONArray("user_group");
                                }

                                // userGroup is replaced only when "user_group" is present;
                                // otherwise it keeps its null default.
                                if(authGroupInfoArray != null) {
                                    int len = authGroupInfoArray.length();
                                    for (int j = 0; j < len; j++) {
                                        AuthGroupInfo authGroupInfo = new AuthGroupInfo();

                                        JSONObject jsonObject = authGroupInfoArray.optJSONObject(j);
                                        authGroupInfo.setGroup_name(jsonObject.optString("group_name"));
                                        authGroupInfo.setKind_id(jsonObject.optString("kind_id"));
                                        authGroupInfo.setLabel_color(jsonObject.optString("label_color"));
                                        authGroupInfo.setLabel_name(jsonObject.optString("label_name"));

                                        authGroupInfoList.add(authGroupInfo);
                                    }

                                    replyInfoObj.userGroup = authGroupInfoList;
                                }

                                // getInt throws when "layer" is missing, which aborts the rest of
                                // the page. A value of 0 becomes the position in the list: with
                                // two replies already added, the third gets layer 3.
                                long layer = replyInfo.getInt("layer");
                                if(layer == 0){
                                    layer = result.size() + 1;
                                }

                                replyInfoObj.layer = layer;
                                replyInfoObj.manage = postDetail.getUid() != null && postDetail.getUid().equals(SettingsPrefs.getInstance().getSUdid());
                                replyInfoObj.parentManage = replyInfoObj.manage || postDetail.getPm() >= 0;
                                replyInfoObj.txId = replyInfo.optString("tx_id");
                                replyInfoObj.xId = replyInfo.optString("xid");
                                replyInfoObj.xlen = replyInfo.optLong("xlen");
                                replyInfoObj.xKind = replyInfo.optString("xkind");

                                ArrayList<SubReplyInfo> sub_list = new ArrayList<>();
                                JSONArray subList = replyInfo.optJSONArray("sub_list");
                                if (subList != null) {
                                    int len = subList.length();
                                    for (int k = 0; k < len; ++k) {
                                        SubReplyInfo sub = new SubReplyInfo();

                                        JSONObject jsonObject = subList.optJSONObject(k);
                                        sub.uid = jsonObject.optString("uid");
                                        // A sub-reply is manageable by its own author, when the
                                        // post's pm is at least 0, or when the parent reply is
                                        // manageable.
                                        sub.isManage = SettingsPrefs.getInstance().getSUdid().equals(sub.uid) || postDetail.getPm() >= 0 || replyInfoObj.manage;
                                        sub.content = jsonObject.optString("content");
                                        sub.replyId = replyInfoObj.replyId;
                                        sub.replyTime = jsonObject.optLong("reply_time");
                                        sub.subId = jsonObject.optString("sub_id");
                                        sub.txId = jsonObject.optString("tx_id");
                                        sub.userName = jsonObject.optString("user_name");
                                        sub_list.add(sub);
                                    }
                                }

                                replyInfoObj.subList = sub_list;
                                result.add(replyInfoObj);
                            }
                        }
                    }
                }
            } catch (Exception t) {
                t.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Converts the typed reply list of a post detail. Each item has its own try/catch, so a bad
     * item, such as a praise_num that Integer.parseInt rejects, is skipped and the next item is
     * still read. Because the layer fallback uses result.size() + 1, it counts only the items that
     * were added. For example, if item 1 is good, item 2 fails and item 3 has layer 0, item 3 gets
     * layer 2.
     */
    public static List<LbbsPostReplyInfo> parseReplyList(final PostsDetailsApi postDetail) {
        List<LbbsPostReplyInfo> result = new ArrayList<>();
        List<ReplyList> replyInfoList = postDetail.getList();
        if(replyInfoList != null) {
            int size = replyInfoList.size();
            for (int i = 0; i < size; i++) {
                try {
                    ReplyList replyInfo = replyInfoList.get(i);
                    LbbsPostReplyInfo replyInfoObj = new LbbsPostReplyInfo();

                    replyInfoObj.praiseNum = Integer.parseInt(replyInfo.getPraise_num());
                    replyInfoObj.isPraise = replyInfo.isPraise();
                    replyInfoObj.isCollect = replyInfo.isCollect();
                    replyInfoObj.isReport = replyInfo.isReport();

                    replyInfoObj.content = replyInfo.getContent();
                    replyInfoObj.replyTime = replyInfo.getReply_time();
                    replyInfoObj.postId = postDetail.getPost_id();
                    // The string concatenations turn the reply id and xid into strings and would
                    // produce "null" for a null value.
                    replyInfoObj.replyId = ""+replyInfo.getReply_id();
                    replyInfoObj.uid = replyInfo.getUid();
                    replyInfoObj.userName = replyInfo.getUser_name();
                    replyInfoObj.userLevel = replyInfo.getUser_level();
                    replyInfoObj.permission = replyInfo.getPm();
                    replyInfoObj.postUid = postDetail.getUid();

                    long layer = replyInfo.getLayer();
                    if(layer == 0){
                        layer = result.size() + 1;
                    }

                    replyInfoObj.layer = layer;
                    // Ownership is decided from the post author, not the reply author, the same as
                    // in parseReplies.
                    replyInfoObj.manage = postDetail.getUid() != null && postDetail.getUid().equals(SettingsPrefs.getInstance().getSUdid());
                    replyInfoObj.parentManage = replyInfoObj.manage || postDetail.getPm() >= 0;
                    replyInfoObj.txId = replyInfo.getTx_id();

                    replyInfoObj.xId = ""+replyInfo.getXid();
                    replyInfoObj.xlen = replyInfo.getXlen();
                    replyInfoObj.xKind = replyInfo.getXkind();

                    ArrayList<SubReplyInfo> sub_list = new ArrayList<>();
                    List<SubList> subList = replyInfo.getSub_list();
                    if (subList != null) {
                        int len = subList.size();
                        for (int k = 0; k < len; ++k) {
                            SubList sub_info = subList.get(k);
                            SubReplyInfo sub = new SubReplyInfo();

                            sub.uid = sub_info.getUid();
                            sub.isManage = SettingsPrefs.getInstance().getSUdid().equals(sub.uid) || postDetail.getPm() >= 0 || replyInfoObj.manage;
                            sub.content = sub_info.getContent();
                            sub.replyId = replyInfoObj.replyId;
                            sub.replyTime = sub_info.getReply_time();
                            sub.subId = sub_info.getSub_id();
                            sub.txId = sub_info.getTx_id();
                            sub.userName = sub_info.getUser_name();
                            sub_list.add(sub);
                        }
                    }

                    replyInfoObj.subList = sub_list;
                    result.add(replyInfoObj);
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "LbbsPostReplyInfo{" +
                "reply_id='" + replyId + '\'' +
                ", post_id='" + postId + '\'' +
                ", content='" + content + '\'' +
                ", uid='" + uid + '\'' +
                ", locAddrk='" + locAddr + '\'' +
                ", user_name='" + userName + '\'' +
                ", tx_id='" + txId + '\'' +
                ", xid='" + xId + '\'' +
                ", xkind='" + xKind + '\'' +
                ", reply_time=" + replyTime +
                ", edit_time=" + editTime +
                ", del=" + delTime +
                ", layer=" + layer +
                ", xlen=" + xlen +
                ", gps_lng=" + gpsLng +
                ", gps_lat=" + gpsLat +
                ", bManage=" + manage +
                ", bParentManage=" + parentManage +
                ", list=" + subList +
                ", listAdapter=" + listAdapter +
                ", praise_num=" + praiseNum +
                ", isPraise=" + isPraise +
                ", isCollect=" + isCollect +
                ", isReport=" + isReport +
                ", user_level=" + userLevel +
                ", pm=" + permission +
                ", post_uid='" + postUid + '\'' +
                ", user_group=" + userGroup +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format read by the Parcel constructor; booleans go as single
     * bytes of 0 or 1, and listAdapter is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(replyId);
        dest.writeString(postId);
        dest.writeString(content);
        dest.writeString(uid);
        dest.writeString(locAddr);
        dest.writeString(userName);
        dest.writeString(txId);
        dest.writeString(xId);
        dest.writeString(xKind);
        dest.writeLong(replyTime);
        dest.writeLong(editTime);
        dest.writeLong(delTime);
        dest.writeLong(layer);
        dest.writeLong(xlen);
        dest.writeDouble(gpsLng);
        dest.writeDouble(gpsLat);
        dest.writeByte((byte) (manage ? 1 : 0));
        dest.writeByte((byte) (parentManage ? 1 : 0));
        dest.writeList(subList);
        dest.writeInt(praiseNum);
        dest.writeByte((byte) (isPraise ? 1 : 0));
        dest.writeByte((byte) (isCollect ? 1 : 0));
        dest.writeByte((byte) (isReport ? 1 : 0));
        dest.writeInt(userLevel);
        dest.writeInt(permission);
        dest.writeString(postUid);
        dest.writeList(userGroup);
    }
}

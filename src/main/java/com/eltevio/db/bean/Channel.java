package com.eltevio.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道，置顶的排在前面.
 */
public class Channel implements Parcelable, Comparable<Channel> {
    private String id;
    private String kind_id;
    private String kind = "huashuo_pd";
    private String title;
    private String desc;
    private String img_id;
    private String addr;
    private int distance;
    private long create_time;
    private int post_num;
    private int user_num;
    private int unread_cnt;
    private int type;
    private boolean top_pindao;
    private boolean is_stared;
    private boolean tj_kind;

    public Channel() {
    }

    protected Channel(Parcel in) {
        id = in.readString();
        kind_id = in.readString();
        kind = in.readString();
        title = in.readString();
        desc = in.readString();
        img_id = in.readString();
        addr = in.readString();
        distance = in.readInt();
        create_time = in.readLong();
        post_num = in.readInt();
        user_num = in.readInt();
        unread_cnt = in.readInt();
        type = in.readInt();
        top_pindao = in.readByte() != 0;
        is_stared = in.readByte() != 0;
        tj_kind = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(kind_id);
        dest.writeString(kind);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(img_id);
        dest.writeString(addr);
        dest.writeInt(distance);
        dest.writeLong(create_time);
        dest.writeInt(post_num);
        dest.writeInt(user_num);
        dest.writeInt(unread_cnt);
        dest.writeInt(type);
        dest.writeByte((byte) (top_pindao ? 1 : 0));
        dest.writeByte((byte) (is_stared ? 1 : 0));
        dest.writeByte((byte) (tj_kind ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int compareTo(Channel another) {
        return (another.top_pindao ? 1 : 0) - (top_pindao ? 1 : 0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getAddr() {
        return addr;
    }

    public int getDistance() {
        return distance;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getUnread_cnt() {
        return unread_cnt;
    }

    public void setUnread_cnt(int unread_cnt) {
        this.unread_cnt = unread_cnt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getTop_pindao() {
        return top_pindao;
    }

    public void setTop_pindao(boolean top_pindao) {
        this.top_pindao = top_pindao;
    }

    public boolean isIs_stared() {
        return is_stared;
    }

    public void setIs_stared(boolean is_stared) {
        this.is_stared = is_stared;
    }

    public boolean isTj_kind() {
        return tj_kind;
    }

    public void setTj_kind(boolean tj_kind) {
        this.tj_kind = tj_kind;
    }
}

package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.ReplyList;
import java.util.HashMap;
import java.util.List;

public class PostsDetailsApi extends ResultApi {
    private String post_id;
    private String uid;
    private String kind_id;
    private String kind;
    private String k_desc;
    private String k_imgid;
    private int k_status;
    private String subject;
    private String content;
    private String content_simple;
    private int content_size;
    private String img_id;
    private int img_size;
    private HashMap<String,String> img_wh;
    private String file_info;
    private String file_list;
    private int file_size;
    private String tx_id;
    private String user_name;
    private int user_level;
    private List<AuthGroupInfo> user_group;
    private int pm;
    private int post_pm;
    private int flag;
    private int top_flag;
    private boolean tj_post;
    private boolean slide_post;
    private boolean collect;
    private boolean praise;
    private boolean is_purchase;
    private long create_time;
    private int praise_num;
    private int reply_num;
    private int subr_num;
    private String read_num;
    private int post_num;
    private String post_view;
    private String auth_status;
    private String pay_num;
    private String pay_value;
    private float order_score;
    private long refund_time;
    private String addr;
    private String gps_lng;
    private String gps_lat;
    private int xid;
    private long xlen;
    private List<ReplyList> list;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getK_desc() {
        return k_desc;
    }

    public String getK_imgid() {
        return k_imgid;
    }

    public int getK_status() {
        return k_status;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_simple() {
        return content_simple;
    }

    public int getContent_size() {
        return content_size;
    }

    public String getImg_id() {
        return img_id;
    }

    public int getImg_size() {
        return img_size;
    }

    public HashMap<String,String> getImg_wh() {
        return img_wh;
    }

    public String getFile_info() {
        return file_info;
    }

    public String getFile_list() {
        return file_list;
    }

    public int getFile_size() {
        return file_size;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_level() {
        return user_level;
    }

    public List<AuthGroupInfo> getUser_group() {
        return user_group;
    }

    public int getPm() {
        return pm;
    }

    public int getPost_pm() {
        return post_pm;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTop_flag() {
        return top_flag;
    }

    public boolean isTj_post() {
        return tj_post;
    }

    public boolean isSlide_post() {
        return slide_post;
    }

    public void setSlide_post(boolean slide_post) {
        this.slide_post = slide_post;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean is_purchase() {
        return is_purchase;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getSubr_num() {
        return subr_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public int getPost_num() {
        return post_num;
    }

    public String getPost_view() {
        return post_view;
    }

    public void setPost_view(String post_view) {
        this.post_view = post_view;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getPay_num() {
        return pay_num;
    }

    public String getPay_value() {
        return pay_value;
    }

    public float getOrder_score() {
        return order_score;
    }

    public long getRefund_time() {
        return refund_time;
    }

    public String getAddr() {
        return addr;
    }

    public String getGps_lng() {
        return gps_lng;
    }

    public String getGps_lat() {
        return gps_lat;
    }

    public int getXid() {
        return xid;
    }

    public long getXlen() {
        return xlen;
    }

    public List<ReplyList> getList() {
        return list;
    }
}

package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.AuthGroupInfo;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PostsSimpleInfo implements Serializable {
    private String post_id;
    private String uid;
    private String kind_id;
    private String bbs_kind;
    private String kind_img_id;
    private String subject;
    private String simple;
    private String content;
    private String url;
    private String tx_id;
    private String user_name;
    private int user_level;
    private int pm;
    private List<AuthGroupInfo> user_group;
    private int post_flag;
    private long create_time;
    private String praise_num;
    private int reply_num;
    private int subr_num;
    private String read_num;
    private List<String> img_list;
    private Map<String,String> img_wh;
    private boolean voice_channel;
    private String pay_num;
    private String pay_value;
    private int k_status;
    private String act_time_info;
    private long start_time;
    private long end_time;

    public String getPost_id() {
        return post_id;
    }

    public String getUid() {
        return uid;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getBbs_kind() {
        return bbs_kind;
    }

    public String getKind_img_id() {
        return kind_img_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSimple() {
        return simple;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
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

    public int getPm() {
        return pm;
    }

    public List<AuthGroupInfo> getUser_group() {
        return user_group;
    }

    public int getPost_flag() {
        return post_flag;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getSubr_num() {
        return subr_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public Map<String,String> getImg_wh() {
        return img_wh;
    }

    public boolean isVoice_channel() {
        return voice_channel;
    }

    public String getPay_num() {
        return pay_num;
    }

    public String getPay_value() {
        return pay_value;
    }

    public int getK_status() {
        return k_status;
    }

    public String getAct_time_info() {
        return act_time_info;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}

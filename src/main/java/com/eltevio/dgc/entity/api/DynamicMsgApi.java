package com.eltevio.dgc.entity.api;

/**
 * 用户状态 comm/user_status_all：未读数与刷新间隔。
 * 字段名取自SettingsPrefs中保存它们的键（原接口的字段名未留下）。
 */
public class DynamicMsgApi extends ResultApi {
    private int personal_msg_cnt;
    private int reply_cnt;
    private int praise_cnt;
    private int wallet_new;
    private int umsg_new;
    private int nm_cnt;
    private int freq_cnt;
    private boolean is_allow_poll;

    public int getPersonal_msg_cnt() {
        return personal_msg_cnt;
    }

    public int getReply_cnt() {
        return reply_cnt;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public int getWallet_new() {
        return wallet_new;
    }

    public int getUmsg_new() {
        return umsg_new;
    }

    public int getNm_cnt() {
        return nm_cnt;
    }

    public int getFreq_cnt() {
        return freq_cnt;
    }

    public boolean isIs_allow_poll() {
        return is_allow_poll;
    }
}

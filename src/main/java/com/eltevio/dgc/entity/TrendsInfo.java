package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;
import java.io.Serializable;
import java.util.List;

public class TrendsInfo extends ResultApi {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String uid;
        private String user_name;
        private String tx_id;
        private String title;
        private String msg;
        private String content;
        private String cs;
        private String kind_id;
        private long save_time;

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTx_id() {
            return tx_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getContent() {
            return content;
        }

        public String getCs() {
            return cs;
        }

        public String getKind_id() {
            return kind_id;
        }

        public long getSave_time() {
            return save_time;
        }
    }
}

package com.eltevio.dgc.entity.api;

import java.util.List;

public class ChatRecord extends ResultApi {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String uid;
        private String msg;
        private long time;
        private String tx_id;
        private String img_id;
        private String xid;
        private long xlen;

        public String getUid() {
            return uid;
        }

        public String getMsg() {
            return msg;
        }

        public long getTime() {
            return time;
        }

        public String getTx_id() {
            return tx_id;
        }

        public String getImg_id() {
            return img_id;
        }

        public String getXid() {
            return xid;
        }

        public long getXlen() {
            return xlen;
        }
    }
}

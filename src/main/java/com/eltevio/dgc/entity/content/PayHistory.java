package com.eltevio.dgc.entity.content;

import java.util.List;

public class PayHistory extends NetRequestResult {
    private List<Result> list;

    public List<Result> getList() {
        return list;
    }

    public static class Result {
        private String name;
        private String tx_id;
        private String save_time;

        public String getName() {
            return name;
        }

        public String getTx_id() {
            return tx_id;
        }

        public String getSave_time() {
            return save_time;
        }
    }
}

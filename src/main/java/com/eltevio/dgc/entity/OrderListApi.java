package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

import java.io.Serializable;

/**
 * 订单列表
 */
public class OrderListApi extends ResultApi {

    public static class OrderBean implements Serializable {
        private String order_sn;
        private int order_id;
        private String uid;
        private String user_name;
        private String phone;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

package com.eltevio.dgc.entity.api;

import java.io.Serializable;

public class PointsApi extends ResultApi implements Serializable {
    private String currency_id;
    private String currency_name;
    private String currency_type;
    private String sum;
    private String draw_money;
    private String cs;
    private boolean ret_signIn;
    private boolean is_bound_alipay;
    private boolean is_bound_phone;

    public String getCurrency_id() {
        return currency_id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getSum() {
        return sum;
    }

    public String getDraw_money() {
        return draw_money;
    }

    public String getCs() {
        return cs;
    }

    public boolean isRet_signIn() {
        return ret_signIn;
    }

    public boolean is_bound_alipay() {
        return is_bound_alipay;
    }

    public boolean is_bound_phone() {
        return is_bound_phone;
    }
}

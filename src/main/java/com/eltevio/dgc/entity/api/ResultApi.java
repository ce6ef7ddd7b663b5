package com.eltevio.dgc.entity.api;

public class ResultApi {
    private boolean ret;
    private String msg;
    private boolean not_have;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNot_have() {
        return not_have;
    }
}

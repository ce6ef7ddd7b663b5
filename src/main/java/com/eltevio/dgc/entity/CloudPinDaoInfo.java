package com.eltevio.dgc.entity;

import com.eltevio.db.bean.Channel;
import java.util.List;

public class CloudPinDaoInfo {
    private String ibg_udid;
    private String ver;
    private List<Channel> list;

    public void setIbg_udid(String ibg_udid) {
        this.ibg_udid = ibg_udid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public List<Channel> getList() {
        return list;
    }

    public void setList(List<Channel> list) {
        this.list = list;
    }
}

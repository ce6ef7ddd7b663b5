package com.eltevio.dgc.entity.content;

import java.io.Serializable;

/**
 * 频道类型的概要（名称、说明、图标、k_status），创建步骤填完后是要创建的频道（字段与 createChannel 一一对应）
 */
public class ChannelSummary implements Serializable {
    private String name;
    private String desc;
    private int img;
    private String imgID;
    private int k_status;
    private String rates;
    private String label_color;
    private String label_name;
    // 阅读权限：-1 所有用户（权限步骤的默认），0 仅管理员
    private int kind_auth = -1;
    private int refundTime;
    private int remittanceTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getImgID() {
        return imgID;
    }

    public void setImgID(String imgID) {
        this.imgID = imgID;
    }

    public int getK_status() {
        return k_status;
    }

    public void setK_status(int k_status) {
        this.k_status = k_status;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public String getLabel_color() {
        return label_color;
    }

    public void setLabel_color(String label_color) {
        this.label_color = label_color;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getKind_auth() {
        return kind_auth;
    }

    public void setKind_auth(int kind_auth) {
        this.kind_auth = kind_auth;
    }

    public int getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
    }

    public int getRemittanceTime() {
        return remittanceTime;
    }

    public void setRemittanceTime(int remittanceTime) {
        this.remittanceTime = remittanceTime;
    }
}

package com.eltevio.dgc.entity;

import java.io.Serializable;

public class AuthGroupInfo implements Serializable {
    private String group_name;
    private String kind_id;
    private String label_name;
    private String label_color;

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_color() {
        return label_color;
    }

    public void setLabel_color(String label_color) {
        this.label_color = label_color;
    }
}

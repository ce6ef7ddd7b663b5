package com.eltevio.dgc.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 附近的帖子：距离（米）、地址、编辑时间（秒）、图片及其宽高（w+图片号、h+图片号）
 */
public class ChannelPosted implements Serializable {
    private String subject;
    private int distance;
    private String loc_addr;
    private long edit_time;
    private List<String> img_list;
    private Map<String, String> img_wh;

    public String getSubject() {
        return subject;
    }

    public int getDistance() {
        return distance;
    }

    public String getLoc_addr() {
        return loc_addr;
    }

    public long getEdit_time() {
        return edit_time;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public Map<String, String> getImg_wh() {
        return img_wh;
    }
}

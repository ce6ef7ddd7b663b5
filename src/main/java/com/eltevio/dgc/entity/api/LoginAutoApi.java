package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.KindIds;
import java.util.List;

public class LoginAutoApi extends ResultApi {
    private String name;
    private String phone;
    private String img_id;
    private int pm;
    private int user_level;
    private String user_exp;
    private int verified;
    private List<KindIds> kind_ids;
    private List<AuthGroupInfo> user_group;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg_id() {
        return img_id;
    }

    public int getPm() {
        return pm;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUser_exp() {
        return user_exp;
    }

    public int getVerified() {
        return verified;
    }

    public List<KindIds> getKind_ids() {
        return kind_ids;
    }

    public List<AuthGroupInfo> getUser_group() {
        return user_group;
    }
}

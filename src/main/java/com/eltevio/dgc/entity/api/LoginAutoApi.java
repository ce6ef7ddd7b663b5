package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.KindIds;
import java.util.List;

/**
 * 用户信息（c/get_user_info）与登录（c/login_website）的应答；uid、safe_md5、session_id 只有登录应答带，仅供登录页存会话用户
 */
public class LoginAutoApi extends ResultApi {
    private String uid;
    private String safe_md5;
    private String session_id;
    private String name;
    private String phone;
    private String img_id;
    private int pm;
    private int user_level;
    private String user_exp;
    private int verified;
    private List<KindIds> kind_ids;
    private List<AuthGroupInfo> user_group;

    public String getUid() {
        return uid;
    }

    public String getSafe_md5() {
        return safe_md5;
    }

    public String getSession_id() {
        return session_id;
    }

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

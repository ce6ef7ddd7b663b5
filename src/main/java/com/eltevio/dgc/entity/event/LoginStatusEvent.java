package com.eltevio.dgc.entity.event;

/**
 * 登录状态改变（登录、注册、退出）
 */
public class LoginStatusEvent {
    public String action;
}

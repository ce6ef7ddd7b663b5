package com.eltevio.dgc.entity.event;

/**
 * 频道列表事件：pin_dao_load、pin_dao_upload_now、pin_dao_update、pin_dao_refresh
 */
public class PindaoListEvent {
    public String action;

    public PindaoListEvent(String action) {
        this.action = action;
    }
}

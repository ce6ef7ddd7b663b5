/*
 * An Rx mapping step that gives every item in a channel-list response the kind "huashuo_pd". Items
 * that had another kind keep that kind as their title. A missing list is replaced by an empty one,
 * so later steps always get a non-null list, and the result is logged.
 */
package com.eltevio.xiaonei.channel;

import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.waychel.tools.log.Logger;

import java.util.ArrayList;

import rx.functions.Func1;

class PinDaoNormalizer implements Func1 {

    final FeaturedChannelFragment outer;

    PinDaoNormalizer(FeaturedChannelFragment outer) {
        this.outer = outer;
    }

    @Override
    public Object call(Object o) {
        return normalize((PinDaoListApi) o);
    }

    public PinDaoListApi normalize(PinDaoListApi pinDaoListApi) {
        if (pinDaoListApi.getList() == null) {
            pinDaoListApi.setList(new ArrayList<>());
        }

        for (int i = 0; i < pinDaoListApi.getList().size(); i++) {
            // For example, an item with kind "news" gets the title "news" and the kind
            // "huashuo_pd", while items already of that kind keep their own title.
            if (!pinDaoListApi.getList().get(i).getKind().equals("huashuo_pd")) {
                pinDaoListApi.getList().get(i).setTitle(pinDaoListApi.getList().get(i).getKind());
                pinDaoListApi.getList().get(i).setKind("huashuo_pd");
            }
        }
        Logger.debug(pinDaoListApi.getList().toString());
        return pinDaoListApi;
    }
}

package com.eltevio.dgc.mvp.presenter;

import android.content.Context;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.mvp.view.FollowStateView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 频道关注：按本地的关注频道列表显示是否已关注；
 * 关注或取消关注存入本地列表，再上传到云端
 */
public class ChannelPresenter {
    final FollowStateView callback;

    public ChannelPresenter(Context context, FollowStateView callback) {
        this.callback = callback;
    }

    public void checkFollow(Channel channel) {
        initFollowState(channel, PinDaoListPresenter.INSTANCE.getChannels());
    }

    public void initFollowState(Channel channel, List<Channel> channels) {
        if (indexOf(channels, channel) >= 0) {
            callback.showFollowed();
        } else {
            callback.showNotFollowed();
        }
    }

    public void follow(Channel channel) {
        if (indexOf(PinDaoListPresenter.INSTANCE.getChannels(), channel) < 0) {
            toggleFollow(channel);
        }
    }

    public void toggleFollow(Channel channel) {
        toggleFollow(channel, PinDaoListPresenter.INSTANCE.getChannels());
    }

    public void toggleFollow(Channel channel, List<Channel> channels) {
        int index = indexOf(channels, channel);
        if (index < 0) {
            channels.add(channel);
        } else {
            channels.remove(index);
        }
        channel.setIs_stared(index < 0);
        PinDaoListPresenter.INSTANCE.addChannel(channel);
        initFollowState(channel, channels);
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_upload_now"));
    }

    static int indexOf(List<Channel> channels, Channel channel) {
        for (int i = 0; i < channels.size(); i++) {
            if (channel.getId().equals(channels.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}

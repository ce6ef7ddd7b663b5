/*
 * Stand-in for WeChat's message (see WechatHandlerActivity).
 */
package cn.sharesdk.wechat.utils;

import java.io.Serializable;

public class WXMediaMessage implements Serializable {
    public interface IMediaObject extends Serializable {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

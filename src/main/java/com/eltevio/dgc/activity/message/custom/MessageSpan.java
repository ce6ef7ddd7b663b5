package com.eltevio.dgc.activity.message.custom;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.wallet.WalletActivity;

import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 系统消息里的链接：帖子、用户、频道打开各自的页面，币种和订单打开钱包
 */
public class MessageSpan extends ClickableSpan {
    final String id;
    final String type;

    public MessageSpan(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent();
        if ("post".equals(type)) {
            intent.setClass(context, LbbsPostViewActivity.class);
            intent.putExtra("post_id", id);
        } else if ("user".equals(type)) {
            intent.setClass(context, PersonalMainActivity.class);
            intent.putExtra("user_id", id);
        } else if ("channel".equals(type)) {
            intent.setClass(context, SectionMainActivity.class);
            intent.putExtra("kind_id", id);
        } else {
            intent.setClass(context, WalletActivity.class);
        }
        context.startActivity(intent);
    }
}

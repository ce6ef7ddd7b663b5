package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.activity.message.custom.MessageSpan;
import com.eltevio.dgc.entity.SystemInfo;

import selnotia.hjlly.R;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统消息Adapter
 */
public class SystemMessageAdapter extends BaseAdapter {
    private Context context;

    private List<SystemInfo> messages;

    public SystemMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
    }

    public void addMessages(List<SystemInfo> list) {
        if (list != null && list.size() > 0)
            messages.addAll(list);
        notifyDataSetChanged();
    }

    public void setMessages(List<SystemInfo> list) {
        messages.clear();
        if (list != null && list.size() > 0) {
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SystemInfo info = messages.get(i);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.message_dynamic_item, viewGroup, false);
            holder = new ViewHolder();
            holder.time = (TextView) view.findViewById(R.id.message_time_tv);
            holder.content = (TextView) view.findViewById(R.id.message_content_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //设置时间
        holder.time.setText(DateUtil.formatRelativeTime(info.getCreate_time_i() * 1000l));
        //设置内容
        String content = info.getContent();
        int startPost = 0;
        int endPost = 0;
        int startUser = 0;
        int endUser = 0;
        int startChannel = 0;
        int endChannel = 0;
        int startCurrency = 0;
        int endCurrency = 0;
        int startOrder = 0;
        int endOrder = 0;//订单
        String regularsPost = "\\[(post:)([0-9]{1,16}:.*?)\\]";
        String regularsChannel = "\\[(channel:)([0-9]{1,16}:.*?)\\]";
        String regularsUser = "\\[(user:)([0-9]{1,16}:.*?)\\]";
        String regularsCurrency = "\\[(currency:)([0-9]{1,16}:.*?)\\]"; //币种
        String regularsOrder = "\\[(bbs_order:)([0-9]{1,16}:.*?)\\]"; //订单
        Pattern pPost = Pattern.compile(regularsPost);
        Pattern pUser = Pattern.compile(regularsUser);
        Pattern pChannel = Pattern.compile(regularsChannel);
        Pattern pCurrency = Pattern.compile(regularsCurrency);
        Pattern pOrder = Pattern.compile(regularsOrder);
        String postId = null, postTitle = null;
        String channelId = null, channelTitle = null;
        String userId = null, userName = null;
        String currencyId = null, currencyText = null;
        String orderId = null, orderText = null;
        //获取postId
        Matcher mPost = pPost.matcher(content);
        if (mPost != null && mPost.find()) {
            String group = mPost.group();
            postId = group.substring(group.indexOf(":") + 1, group.lastIndexOf(":"));
            postTitle = group.substring(group.lastIndexOf(":") + 1, group.length() - 1);
            content = content.replaceAll(regularsPost, Matcher.quoteReplacement(postTitle));
        }
        //获取userId
        Matcher mUser = pUser.matcher(content);
        if (mUser != null && mUser.find()) {
            String group = mUser.group();
            userId = group.substring(group.indexOf(":") + 1, group.lastIndexOf(":"));
            userName = group.substring(group.lastIndexOf(":") + 1, group.length() - 1);
            content = content.replaceAll(regularsUser, Matcher.quoteReplacement(userName));
        }
        //获取channelId
        Matcher mChannel = pChannel.matcher(content);
        if (mChannel != null && mChannel.find()) {
            String group = mChannel.group();
            channelId = group.substring(group.indexOf(":") + 1, group.lastIndexOf(":"));
            channelTitle = group.substring(group.lastIndexOf(":") + 1, group.length() - 1);
            content = content.replaceAll(regularsChannel, Matcher.quoteReplacement(channelTitle));
        }
        //获取currencyId
        Matcher mCurrency = pCurrency.matcher(content);
        if (mCurrency != null && mCurrency.find()) {
            String group = mCurrency.group();
            currencyId = group.substring(group.indexOf(":") + 1, group.lastIndexOf(":"));
            currencyText = group.substring(group.lastIndexOf(":") + 1, group.length() - 1);
            content = content.replaceAll(regularsCurrency, Matcher.quoteReplacement(currencyText));
        }
        //获取orderId
        Matcher mOrder = pOrder.matcher(content);
        if (mOrder != null && mOrder.find()) {
            String group = mOrder.group();
            orderId = group.substring(group.indexOf(":") + 1, group.lastIndexOf(":"));
            orderText = group.substring(group.lastIndexOf(":") + 1, group.length() - 1);
            content = content.replaceAll(regularsOrder, Matcher.quoteReplacement(orderText));
        }

        //标签都换成文字后再定位链接：后换掉的标签在前面时，先算的位置会变
        SpannableString spanString = new SpannableString(content);
        if (postId != null) {
            startPost = content.indexOf(postTitle);
            endPost = startPost + postTitle.length();
            spanString.setSpan(new MessageSpan(postId, "post"), startPost, endPost, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userId != null) {
            startUser = content.indexOf(userName);
            endUser = startUser + userName.length();
            spanString.setSpan(new MessageSpan(userId, "user"), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (currencyId != null) {
            startCurrency = content.indexOf(currencyText);
            endCurrency = startCurrency + currencyText.length();
            spanString.setSpan(new MessageSpan(currencyId, "currency"), startCurrency, endCurrency, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (channelId != null) {
            startChannel = content.indexOf(channelTitle);
            endChannel = startChannel + channelTitle.length();
            spanString.setSpan(new MessageSpan(channelId, "channel"), startChannel, endChannel, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (orderId != null) {
            startOrder = content.indexOf(orderText);
            endOrder = startOrder + orderText.length();
            spanString.setSpan(new MessageSpan(orderId, "order"), startOrder, endOrder, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.content.setText(spanString);
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.content.setHighlightColor(Color.TRANSPARENT);
        return view;
    }

    public class ViewHolder {
        TextView time;
        TextView content;
    }
}

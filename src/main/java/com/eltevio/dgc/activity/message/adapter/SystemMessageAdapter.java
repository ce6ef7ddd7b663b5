/*
 * Shows system notices in a list, each row with a relative time and text. The adapter owns its
 * list: setMessages replaces the contents, addMessages appends, and both notify the list. getView
 * turns inline tags of the form [kind:id:text] for posts, users, channels, currencies and orders
 * into their plain text. It then lays a MessageSpan carrying the id and kind over each text and
 * enables link movement so taps reach the spans.
 */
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

    /**
     * Starts with an empty list, so the adapter reports zero rows until data is set.
     */
    public SystemMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
    }

    /**
     * Null or empty input appends nothing but still triggers a refresh.
     */
    public void addMessages(List<SystemInfo> list) {
        if (list != null && list.size() > 0)
            messages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so passing null or an empty list empties the screen.
     */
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
        // Tag grammar is "[post:", 1 to 16 digits, a colon, then text up to the first "]". For
        // "[post:42:Hello]" the id is "42" and the title is "Hello".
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
        List<String> postIds = new ArrayList<>(), postTitles = new ArrayList<>();
        List<String> channelIds = new ArrayList<>(), channelTitles = new ArrayList<>();
        List<String> userIds = new ArrayList<>(), userNames = new ArrayList<>();
        List<String> currencyIds = new ArrayList<>(), currencyTexts = new ArrayList<>();
        List<String> orderIds = new ArrayList<>(), orderTexts = new ArrayList<>();
        //获取postId
        Matcher mPost = pPost.matcher(content);
        while (mPost != null && mPost.find()) {
            String group = mPost.group();
            // The id is what lies between the first and last colon of the match, and the title is
            // what follows the last one. A colon in the text therefore moves into the id:
            // "[post:42:a:b]" gives id "42:a" and title "b".
            postIds.add(group.substring(group.indexOf(":") + 1, group.lastIndexOf(":")));
            postTitles.add(group.substring(group.lastIndexOf(":") + 1, group.length() - 1));
            // replaceFirst swaps the leftmost remaining post tag, which is the one just found,
            // because the matcher walks the original string in order. quoteReplacement keeps $ and
            // \ in the title literal.
            content = content.replaceFirst(regularsPost, Matcher.quoteReplacement(postTitles.get(postTitles.size() - 1)));
        }
        //获取userId
        Matcher mUser = pUser.matcher(content);
        while (mUser != null && mUser.find()) {
            String group = mUser.group();
            userIds.add(group.substring(group.indexOf(":") + 1, group.lastIndexOf(":")));
            userNames.add(group.substring(group.lastIndexOf(":") + 1, group.length() - 1));
            content = content.replaceFirst(regularsUser, Matcher.quoteReplacement(userNames.get(userNames.size() - 1)));
        }
        //获取channelId
        Matcher mChannel = pChannel.matcher(content);
        while (mChannel != null && mChannel.find()) {
            String group = mChannel.group();
            channelIds.add(group.substring(group.indexOf(":") + 1, group.lastIndexOf(":")));
            channelTitles.add(group.substring(group.lastIndexOf(":") + 1, group.length() - 1));
            content = content.replaceFirst(regularsChannel, Matcher.quoteReplacement(channelTitles.get(channelTitles.size() - 1)));
        }
        //获取currencyId
        Matcher mCurrency = pCurrency.matcher(content);
        while (mCurrency != null && mCurrency.find()) {
            String group = mCurrency.group();
            currencyIds.add(group.substring(group.indexOf(":") + 1, group.lastIndexOf(":")));
            currencyTexts.add(group.substring(group.lastIndexOf(":") + 1, group.length() - 1));
            content = content.replaceFirst(regularsCurrency, Matcher.quoteReplacement(currencyTexts.get(currencyTexts.size() - 1)));
        }
        //获取orderId
        Matcher mOrder = pOrder.matcher(content);
        while (mOrder != null && mOrder.find()) {
            String group = mOrder.group();
            orderIds.add(group.substring(group.indexOf(":") + 1, group.lastIndexOf(":")));
            orderTexts.add(group.substring(group.lastIndexOf(":") + 1, group.length() - 1));
            content = content.replaceFirst(regularsOrder, Matcher.quoteReplacement(orderTexts.get(orderTexts.size() - 1)));
        }

        //标签都换成文字后再定位链接：后换掉的标签在前面时，先算的位置会变
        SpannableString spanString = new SpannableString(content);
        // Span ranges come from searching the final text, not from the match offsets. Each title
        // is looked up from the end of the previous span of the same kind, so repeated titles map
        // to successive occurrences in tag order.
        for (int k = 0; k < postIds.size(); k++) {
            startPost = content.indexOf(postTitles.get(k), endPost);
            endPost = startPost + postTitles.get(k).length();
            spanString.setSpan(new MessageSpan(postIds.get(k), "post"), startPost, endPost, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int k = 0; k < userIds.size(); k++) {
            startUser = content.indexOf(userNames.get(k), endUser);
            endUser = startUser + userNames.get(k).length();
            spanString.setSpan(new MessageSpan(userIds.get(k), "user"), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int k = 0; k < currencyIds.size(); k++) {
            startCurrency = content.indexOf(currencyTexts.get(k), endCurrency);
            endCurrency = startCurrency + currencyTexts.get(k).length();
            spanString.setSpan(new MessageSpan(currencyIds.get(k), "currency"), startCurrency, endCurrency, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int k = 0; k < channelIds.size(); k++) {
            startChannel = content.indexOf(channelTitles.get(k), endChannel);
            endChannel = startChannel + channelTitles.get(k).length();
            spanString.setSpan(new MessageSpan(channelIds.get(k), "channel"), startChannel, endChannel, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int k = 0; k < orderIds.size(); k++) {
            startOrder = content.indexOf(orderTexts.get(k), endOrder);
            endOrder = startOrder + orderTexts.get(k).length();
            // The bbs_order tag is labelled "order" on its span.
            spanString.setSpan(new MessageSpan(orderIds.get(k), "order"), startOrder, endOrder, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.content.setText(spanString);
        // LinkMovementMethod routes taps in the TextView to clickable spans in its text.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the coloured highlight that LinkMovementMethod draws behind a pressed span.
        holder.content.setHighlightColor(Color.TRANSPARENT);
        return view;
    }

    public class ViewHolder {
        TextView time;
        TextView content;
    }
}

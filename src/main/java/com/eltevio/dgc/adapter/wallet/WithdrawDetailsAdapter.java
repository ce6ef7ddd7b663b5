/*
 * Draws a withdrawal's progress as a vertical timeline, one row per step. Each row hides the
 * connector above the first step and below the last. Status 2 shows the reason in red with red
 * dots, status 1 shows the order number when present, and any other status greys the title and
 * time. A large dot is shown on failed rows and on the current status-1 row, and it pulses through
 * an endlessly repeating alpha animation.
 */
package com.eltevio.dgc.adapter.wallet;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.eltevio.dgc.entity.WithdrawDetailsEntity;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录详情适配器
 */
public class WithdrawDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<WithdrawDetailsEntity> records;

    public WithdrawDetailsAdapter(Context context) {
        this.context = context;
        records = new ArrayList<>();
    }

    /**
     * 设置提现详情
     */
    public void setRecords(List<WithdrawDetailsEntity> data) {
        // Null is ignored and keeps the old rows. Otherwise the given list is held by reference,
        // not copied.
        if (data != null) {
            records = data;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // records is never null: it starts empty and setRecords never assigns null.
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.withdraw_record_details_item_layout,viewGroup,false);
            holder = new ViewHolder();
            holder.topLine = view.findViewById(R.id.timeline_top_v);
            holder.bottomLine = view.findViewById(R.id.timeline_bottom_v);
            holder.bigOval = view.findViewById(R.id.timeline_big_oval_v);
            holder.smallOval = view.findViewById(R.id.timeline_small_oval_v);
            holder.titleText = (TextView) view.findViewById(R.id.timeline_text_tv);
            holder.timeText = (TextView) view.findViewById(R.id.timeline_time_tv);
            holder.descText = (TextView) view.findViewById(R.id.timeline_text_desc_tv);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        //第一条目，隐藏顶部时间轴
        holder.topLine.setVisibility(i==0 ? View.GONE :View.VISIBLE);
        //最后一条目，隐藏底部时间轴
        holder.bottomLine.setVisibility(i == records.size()-1? View.GONE:View.VISIBLE);
        WithdrawDetailsEntity entity = records.get(i);
        //设置时间轴节点名称和时间
        holder.titleText.setText(entity.getTitle()+"");
        holder.timeText.setText(entity.getTime()+"");
        //提现成功或者提现中（显示订单号），若为失败，则显示失败原因
        if(entity.getStatus() == 2){//提现失败
            //显示失败原因
            holder.descText.setVisibility(View.VISIBLE);
            // The reason is embedded in HTML, so any markup in it is rendered rather than shown as
            // text.
            holder.descText.setText(Html.fromHtml("<font color=\"#ff0000\">" + entity.getReason() + "</font>"));
            //大小圆点
            holder.bigOval.setVisibility(View.VISIBLE);
            holder.bigOval.setBackgroundResource(R.drawable.withdraw_record_details_red_oval_bg_drawable);
            holder.smallOval.setVisibility(View.VISIBLE);
            holder.smallOval.setBackgroundResource(R.drawable.withdraw_record_details_red_oval_drawable);
        }else if(entity.getStatus() == 1){//提现成功/中
            //设置订单号
            if(entity.getOrder_sn().equals("")){
                holder.descText.setVisibility(View.GONE);
            }else {
                holder.descText.setVisibility(View.VISIBLE);
                holder.descText.setText(""+entity.getOrder_sn());
            }
            //大小圆点
            holder.bigOval.setVisibility(View.GONE);
            holder.smallOval.setVisibility(View.VISIBLE);
            holder.smallOval.setBackgroundResource(R.drawable.withdraw_record_details_oval_drawable);
            //若为列表的最后一个，则显示闪烁的圆点
            if(i == records.size()-1){
                holder.bigOval.setVisibility(View.VISIBLE);
                holder.bigOval.setBackgroundResource(R.drawable.withdraw_record_details_oval_bg_drawable);
            }else {
                holder.bigOval.setVisibility(View.GONE);
            }
            //若list中有未审核状态的数据，则最后一条提现中的大小圆点显示闪烁
            if(i==records.size()-2 && records.get(i+1).getStatus() == 0){
                holder.bigOval.setVisibility(View.VISIBLE);
                holder.bigOval.setBackgroundResource(R.drawable.withdraw_record_details_oval_bg_drawable);
            }
        }else {//未审核
            //不显示订单号
            holder.descText.setVisibility(View.GONE);
            //时间轴节点及时间文字都显示成灰色
            holder.titleText.setText(Html.fromHtml("<font color=\"#787878\">" + entity.getTitle() + "</font>"));
            holder.timeText.setText(Html.fromHtml("<font color=\"#787878\">" + entity.getTime() + "</font>"));
            //大小圆点
            holder.bigOval.setVisibility(View.GONE);
            holder.smallOval.setVisibility(View.VISIBLE);
            holder.smallOval.setBackgroundResource(R.drawable.withdraw_record_details_gray_oval_drawable);
        }
        //闪烁动画
        if(holder.bigOval.getVisibility() == View.VISIBLE) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(holder.bigOval, "alpha", new float[]{1.0f, 0.5f, 1.0f});
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setDuration(800L);
            anim.start();
        }
        return view;
    }

    class ViewHolder {
        View topLine;
        View bottomLine;
        View bigOval;
        View smallOval;
        TextView titleText;
        TextView timeText;
        TextView descText; //如订单号
    }

}

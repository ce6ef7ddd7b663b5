/*
 * List adapter for a feed of trend entries. Each row shows the author's avatar, name, relative
 * time and title, a text preview, up to four images and an optional audio player. The preview
 * comes from the entry's msg with media markers stripped. Images and audio come from the entry's
 * content through extractMedia, which refills the shared imgIds and audioInfo fields that getView
 * reads straight after the call, so the call and those reads must stay together for each row.
 * Clicking a row opens LbbsPostViewActivity with the entry and a post id parsed from its cs
 * string.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.waychel.tools.util.DateUtil;
import selnotia.commlink.ImageTagFormat;
import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrendsAdapter extends BaseAdapter {

    private Context context;
    private List<TrendsInfo.ListBean> beans;
    /**
     * Replaced by each extractMedia call; holds the image ids of the row bound most recently.
     */
    List<String> imgIds;//图片
    /**
     * Keys are "autio_id" and "autio_ms", spelled as getView reads them; if content has several
     * audio markers, the last one overwrites the earlier ones.
     */
    Map<String, String> audioInfo;//语音
    /**
     * Both patterns come from ImageTagFormat and are fetched once in the constructor; the matchers
     * below are rebuilt on each extractMedia call.
     */
    Pattern imgPattern ;
    Pattern audioPattern ;//语音
    Matcher imgMatcher ;
    Matcher audioMatcher ;//语音
    public TrendsAdapter(Context context){
        this.context=context;
        beans=new ArrayList<>();
        imgPattern = ImageTagFormat.getImagePattern();
        audioPattern = ImageTagFormat.getAudioPattern();
    }

    /**
     * Appends to the current list; a null or empty list only triggers a refresh.
     */
    public void addBeans(List<TrendsInfo.ListBean> beanList){
        if(beanList!=null && beanList.size()>0){
            beans.addAll(beanList);
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole list; a null or empty argument leaves the adapter empty.
     */
    public void setBeans(List<TrendsInfo.ListBean> beanList){
        beans.clear();
        if(beanList!=null && beanList.size()>0){
            beans.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans!=null? beans.size():0;
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrendsViewHolder holder;
        if(convertView==null){
            holder=new TrendsViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.dynamicfragment_item,parent,false);
            holder.head=(ImageView)convertView.findViewById(R.id.trends_head);
            holder.userName=(TextView)convertView.findViewById(R.id.trends_user_name);
            holder.time=(TextView)convertView.findViewById(R.id.trends_time);
            holder.title=(TextView)convertView.findViewById(R.id.trends_title);
            holder.content=(TextView)convertView.findViewById(R.id.trends_content);
            holder.audioLayout=(AudioPlayLayout)convertView.findViewById(R.id.audio_play);
            holder.imageLayout=(LinearLayout)convertView.findViewById(R.id.trend_img_ly);
            // This looks up the same id as audioLayout, so both fields refer to one view. Hiding
            // it here keeps the player hidden until an entry with audio makes it visible.
            holder.audioLayoutBackup=(AudioPlayLayout)convertView.findViewById(R.id.audio_play);
            holder.contentLayout=(RelativeLayout)convertView.findViewById(R.id.trend_content_rl);
            holder.audioLayoutBackup.setVisibility(View.GONE);
            holder.images[0]=(ImageView)convertView.findViewById(R.id.trend_img1);
            holder.images[1]=(ImageView)convertView.findViewById(R.id.trend_img2);
            holder.images[2]=(ImageView)convertView.findViewById(R.id.trend_img3);
            holder.images[3]=(ImageView)convertView.findViewById(R.id.trend_img4);
            holder.csText = (TextView)convertView.findViewById(R.id.cs);
            convertView.setTag(holder);
        }else {
            holder=(TrendsViewHolder)convertView.getTag();
        }
        TrendsInfo.ListBean bean=beans.get(position);
        // save_time is in seconds and is scaled to milliseconds for the formatter.
        holder.time.setText(""+ DateUtil.formatTime(context, bean.getSave_time() * 1000L));
        String headUrl= ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, bean.getTx_id());
        Glide.with(context).load(headUrl).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.head);
        holder.userName.setText(bean.getUser_name());
        holder.title.setText(bean.getTitle());
        String notRemoved = bean.getMsg();
        String msg = "";
        if(notRemoved!=null){
            msg = notRemoved.replaceAll("\\[img:.*?\\]","[图片]").replaceAll("cs://.*","").replaceAll("\\[yy:.*?:.*?\\]","").replaceAll("\\n","");
        }
        // The returned text is discarded; the call matters only for refilling imgIds and
        // audioInfo. It needs non-null content, because StringBuffer cannot be built from null.
        extractMedia(bean.getContent());
        // msg is never null at this point; only whitespace-only or empty text hides the content
        // block.
        if(msg!=null && msg.trim().length()>0){
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.content.setText(msg);

        }
        else{
            holder.contentLayout.setVisibility(View.GONE);
        }
        if(audioInfo.size()>0){
            holder.audioLayout.setVisibility(View.VISIBLE);
            // The duration string is parsed as a long, so a non-numeric value throws
            // NumberFormatException.
            holder.audioLayout.setAudio(audioInfo.get("autio_id"), Long.parseLong(audioInfo.get("autio_ms")));
        }else{
            // Hiding through the alias field hides the player on a recycled row that showed audio
            // for an earlier entry.
            holder.audioLayoutBackup.setVisibility(View.GONE);
        }
        if(imgIds.size()<=0){
            holder.imageLayout.setVisibility(View.GONE);
        }
        else{
            holder.imageLayout.setVisibility(View.VISIBLE);
            // At most four images are shown; any ids beyond the fourth are ignored.
            for(int i=0;i<(imgIds.size()>=4?4:imgIds.size());i++){
                String imgUrl= ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, imgIds.get(i));
                holder.images[i].setVisibility(View.VISIBLE);
                Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.images[i]);
            }
            // Image slots past the image count are hidden. With two ids, slots 2 and 3 are set to
            // GONE; with four or more ids this loop does not run.
            for(int i=imgIds.size();i<4;i++){
                holder.images[i].setVisibility(View.GONE);
            }
        }
        // The listener captures the bean bound to this row, so a recycled view opens its current
        // entry.
        convertView.setOnClickListener(new TrendsClickListener(bean));
        return convertView;
    }

    /**
     * Rebuilds imgIds and audioInfo from msg and returns msg with the markers removed. Image
     * markers are matched on the original text; each one is deleted from the buffer and its id is
     * kept after stripping "[img:" and "]". Audio markers are then matched on the image-free text.
     * The id is the text between the first and the last colon, and the duration is what follows
     * the last colon up to the final character. A match such as [yy:abc:3000] gives "abc" and
     * "3000".
     */
    public String extractMedia(String msg)
    {
        imgIds = null;
        audioInfo = null;
        imgIds = new LinkedList();
        audioInfo = new LinkedHashMap();
        boolean first=true;
        StringBuffer sb = new StringBuffer(msg);
        imgMatcher = imgPattern.matcher(msg);
        while(imgMatcher!=null && imgMatcher.find()){
            if(first){
                first = false;
            }
            String img = imgMatcher.group();
            // Deletion goes by first occurrence; a repeated marker is still fully removed because
            // each match deletes one copy.
            int start = sb.indexOf(img);
            int end = sb.indexOf(img)+img.length();
            sb.delete(start, end);
            img = img.replace("[img:","").replace("]", "");
            imgIds.add(img);
        }
        Log.e("imgId", "" + imgIds.size());
        Log.e("buffer.toString()", "" + sb.toString());

        // Audio is searched on the buffer after images are removed, so audio markers are never
        // confused with image text.
        audioMatcher = audioPattern.matcher(sb.toString());
        while(audioMatcher!=null && audioMatcher.find())
        {
            String audio = audioMatcher.group();

            int start = sb.indexOf(audio);
            int end = sb.indexOf(audio)+audio.length();
            sb.delete(start, end);
            audioInfo.put("autio_id",audio.substring(audio.indexOf(":")+1,audio.lastIndexOf(":")));
            audioInfo.put("autio_ms",audio.substring(audio.lastIndexOf(":")+1,audio.length()-1));
        }

        return sb.toString();
    }

    public String extractPostId(String csStr)
    {
        String pStr = "\\.[0-9]*";
        Matcher m = null;
        Pattern pat = Pattern.compile(pStr);
        m = pat.matcher(csStr);
        String postId = null;
        if (m != null) {
            if (m.find()) {
                String str = m.group();
                postId = str.replace(".", "");
            }
        }
        return postId;
    }


    /**
     * Holds one row's views; the four image slots map to trend_img1 through trend_img4 in that
     * order.
     */
    public class TrendsViewHolder{
        public ImageView head;
        public TextView userName;
        public TextView time;
        public TextView title;
        public TextView content;
        public TextView csText;
        public AudioPlayLayout audioLayout;
        public RelativeLayout contentLayout;
        public AudioPlayLayout audioLayoutBackup;
        public LinearLayout imageLayout;
        public ImageView[] images = new ImageView[4];
    }
    /**
     * Starts the post view in "inbox_me" mode with the entry, its kind id, its uid and the post id
     * derived from its cs string.
     */
    public class TrendsClickListener implements  View.OnClickListener{
        private TrendsInfo.ListBean bean;
        public TrendsClickListener(TrendsInfo.ListBean info){
            this.bean=info;
        }
        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            intent.setClass(context,LbbsPostViewActivity.class);
            intent.putExtra("page","inbox_me");
            intent.putExtra("inbox_me_info",bean);
            intent.putExtra("post_id",extractPostId(bean.getCs()));
            intent.putExtra("kind_id",bean.getKind_id());
            intent.putExtra("uid",bean.getUid());
            context.startActivity(intent);
        }
    }
}

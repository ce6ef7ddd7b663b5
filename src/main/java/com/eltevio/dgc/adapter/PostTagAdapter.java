/*
 * List adapter that shows each post's subject in a tag-style row, with a styled prefix. It also
 * offers a static updateFlag that sends a set-flag or clear-flag request for a post. The scheduled
 * reply goes to a FlagResultSubscriber, which shows the result and updates the calling screen.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.util.List;

public class PostTagAdapter extends BaseAdapter {

    private Context context;
    private List<PostsSimpleInfo> posts;

    public PostTagAdapter(Context context, List<PostsSimpleInfo> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    public PostsSimpleInfo getPost(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying posts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder is stored in the
        // view's tag so a reused row can reach its subject TextView without another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.posts_tag_layout, null);
            holder.subjectTv = (TextView) convertView.findViewById(R.id.posts_tag_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The prefix background and text colour are applied on every call, recycled rows included.
        // The holder keeps only the subject view, so the prefix views are found again each time.
        convertView.findViewById(R.id.posts_tag_prefix_ll).setBackgroundDrawable(DrawableUtil.getDrawable("oc_section_main_zhi_ding_tag_frame"));
        ((TextView) convertView.findViewById(R.id.posts_tag_prefix_tv)).setTextColor(DrawableUtil.getColor("oc_section_main_zhi_ding_tag_font"));
        if (null != posts) {
            PostsSimpleInfo info = posts.get(position);
            // Each call overwrites the subject, so a recycled row never keeps the previous post's
            // text.
            holder.subjectTv.setText(info.getSubject());
        }
        return convertView;
    }

    class ViewHolder {
        TextView subjectTv;
    }


    /**
     * type： 1置顶   2加精   4热点文章
     *
     * @param operation 传true设置，false取消
     */
    public static void updateFlag(final Context context, String post_id, boolean operation, int type) {
        (operation ? ApiClient.getApiService().setPostFlag(SettingsPrefs.getInstance().getSUdid(), post_id, type) :
                ApiClient.getApiService().clearPostFlag(SettingsPrefs.getInstance().getSUdid(), post_id, type))
                .compose(RxSchedulers.<ResultApi>applySchedulers())
                .subscribe(new FlagResultSubscriber(context, type, operation));
    }
}

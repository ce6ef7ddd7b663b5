/*
 * Handles taps on the SuperLinkFragment's popup menu by matching the tapped ItemEntity's name
 * against localized string resources and running the matching action: reload, screenshot share,
 * copy URL, plain share, open in an external viewer, or report the page's domain through Bugly.
 * Every URL-based action first passes the fragment's currentUrl through LinkUtils.getRealUrl.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.util.share.ShareUtils;
import com.eltevio.superlink.LinkUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.log.Logger;
import com.waychel.tools.util.SystemUtils;

import selnotia.hjlly.R;

import java.io.File;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final SuperLinkFragment owner;

    PopupItemClickListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before any action, so it closes even when no item name matches.
        owner.dismissPopup();
        ItemEntity item = (ItemEntity) parent.getAdapter().getItem(position);
        // Items are identified by their display text, so the first branch whose resource string
        // equals the name wins; an unmatched name does nothing.
        if (item.getItemName().equals(owner.getResources().getString(R.string.oc_title_refresh))) {
            owner.reload();
        } else if (item.getItemName().equals(owner.getResources().getString(R.string.oc_title_screen_shot_share))) {
            // The screenshot file's absolute path is handed to ShareUtils as the last argument;
            // the plain share branch below passes null there instead.
            File f = owner.captureScreenshot();
            String filepath = f.getAbsolutePath();
            ShareUtils.share(owner.getActivity(), owner.webView.getTitle(), LinkUtils.getRealUrl(owner.currentUrl()), null, null, false, true, filepath);
        } else if (item.getItemName().equals(owner.getResources().getString(R.string.oc_title_copy_url))) {
            SystemUtils.copyToClipboard(LinkUtils.getRealUrl(owner.currentUrl()), owner.getActivity());
            Toast.makeText(owner.getActivity(), owner.getString(R.string.oc_title_copy_url_success_toast), Toast.LENGTH_SHORT).show();
        } else if (item.getItemName().equals(owner.getResources().getString(R.string.oc_me_share))) {
            ShareUtils.share(owner.getActivity(), owner.webView.getTitle(), LinkUtils.getRealUrl(owner.currentUrl()), null, null, false, true, null);
        } else if (item.getItemName().equals(owner.getResources().getString(R.string.oc_title_open_url))) {
            Intent intent = new Intent();
            // ACTION_VIEW lets the system choose an app for the real URL; startActivity throws if
            // no app can handle it.
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(LinkUtils.getRealUrl(owner.currentUrl()));
            intent.setData(content_url);
            owner.startActivity(intent);
        } else if (item.getItemName().equals(owner.getResources().getString(R.string.oc_title_ad_report))) {
            Logger.e("Domain:" + owner.webView.getDomain());
            // The domain is sent as the message of a caught Throwable, not as a real crash.
            CrashReport.postCatchedException(new Throwable(owner.webView.getDomain()));
            CrashReport.setUserSceneTag(owner.getActivity(), 6183);// 上报后的Crash会显示该标签
            Toast.makeText(owner.getActivity(),owner.getString(R.string.oc_is_report), Toast.LENGTH_SHORT).show();
            CrashReport.setUserSceneTag(owner.getActivity(), 6184);// 上报后的Crash会显示该标签
        }
    }
}

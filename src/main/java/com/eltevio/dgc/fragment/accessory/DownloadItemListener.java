/*
 * Handles taps on rows of the download list. A row tap either returns the file to the calling
 * activity or toggles its check mark, depending on the fragment's listStyle, and the preview tap
 * opens the file through FileIntentFactory.
 */
package com.eltevio.dgc.fragment.accessory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.adapter.list.AccessoryFileAdapter;
import com.eltevio.xiaonei.anim.FileIntentFactory;

import java.io.File;

class DownloadItemListener implements AccessoryFileAdapter.OnItemActionListener
{
    final DownloadFragment fragment;

    DownloadItemListener(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGroupClick(View view, int position) {
        // Style 0 returns the tapped file in the "file" extra with RESULT_OK and finishes the
        // activity; styles other than 0 and 2 do nothing.
        if (fragment.listStyle == 0){
            AccessoryFile file = fragment.files.get(position);
            Intent intent = new Intent();
            intent.putExtra("file",file);
            fragment.getActivity().setResult(Activity.RESULT_OK,intent);
            fragment.getActivity().finish();
        }else if (fragment.listStyle == 2){
            AccessoryFile file = fragment.files.get(position);
            // Flips the check flag in place, redraws every row, and hands the host the whole list
            // rather than only the checked files.
            file.setCheck(!file.isCheck());
            fragment.adapter.setFiles(fragment.files);
            fragment.adapter.notifyDataSetChanged();
            if(fragment.listener != null){
                fragment.listener.onFilesSelected(fragment.files);
            }
        }
    }

    @Override
    public void onPreviewClick(View view, int position) {
        AccessoryFile file = fragment.files.get(position);
        if (file !=null){
            FileIntentFactory factory = new FileIntentFactory();
            // The file is opened from the path stored on the record.
            factory.openFile(fragment.getActivity(), new File(file.getPath()));
        }
    }
}

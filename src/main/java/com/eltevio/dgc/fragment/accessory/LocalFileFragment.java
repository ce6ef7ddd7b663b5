/*
 * Local file tab with six category rows (documents, pictures, music, video, archives and memory
 * card) that open file pickers. After the views are bound, the host activity, which must implement
 * LocalFileListener, gets onLocalFileViewReady and can pass category groups to showGroupStats.
 * showGroupStats stores the groups and writes each group's file count and size into its row. A tap
 * on a row uses the stored groups to start FileSelectActivity with that category's files, or
 * starts the image or path picker directly. Every picker is started from the host activity with
 * request code 77, so the results go to the activity rather than to this fragment.
 */
package com.eltevio.dgc.fragment.accessory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.accessory.AccessoryFileModel;
import com.eltevio.dgc.util.text.DistanceFormat;
import com.eltevio.xiaonei.activity.FileImageSingleActivity;
import com.eltevio.xiaonei.activity.FilePathSelectActivity;
import com.eltevio.xiaonei.activity.FileSelectActivity;

import selnotia.hjlly.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileFragment extends BaseFileFragment implements View.OnClickListener {

    private LinearLayout memoryCardLayout;
    private LocalFileListener localFileListener;
    private LinearLayout documentLayout;
    private LinearLayout pictureLayout;
    private LinearLayout musicLayout;
    private LinearLayout videoLayout;
    private LinearLayout compressionLayout;
    private TextView documentText;
    private TextView pictureText;
    private TextView musicText;
    private TextView videoText;
    private TextView compressionText;

    /**
     * The last list given to showGroupStats; it stays null until then, and onClick searches it for
     * a category's files.
     */
    List<AccessoryFileModel.FileGroup> groups;

    public static LocalFileFragment newInstance() {
        return new LocalFileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_file, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        documentLayout = (LinearLayout) view.findViewById(R.id.ll_document);
        pictureLayout = (LinearLayout) view.findViewById(R.id.ll_picture);
        musicLayout = (LinearLayout) view.findViewById(R.id.ll_music);
        videoLayout = (LinearLayout) view.findViewById(R.id.ll_video);
        compressionLayout = (LinearLayout) view.findViewById(R.id.ll_compression);
        memoryCardLayout = (LinearLayout) view.findViewById(R.id.ll_memory_card);
        memoryCardLayout.setOnClickListener(this);
        documentLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        compressionLayout.setOnClickListener(this);
        documentText = (TextView) view.findViewById(R.id.tv_document);
        pictureText = (TextView) view.findViewById(R.id.tv_picture);
        musicText = (TextView) view.findViewById(R.id.tv_music);
        videoText = (TextView) view.findViewById(R.id.tv_video);
        compressionText = (TextView) view.findViewById(R.id.tv_compression);
        // The text views are bound before this call, so a showGroupStats call made from it can
        // fill them at once.
        if (localFileListener != null){
            localFileListener.onLocalFileViewReady();
        }
    }

    public void showGroupStats(List<AccessoryFileModel.FileGroup> groups){
        // The groups are stored before the checks, so taps can use them even when the texts are
        // not updated.
        this.groups = groups;
        // A null list or a detached fragment returns without touching any text view.
        if (groups == null || isDetached()){
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            AccessoryFileModel.FileGroup group = groups.get(i);
            // Fills oc_file_item_detail with the group's file count and with totalSize formatted
            // by DistanceFormat, for example a count of 12 and the size string.
            String name = String.format(getString(R.string.oc_file_item_detail),group.files.size(),DistanceFormat.formatFileSize(group.totalSize));
            // Group type codes map to rows: 1 for documents, 16 for pictures, 256 for music, 4096
            // for video and 65536 for archives. Other codes change nothing, and a later group with
            // the same code overwrites the earlier text.
            if (group.type == 1){
                documentText.setText(name);
            }else if (group.type == 16){
                pictureText.setText(name);
            }
            if (group.type == 256){
                musicText.setText(name);
            }
            if (group.type == 4096){
                videoText.setText(name);
            }
            if (group.type == 65536){
                compressionText.setText(name);
            }
        }
    }

    @Override
    public String getTitle() {
        return MainApplication.getInstance().getString(R.string.oc_local_file);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Along with the superclass check for FileSelectListener, this means the host has to
        // implement both interfaces.
        if (context instanceof LocalFileListener) {
            localFileListener = (LocalFileListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        localFileListener = null;
    }

    /**
     * 与Activity通信
     */
    public interface LocalFileListener {
        void onLocalFileViewReady();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_document:
                // findGroupFiles returns null when groups is not set yet or no group has the code,
                // and that null is then passed on as the "files" extra.
                ArrayList<File> files = findGroupFiles(groups, 1);
                openFileList(files,getString(R.string.oc_document_or_novel));
                break;
            case R.id.ll_picture:
                // Pictures skip the group list and start the image picker activity instead.
                Intent intent = new Intent(getHostContext(),FileImageSingleActivity.class);
                getActivity().startActivityForResult(intent, 77);
                break;
            case R.id.ll_music:
                ArrayList<File> musicFiles = findGroupFiles(groups, 256);
                openFileList(musicFiles,getString(R.string.oc_music));
                break;
            case R.id.ll_video:
                ArrayList<File> videoFiles = findGroupFiles(groups, 4096);
                openFileList(videoFiles,getString(R.string.oc_video));
                break;
            case R.id.ll_compression:
                ArrayList<File> compressFiles = findGroupFiles(groups, 65536);
                openFileList(compressFiles,getString(R.string.oc_compress_file));
                break;
            case R.id.ll_memory_card:
                // The memory card row starts a path selection activity rather than a category
                // list.
                Intent i = new Intent(getHostContext(),FilePathSelectActivity.class);
                getActivity().startActivityForResult(i, 77);
                break;
        }
    }

    private void openFileList(ArrayList<File> files,String name){
        Intent intent = new Intent(getHostContext(),FileSelectActivity.class);
        intent.putExtra("files",files);
        intent.putExtra("name",name);
        // The activity, not the fragment, starts the picker, so onActivityResult for code 77
        // reaches the host activity.
        getActivity().startActivityForResult(intent, 77);
    }

    /**
     * A linear search that returns the first group with a matching type and hands back that
     * group's own files list, or null.
     */
    private ArrayList<File> findGroupFiles(List<AccessoryFileModel.FileGroup> groups,int type){
        if (groups !=null){
            int n = groups.size();
            for (int i = 0; i < n; i++) {
                AccessoryFileModel.FileGroup group = groups.get(i);
               if (group.type == type){
                   return group.files;
               }
            }
        }
        return null;
    }
}

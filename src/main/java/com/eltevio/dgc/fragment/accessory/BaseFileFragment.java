/*
 * Common base for the attachment file tabs. It holds the list style, the adapter and the file list
 * that subclasses and their item listeners read. Attaching requires the host activity to implement
 * FileSelectListener, which receives the file list after a selection changes.
 */
package com.eltevio.dgc.fragment.accessory;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.adapter.list.AccessoryFileAdapter;

import java.util.List;

public abstract class BaseFileFragment extends BaseFragment {

    /**
     * Style code passed to the adapter; the item listeners treat 0 as pick one file and finish,
     * and 2 as toggle selection.
     */
    protected int listStyle;       //显示样式
    protected AccessoryFileAdapter adapter;
    protected List<AccessoryFile> files;

    protected FileSelectListener listener;

    public List<AccessoryFile> getFiles() {
        return files;
    }

    public void setFiles(List<AccessoryFile> files) {
        this.files = files;
        // Needs the adapter, which subclasses create only in onViewCreated.
        adapter.setFiles(files);
    }


    public void setListStyle(int type){
        this.listStyle = type;
        // Before the view exists the adapter is null, so the style is only stored, and subclasses
        // apply listStyle when they bind files.
        if (adapter != null){
            adapter.setStyle(type);
        }
    }

    public void refreshAdapter(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A host that lacks the interface fails right at attach with a RuntimeException, so later
        // listener calls never need a type check.
        if (context instanceof FileSelectListener) {
            listener = (FileSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 标签
     */
    public abstract String getTitle();

    /**
     * 与Activity通信
     */
    public interface FileSelectListener {

        void onFilesSelected(List<AccessoryFile> files);
    }
}

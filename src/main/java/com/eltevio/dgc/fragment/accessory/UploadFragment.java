/*
 * Upload tab using the same list and empty-state layout as the download tab. Once the views and
 * adapter exist, it asks the host activity through UploadListener to load uploaded files from a
 * ChannelDao session, chosen by the stored getSUdid value. The host can then call showFiles with
 * the result. The host must implement UploadListener and FileSelectListener. Row taps go to
 * UploadItemListener, which works on this fragment's files, style and adapter.
 */
package com.eltevio.dgc.fragment.accessory;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.adapter.list.AccessoryFileAdapter;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.util.List;

public class UploadFragment extends BaseFileFragment {

    private UploadListener uploadListener;

    /**
     * Built with this fragment so that, at tap time, it can read files, listStyle, adapter and
     * listener.
     */
    AccessoryFileAdapter.OnItemActionListener itemListener = new UploadItemListener(UploadFragment.this);
    private TextView emptyView;
    private RecyclerView recyclerView;

    public static UploadFragment newInstance(int type) {
        UploadFragment fragment = new UploadFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments listStyle keeps its default of 0.
            listStyle = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyView = (TextView) view.findViewById(R.id.tv_empty_file);
        adapter = new AccessoryFileAdapter(getHostContext());
        if (uploadListener != null){
            // Runs after the adapter exists, so a showFiles call made during loading finds it; the
            // session comes from the activity and the value returned by getSUdid.
            uploadListener.loadUploadedFiles(ChannelDao.getDaoSession(getActivity(), SettingsPrefs.getInstance().getSUdid()));
        }
        // The listener is attached after the load request; a showFiles call made during loading
        // still binds the same adapter, so taps reach it.
        adapter.setListener(itemListener);
    }

    public void showFiles(List<AccessoryFile> files){
        this.files = files;
        // An empty list shows only the empty text and leaves the adapter as it was. Five files,
        // for example, hide the text and are bound with the current style.
        if (files.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setFiles(files);
            adapter.setStyle(listStyle);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public String getTitle() {
        return MainApplication.getInstance().getString(R.string.oc_upload);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Together with the superclass check, the host has to implement both UploadListener and
        // FileSelectListener or attaching throws.
        if (context instanceof UploadListener) {
            uploadListener = (UploadListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        uploadListener = null;
    }


    /**
     * 与Activity通信
     */
    public interface UploadListener {
        void loadUploadedFiles(ChannelDao dao);
    }
}

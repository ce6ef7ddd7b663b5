/*
 * Download tab that shows downloaded attachment files in a RecyclerView, or an empty-state text
 * when there are none. The list style arrives as the "type" argument. Once the views and adapter
 * exist, the host activity is told through onDownloadViewReady and can then call showFiles with
 * the list. The host must implement both DownloadListener and FileSelectListener. Row clicks go to
 * DownloadItemListener, which reads this fragment's files, style, adapter and listener.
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

import selnotia.hjlly.R;

import java.util.List;

public class DownloadFragment extends BaseFileFragment {


    private DownloadListener downloadListener;

    /**
     * Built with this fragment so that, at click time, it can reach files, listStyle, adapter and
     * listener.
     */
    AccessoryFileAdapter.OnItemActionListener itemListener = new DownloadItemListener(DownloadFragment.this);
    private TextView emptyView;
    private RecyclerView recyclerView;

    public static DownloadFragment newInstance(int type) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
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
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyView = (TextView) view.findViewById(R.id.tv_empty_file);
        adapter = new AccessoryFileAdapter(getHostContext());
        // Called after the adapter is created, so a showFiles call made from this callback finds a
        // usable adapter; the item listener is attached right after.
        if (downloadListener != null){
            downloadListener.onDownloadViewReady();
        }
        adapter.setListener(itemListener);
    }

    @Override
    public String getTitle() {
        return MainApplication.getInstance().getString(R.string.oc_download);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The superclass has already required FileSelectListener, so the host must implement both
        // interfaces or attaching throws.
        if (context instanceof DownloadListener) {
            downloadListener = (DownloadListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        downloadListener = null;
    }


    /**
     * 与Activity通信
     */
    public interface DownloadListener {
        void onDownloadViewReady();
    }

    public void showFiles(List<AccessoryFile> files){
        this.files = files;
        // An empty list shows only the empty text and leaves the adapter untouched. A non-empty
        // one, for example three files, hides the text, binds all three with the current style and
        // sets the adapter on the list.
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
}

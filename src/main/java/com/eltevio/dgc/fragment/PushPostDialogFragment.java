/*
 * Shows a dialog for sending a push request about a post. It displays how many pushes were used
 * this month and how many remain, collects a title and content, and submits them. Arguments go in
 * through newInstance and are read back in onCreate. Clicks and text changes are handed to small
 * listener and watcher classes in the same package. submitPush shows a loading dialog and passes
 * the server reply to a PushResultCallback.
 */
package com.eltevio.dgc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.util.BitmapUtil;

public class PushPostDialogFragment extends DialogFragment {

    private RelativeLayout closeRl, pushRl;

    private TextView alreadyPushTv, residualPushTv;

    /**
     * Package-private, so these fields are visible to the helper classes in this package.
     */
    EditText titleEt, contentEt;
    
    private String postId;

    private int monthCount;

    /**
     * residualCount is derived in onCreate, and a pushCount of -1 is shown as no limit.
     */
    int pushCount, residualCount;

    LoadingDialog loadingDialog;

    /**
     * The keys written here must match the ones read back in onCreate.
     */
    public static PushPostDialogFragment newInstance(String postId, int monthCount, int pushCount) {
        PushPostDialogFragment dialogFragment = new PushPostDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        bundle.putInt("month_count", monthCount);
        bundle.putInt("push_count", pushCount);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments make getArguments return null and throw here. The host is then cast to
        // LbbsPostViewActivity to show the error, so this dialog must be hosted by that activity.
        try {
            postId = getArguments().getString("postId");
            monthCount = getArguments().getInt("month_count");
            pushCount = getArguments().getInt("push_count");
        } catch (Exception e) {
            ((LbbsPostViewActivity) getActivity()).showMessage(getString(R.string.oc_start_activity_error));
            dismiss();
        }
        // For example, pushCount 10 and monthCount 3 give 7 remaining. This line still runs after
        // the catch, using whatever values were read before it.
        residualCount = pushCount - monthCount;
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only when one exists.
        if (dialog != null) {
            int width = BitmapUtil.getScreenWidth(getActivity());
            // The width is 80% of the screen and the height wraps the content; a screen 1080 px
            // wide gives 864 px.
            dialog.getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent before inflating, so
        // only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_push_post, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeRl = (RelativeLayout) view.findViewById(R.id.dialog_push_close_rl);
        pushRl = (RelativeLayout) view.findViewById(R.id.push_rl);
        alreadyPushTv = (TextView) view.findViewById(R.id.already_push_num_tv);
        residualPushTv = (TextView) view.findViewById(R.id.residual_push_num_tv);
        titleEt = (EditText) view.findViewById(R.id.push_title_et);
        contentEt = (EditText) view.findViewById(R.id.push_content_et);


        closeRl.setOnClickListener(new DismissClickListener(this));
        pushRl.setOnClickListener(new SubmitClickListener(this));

        alreadyPushTv.setText(""+ monthCount);
        // -1 marks an unlimited quota; any other value shows pushCount minus monthCount.
        residualPushTv.setText(pushCount == -1 ? getString(R.string.oc_push_not_limit) : ""+ residualCount);
        titleEt.addTextChangedListener(new TitleWatcher(this));
        contentEt.addTextChangedListener(new ContentWatcher(this));
    }

    final void submitPush(){
        loadingDialog.showLoading(getString(R.string.oc_x_list_view_loading));
        // Sends the post id, the current title and content text, the ibg_kind string resource, the
        // stored SUdid and the fixed target "all".
        ApiClient.getApiService().postImPush(postId, titleEt.getText().toString(), contentEt.getText().toString(),getResources().getString(R.string.ibg_kind),SettingsPrefs.getInstance().getSUdid(),"all").compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new PushResultCallback(this));
    }

}

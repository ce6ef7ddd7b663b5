/*
 * Form for creating a channel with a logo, name, summary, one of three statuses and a location.
 * EventBus registration in onCreate, undone in onDestroy, lets LoginStatusEvent refresh the login
 * prompt. A picked photo arrives in onActivityResult with request 1 and is uploaded through
 * UploadPicPresenter. An address arrives with request 88. submitChannel expects the uploaded image
 * id in logoView's tag_img_id tag. SubmitClickListener calls submitChannel only when userName is
 * non-empty, and CreateChannelCallback handles the reply.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.mvp.view2.AvatarUploadView;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.util.http.SessionHttpClient;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.ImageUrlUtil;
import com.waychel.tools.http.RequestParams;
import com.waychel.tools.http.client.HttpRequest;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateChannelFragment extends BaseFragment {

    /**
     * logoView and the input fields are package-private because CreateChannelCallback resets them
     * after a successful create.
     */
    ImageView logoView;
    /**
     * Same order as statusIds and the values 1, 2, 4 in submitChannel.
     */
    CheckBox[] statusCheckBoxes;
    EditText nameInput, summaryInput;
    private RelativeLayout rootView;
    private LinearLayout loginLayout;
    private String address;
    private Button submitButton;
    private double latitude;
    private double longitude;
    public TextView locationText, addressText;
    private LinearLayout loginPromptLayout;
    /**
     * Cached by refreshLoginState and read by SubmitClickListener.
     */
    String userName;

    int[] statusIds = new int[]{R.id.nm_status, R.id.img_status, R.id.audio_status};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.channel_create_pindao, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        loginPromptLayout = ((LinearLayout) rootView.findViewById(R.id.create_login_ly));
        logoView = ((ImageView) rootView.findViewById(R.id.create_pindao_logo));
        logoView.setOnClickListener(new OpenPhotoPickerListener(this));

        ((TextView) rootView.findViewById(R.id.create_pin_dao_ico_tv)).setText("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_icon));
        ((TextView) rootView.findViewById(R.id.create_name)).setText("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_name));
        ((TextView) rootView.findViewById(R.id.create_set)).setText("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_setting));
        ((TextView) rootView.findViewById(R.id.create_jj)).setText("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_summary));

        nameInput = ((EditText) rootView.findViewById(R.id.create_pindao_name));
        nameInput.setHint("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_input_name));
        summaryInput = ((EditText) rootView.findViewById(R.id.create_pindao_jj));
        summaryInput.setHint("" + FileDownloadUtil.formatResource(getActivity(), R.string.oc_channel_input_summary));

        statusCheckBoxes = new CheckBox[statusIds.length];
        for (int i = 0; i < statusIds.length; i++) {
            statusCheckBoxes[i] = (CheckBox) rootView.findViewById(statusIds[i]);
            // Each status box gets its own SingleCheckListener.
            statusCheckBoxes[i].setOnCheckedChangeListener(new SingleCheckListener(this));
        }

        RelativeLayout addressLayout = ((RelativeLayout) rootView.findViewById(R.id.create_pindao_loc));
        addressText = (TextView) rootView.findViewById(R.id.create_loc_text);
        locationText = (TextView) rootView.findViewById(R.id.create_loc_text2);
        addressLayout.setOnClickListener(new OpenAddressListener(this));

        submitButton = ((Button) rootView.findViewById(R.id.create_btn));
        submitButton.setText(FileDownloadUtil.formatResource(getActivity(), R.string.oc_create_channel_btn_text));
        submitButton.setBackgroundDrawable(DrawableUtil.getDrawable("oc_common_btn_selector"));
        // Must run after loginPromptLayout is assigned above, because it changes that layout's
        // visibility.
        refreshLoginState();

        // Same view id as loginPromptLayout, so the prompt that refreshLoginState shows or hides
        // is also the view that opens login.
        loginLayout = ((LinearLayout) rootView.findViewById(R.id.create_login_ly));
        loginLayout.setOnClickListener(new OpenLoginListener(this));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has assigned submitButton.
        bindSubmit();
    }

    private void bindSubmit() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void refreshLoginState() {
        userName = SettingsPrefs.getInstance().getUserName();
        // A null or empty user name counts as logged out and shows the prompt.
        if (userName == null || userName.length() <= 0) {
            loginPromptLayout.setVisibility(View.VISIBLE);
        } else {
            //已登录状态下隐藏提示登录布局
            loginPromptLayout.setVisibility(View.GONE);
        }
    }

    public void submitChannel() {
        String url = ImageUrlUtil.getUrl(getActivity(), R.string.create_huashuo_pd_url);
        String appkind = getString(R.string.ibg_kind);

        String name = nameInput.getText().toString();
        String desc = summaryInput.getText().toString();
        // The first checked box wins: if the second box is checked, kStatus is 2. If none is
        // checked, 0 is sent.
        int kStatus = 0;
        int[] values = new int[]{1, 2, 4};
        for (int i = 0; i < statusCheckBoxes.length; i++) {
            if (statusCheckBoxes[i].isChecked()) {
                kStatus = values[i];
                break;
            }
        }

        Logger.log("k_status:" + kStatus);

        // Checks run in order, and the first failure shows a toast and returns with no request.
        // The name needs at least 2 characters and the summary at least 10.
        if (name == null || name.length() < 2) {
            Toast.makeText(getActivity(), getString(R.string.oc_create_channel_check_name), Toast.LENGTH_SHORT).show();
            return;
        }

        if (desc == null || desc.length() < 10) {
            Toast.makeText(getHostContext(), getString(R.string.oc_create_channel_check_summary), Toast.LENGTH_SHORT).show();
            return;
        }

        // A null tag means no logo image id has been stored yet.
        if (logoView == null || logoView.getTag(R.id.tag_img_id) == null) {
            Toast.makeText(getHostContext(), getString(R.string.oc_create_channel_check_icon), Toast.LENGTH_SHORT).show();
            return;
        }

        if (address != null && address.length() < 1) {

        }

        Logger.debug("img_id:" + logoView.getTag(R.id.tag_img_id));

        SessionHttpClient client = new SessionHttpClient();
        RequestParams params = new RequestParams();
        // If no location was picked, longitude and latitude are sent as 0.0 and address as null.
        params.addParams("uid", SettingsPrefs.getInstance().getSUdid(), "name", name,
                "desc", desc, "app_kind", appkind, "k_status", kStatus,
                "gps_lng", longitude, "gps_lat", latitude, "loc_addr", address,
                "img_id", logoView.getTag(R.id.tag_img_id));
        client.send(HttpRequest.HttpMethod.POST, url, params, new CreateChannelCallback(this));

        Logger.info("频道信息  ------- 名称:" + name + "   简介:" + desc);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 79 carries the chosen photo path, which is uploaded under "pindao"
        // with logoView as the target.
        if (requestCode == 1 && resultCode == 79) {
            String paths = data.getStringExtra("chosen_head_photo_data");
            AvatarUploadView avatarUploadView = new AvatarUploadView(getActivity(), logoView);
            new UploadPicPresenter(getActivity(), avatarUploadView).upload(paths, "pindao", false);
        }

        if (requestCode == 88 && resultCode == 88) {
            // address and the label are set before the coordinates are parsed, and parseDouble
            // throws on missing or non-numeric extras.
            address = data.getStringExtra("address");
            locationText.setText("" + address);
            latitude = Double.parseDouble(data.getStringExtra("gps_lat"));
            longitude = Double.parseDouble(data.getStringExtra("gps_lng"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps the visibility change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStatusEvent event) {
        refreshLoginState();
    }
}

/*
 * Second step of composing a trade post. The user picks an option value and a count, edits the
 * content and keeps up to three photos, which start uploading when the fragment fills its views.
 * setPostInfo supplies the title, content and photos, initViews binds the views and listeners, and
 * refreshData fills the views, builds the picture adapter over the shared selectedPhotos list and
 * starts the uploads. PublishClickListener and RuleClickListener read the package-private fields
 * directly, and both number inputs share one KeyboardView.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.dgc.activity.EditTradePostActivity;
import com.eltevio.dgc.activity.TradePostActivity;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.mvp.view2.PostPictureCallback;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.util.helper.NumberFormatter;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.dgc.widget.custom.RadioButtonLayout;
import com.eltevio.xiaonei.widget.content.CountChoiceView;
import com.waychel.tools.log.Logger;
import com.waychel.tools.widget.XGridView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class TradePostNextFragment extends BaseTemplateFragment{

    private OCTitleLayout titleLayout;

    private String title;

    private String content;
    RadioButtonLayout optionLayout;

    private XGridView pictureGrid;

    PicSelectAdapter pictureAdapter;

    CountChoiceView countChoiceView;

    EditText contentEdit;

    /**
     * The fragment keeps one list instance for its whole life. The picture adapter is built over
     * it, so every change clears and refills it in place and then notifies the adapter.
     */
    List<PhotoItem> selectedPhotos = new ArrayList<>();

    public void setPostInfo(String title, String content, List<PhotoItem> selectedPhotos) {
        this.title = title;
        this.content = content;
        if(null != selectedPhotos) {
            this.selectedPhotos.clear();
            // Keeps at most three photos: a list of five keeps its first three.
            if(selectedPhotos.size() > 3) {
                this.selectedPhotos.addAll(selectedPhotos.subList(0, 3));
            } else {
                this.selectedPhotos.addAll(selectedPhotos);
            }
            if(null != pictureAdapter) {
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_trade_post_next_layout, parent, false);
    }

    @Override
    public void initViews(View rootView) {
        titleLayout = (OCTitleLayout) rootView.findViewById(R.id.custom_title_layout);
        titleLayout.getLeftBtn().setOnClickListener(new TitleLeftClickListener(this));

        titleLayout.getRightBtn().setText(getResources().getString(R.string.oc_post_title_publish) + "  ");
        if (getActivity() instanceof EditTradePostActivity) {
            // When editing an existing post, the update label replaces the publish label.
            titleLayout.getRightBtn().setText(String.format(getResources().getString(R.string.oc_section_edit_update), ""));
        }

        String hintValue = "";
        // hintValue stays empty unless the host is a TradePostActivity with channel kind 64
        // (formatted 1) or 32 (formatted 2). It fills the hint text here and the missing-option
        // toast in PublishClickListener.
        if(getActivity() instanceof TradePostActivity) {
            int channelKind = ((TradePostActivity) getActivity()).getChannelKind();
            if (channelKind == 64) {
                hintValue = NumberFormatter.format(1);
            } else if(channelKind == 32) {
                hintValue = com.eltevio.dgc.util.helper.NumberFormatter.format(2);
            }
        }

        TextView hintTextView = ((TextView)rootView.findViewById(R.id.trade_hint_tv));
        hintTextView.setText(String.format(getString(R.string.oc_post_need_count_hint_tv), hintValue));
        KeyboardView keyboardView = (KeyboardView) rootView.findViewById(R.id.keyboard_view);
        optionLayout = (RadioButtonLayout) rootView.findViewById(R.id.radio_button_layout);
        // The option input and the count input both get this KeyboardView, and hideKeyboards
        // closes whichever one is open.
        optionLayout.setKeyboardView(keyboardView);

        rootView.findViewById(R.id.scrollView).setOnTouchListener(new ScrollTouchListener(this));

        contentEdit = (EditText) rootView.findViewById(R.id.trade_post_next_et);
        contentEdit.setOnFocusChangeListener(new EditFocusChangeListener(this));

        pictureGrid = (XGridView) rootView.findViewById(R.id.x_grid_view);

        countChoiceView = (CountChoiceView) rootView.findViewById(R.id.ccv_count_choice);
        countChoiceView.setKeyboardView(keyboardView);

        rootView.findViewById(R.id.trade_rule_rl).setOnClickListener(new RuleClickListener(this));

        titleLayout.getRightBtn().setOnClickListener(new PublishClickListener(this, hintValue));
    }

    @Override
    public void refreshData() {
        // Uses fields set by setPostInfo and views bound in initViews, so it must run after both.
        titleLayout.setTitleText(title + "");
        if (null != content) {
            content = com.eltevio.dgc.util.TextHighlighter.clean(content + "");
            // Content longer than 60 characters is cut to at most 64: 70 characters become 64, and
            // 62 stay 62.
            if (content.length() > 60){
                content = content.substring(0, Math.min(content.length(), 60 + 4));
            }
            contentEdit.setText(content);
        }
        if (getActivity() instanceof EditTradePostActivity) {
            // When editing, the count input starts at the host's postNum.
            countChoiceView.setCount(((EditTradePostActivity) getActivity()).postNum);
        }

        pictureAdapter = new PicSelectAdapter(getActivity(), selectedPhotos, 3, this);
        pictureGrid.setAdapter(pictureAdapter);

        // Uploads start only after pictureAdapter exists, because each upload callback is built
        // with the adapter.
        uploadPictures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("--------fm-----onActivityResult----------->>>");
        // Handles only request code 2 with result code 99 and non-null data. A non-empty returned
        // list replaces the selection and is uploaded again, while an empty or missing list clears
        // the selection.
        if (requestCode == 2 && resultCode == 99 && data != null) {
            List<PhotoItem> photoLocalPicList = (List<PhotoItem>) data.getSerializableExtra("chosen_photos_data");
            if (photoLocalPicList != null && photoLocalPicList.size() > 0) {
                selectedPhotos.clear();
                selectedPhotos.addAll(photoLocalPicList);
                if (pictureAdapter != null) {
                    pictureAdapter.notifyDataSetChanged();
                    uploadPictures();
                }
            } else {
                selectedPhotos.clear();
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    private void uploadPictures() {
        for (int i = 0; i < selectedPhotos.size(); i ++) {
            String picUrl = selectedPhotos.get(i).getPath();
            // Photos without a path are skipped. Each other photo is uploaded under post_pre_ plus
            // its index, and its callback gets the adapter and the path, which is the key
            // PublishClickListener later looks up in imgIdMap.
            if (TextUtils.isEmpty(picUrl)) {
                continue;
            }
            PostPictureCallback picCallback = new PostPictureCallback(pictureAdapter, selectedPhotos.get(i).getPath());
            UploadPicPresenter upPicPresenter = new UploadPicPresenter(getActivity(), picCallback);
            upPicPresenter.upload(picUrl, "post_pre_" + i, true, selectedPhotos.get(i).isOriginal());
        }
    }

    public String getContent() {
        return contentEdit.getText().toString();
    }

    public List<PhotoItem> getSelectedPhotos() {
        // Returns the fragment's own list, so any change the caller makes alters the list the
        // adapter shows.
        return selectedPhotos;
    }

    /**
     * Hides whichever of the two number keyboards is showing, and returns true if at least one
     * was.
     */
    public boolean hideKeyboards() {
        boolean optionKeyboardShown = optionLayout.isKeyboardShown();
        if(optionKeyboardShown){
            optionLayout.hideKeyboard();
        }
        boolean countKeyboardShown = countChoiceView.isKeyboardShown();
        if(countKeyboardShown) {
            countChoiceView.hideKeyboard();
        }
        return optionKeyboardShown || countKeyboardShown;
    }
}

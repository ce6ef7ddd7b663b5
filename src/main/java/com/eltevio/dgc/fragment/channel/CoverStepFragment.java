/*
 * Lets the user pick and upload a cover image, and advances only once the cover view carries an
 * image id. Tapping the cover starts AddPhotosActivity through the host activity with request code
 * 97. The chosen path comes back in onActivityResult and goes to an UploadPicPresenter, whose
 * PicUploadCallback gets this fragment, the activity and coverView. Next checks the tag stored
 * under tag_img_id, which getCoverImageId also returns.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.xiaonei.anim.ViewAnimator;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

public class CoverStepFragment extends Fragment implements View.OnClickListener{
    ImageView coverView;
    TextView prevButton;
    TextView nextButton;
    FrameLayout imageLayout;
     TextView progressText ;
    private StepListener stepListener;


    public CoverStepFragment() {
        // Required empty public constructor
    }

    public static CoverStepFragment newInstance() {
        CoverStepFragment fragment = new CoverStepFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_two, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coverView = (ImageView) view.findViewById(R.id.iv_cover);
        coverView.setOnClickListener(this);
        prevButton = (TextView) view.findViewById(R.id.tv_pre);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        progressText = (TextView) view.findViewById(R.id.tv_progress) ;
        imageLayout = (FrameLayout) view.findViewById(R.id.fl_img);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre: {
                if (stepListener != null) {
                    stepListener.onPreviousStep(this);
                }
                break;
            }
            case R.id.tv_next: {
                // Without a value under tag_img_id, the image frame shakes and the step does not
                // advance.
                if (coverView == null || coverView.getTag(R.id.tag_img_id) == null) {
                    ViewAnimator.getInstance().shake(imageLayout);
                } else {
                    if (stepListener != null) {
                        stepListener.onNextStep(this);
                    }
                }
                break;
            }
            case R.id.iv_cover: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddPhotosActivity.class);
                // Extras passed to AddPhotosActivity; the 97 request code must match the check in
                // onActivityResult.
                intent.putExtra("add_head_img_action", 1);
                intent.putExtra("title_name", getString(R.string.w_add_photos_title_icon));
                // Started from the activity rather than the fragment, so the result reaches this
                // fragment's onActivityResult only if the host activity passes it on with code 97.
                getActivity().startActivityForResult(intent, 97);

                break;
            }
        }
    }

    public String getCoverImageId(){
        // Returns null when nothing is stored under the tag; the cast assumes whatever is stored
        // there is a String.
        return (String) coverView.getTag(R.id.tag_img_id);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("zhaop=="+requestCode+"=="+resultCode);
        if (requestCode == 97) {

            // A new presenter and callback are made for each result; the callback is given
            // coverView, the view whose tag Next and getCoverImageId read.
            final String path = data.getStringExtra("chosen_head_photo_data");
            PicUploadCallback callback = new PicUploadCallback(this, getActivity(), coverView);
            UploadPicPresenter uploadPic = new UploadPicPresenter(getActivity(),callback );
            uploadPic.upload(path, "pindao", false);


        }
    }


}

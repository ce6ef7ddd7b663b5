/*
 * Turns a click on the logout entry into a confirmation dialog for a signed-in user, or into the
 * login screen when no one is signed in.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;

class LogoutClickListener implements View.OnClickListener {

    final MeFragment fragment;

    LogoutClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both a null name and an empty name count as signed out.
        if(fragment.userName!=null&&fragment.userName.length()>0){
            fragment.showLogoutDialog();
        }else{
            Intent intent =
                    new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }

}

/*
 * Turns a pick in a choice dialog into an operation of type 1 on the adapter's post at the stored
 * position. The chosen string is taken by index from the same choices array the dialog displays.
 */
package com.eltevio.dgc.adapter;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener
{
    final SocialHotPostsAdapter owner;
    final int position;
    final String[] choices;

    DialogChoiceListener(SocialHotPostsAdapter owner, int position,
                         String[] choices)
    {
        this.owner = owner;
        this.position = position;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.submitOperation(
                position,
                1,
                choices[which]
        );
    }
}

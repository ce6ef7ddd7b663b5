/*
 * Click handler that closes the MyAlertDialog it holds whenever the view it is attached to is
 * tapped.
 */
package selnotia.widget;

import android.view.View;

class AlertDialogCancelListener implements View.OnClickListener {
    final MyAlertDialog alertDialog;

    AlertDialogCancelListener(MyAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.close();
    }
}

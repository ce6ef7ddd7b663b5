/*
 * Radio group handler that sets the size flag to the position of the checked id in sizeFlagIds
 * plus one, then refreshes the layout's size flag and view. Checking the second listed id gives
 * sizeFlag 2; an id not in the array changes nothing.
 */
package selnotia.widget;

import android.widget.RadioGroup;

import selnotia.util.AppLog;

class SizeFlagCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ImageUploadLayout layout;

    SizeFlagCheckListener(ImageUploadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for(int tInd = 0; tInd < layout.sizeFlagIds.length; tInd++) {
            if(layout.sizeFlagIds[tInd] == checkedId) {
                layout.sizeFlag = tInd+1;
                layout.refreshSizeFlag();
                layout.refreshView();
                AppLog.log(ImageUploadLayout.TAG, "now size-flag:" + layout.sizeFlag);
                break;
            }
        }
    }
}

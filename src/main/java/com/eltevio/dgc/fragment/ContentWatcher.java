package com.eltevio.dgc.fragment;

//推送内容不超过60个字
class ContentWatcher extends TitleWatcher {

    ContentWatcher(PushPostDialogFragment dialog) {
        super(60);
    }
}

/*
 * Predicate that marks every channel it sees as stared, then keeps only channels whose kind is not
 * "comm_fuc".
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;

import rx.functions.Func1;

class MarkStaredFunc implements Func1<Channel, Boolean> {
    final PinDaoListPresenter presenter;

    MarkStaredFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Channel channel) {
        return markStaredAndCheckKind(channel);
    }

    public Boolean markStaredAndCheckKind(Channel channel) {

        channel.setIs_stared(true);
        // Rejected channels are still marked, because the flag is set first; a null kind throws
        // here.
        return !channel.getKind().equals("comm_fuc");
    }
}

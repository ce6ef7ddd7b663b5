package com.eltevio.dgc.pay.service;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.event.DatePayEvent;

import org.greenrobot.eventbus.EventBus;

class DateOrderSubscriber extends ApiSubscriber<CommonResult<OrderListApi.OrderBean>> {
    final PostPayService service;

    DateOrderSubscriber(PostPayService service) {
        this.service = service;
    }

    @Override
    public void onNext(CommonResult<OrderListApi.OrderBean> result) {
        if (!result.isRet()) {
            Toast.makeText(service.activity, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (service.pay()) {
            OrderListApi.OrderBean order = result.getT();
            EventBus.getDefault().post(new DatePayEvent(order.getOrder_sn(), String.valueOf(order.getOrder_id())));
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        Toast.makeText(service.activity, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }
}

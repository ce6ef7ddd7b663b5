package com.eltevio.dgc.entity.api;

public class WithdrawSMSCodeApi extends ResultApi {
}

package com.eltevio.dgc.entity.api;

public class PersonalMainApi extends ResultApi {
    private String name;
    private String tx_id;

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }
}

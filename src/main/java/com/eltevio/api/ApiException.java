/*
 * Checked exception that wraps a cause with either a numeric code or a detail message; getErrorMsg
 * returns the detail, which stays null for the code constructor.
 */
package com.eltevio.api;

public class ApiException extends Exception {
    private String detail;
    private int code;


    public String getErrorMsg() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ApiException(Throwable e, int code) {
        super(e);
        this.code = code;
    }

    public ApiException(Throwable e, String detail) {
        super(e);
        this.detail = detail;
    }

}

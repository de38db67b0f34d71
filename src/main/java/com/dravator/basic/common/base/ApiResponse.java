/*
 * Plain response holder with public success, body and code fields plus status constants; only the
 * success flag has accessor methods.
 */
package com.dravator.basic.common.base;

public class ApiResponse {

    public static final int STATUS_SUCCESS = 200;

    public static final int SERVER_FAILED = 500;

    public static final String US_INVALID = "415";

    public boolean _success;

    public String _response;

    public int _responseCode;

    public boolean is_success() {
        return _success;
    }

    public void set_success(boolean _success) {
        this._success = _success;
    }

}

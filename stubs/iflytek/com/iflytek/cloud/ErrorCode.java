// Stand-in for iFlytek MSC's ErrorCode: result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_INIT_FAIL = 20021;
    public static final int ERROR_NO_MATCH = 10118;
}

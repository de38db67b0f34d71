/*
 * Integer codes for how a response body is delivered: raw string, one parsed object, or a parsed
 * list, with a source-only IntDef restricting annotated parameters.
 */
package com.dravator.module_uar.http;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <desc>
 * body类型
 */
public class BodyType {
    public static final int TYPE_STRING = 0x01;
    public static final int TYPE_OBJECT = 0x02;
    public static final int TYPE_LIST = 0x03;

    @IntDef({TYPE_STRING, TYPE_OBJECT, TYPE_LIST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BodyTypeDef {
    }
}

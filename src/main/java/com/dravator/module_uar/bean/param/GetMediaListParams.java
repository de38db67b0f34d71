package com.dravator.module_uar.bean.param;

/**
 * Request for the media list.
 */
public class GetMediaListParams {
}

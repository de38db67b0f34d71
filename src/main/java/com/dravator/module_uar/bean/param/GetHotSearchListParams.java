package com.dravator.module_uar.bean.param;

/**
 * Request for the hot search words.
 */
public class GetHotSearchListParams {
}

package com.dravator.module_uar.bean.param;

/**
 * Request for recommended news.
 */
public class GetNewsRecommmentDataParams {
}

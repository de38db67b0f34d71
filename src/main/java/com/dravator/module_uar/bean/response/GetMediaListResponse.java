package com.dravator.module_uar.bean.response;

/**
 * Data of the media list response.
 */
public class GetMediaListResponse {
}

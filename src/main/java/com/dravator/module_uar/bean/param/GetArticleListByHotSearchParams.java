package com.dravator.module_uar.bean.param;

/**
 * Request for the articles of a hot search word.
 */
public class GetArticleListByHotSearchParams {
}

package com.dravator.xinhuasdk.base.fragment;

/**
 * The list fragment under the name that the refreshable search lists extend.
 */
public abstract class BaseRefreshListFragment extends BaseRecyclerFragment {
}

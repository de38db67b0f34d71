/*
 * Abstract fragment whose subclasses report whether channels are enabled and supply a list of
 * ChannelBean items.
 */
package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public abstract class ChannelFragment extends Fragment {

    public abstract boolean isChannelEnabled();

    public abstract List<ChannelBean> getChannelList();
}

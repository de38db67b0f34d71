/*
 * Filters a list of named icons, passed in the launch extras, in memory and shows the matches in a
 * three-column grid. parseArguments keeps the list, and initWidget themes the title bar and wires
 * up the search field. Tapping the search label or pressing the keyboard's search key calls
 * filterResults, which lowercases both the keyword and each name with Locale.ROOT and keeps the
 * names that contain the keyword. The clear button empties both the field and the grid. Tapping a
 * result opens a service or goes to a substation detail route, depending on the item's runtime
 * type.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.NamedIcon;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SubstationAdapter;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;
import com.dravator.xinhuasdk.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding> {

    private int themeColor;
    /**
     * Set only from the "KEY_DATA" extra. It stays null when the extras are null or the key is
     * absent, and then filterResults passes the keyword to the adapter but leaves the grid
     * unchanged.
     */
    private ArrayList<? extends NamedIcon> sourceList;

    @Override
    protected boolean parseArguments(Bundle extras) {
        if (extras != null) {
            sourceList = extras.getParcelableArrayList("KEY_DATA");
        }
        return super.parseArguments(extras);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // One color value is used for the status bar, the title bar background and, further down,
        // the search label, so all three match the app theme.
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        StatusBarUtils.setStatusBarColor(this, themeColor);
        StatusBarUtils.setLightStatusBar(this);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(themeColor);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
        titleBar.setLeftBtn(0, R.drawable.ic_back_white, this::onBackClick);

        binding.ivClearSearchText.setOnClickListener(this::onClearClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the field holds any text, and hides again once the
                // last character is deleted.
                if (!TextUtils.isEmpty(s)) {
                    binding.ivClearSearchText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearSearchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        binding.tvSearch.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        binding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        binding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClearClick(View v) {
        // Clearing only the text would leave the last results on screen, so the adapter list is
        // reset too. The empty layout's state is not changed here.
        binding.etSearch.setText("");
        adapter.setList(new ArrayList<>());
    }

    /**
     * The keyboard's search action becomes a click on the search label, so both paths share
     * onSearchClick. It returns false, so the action is not reported as consumed.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.tvSearch.performClick();
        }
        return false;
    }

    private void onSearchClick(View v) {
        // This checks the raw text, so input made only of spaces passes. It is then trimmed to
        // empty and caught by the matching check in filterResults, which shows the same toast.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            ToastUtils.show(getString(R.string.text_search_key_word));
        } else {
            DensityUtils.hideSoftInput(this, binding.etSearch);
            filterResults(binding.etSearch.getText().toString().trim());
        }
    }

    private void filterResults(String keyword) {
        // Any earlier no-data view is hidden before the new result is decided, so a search never
        // starts with a stale empty state.
        binding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.show(getString(R.string.text_search_key_word));
        } else {
            ((SubstationAdapter) adapter).setKeyword(keyword.toLowerCase(Locale.ROOT));
            if (sourceList != null) {
                List<NamedIcon> datas = new ArrayList<>();
                for (NamedIcon namedIcon : sourceList) {
                    // Matching is a case-insensitive substring test. For example, the keyword
                    // "Tax" and the name "Online tax filing" both lowercase to text containing
                    // "tax", so the item is kept. Using Locale.ROOT makes lowercasing independent
                    // of the device language. getName() must not return null.
                    if (namedIcon.getName().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                        datas.add(namedIcon);
                    }
                }
                adapter.setList(datas);
                // No matches shows the no-data layout, with the text and image set in initWidget.
                if (datas.isEmpty()) {
                    binding.emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        }
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingDivider((int) DensityUtils.dp2px(this, 8.0F));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, with the 8dp spacing between cells coming from createItemDecoration.
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new SubstationAdapter(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The fast-click guard runs after the superclass handler, so only the routing below is
        // throttled.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NamedIcon data = (NamedIcon) adapter.getItem(position);
        // The two type checks are independent. An item of neither type does nothing when tapped.
        if (data instanceof ServiceBean) {
            NewsRouter.openService(this, (ServiceBean) data);
        }
        if (data instanceof ChannelBean) {
            Bundle bundle = new Bundle();
            // The channel is wrapped in a Bundle under the "channel" key for the detail route.
            bundle.putParcelable("channel", (ChannelBean) data);
            NewsRouter.navigate("/main/SubstationDetailActivity", bundle);
        }

    }
}

/*
 * Search screen for one style card's media. It reads styleCardId through ARouter, binds its views,
 * and shows a SubscribeListFragment inside the content frame. initView2 must inject, bind and
 * fetch the input method manager before setupSearch runs, since setupSearch and its listeners use
 * all three. A single listFragment instance is shared by the keyboard's search action and the
 * clear button. A non-empty search hands the typed text to the fragment and hides the keyboard.
 * Clearing empties the field, hides the clear icon and shows the same fragment again.
 */
package com.dravator.basic.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.SubscribeListFragment;

@Route(path = "/subscribe/StyleCardMediaActivity")
public class StyleCardMediaActivity extends BaseActivity {

    /**
     * Filled by ARouter's inject call in initView2 before setupSearch passes it to newInstance;
     * null if the intent lacked the extra.
     */
    @Autowired
    String styleCardId;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.searchkey)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    /**
     * setupSearch creates this with mode 2 and it is not replaced later, so the mode 1 creation in
     * handleSearchAction only happens if this is still null at that point.
     */
    private SubscribeListFragment listFragment;
    private InputMethodManager inputMethodManager;

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsribe_search;
    }

    /**
     * Returns true for the search action and false for any other, as the editor listener's handled
     * flag.
     */
    private boolean handleSearchAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (listFragment == null) {
                listFragment = SubscribeListFragment.newInstance(1, etSearch.getText().toString(), styleCardId);
            }
            // The fragment is shown on every search action, even when the field is empty and no
            // search is sent.
            switchFragment(R.id.fl_content, listFragment);
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                // A fragment that is not yet attached is not given the new keyword here.
                if (listFragment.isAdded()) {
                    listFragment.search(etSearch.getText().toString());
                }

                //软键盘消失
                inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            handled = true;
        }
        return handled;
    }

    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is only ever made visible here; onViewClicked hides it again when
                // the field is cleared.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener((view, actionId, event) -> handleSearchAction(view, actionId, event));
        if (listFragment == null) {
            // Created with the field's current text, which is normally empty on first setup, so
            // the list opens without a keyword.
            listFragment = SubscribeListFragment.newInstance(2, etSearch.getText().toString(), styleCardId);
        }
        flContent.setVisibility(View.VISIBLE);
        switchFragment(R.id.fl_content, listFragment);
    }


    @Override
    protected void initView2() {
        // Injection runs first because setupSearch reads styleCardId; binding comes next because
        // setupSearch uses etSearch, delete_key and flContent.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Kept in a field for handleSearchAction, which hides the keyboard after a non-empty
        // search.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setupSearch();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_clear, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the branch is picked by the clicked view's id.
        int i = view.getId();
        if (i == R.id.iv_clear) {
            etSearch.setText(null);
            delete_key.setVisibility(View.GONE);
            // The existing listFragment is shown again; no new fragment is created by clearing.
            switchFragment(R.id.fl_content,listFragment);
        } else if (i == R.id.iv_back) {
            finish();
        }
    }
}

/*
 * Lets the user type a keyword and shows the matching bookable bases in a SubscribeListFragment
 * placed in fl_content. A text watcher switches the right-hand button between cancel and search,
 * and shows the clear icon only while there is text. The button's current label then decides
 * whether a tap closes the screen or searches. The keyboard's search action or an Enter key also
 * starts a search.
 */
package com.dravator.basic.civilization.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.fragment.SubscribeListFragment;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.core.base.BaseActivity;

/**
 * 按关键字搜索可预约的基地
 *
 */
@Route(path = "/civilization/SearchBaseSubsActivity")
public class SearchBaseSubsActivity extends BaseActivity {
    @BindView(R.id.searchkey)
    EditText etSearchkey;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_subs;
    }

    @Override
    protected void initView2() {
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入为空时按钮显示“取消”，否则显示“搜索”
                if (TextUtils.isEmpty(s)) {
                    tvSearch.setText(AppContextUtils.getString(R.string.cancel));
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText(AppContextUtils.getString(R.string.search));
                }
            }
        });
        etSearchkey.setHint(getString(R.string.search_key));
        // The lambda only forwards; its return value tells the EditText whether the action was
        // consumed.
        etSearchkey.setOnEditorActionListener((v, actionId, event) -> {

            return handleEditorAction(v, actionId, event);
        });
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Matches the IME search action or a hardware Enter key; the event is null for plain IME
        // actions, so both null checks are needed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            // An Enter key delivers both ACTION_DOWN and ACTION_UP; the down event is consumed
            // without searching, so one key press triggers one search.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            search();
            return true;
        }
        return false;
    }
    private void search() {
        // Each search puts in a new fragment built from the current text; from the keyboard path
        // an empty field passes "" as the keyword.
        switchFragment(R.id.fl_content, SubscribeListFragment.newInstance(etSearchkey.getText().toString()));
    }
    @OnClick({R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            etSearchkey.setText("");
        } else if (id == R.id.tv_search) {
            // Comparing labels works because afterTextChanged keeps the label in step with the
            // text: an empty field shows cancel and finishes, otherwise search runs.
            if (tvSearch.getText().toString().equals(AppContextUtils.getString(R.string.cancel))) {
                finish();
            } else if (tvSearch.getText().toString().equals(AppContextUtils.getString(R.string.search))) {
                search();
            }
        }
    }
}

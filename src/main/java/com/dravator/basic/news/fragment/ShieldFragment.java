/*
 * Dialog for shielding one news item, read from the "newsitembean" argument, and for picking
 * labels to shield. Labels come from a ShieldPresenter four at a time; each answer replaces the
 * list, checks labels whose isSub is 1 and advances pageNumber, so the refresh button fetches the
 * next page. Toggling the shield button or a label recomputes whether confirm is enabled. Confirm
 * notifies the ShieldListener and reports the item only when the shield button is selected,
 * reports the checked labels as one comma-separated string, then dismisses.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.uar.ShieldPresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment implements ShieldWrapper.View, BaseClickAdapter.OnItemClickListener2 {

    private ShieldPresenter presenter;

    /**
     * Page to request next; starts at 1 and grows by one after every answer, even a null one.
     */
    private int pageNumber = 1;
    private LabelAdapter adapter;

    /**
     * Rebuilt from each response; read by updateConfirmState and the confirm click to find checked
     * labels.
     */
    private List<LabelBean> labels = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.tv_shield)
    TextView tvShield;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    private static final String NEWS_ITEM_KEY = "newsitembean";

    private NewsItemBean newsItem;
    /**
     * Optional; called on confirm only when the shield button is selected.
     */
    private ShieldListener listener;

    public void setShieldListener(ShieldListener listener) {
        this.listener = listener;
    }

    public interface ShieldListener {
        void onShield(NewsItemBean newsItem);
    }

    /**
     * The news item is read here, before any view exists, so the confirm click can use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsItem = getArguments().getParcelable(NEWS_ITEM_KEY);
        }
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shield, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        loadLabels();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadLabels() {
        requestLabelList();
    }

    private void setupRecyclerView() {
        ARouter.getInstance().inject(this);
        tvShield.setSelected(false);
        // Labels are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (adapter == null) {
            adapter = new LabelAdapter(getContext());
        }
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));

    }

    /**
     * Reuses one presenter and asks for 4 labels of page pageNumber for this device.
     */
    private void requestLabelList() {
        if (presenter == null) {
            presenter = new ShieldPresenter(getContext(), this);
        }
        GetLabelListParams getLabelListParams = new GetLabelListParams();
        getLabelListParams.setPlatformId("");
        getLabelListParams.setDevId(DensityUtils.getDeviceId(getContext()));
        getLabelListParams.setItemNumber(4);
        getLabelListParams.setPageNumber(pageNumber);
        presenter.requestLableList(getLabelListParams);
    }

    /**
     * Confirm is enabled when the shield button is selected or any label is checked. E.g. shield
     * off with labels [unchecked, checked] enables it with white text; with none checked it stays
     * disabled with color_33 text.
     */
    private void updateConfirmState() {
        boolean shield = tvShield.isSelected();
        for (LabelBean label : labels) {
            if (label.isChecked()) {
                shield = true;
            }
        }
        tvConfirm.setEnabled(shield);
        tvConfirm.setTextColor(getResources().getColor(shield ? R.color.white : R.color.color_33));
    }

    /**
     * A null response leaves the old labels in place but still advances the page.
     */
    @Override
    public void handleLabelListResult(GetLabelListResponse getLabelListResponse) {
        if (getLabelListResponse != null) {
            labels.clear();
            if (getLabelListResponse.getList() != null && !getLabelListResponse.getList().isEmpty()) {
                for (LabelBean info : getLabelListResponse.getList()) {
                    LabelBean label = new LabelBean();
                    label.setLabel(info.getLabel());
                    // An isSub of 1 pre-checks the label; any other value leaves it unchecked.
                    label.setChecked(info.getIsSub() == 1);
                    labels.add(label);
                }
            }
            adapter.updateItems(true, labels);
            updateConfirmState();
        }
        pageNumber++;
    }

    @Override
    public void setPresenter(ShieldWrapper.Presenter presenter) {
        this.presenter = (ShieldPresenter) presenter;
    }

    @Override
    public void handleError(boolean refresh, String aClass, int code, String message) {
    }

    @OnClick({R.id.iv_close, R.id.tv_shield, R.id.tv_refresh, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {

            dismiss();

        } else if (id == R.id.tv_shield) {

            // The text turns white when selected and color_33 otherwise, before the confirm state
            // is recomputed.
            tvShield.setSelected(!tvShield.isSelected());
            tvShield.setTextColor(getResources().getColor(tvShield.isSelected() ? R.color.white : R.color.color_33));
            updateConfirmState();

        } else if (id == R.id.tv_refresh) {

            requestLabelList();

        } else if (id == R.id.tv_confirm) {
            if (tvShield.isSelected()) {
                if (listener != null) {
                    listener.onShield(newsItem);
                }
                StatisticsUtils.reportShieldNews(newsItem.getId());
            }

            // The separator goes before every label after the first, so checked "a" and "c" give
            // "a,c"; nothing is reported when no label is checked.
            StringBuilder labelsStr = new StringBuilder();
            for (LabelBean label : labels) {
                if (label != null && label.isChecked()) {

                    if (!TextUtils.isEmpty(labelsStr)) {
                        labelsStr.append(",");
                    }
                    labelsStr.append(label.getLabel());
                }
            }
            if (!TextUtils.isEmpty(labelsStr)) {
                StatisticsUtils.reportShieldLabels(true, 3, labelsStr.toString());
            }
            dismiss();
        }
    }

    /**
     * Flips the label's check, redraws only that row and recomputes the confirm state.
     */
    @Override
    public void itemClick(int position, Object itemData, View view) {
        LabelBean label = (LabelBean) itemData;
        label.setChecked(!label.isChecked());
        adapter.notifyItemChanged(position);
        updateConfirmState();
    }
}

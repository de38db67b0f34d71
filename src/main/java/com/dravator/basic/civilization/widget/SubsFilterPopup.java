/*
 * Builds a checklist of base types from a string array, shows it in a vertical list through
 * ActionAdapter, flips a bean's checked flag on each tap, and on confirm passes the checked ids to
 * the FilterListener. The beans in types hold the ticked state: taps change them and getCheckedIds
 * reads them.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.civilization.holder.SubsTypeBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Filter of the reservation list by base type: the types of R.array.base_type (ids from 1, in
 * array order) can be ticked; confirm hands the ticked ids, joined by commas, to the listener.
 */
public class SubsFilterPopup extends BasePopupWindow {
    private final ActionAdapter<SubsTypeBean> adapter;
    private final List<SubsTypeBean> types = new ArrayList<>();

    public SubsFilterPopup(Context context, FilterListener listener) {
        super(context);
        setContentView(R.layout.pop_subs_filter);
        String[] names = context.getResources().getStringArray(R.array.base_type);
        for (int i = 0; i < names.length; i++) {
            SubsTypeBean bean = new SubsTypeBean();
            // Ids follow array position plus one, so reordering the array changes which id each
            // name sends.
            bean.setId(i + 1);
            bean.setName(names[i]);
            types.add(bean);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ActionAdapter<>(context);
        adapter.setViewType(ActionAdapter.TYPE_SUBS_FILTER);
        recyclerView.setAdapter(adapter);
        adapter.updateItems(true, types);
        adapter.setItemClickListener((position, item, view) -> {
            // Toggling the bean itself and then refreshing only its row keeps types and the shown
            // list in step for getCheckedIds.
            item.setChecked(!item.isChecked());
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> listener.onFilter(getCheckedIds()));
    }

    private String getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (SubsTypeBean bean : types) {
            if (bean.isChecked()) {
                ids.add(String.valueOf(bean.getId()));
            }
        }
        // Order follows the array, not the tap order: ticking the third type and then the first
        // gives "1,3"; nothing ticked gives an empty string.
        return TextUtils.join(",", ids);
    }

    public interface FilterListener {
        void onFilter(String baseTypes);
    }
}

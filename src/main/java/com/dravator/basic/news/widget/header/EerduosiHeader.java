/*
 * A header view that shows the current area's name, a toggle that opens an AreaSelectDialog
 * listing the areas, and, on cloud-service sites only, a two-entry shortcut list. Picking an area
 * updates the header first, deriving adCode from the suffix of the area's alias, and then notifies
 * the external listener. The shortcuts use that adCode: the first opens a uni app and the second
 * navigates to a web page. setAreaData must supply a non-empty list before the toggle does
 * anything. The dialog's top comes from the divider's screen position, recorded once after the
 * first layout.
 */
package com.dravator.basic.news.widget.header;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

public class EerduosiHeader extends FrameLayout {


    Context context;

    TextView subChannelText;
    TextView selectText;
    View divider;

    RecyclerView dateList;
    EerduosiHeaderAdapter dateAdapter;

    /**
     * Set from outside; called after the header has stored the new area, so getCurrentAreaData
     * already returns it.
     */
    private AreaSelectDialog.OnAreaSelectListener listener;

    List<ChannelBean> areaData = new ArrayList<>();
    ChannelBean currentArea;

    /**
     * Filled with the divider's screen coordinates after layout; before that, it is {0, 0} and a
     * dialog opened then gets top 0.
     */
    int[] location = new int[2];

    /**
     * Null until an area is set, and also when the area's alias has no non-empty suffix after "_".
     */
    String adCode = null;

    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_header_eerduosi, this);
        this.context = context;
        initViews();
    }

    /**
     * true while the dialog is open shows the close icon, false shows the change-area icon.
     * setBounds is required because setCompoundDrawables draws a drawable using its current
     * bounds.
     */
    private void updateSelectIcon(boolean isOpen) {
        if(selectText == null) return;
        if(isOpen) { // 收起
            Drawable drawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectText.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            selectText.setCompoundDrawables(null, null, drawable, null);
        }else { // 展开
            Drawable drawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectText.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            selectText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void initViews() {
        subChannelText = findViewById(R.id.tv_current_sub_channel);
        selectText = findViewById(R.id.tv_select);
        dateList = findViewById(R.id.rv_date);
        divider = findViewById(R.id.view_divider);

        subChannelText.setOnClickListener(this::onSubChannelClick);
        selectText.setOnClickListener(this::onSelectClick);

        dateAdapter = new EerduosiHeaderAdapter();
        dateList.setAdapter(dateAdapter);
        List<IdNamePair> list = new ArrayList<>();
        // Other sites get an empty list and a hidden RecyclerView.
        if(SiteFeatureUtils.isCloudServiceSite()) {
            list.add(new IdNamePair(R.drawable.ic_cloud_recruitment, "云招聘"));
            list.add(new IdNamePair(R.drawable.ic_cloud_venue, "云场馆"));
            dateList.setVisibility(View.VISIBLE);
        }else {
            dateList.setVisibility(View.GONE);
        }
        dateAdapter.setList(list);
        dateAdapter.setOnItemClickListener((baseAdapter, view, position) -> this.onDateItemClick(baseAdapter, view, position));
        // Posting defers the read until after layout, when the divider has a real position on
        // screen.
        divider.post(new Runnable() {
            @Override
            public void run() {
                divider.getLocationOnScreen(location);
            }
        });

    }

    @SuppressWarnings("UnusedParameters")
    private void onSubChannelClick(View v) {
        showAreaDialog();
    }

    @SuppressWarnings("UnusedParameters")
    private void onSelectClick(View v) {
        showAreaDialog();
    }

    @SuppressWarnings("UnusedParameters")
    private void onDateItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Positions map to the order the items were added in initViews, so reordering that list
        // changes which action runs.
        if(position == 0) {
            // 云招聘

            UniManager.getInstance().openAppWithAdCode(context, "__UNI__APP_ID", adCode);

        }else if(position == 1) {
            // 云场馆
            String params = adCode == null ? "" : "&adCode=" + adCode;
            // When adCode is null, the parameter is left out.
            String targetUrl = "https://activity.example/statics/cloud-venues-h5/index.html#/?lesseeCode=eeds" + params;
            // For example, adCode "12" appends "&adCode=12" to the page URL.
            PlatformNavigator.navigate(context, targetUrl);

        }
    }

    private void showAreaDialog() {
        // With no areas loaded, neither click opens a dialog and the icon stays as it is.
        if(areaData == null || areaData.size() == 0) {
            return;
        }
        updateSelectIcon(true);
        int top = location[1];
        EerduosiHeader header = this;
        // The inner listener updates this header before forwarding currentArea, so the external
        // listener sees the new selection and adCode.
        Dialog dialog = new AreaSelectDialog(context, top, areaData).setListener(new AreaSelectDialog.OnAreaSelectListener() {
            @Override
            public void onChannelSelected(ChannelBean channel) {
                header.setCurrentAreaData(channel);
                if(null != listener) {
                    listener.onChannelSelected(currentArea);
                }
            }

            @Override
            public void onDismiss() {
                header.updateSelectIcon(false);
            }
        });
        // The toggle text switches while the dialog is shown and reverts on dismiss; the icon is
        // reset separately through AreaSelectDialog's own onDismiss callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selectText.setText("收起");
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectText.setText("切换");
            }
        });
        dialog.show();
    }


    /**
     * Clears the selected flag on every area, then marks only the given one.
     */
    private void setSelectMark(ChannelBean channel) {

        if(areaData != null && areaData.size() > 0) {
            for (ChannelBean areaDatum : areaData) {
                areaDatum.setSelected(false);
            }
        }
        channel.setSelected(true);
    }

    /**
     * Returns the text after the last "_": for example, "city_12" gives "12", while "city_" and
     * "city" give null.
     */
    public String extractAdCode(ChannelBean channel) {
        String alias = channel.getAlias();
        if(alias == null || alias.length() == 0) return null;
        int index = alias.lastIndexOf("_");
        if(index == -1 || index == alias.length() - 1) return null;
        String code = null;
        try {
            code = alias.substring(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    public List<ChannelBean> getAreaData() {
        return areaData;
    }

    public ChannelBean getCurrentAreaData() {
        return currentArea;
    }

    public AreaSelectDialog.OnAreaSelectListener getListener() {
        return listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Stores the caller's list as given; later changes to that list show up in the next dialog.
     */
    public void setAreaData(List<ChannelBean> areaData) {
        this.areaData = areaData;
    }

    /**
     * Unmarks the previous area, marks the new one, recomputes adCode and shows the new area's
     * name. It does not notify the listener; only a pick in the dialog does.
     */
    public void setCurrentAreaData(ChannelBean currentChannel) {
        if(currentArea != null) {
            currentArea.setSelected(false);
        }
        this.currentArea = currentChannel;
        currentArea.setSelected(true);
        this.adCode = extractAdCode(this.currentArea);
        if(subChannelText != null && currentChannel != null) {
            subChannelText.setText(currentChannel.getName());
        }
    }

    public void setListener(AreaSelectDialog.OnAreaSelectListener listener) {
        this.listener = listener;
    }
}

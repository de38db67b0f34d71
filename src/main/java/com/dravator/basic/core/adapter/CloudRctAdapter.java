/*
 * Binds one recruitment card per CloudRctBean: a wage range built from the minimum and maximum
 * wage plus a unit chosen by salary type, a nested tag list split from the industry string, the
 * post and business names, a logo and two flag badges. convert runs for each bound row and creates
 * a fresh RequireAdapter for that row's tag list every time. Taps on a tag are routed back through
 * this adapter's own item click listener, so a tag tap reports the same event as a tap on the row.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudRctAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {
    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    /**
     * Splits a comma-separated string into tags, e.g. "a,b" gives two tags; a null or empty string
     * yields an empty list. The returned list is backed by the split array.
     */
    private List<String> parseIndustryTags(String industryInfo) {
        if (TextUtils.isEmpty(industryInfo)) {
            return new ArrayList<>();
        }
        String[] tags = industryInfo.split(",");
        if (tags == null || tags.length == 0) {
            return new ArrayList<>();
        }
        return Arrays.asList(tags);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, CloudRctBean item) {
        String min = formatCount(item.getMinimumWage());
        String max = formatCount(item.getMaximumWage());
        // Hour is the default unit; salary type 1 selects month, 2 selects day, and any other
        // value keeps hour.
        String unit = "小时";
        switch (item.getSalaryType()) {
            case 1:
                unit = "月";
                break;
            case 2:
                unit = "天";
                break;
        }
        String wage = getContext().getString(R.string.wage_format, min, max, unit);

        RecyclerView requireTags = holder.getView(R.id.rv_tags);
        List<String> requires = parseIndustryTags(item.getIndustryInfo());
        RequireAdapter requireAdapter = new RequireAdapter();
        requireTags.setAdapter(requireAdapter);
        requireAdapter.setList(requires);
        requireAdapter.setOnItemClickListener((adapter, view, position) -> onTagClick(holder, item, adapter, view, position));

        holder.setText(R.id.tv_treatment, wage);
        holder.setText(R.id.tv_position, item.getPostName());
        holder.setText(R.id.tv_enterprise_name, item.getBusinessName());
        ImageView ivLogo = holder.getImageView(R.id.iv_enterprise_logo);
        ImageLoaderManager
                .newBuilder(getContext())
                .placeholder(R.drawable.ic_circle_replace)
                .model(item.getLogo())
                .into(ivLogo);
        // Each badge shows only when its flag is exactly 1.
        holder.setVisible(R.id.iv_recommend, item.getRecommend() == 1);
        holder.setVisible(R.id.iv_famous_business, item.getFamousBusiness() == 1);
    }

    /**
     * Ignores which tag was tapped and reports the enclosing row instead, finding the row's index
     * by looking up the item in the current data. Does nothing when no item listener is set.
     */
    private void onTagClick(XYBaseViewHolder holder, CloudRctBean item, BaseQuickAdapter adapter, View view, int position) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, holder.convertView, getItemPosition(item));
        }
    }

    /**
     * Values above 1000 are shown in thousands with one decimal and a "k" suffix, e.g. 1500 gives
     * "1.5k" and 25000 gives "25.0k". 1000 and below, including 0 and negatives, print as plain
     * integers.
     */
    private String formatCount(int count) {
        String str = String.valueOf(count);
        if (count > 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            float v = count / 1000f;
            str = decimalFormat.format(v) + "k";
        }
        return str;
    }
}

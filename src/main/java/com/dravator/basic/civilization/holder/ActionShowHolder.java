/*
 * Binds one action-showcase row: organizer, title, a collapsible introduction, creation time, an
 * optional like count and a grid of attached images built from the item's file list. Tapping the
 * introduction opens the detail screen through ARouter unless the expandable-text helper reports
 * the tap as its own. Attachments become ImageInfo objects, with sizes parsed from a width*height
 * string. When there is only one image, it also sets the grid's aspect ratio.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.widget.ExpandableTextHelper;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.FilesBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ActionShowHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {

    TextView tvLikeCount;
    public ActionShowHolder(ActionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, final int position) {
        final ActionShowBean mActionBean = (ActionShowBean) item;
        holder.setHtmlOrText(R.id.tv_location, mActionBean.getOrganizerName());
        holder.setHtmlOrText(R.id.tv_title, mActionBean.getTitle());
        TextView tvInfo = holder.getView(R.id.tv_info);
        // A new helper is built on every bind and captured by the click listener below. The
        // listener therefore checks the helper that belongs to the current item.
        ExpandableTextHelper expandableTextHelper = new ExpandableTextHelper.Builder(AppContextUtils.getContext())
                .build();
        expandableTextHelper.setEllipsizedText(tvInfo, mActionBean.getIntroduceText());
        expandableTextHelper.setActionId(mActionBean.getId());
        holder.setHtmlOrText(R.id.tv_time, DateUtils.formatTime(mActionBean.getCreatetime()));
        tvLikeCount = holder.getView(R.id.tv_like_count);
        // A count of zero or below hides the label entirely rather than showing a zero count.
        if(Integer.valueOf(mActionBean.getPraiseCount())<=0){
             tvLikeCount.setVisibility(View.GONE);
        }else{
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.format(AppContextUtils.getString(R.string.praise_num),mActionBean.getPraiseCount()));
        }
        holder.setOnClickListener(R.id.tv_info, v -> {
            if(!expandableTextHelper.isClicked()){
                ARouter.getInstance().build("/civilization/actionShowDetailActivity")
                        .withString("action_id",mActionBean.getId()).navigation();
            }
        });
        NineGridView nineGridView = holder.getView(R.id.nineGridView);
        List<FilesBean> filesBeanList = mActionBean.getContentAttachList();
        // Both branches set the visibility of the outer layout and the grid, so a view bound
        // earlier to an item with images does not keep them shown.
        if(filesBeanList ==null || filesBeanList.size()<=0){
            holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            nineGridView.setVisibility(View.GONE);
        }else{
            List<ImageInfo> mImgs = new ArrayList<>();
            for (int i = 0; i < filesBeanList.size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setPath(filesBeanList.get(i).getPath());
                imageInfo.setPath_s(filesBeanList.get(i).getPath_s());
                if (!TextUtils.isEmpty(filesBeanList.get(i).getWh()) && filesBeanList.get(i).getWh().contains("*")) {

                    // The pattern escapes the asterisk because String.split takes a regex. For
                    // example, "800*600" gives width 800 and height 600.
                    String[] imageWH = filesBeanList.get(i).getWh().split("\\*");
                    imageInfo.setImgW(Integer.valueOf(imageWH[0]));
                    imageInfo.setImgH(Integer.valueOf(imageWH[1]));
                }else {
                    // Zero width and height mark the size as unknown; the single-image branch
                    // below then falls back to a ratio of 1.
                    imageInfo.setImgH(0);
                    imageInfo.setImgW(0);
                }
                mImgs.add(imageInfo);

            }
            holder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setRounded(BaseApplication.instance().isRoundImg());
            PhotoGridAdapter gridAdapter = new PhotoGridAdapter(holder.getContext(), mImgs, true);
            nineGridView.setAdapter(gridAdapter);
            // Only a single image gets an explicit ratio. With the sizes above, 800 / 600 gives
            // about 1.33, so the image is shown wider than tall.
            if(mImgs.size()==1){
                ImageInfo imageInfo = mImgs.get(0);
                int height = imageInfo.getImgH();
                int width = imageInfo.getImgW();
                if (width > 0 && height > 0) {
                    float ration = (float) width / height;
                    nineGridView.setSingleImageRatio(ration);
                } else {
                    nineGridView.setSingleImageRatio(1f);
                }
            }
        }
    }
}

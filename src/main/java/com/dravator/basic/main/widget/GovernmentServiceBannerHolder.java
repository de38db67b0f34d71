/*
 * Binds one carousel page from a ServiceGroupBean. The group's first three services fill a left
 * slot and two right slots, each with an icon and a name. getLayoutId supplies the page layout and
 * bindView fills it. bindService shows a slot, loads its icon and routes taps to onServiceClicked,
 * which drops rapid repeat taps before opening the service. The bottom padding stored by
 * setBottomPadding is applied on every bind.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselItemBinder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import java.util.List;

public class GovernmentServiceBannerHolder implements CarouselItemBinder<ServiceGroupBean> {

    private Context context;
    private int bottomPadding;


    public GovernmentServiceBannerHolder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_government_service;
    }

    @Override
    public void bindView(View view, ServiceGroupBean serviceGroupBean) {
        ConstraintLayout containerLayout = view.findViewById(R.id.cl_container);
        ImageView leftImage = view.findViewById(R.id.iv_img_left);
        ImageView rightTopImage = view.findViewById(R.id.iv_img_right_top);
        ImageView rightBottomImage = view.findViewById(R.id.iv_img_right_bottom);
        // All six views start out INVISIBLE, so a slot with no service shows nothing, even if this
        // view was bound before. INVISIBLE keeps each slot's space, so the layout does not shift
        // when fewer services arrive.
        leftImage.setVisibility(View.INVISIBLE);
        rightTopImage.setVisibility(View.INVISIBLE);
        rightBottomImage.setVisibility(View.INVISIBLE);
        TextView leftText = view.findViewById(R.id.tv_left);
        TextView rightTopText = view.findViewById(R.id.tv_right_top);
        TextView rightBottomText = view.findViewById(R.id.tv_right_bottom);
        leftText.setVisibility(View.INVISIBLE);
        rightTopText.setVisibility(View.INVISIBLE);
        rightBottomText.setVisibility(View.INVISIBLE);
        List<ServiceBean> serviceBeans = serviceGroupBean.getServiceList();
        if (serviceBeans != null) {
            int serviceBeanCount = serviceBeans.size();
            // Slots fill in order. With 2 services, left gets item 0 and right-top gets item 1,
            // while right-bottom stays hidden. Items after the third are ignored. A null list
            // leaves every slot hidden.
            if (serviceBeanCount >= 1) {
                bindService(context, leftImage, leftText, serviceBeans.get(0));
            }
            if (serviceBeanCount >= 2) {
                bindService(context, rightTopImage, rightTopText, serviceBeans.get(1));
            }
            if (serviceBeanCount >= 3) {
                bindService(context, rightBottomImage, rightBottomText, serviceBeans.get(2));
            }
        }
        // Uses the value held at bind time, which defaults to 0. setBottomPadding must therefore
        // be called before bindView for this page to pick it up.
        containerLayout.setPadding(0, 0, 0, bottomPadding);
    }

    public void bindService(Context context, ImageView imageView, TextView textView, ServiceBean serviceBean) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(serviceBean.getServicename());
        // The placeholder drawable is shown until the icon loads.
        ImageLoaderManager.newBuilder(this.context)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(serviceBean.getIcon())
                .into(imageView);
        // The icon and the name both open the same service.
        imageView.setOnClickListener(view -> onServiceClicked(context, serviceBean, view));
        textView.setOnClickListener(view -> onServiceClicked(context, serviceBean, view));
    }

    private static void onServiceClicked(Context context, ServiceBean serviceBean, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Reached only when ClickUtils.isFastClick() is false. The view argument is not used.
        NewsRouter.openService(context, serviceBean);
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }
}

/*
 * Binds a service card whose title ends with the service's icon drawn inline. The title colour
 * follows the service's read state, and the cover is loaded through the holder's default loader.
 * The icon is fetched as a bitmap asynchronously and appended to the title at text height once it
 * arrives. A tag on the title view links each async result to the bind that requested it, so a
 * late result for a recycled view is dropped.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.ReadStateUtils;

public class ServicePictureHolder extends NewsCardViewHolder {

    public ServicePictureHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // The tag is set even when the service bean is null. A pending icon load from an earlier
        // bind then finds a different tag and discards its result.
        holder.getView(R.id.tv_service_title).setTag(R.id.tv_service_title, bean.getServiceBean());

        if (bean.getServiceBean() != null) {
            ServiceBean mServiceBean = bean.getServiceBean();
            ReadStateUtils.setReadTextColor((TextView) holder.getView(R.id.tv_service_title), mServiceBean.getId());
            holder.loadImageDefault32(R.id.iv_service_cover, mServiceBean.getmCoverImg_s());
            SpannableTextView titleView = (SpannableTextView) holder.getView(R.id.tv_service_title);
            // Line limits are applied before the icon is appended, so the appended image is laid
            // out within them.
            holder.limitLines(titleView);
            ImageLoader.loadIntoTarget(Bitmap.class, 1, holder.getContext(), mServiceBean.getIcon(), new SimpleTarget<Bitmap>() {

                @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Reference comparison: only the exact bean from this bind passes. A rebind
                    // with any other bean, even an equal one, drops the result.
                    if (titleView.getTag(R.id.tv_service_title) != mServiceBean) {
                        return;
                    }
                    float textSize = titleView.getTextSize();
                    // The icon keeps its aspect ratio at the text height. For example, a 64x32
                    // icon with a 42px text size gives a ratio of 2.0, so it is drawn 84px wide
                    // and 42px high.
                    float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.getContext().getResources(), resource);
                    titleView.appendSizedImage(mServiceBean.getServicename(), bitmapDrawable, (int) (ratio * textSize), (int) (textSize));
                }
            });
            // An empty description falls back to the service string resource.
            holder.setHtmlOrText(R.id.tv_service_description, TextUtils.isEmpty(mServiceBean.getDescription()) ? holder.getContext().getString(R.string.service) : mServiceBean.getDescription());
        }
    }
}

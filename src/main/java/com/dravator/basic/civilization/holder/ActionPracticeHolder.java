/*
 * Binds one practice-activity row in an action list. It fills the title, a rounded cover, the
 * publish time and a remaining-time tag, then posts a task that may redraw the title with a tinted
 * tag image in front. The title is set twice per bind, once directly and once in the posted task,
 * so the task's result is what stays on screen. The two fields hold the views of the row bound
 * most recently and are reassigned on each call.
 */
package com.dravator.basic.civilization.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.widget.CenteredImageSpan;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;
import com.dravator.basic.dao.utils.TagBitmapUtils;
import com.dravator.basic.common.utils.DateUtils;

public class ActionPracticeHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {

    private TextView mTvTag;
    private ImageView mCoverImg;


    public ActionPracticeHolder(ActionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, final int position) {
        // The cast assumes the adapter only routes PraticeActionBean items to this binder; an item
        // of any other type throws ClassCastException here.
        final PraticeActionBean mActionBean = (PraticeActionBean) item;
        holder.setHtmlOrText(R.id.tv_title, mActionBean.getTitle());
        final TextView tvTitle = holder.getView(R.id.tv_title);
        mCoverImg = holder.getView(R.id.iv_cover);
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, mCoverImg.getContext(), mCoverImg, mActionBean.getCoverImg());
        mTvTag = holder.getView(R.id.tv_practice_tag);
        String time = DateUtils.getRemainingTime(mActionBean.getEndTime());
        // A remaining-time result equal to the string "0" counts as finished and gets the ended
        // text and finish background. Any other value is appended after the remaining-date label
        // with the running background.
        if (TextUtils.equals("0", time)) {
            mTvTag.setText(AppContextUtils.getContext().getResources().getString(R.string.remain_end));
            mTvTag.setBackgroundResource(R.mipmap.icon_vote_time_finish);
        } else {
            mTvTag.setText(AppContextUtils.getContext().getResources().getString(R.string.remain_date)+time);
            mTvTag.setBackgroundResource(R.mipmap.icon_vote_time);
        }
        holder.setHtmlOrText(R.id.tv_time, DateUtils.formatTime(mActionBean.getPublishTime()));
        // Posted to the title view's queue, so it runs after this bind returns and replaces the
        // text set a few lines above.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if(Integer.valueOf(mActionBean.getIsOnline())==1){
                    StringBuilder titleTxt = new StringBuilder(mActionBean.getTitle());
                    // The two leading spaces matter: the image span covers only index 0 to 1, so
                    // the first space is drawn as the tag and the second stays as a gap before the
                    // title.
                    SpannableString spannableString = new SpannableString("  "+titleTxt.toString());
                    final Drawable drawable = TagBitmapUtils.createTagDrawable(tvTitle, com.dravator.basic.core.R.layout.icon_vote_tag, "报名");
                    DrawableCompat.setTint(drawable, ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor()));
                    // Fixes the tag at 30 by 20 dp, converted to pixels. An ImageSpan draws a
                    // drawable using its bounds, so they must be set before the span is applied.
                    drawable.setBounds(0, 0, DensityUtils2.dp2px(30.0F), DensityUtils2.dp2px(20.0F));
                    spannableString.setSpan(new CenteredImageSpan(drawable, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvTitle.setText(spannableString);
                }else{
                    tvTitle.setText(mActionBean.getTitle());
                }
            }
        });
    }
}

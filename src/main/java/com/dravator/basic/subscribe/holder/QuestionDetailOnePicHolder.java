/*
 * Binds a question-detail entry that has at most one picture: a header label, the time, text or
 * audio content, and a single image sized from the loaded bitmap. The header text and the edit and
 * delete buttons depend on the adapter's view type, the entry's type, and whether the signed-in
 * user owns the entry's media. Image sizing waits for a pre-draw pass on the picture container so
 * its measured width is known. It then loads the first file as a bitmap and resizes the image view
 * before showing it. Clicks on the buttons and the player go to the adapter's item view click
 * listener, and a click on the picture opens the photo detail route.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

public class QuestionDetailOnePicHolder extends BaseItemBinder<QuestionDetailAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailOnePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * Joins the URLs by appending a comma after each one and cutting the last character. For
     * ["a","b"] it builds "a,b," and returns "a,b". The list needs at least one item, or substring
     * gets an end index of -1.
     */
    public String list2str(List<String> list) {
        String str = "";
        for (String s : list) {
            str = str + s + ",";
        }
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * Loads entry i with the 1:1 default image as both placeholder and error image. A click opens
     * the photo detail route with all URLs joined, and photo_index is 0 here whichever i was
     * loaded.
     */
    public void loadImg(Context context, List<String> list, int i, ImageView ivPic) {
        ImageLoader.loadImage(0, context, ivPic, list.get(i), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        ivPic.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(list)).withInt("photo_index", 0).navigation();
        });

    }

    @Override
    public void bindData(XYBaseViewHolder holder, final QueryQuestionDetailResponse entity, int position) {
        Group group = (Group) holder.convertView.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        TextView tvService = holder.getTextView(R.id.tv_service_edit);
        TextView tvDelete = holder.getTextView(R.id.tv_service_delete);
        TextView qaShape = holder.getTextView(R.id.qa_shape);
        qaShape.setText(entity.getMediaName());
        // Black is only the starting color. The type 3 and type 2 branches below replace both the
        // text and the color with theme-dependent values.
        holder.setTextColor(R.id.qa_shape, holder.getContext().getResources().getColor(R.color.theme_black));
        // View type 211 is checked before the entry type, and in that case the header keeps the
        // media name. The edit button shows only when the signed-in media id equals the entry's
        // and the content is not audio. Delete is hidden in every case.
        if (getAdapter().getViewType() == 211) {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getMediaId())) {
                if (!TextUtils.isEmpty(entity.getMediaId()) && UserInfoManager.getInstance().getMediaId().equals(entity.getMediaId()) && entity.getCategory() != 2) {
                    tvService.setVisibility(View.VISIBLE);
                } else {
                    tvService.setVisibility(View.GONE);
                }
            } else {
                tvService.setVisibility(View.GONE);
            }
            tvDelete.setVisibility(View.GONE);
            tvService.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), tvService, position);
                }
            });
            tvDelete.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), tvDelete, position);
                }
            });

        } else if (entity.getType() == 3) {
            // Type 3 relabels the header as a reply. Theme type 0 colors it blue, and any other
            // theme colors it red.
            qaShape.setText(holder.getContext().getString(R.string.string_reply));
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                qaShape.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
            } else {
                qaShape.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
            }
            // Ownership is tested with containsMediaId here, instead of the single-id equality
            // used for view type 211. Audio entries never get the edit button, and delete stays
            // hidden.
            if (UserInfoManager.getInstance().containsMediaId(entity.getMediaId()) && entity.getCategory() != 2) {
                tvService.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvService.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), tvService, position);
                    }
                });
                tvDelete.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), tvDelete, position);
                    }
                });
            } else {
                tvService.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
        } else if (entity.getType() == 2) {
            // Type 2 is labelled as a question and never shows edit or delete. With a view type
            // other than 211 and an entry type other than 2 or 3, the header keeps the media name
            // in black and the buttons keep the visibility they already had.
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                qaShape.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
            } else {
                qaShape.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
            }
            qaShape.setText(holder.getContext().getString(R.string.string_make_question));
            tvService.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        holder.setHtmlOrText(R.id.qa_time, DateUtils.formatTime(entity.getCreateTime(),false));
        XYRecordPlayer vpAudio = holder.getView(R.id.rpv_question);
        TextView tvcontent = holder.getTextView(R.id.qa_content);
        if (entity.getCategory() == 2) {
            vpAudio.setData(entity.getDuration());
            tvcontent.setVisibility(View.GONE);
            vpAudio.setVisibility(View.VISIBLE);
        } else {
            holder.setHtmlOrText(R.id.qa_content, entity.getContent());
            vpAudio.setVisibility(View.GONE);
            tvcontent.setVisibility(View.VISIBLE);
        }
        vpAudio.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), vpAudio, position);
            }
        });
        FrameLayout frameLayout = holder.getView(R.id.pic_one_layout);
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);
        ImageView ivPic = holder.getImageView(R.id.qa_list_pic);
        // The entity is stored under this view's id so the asynchronous bitmap callback can tell
        // whether the view has since been bound to another entry.
        ivPic.setTag(R.id.qa_list_pic, entity);
        // A null or empty file list hides the image and skips loading.
        if (null == entity.getFiles() || entity.getFiles().size() <= 0) {
            ivPic.setVisibility(View.GONE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            // The pre-draw listener defers the work until layout has measured frameLayout, because
            // its getWidth() returns 0 before that.
            frameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // The listener is removed first so the load runs once per bind, not on every
                    // frame.
                    frameLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Only the first file is loaded, and it is loaded as a Bitmap so its pixel
                    // size can drive the view size.
                    ImageLoader.loadWithTarget(Bitmap.class, 1, holder.getContext(), entity.getFiles().get(0), new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // A recycled view now tagged with a different entry ignores this late
                            // result instead of showing the wrong picture.
                            if (ivPic.getTag(R.id.qa_list_pic) != entity) {
                                return;
                            }
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            float scale = width * 1.0f / height;
                            // Portrait images: clamp the view size to the container width, at least a third of it wide
                            if (height > width) {
                                // Example: a 400x1200 bitmap gives a scale of about 0.333, so
                                // dstHeight is 400 and dstWidth is 133. In a 900 px container the
                                // height stays 400 and the width is raised to 300. In a 300 px
                                // container the height is cut to 300 and the width stays 133.
                                int dstHeight = (int) (height * scale);
                                int dstWidth = (int) (width * scale);
                                if (dstHeight > frameLayout.getWidth()) {
                                    dstHeight = frameLayout.getWidth();
                                }
                                if (dstWidth < frameLayout.getWidth() / 3) {
                                    dstWidth = frameLayout.getWidth() / 3;
                                }
                                if (dstWidth > frameLayout.getWidth()) {
                                    dstWidth = frameLayout.getWidth();
                                }

                                ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
                                layoutParams.width = dstWidth;
                                layoutParams.height = dstHeight;
                                ivPic.setLayoutParams(layoutParams);
                            } else {
                                // Landscape and square bitmaps get the layout's full width and
                                // 180dp back, which a portrait bitmap bound before may have changed.
                                ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = DensityUtils2.dp2px(180.0F);
                                ivPic.setLayoutParams(layoutParams);
                            }
                            // The bitmap is set after the layout params so it is drawn at the new
                            // size.
                            ivPic.setImageBitmap(resource);
                        }
                    });
                    // The picture click passes only the first URL and index 0 to the photo detail
                    // route. It is attached inside the pre-draw callback, so it exists only once
                    // the container has reached a draw pass.
                    ivPic.setOnClickListener(v -> {
                        ARouter.getInstance().build("/news/photoDetail").withString("picString", entity.getFiles().get(0)).withInt("photo_index", 0).navigation();
                    });

                    // Returning false cancels the current drawing pass.
                    return false;
                }
            });

        }
    }
}

/*
 * Binds a question-detail entry with two pictures: the header label, the time, text or audio
 * content, and two square images side by side. After the picture container is measured, each image
 * is sized to half the container's width and then loaded from the first two file URLs. Tapping an
 * image opens the photo detail route with all URLs and the tapped index. Tapping the player is
 * passed to the adapter's item view click listener.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

public class QuestionDetailTwoPicHolder extends BaseItemBinder<QuestionDetailAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {


    public QuestionDetailTwoPicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * Joins the URLs by appending a comma after each one and dropping the last character, so
     * ["a","b"] returns "a,b". The list needs at least one item, or substring gets an end index of
     * -1.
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
     * Uses the 1:1 default image as both placeholder and error image. The click captures i, so the
     * detail view opens at the tapped picture.
     */
    public void loadImg(Context context, List<String> list, int i, ImageView ivPic) {
        ImageLoader.loadImage(0, context, ivPic, list.get(i), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        ivPic.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(list)).withInt("photo_index", i).navigation();
        });
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final QueryQuestionDetailResponse entity, int position) {
        Group group = (Group) holder.convertView.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);

        // Type 2 labels the entry as a question, and any other type shows the reply label.
        holder.setHtmlOrText(R.id.qa_shape, entity.getType() == 2 ? holder.getContext().getString(R.string.string_make_question) : holder.getContext().getString(R.string.string_reply));
        holder.setHtmlOrText(R.id.qa_time, DateUtils.formatTime(entity.getCreateTime(),false));
        XYRecordPlayer vpAudio = holder.getView(R.id.rpv_question);
        TextView tvcontent = holder.getTextView(R.id.qa_content);
        // Category 2 shows the audio player with the entry's duration and hides the text. Other
        // categories show the content as text.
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
        LinearLayout frameLayout = holder.getView(R.id.pic_layout);
        ImageView ivPic2 = holder.getImageView(R.id.qa_list_pic_2);
        ImageView ivPic3 = holder.getImageView(R.id.qa_list_pic_3);
        // Once the container is measured, size both images as squares of half its width
        frameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed at once so sizing and loading happen once per bind. A
                // 700 px wide container makes each image 350x350, and 701 px also gives 350
                // because of integer division.
                frameLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                ViewGroup.LayoutParams layoutParams = ivPic2.getLayoutParams();
                layoutParams.width = frameLayout.getWidth() / 2;
                layoutParams.height = frameLayout.getWidth() / 2;
                ivPic2.setLayoutParams(layoutParams);
                layoutParams = ivPic3.getLayoutParams();

                layoutParams.width = frameLayout.getWidth() / 2;
                layoutParams.height = frameLayout.getWidth() / 2;
                ivPic3.setLayoutParams(layoutParams);
                // Images load only after sizing, so each is fetched for its final size. The files
                // list must hold at least two URLs.
                loadImg(holder.getContext(), entity.getFiles(), 0, ivPic2);
                loadImg(holder.getContext(), entity.getFiles(), 1, ivPic3);
                // Returning false cancels the current drawing pass.
                return false;
            }
        });
    }
}

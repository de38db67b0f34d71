/*
 * Binds a question-detail entry with three pictures: the header label, the time, text or audio
 * content, and three rounded thumbnails filled from the first three file URLs. Tapping a thumbnail
 * opens the photo detail route with every URL joined by commas and the tapped index. Tapping the
 * player is passed to the adapter's item view click listener with the row position.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class QuestionDetailThreePicHolder extends BaseItemBinder<QuestionDetailAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailThreePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * Joins the URLs by appending a comma after each one and dropping the last character, so
     * ["a","b","c"] returns "a,b,c". The list needs at least one item, or substring gets an end
     * index of -1.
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
     * Rounds the corners with radius 3. The click captures i, so the detail view opens at the
     * tapped picture.
     */
    public void loadImg(Context context, List<String> list, int i, ImageView ivPic) {
        ImageLoader.loadRoundImage(ImageLoader.TYPE_ROUND, context, ivPic, list.get(i), 3f);
        ivPic.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(list)).withInt("photo_index", i).navigation();
        });

    }

    @Override
    public void bindData(XYBaseViewHolder holder, final QueryQuestionDetailResponse entity, int position) {
        Group group = (Group) holder.convertView.findViewById(R.id.group);
        holder.setViewVisibility(R.id.v_top_divider, View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        // Type 2 labels the entry as a question, and every other type shows the reply label.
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
        // Indices 0 to 2 are read directly, so the files list must be non-null and hold at least
        // three URLs. Any further URLs are not shown here but still reach the detail view through
        // list2str.
        loadImg(holder.getContext(), entity.getFiles(), 0, holder.getImageView(R.id.qa_list_pic_4));
        loadImg(holder.getContext(), entity.getFiles(), 1, holder.getImageView(R.id.qa_list_pic_5));
        loadImg(holder.getContext(), entity.getFiles(), 2, holder.getImageView(R.id.qa_list_pic_6));

    }
}

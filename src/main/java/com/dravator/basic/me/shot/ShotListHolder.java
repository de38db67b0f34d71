/*
 * Binds one ShotBean row of a BurstShotAdapter list: title, time, visit count, a processed-state
 * label and an optional photo grid. When the adapter carries a search keyword, matcherSearchTitle
 * builds the title. It escapes regex metacharacters with escapeExprSpecialWord and colors each
 * match in the theme color. The adapter's edit mode is read twice per bind: once to recolor the
 * state label and once to configure the nine-grid view.
 */
package com.dravator.basic.me.shot;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.BgtListFont;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstShotAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type parameter is only cast to ShotBean in bindData, so any item routed to this binder must
 * be a ShotBean or the cast fails.
 */
public class ShotListHolder<T> extends BaseItemBinder<BurstShotAdapter, XYBaseViewHolder, T> {


    public ShotListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    /**
     * 对一些特殊字符替换，加上反义 \
     * @param mString 特殊字符串
     * @return result
     */
    public static String escapeExprSpecialWord(String mString) {
        if (!TextUtils.isEmpty(mString)) {
            // Backslash is handled first so that the backslashes inserted for later characters are
            // not themselves doubled; for example a.b becomes a\.b and a+b becomes a\+b.
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (mString.contains(key)) {
                    mString = mString.replace(key, "\\" + key);
                }
            }
        }
        return mString;
    }

    public static SpannableString matcherSearchTitle(int color, String title, String keyword) {
        SpannableString spannableString = new SpannableString(title);

        // Both strings are escaped so the containment test compares like with like, while the
        // spans are placed on the unescaped title because the compiled pattern matches the literal
        // keyword text.
        String keyWordRe = escapeExprSpecialWord(keyword);
        String titleRe = escapeExprSpecialWord(title);
        if (!TextUtils.isEmpty(titleRe) && !TextUtils.isEmpty(keyWordRe) && titleRe.contains(keyWordRe)) {
            try {
                Pattern p = Pattern.compile(keyWordRe);
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // Each non-overlapping match gets its own span, so keyword ab in title abxab
                    // colors positions 0 to 2 and 3 to 5.
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return spannableString;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        ShotBean bean = (ShotBean) item;
        // With no keyword the raw title goes through setHtmlOrText; with one, the highlighted
        // SpannableString is set directly on the TextView.
        if (TextUtils.isEmpty(getAdapter().getKeyword())) {
            holder.setHtmlOrText(R.id.tv_title, bean.getTitle());
        } else {
            holder.getTextView(R.id.tv_title).setText(matcherSearchTitle(AppThemeInstance.getInstance().getThemeColorInt()
                    , bean.getTitle(), getAdapter().getKeyword()));
        }
        holder.setHtmlOrText(R.id.tv_time, DateUtils.formatTime(bean.getCreatetime()));
        if (bean.getVisitCount() > 0) {
            holder.setHtmlOrText(R.id.tv_browse_count, String.valueOf(bean.getVisitCount()));
        } else {
            holder.setViewVisibility(R.id.tv_browse_count, View.GONE);
        }
        // State 3 falls through to 2, so both show the same label, while 1 and any other value
        // keep the view in the layout but invisible.
        switch (bean.getState()) {
            case 1:
                holder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
                break;
            case 3:
                //已处理
            case 2:
                holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                holder.setHtmlOrText(R.id.tv_state, "已处理");
                BgtListFont bgtListFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getLighthouse();
                // The style's list-state color is used when present and non-empty; otherwise the
                // theme color string is parsed.
                if (bgtListFont != null && !TextUtils.isEmpty(bgtListFont.getListStateFont())) {
                    holder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(bgtListFont.getListStateFont()));
                } else {
                    holder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
                }
                break;
            default:
                holder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);

                break;
        }

        TextView tvState = holder.getTextView(R.id.tv_state);
        // Runs after the switch so that in edit mode, once the service is ready, the fixed color
        // overrides whichever state color was set above.
        if (AppThemeInstance.getInstance().isServiceReady()){
            if ( getAdapter().isEditMode()){
                tvState.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_34));
            }
        }

        showFileList(holder, bean);
    }

    private void showFileList(XYBaseViewHolder holder, ShotBean bean) {
        NineGridView layoutPhotos = holder.getView(R.id.nineGridView);
        layoutPhotos.setFirstLevel(getAdapter().isEditMode());
        List<ImageInfo> fileList = bean.getFileList();
        if (fileList == null || fileList.size() == 0) {
            holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            layoutPhotos.setVisibility(View.GONE);
        } else {
            // Only the first file's type decides the layout: when it is 1 the whole list goes to
            // the grid, and any other type hides it.
            int fileType = fileList.get(0).getFileType();
            if (fileType == 1) {
                holder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
                layoutPhotos.setVisibility(View.VISIBLE);
                layoutPhotos.setRounded(BaseApplication.instance().isRoundImg());
                layoutPhotos.setAdapter(new PhotoGridAdapter(holder.getContext(), fileList, true));
                if (fileList.size() == 1) {
                    ImageInfo picInfo = fileList.get(0);
                    int h = picInfo.getImgH();
                    int w = picInfo.getImgW();
                    if (w > 0 && h > 0) {
                        // A lone image keeps its aspect ratio, e.g. 800 wide by 400 high gives
                        // 2.0, and a zero or negative size falls back to a square 1.0.
                        layoutPhotos.setSingleImageRatio((float) w / h);
                    } else {
                        layoutPhotos.setSingleImageRatio(1f);
                    }
                }
            } else {
                holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
                layoutPhotos.setVisibility(View.GONE);
            }
        }

    }

}

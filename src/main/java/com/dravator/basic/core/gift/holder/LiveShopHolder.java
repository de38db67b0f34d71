/*
 * Binds one product row whose look and click actions depend on the list type read from the adapter
 * at construction. Each bind clears and rebuilds up to three promotion tag views in a container
 * and adds a one-shot layout listener that may drop one of them. It then fills price, title and
 * image, and sets type-specific buttons whose clicks go to the adapter's callback. The holder's
 * fields are overwritten on every bind.
 */
package com.dravator.basic.core.gift.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.widget.CenteredImageSpan;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.ShopTagView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.MySizeTagHandler;
import com.dravator.basic.dao.model.response.allive.ShopBean;
import com.dravator.basic.dao.utils.TagBitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.GiftActionCallback;

/**
 * container and anchorList always refer to the row bound most recently. The layout listener uses
 * the values captured when it was added.
 */
public class LiveShopHolder extends BaseItemBinder<LiveGiftAdapter, XYBaseViewHolder, ShopBean> {
    private List<ShopTagView> anchorList = new ArrayList<>();
    private LinearLayout container;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private List<String> tags = new ArrayList<>();
    private GiftActionCallback liveShoplistener;
    /**
     * Fixed for the binder's lifetime: 5, 6 and 7 select the branches in bindData and in the click
     * handler, and any other value leaves those views untouched.
     */
    int type;

    public LiveShopHolder(LiveGiftAdapter adapter) {
        super(adapter);
        type = adapter.getItemType();
        liveShoplistener = adapter.getCallback();
    }

    private int initLLView() {
        final int[] w = {0};
        final LinearLayout c = container;
        final List<ShopTagView> list = anchorList;
        final boolean[] removed = {false};

        // After layout, drop the first tag whose cumulative width exactly fills the container
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = 0;
                // Widths add up in insertion order, and removed allows at most one removal per
                // pass. For example, in a 300 px container with tags of 120, 100 and 80 px, the
                // third tag brings the sum to 300 and is removed.
                for (int i = 0; i < list.size(); i++) {
                    w += list.get(i).getWidth();
                    // The test is equality, so a running sum that passes the container width
                    // without matching it exactly removes nothing.
                    if (c.getWidth() == w) {
                        if (!removed[0]) {
                            removed[0] = true;
                            c.removeView(list.get(i));
                        }
                    }
                }
                // The listener unregisters itself after its first pass, so the check runs once per
                // bind rather than on every later layout.
                c.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return w[0];
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ShopBean item, int position) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position while it holds this row's added tag views and posted title work.
        helper.setIsRecyclable(false);
        container = (LinearLayout) helper.getView(R.id.container);
        // Walking from the last child backward keeps the remaining indices valid while ShopTagView
        // children from an earlier bind are removed; other children stay in place.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof ShopTagView) {
                container.removeViewAt(i);
            }
        }
        if (!TextUtils.isEmpty(item.getPromotionInformation())) {
            anchorList = new ArrayList<>();
            // The regex escapes the question mark, so the split is on a literal "?"; for example
            // "a?b?c?d" gives four tags, of which only the first three become views.
            tags = Arrays.asList(item.getPromotionInformation().split("\\?"));
            for (int i = 0; i < tags.size(); i++) {
                if (i < 3) {
                    ShopTagView tag = new ShopTagView(helper.getContext());
                    tag.setShopTag(tags.get(i));
                    anchorList.add(tag);
                    container.addView(tag);
                }

            }
            // Only reached when tags were added; the returned value is not used.
            initLLView();
        }
        helper.setViewVisibility(R.id.iv_shop_hot, item.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        helper.setHtmlOrText(R.id.tv_postion, String.valueOf(item.getPageSort()));
        helper.setHtmlOrText(R.id.tv_price, "¥" + item.getShopPrice());
        if (!TextUtils.isEmpty(item.getCostPrice())) {
            helper.setHtmlOrText(R.id.tv_cost_price, "¥" + item.getCostPrice());
        }
        // Strike-through is OR-ed into the existing paint flags, keeping the others, and is
        // applied whether or not a cost price was given.
        helper.getTextView(R.id.tv_cost_price).getPaint().setFlags(helper.getTextView(R.id.tv_cost_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.getIsMainThrust()==1){
            TextView view = helper.getTextView(R.id.tv_title);
            // The title is built in a posted runnable, so it runs after the current layout pass
            // and works from this bind's item and view.
            view.post(()->{
                // The leading spaces give a placeholder character at index 0 for the image span
                // set below, plus a gap before the name.
                SpannableStringBuilder tagBuilder = new SpannableStringBuilder("  ");
                tagBuilder.append((SpannableStringBuilder) Html.fromHtml(" " + item.getShopName(),null,new MySizeTagHandler()));
                SpannableString spanStr = new SpannableString(tagBuilder);
                Drawable drawable = TagBitmapUtils.createWhiteTagDrawable(view,R.layout.icon_shop_tag,"主推");
                // The tag drawable is sized to 30 by 20 dp before it is wrapped in the centered
                // image span over the first character.
                drawable.setBounds(0,0, DensityUtils2.dp2px(30.0F),DensityUtils2.dp2px(20.0F));
                spanStr.setSpan(new CenteredImageSpan(drawable, 1),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(spanStr);
            });
        }else {
            helper.setHtmlOrText(R.id.tv_title, item.getShopName());
        }
        // Type 5 switches between two button styles depending on whether the explain state is 3,
        // which also shows ll_living; type 6 shows the same indicator with a fixed button text;
        // type 7 hides that button and shows a separate back area.
        if (type == 5) {
            helper.setViewVisibility(R.id.ll_living, item.getExplainState() == 3 ? View.VISIBLE : View.GONE);
            helper.getTextView(R.id.btn_start_explain).setVisibility(View.VISIBLE);
            if (item.getExplainState() == 3) {
                helper.getTextView(R.id.btn_start_explain).setBackgroundResource(R.drawable.shape_shop_write_btn);
                helper.getTextView(R.id.btn_start_explain).setTextColor(helper.getContext().getResources().getColor(R.color.color_22));
                helper.getTextView(R.id.btn_start_explain).setText("取消讲解");
            } else {
                helper.getTextView(R.id.btn_start_explain).setBackgroundResource(R.drawable.shape_shop_red_btn);
                helper.getTextView(R.id.btn_start_explain).setTextColor(helper.getContext().getResources().getColor(R.color.white));
                helper.getTextView(R.id.btn_start_explain).setText("讲解宝贝");
            }
        } else if (type == 6) {
            helper.setViewVisibility(R.id.ll_living, item.getExplainState() == 3 ? View.VISIBLE : View.GONE);
            helper.getTextView(R.id.btn_start_explain).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.btn_start_explain).setText("马上抢");
        } else if (type == 7) {
            helper.setViewVisibility(R.id.rl_back_bottom, View.VISIBLE);
            helper.setViewVisibility(R.id.btn_start_explain, View.GONE);
            // When the state is not 2 and the explain time is not positive, the view is made
            // invisible rather than gone, so it keeps its space and the row's layout does not
            // shift.
            helper.setViewVisibility(R.id.ll_back_explain, item.getExplainState() == 2 || item.getExplainTime() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, helper.getContext(), helper.getImageView(R.id.iv_cover), item.getShopImg());
        // The listener captures this bind's item and position, and its type checks match the
        // branches above, so types other than 5 and 6 do nothing on click.
        helper.getView(R.id.btn_start_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 5) {
                    liveShoplistener.onExplainClick(item, position);
                } else if (type == 6) {
                    liveShoplistener.onBuyClick(item.getShopUrl());

                }

            }
        });
        helper.getView(R.id.ll_back_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveShoplistener.onShowBackClick(item);

            }
        });
        // This button and ll_back_explain call the callback for any type, not only type 7.
        helper.getView(R.id.btn_back_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveShoplistener.onBuyClick(item.getShopUrl());

            }
        });

    }
}

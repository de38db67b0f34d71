/*
 * Shows a full-screen popup with a dimmed backdrop and a panel that lists three fixed reasons,
 * placed above or below an anchor view. The panel's location is worked out by calculatePosition
 * and applied by showAtAnchor as the panel's top margin, because the window itself always fills
 * the screen. Tapping a reason dismisses the popup and passes its label to the listener with
 * false. Tapping the suggest entry dismisses the popup and opens a CommentDialog that receives the
 * same listener. Tapping the root view only dismisses. setListener can be called at any time
 * before a tap, since the listener field is read when the click happens.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendDeletePopup extends PopupWindow {

    /**
     * Kept for measuring in dp and for the suggest click, which casts it to FragmentActivity; any
     * other Context would throw ClassCastException there.
     */
    private Context context;

    ReasonAdapter adapter;

    private final List<String> reasonList = new ArrayList<>();
    private final List<String> selectedReasons = new ArrayList<>();
    /**
     * May be null, in which case a reason tap only dismisses the popup.
     */
    private OnReasonSelectListener listener;
    private View contentView;
    /**
     * calculatePosition shows exactly one of the two arrows, and showAtAnchor moves mainContainer
     * to the computed y.
     */
    private View mainContainer, topArrow, bottomArrow;
    private RecyclerView recyclerView;

    public RecommendDeletePopup(Context context) {
        super(context);
        this.context = context;
        // The size is set before the content goes in: full screen width, and the height from
        // ScreenUtils.getScreenHeight(), so the backdrop covers the display.
        initSize(context);
        // 0.填充布局
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_recomment_delete_dialog, null);
        // 1.设置内容视图
        setContentView(contentView);
        // 2.设置其他属性
        setFocusable(true);
        // A semi-transparent colour, so the content behind stays visible under the full-screen
        // window.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#331c1c1c")));
        setOutsideTouchable(true);

        recyclerView = contentView.findViewById(R.id.tagview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ItemDivider.Builder(context)
                .drawable(R.drawable.divider_news_list)
                .size(SizeUtils.dp2px(4.0F))
                .build());

        // The label of each item is the string the listener receives, so changing a label changes
        // what callers get.
        List<ReasonItem>  list = new ArrayList<>();
        list.add(new ReasonItem(R.drawable.ic_recommend_dislike, "不感兴趣"));
        list.add(new ReasonItem(R.drawable.ic_recommend_repeat, "内容重复"));
        list.add(new ReasonItem(R.drawable.ic_recommend_low, "内容质量差"));

        adapter = new ReasonAdapter(list);
        recyclerView.setAdapter(adapter);

        mainContainer = contentView.findViewById(R.id.flMainContainer);
        topArrow = contentView.findViewById(R.id.ivTopArrow);
        bottomArrow = contentView.findViewById(R.id.ivBottomArrow);

        // 点击建议，打开反馈对话框
        contentView.findViewById(R.id.llSuggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the dialog opens, so the two are never on screen
                // together.
                dismiss();
                CommentDialog dialog = new CommentDialog();
                dialog.setListener(listener);
                dialog.showDialog(((FragmentActivity)context).getSupportFragmentManager());
            }
        });

        // rootMain fills the full-screen window, so a tap anywhere outside the panel closes the
        // popup.
        contentView.findViewById(R.id.rootMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                dismiss();
                if (listener != null) {
                    // getItem returns the raw item type, so the cast to ReasonItem depends on the
                    // adapter built above.
                    listener.onReasonSelected(((ReasonItem) adapter.getItem(position)).label, false);
                }
            }
        });
        update();

    }

    /**
     * Width comes from the default display's metrics and height from ScreenUtils. Turning clipping
     * off lets the window extend past the screen's decor, so the backdrop can also cover the
     * status bar area.
     */
    private void initSize(Context context) {
        // 获取屏幕宽高，设置 PopupWindow 尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = ScreenUtils.getScreenHeight();
        this.setWidth(screenWidth );
        this.setHeight(screenHeight);
        setClippingEnabled(false);
    }

    // 计算 PopupWindow 在 attachView 上的位置
    private int[] calculatePosition(View attachView, View condentViewd) {
        int[] pos = new int[2];
        // 1. 获取锚点 View 在屏幕的绝对坐标（左，上）
        int[] location = new int[2];
        attachView.getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];

        // measure(0, 0) passes UNSPECIFIED specs, so the measured sizes are the views'
        // unconstrained preferred sizes.
        attachView.measure(0, 0);
        int anchorHeight = attachView.getMeasuredHeight();
        // 2. 获取内容视图的宽度和高度
        condentViewd.measure(0, 0);

        int contentHeight =  condentViewd.getMeasuredHeight();
        int contentWidth = condentViewd.getMeasuredWidth();
        // The bottom 120 dp are kept out of the usable height, so anchors near the bottom edge
        // flip the panel upward sooner.
        int windowHeight = ScreenUtils.getScreenHeight() - DisplayUtils.dp2px(context, 120);
        int windowWidth = DisplayUtils.getScreenWidth(context);
        boolean y = (windowHeight - startY - anchorHeight) < contentHeight;
        if (y) { // 底部空间不足 显示在上方
            topArrow.setVisibility(View.GONE);
            bottomArrow.setVisibility(View.VISIBLE);
            bottomArrow.measure(0, 0);
            pos[0] = windowWidth - contentWidth;
            pos[1] = startY - contentHeight  - anchorHeight*2;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomArrow.getLayoutParams();
            // The arrow is shifted left by its own width, so its right edge meets the anchor's
            // left x.
            layoutParams.leftMargin = startX - bottomArrow.getMeasuredWidth();
            bottomArrow.setLayoutParams(layoutParams);
        } else { // 底部空间足够 显示在下方
            pos[0] = windowWidth - contentWidth;
            bottomArrow.setVisibility(View.GONE);
            topArrow.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topArrow.getLayoutParams();
            // When shown below, the arrow's top sits at the anchor's screen y, and the panel is
            // later placed from the same startY.
            layoutParams.topMargin = startY ;
            layoutParams.leftMargin = startX - topArrow.getMeasuredWidth();
            topArrow.setLayoutParams(layoutParams);
            topArrow.measure(0, 0);
            pos[1] = startY;

        }
        return pos;
    }

    private static class ReasonItem {
        private final int iconRes;
        private final String label;

        public ReasonItem(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Binds each ReasonItem's label to R.id.tv and its icon to R.id.iv in
     * layout_recommend_delete_reason.
     */
    private static class ReasonAdapter extends BaseQuickAdapter<ReasonItem, BaseViewHolder> {

        public ReasonAdapter(List<ReasonItem> list) {
            super(R.layout.layout_recommend_delete_reason, list);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, ReasonItem item) {
            ((TextView) holder.getView(R.id.tv)).setText(item.label);
            holder.setImageResource(R.id.iv, item.iconRes);
        }


    }

    public interface OnReasonSelectListener {
        void onReasonSelected(String data, boolean dislike);
    }

    public void setListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clears any old selection, computes the position, then moves the y down by the status bar
     * height less 4 dp. For example, y 780 with a 72 px status bar and 4 dp = 12 px gives a top
     * margin of 840.
     */
    public void showAtAnchor(View anchor, int itemPosition) {
        selectedReasons.clear();
        adapter.notifyDataSetChanged();
        int[] location = calculatePosition(anchor, contentView);
        location[0] = location[0] - 0;
        location[1] = location[1] + (StatusBarUtils.getStatusBarHeight(context) - SizeUtils.dp2px(4.0F));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainContainer.getLayoutParams();
        int margin = DisplayUtils.dp2px(context, 16);
        // 16 dp margins on both sides keep the panel inset from the screen edges. Only the top
        // margin carries the computed position.
        layoutParams.setMargins(margin, location[1], margin, 0);

        // Offsets are 0 because the window fills the screen; the container's margins do all the
        // placing.
        showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}

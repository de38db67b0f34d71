/*
 * Full-screen browser for the pictures of a live report: a ViewPager2 shows each picture while a
 * horizontal thumbnail strip marks the current one. Swiping the pager and tapping a thumbnail both
 * reach updatePageIndex, which keeps currentIndex, the counter text and the thumbnails' selected
 * flags in step, and the strip scrolls to follow the pager. The pictures, starting index and live
 * item are read from the saved state bundle, and the download and share buttons act on the picture
 * at currentIndex.
 */
package com.dravator.basic.news.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveReportPictureAdapter;
import com.dravator.basic.news.adapter.LiveReportThumbnailAdapter;
import com.dravator.basic.news.databinding.ActivityLiveReportPictureBinding;
import com.dravator.basic.news.widget.CenterSmoothScroller;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:新闻图片浏览
 */
@Route(path = "/news/LiveReportPictureActivity")
public class LiveReportPictureActivity extends BaseTitleActivity<ActivityLiveReportPictureBinding> implements View.OnClickListener {

    private NewsLiveBean liveBean;
    /**
     * Shared by the pager adapter, the thumbnail adapter and onClick; never null after
     * parseArguments.
     */
    private ArrayList<LiveReportPictureBean> pictures;
    /**
     * Zero-based position of the current picture, shown to the user as currentIndex + 1.
     */
    private int currentIndex;
    private TextView indexText;
    private ViewPager2 viewPager;
    private LinearLayoutManager layoutManager;
    private CenterSmoothScroller smoothScroller;
    private LiveReportThumbnailAdapter pictureAdapter;

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        // Values come only from a non-null saved state; otherwise the list starts empty and the
        // index at 0.
        if (null != savedInstanceState) {
            liveBean = savedInstanceState.getParcelable("live_bean");
            currentIndex = savedInstanceState.getInt("photo_index");
            pictures = savedInstanceState.getParcelableArrayList("KEY_DATA");
        }
        // An empty list keeps later size() and isEmpty() calls from failing.
        if (null == pictures) {
            pictures = new ArrayList<>();
        }
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        initTitleBar();
        indexText = binding.tvIndex;
        // The counter is one-based: index 0 among 5 pictures reads "1" and "/5".
        indexText.setText(String.valueOf(currentIndex + 1));
        binding.tvCount.setText(String.format("/%d", pictures.size()));
        binding.ivDownload.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        // The strip is set up before the pager because the pager's selection callback uses
        // smoothScroller, layoutManager and pictureAdapter.
        initRecyclerView();
        initViewPager();
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        smoothScroller = new CenterSmoothScroller(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Transparent dividers of size_2 add even spacing between thumbnails and at both ends.
        recyclerView.addItemDecoration(new ItemDividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_2)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build());

        pictureAdapter = new LiveReportThumbnailAdapter();
        pictureAdapter.setOnItemClickListener(this::onPictureItemClick);
        recyclerView.setAdapter(pictureAdapter);
        // Marks the starting picture selected before the list is handed over, guarding against an
        // index past the end.
        if (!pictures.isEmpty() && currentIndex < pictures.size()) {
            LiveReportPictureBean b = pictures.get(currentIndex);
            b.setSelected(true);
        }
        pictureAdapter.setList(pictures);
    }

    private void savePicture(String url) {
        // Loads the picture as a Bitmap and, once loading finishes, writes a copy of it through
        // ImageUtils.
        ImageLoader.loadImage(Bitmap.class, 1, this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = Bitmap.createBitmap(resource);
                ImageUtils.saveBitmap(LiveReportPictureActivity.this, bitmap);
            }
        });
    }

    private void sharePicture(String url, String thumbnail) {
        ShareInfo shareInfo = new ShareInfo();
        // The thumbnail is the share picture and the full picture's URL is the shared link.
        shareInfo.setSharePic(thumbnail);
        shareInfo.setShareUrl(url);
        ShareHelper.getInstance().showSimpleShareSheet(this, shareInfo);
    }

    private void initViewPager() {
        viewPager = binding.viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps index, counter and thumbnail flags in step; it does nothing when the index
                // is unchanged, as after a thumbnail tap.
                updatePageIndex(position);
                //点击滑动到中心
                smoothScroller.setTargetPosition(position);
                //实现平滑滚动
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
        BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> adapter = new LiveReportPictureAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(pictures);
        // Starts the pager on the saved index, matching the thumbnail marked in initRecyclerView.
        viewPager.setCurrentItem(currentIndex);
    }

    private void initTitleBar() {
        this.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        this.titleBar.setTitle(null != liveBean ? liveBean.getAllTitle() : "");
        this.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        this.titleBar.setLeftBtn(0, R.drawable.ic_back_white, this::onBackClick);
    }

    private void onPictureItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The index is updated before the pager moves, so the onPageSelected that follows finds it
        // unchanged and only scrolls the strip.
        updatePageIndex(position);
        viewPager.setCurrentItem(position);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void updatePageIndex(int index) {
        // The early return avoids clearing and re-setting the same flag.
        if (currentIndex == index) {
            return;
        }
        int oldIndex = currentIndex;
        currentIndex = index;
        indexText.setText(String.valueOf(currentIndex + 1));
        List<LiveReportPictureBean> data = pictureAdapter.getData();
        // Both oldIndex and index must be valid positions in the thumbnail data, or get throws.
        LiveReportPictureBean p = data.get(oldIndex);
        p.setSelected(false);
        // Passing a payload to notifyItemChanged asks for a partial bind of just that row rather
        // than a full rebind.
        pictureAdapter.notifyItemChanged(oldIndex, 666);
        p = data.get(currentIndex);
        p.setSelected(true);
        pictureAdapter.notifyItemChanged(currentIndex, 666);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_download) {
            // The bounds check keeps an empty list from throwing when a button is tapped.
            if (currentIndex >= 0 && currentIndex < pictures.size()) {
                String original = pictures.get(currentIndex).getOriginal();
                savePicture(original);
            }
        } else if (v.getId() == R.id.iv_share) {
            if (currentIndex >= 0 && currentIndex < pictures.size()) {
                LiveReportPictureBean photo = pictures.get(currentIndex);
                sharePicture(photo.getOriginal(), photo.getThumbnail());
            }
        }
    }
}

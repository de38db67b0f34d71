/*
 * Full-screen pager over the photos passed in the "list" extra, opening at "photo_index" with a
 * 1-based "n/total" counter. The delete button asks for confirmation, removes the current photo
 * from photoList and refreshes the pager, and emptying the list closes the screen. On destroy the
 * remaining list is posted as BaseInfoEvent code 12, so listeners learn which photos are left.
 * photoList and currentIndex are shared by the page listener, the delete handler and
 * PhotoPagerAdapter, which reads the list directly.
 */
package com.dravator.basic.community.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/activity/CommunityPhotoPreviewActivity")
public class CommunityPhotoPreviewActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.phone_view)
    ViewPager phone_view;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.phone_del)
    TextView phone_del;
    private PhotoPagerAdapter pagerAdapter;
    private ArrayList<NeighborPublicBean> photoList;
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_photo_preview;
    }

    @Override
    protected void initView2() {
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));

        photoList = getIntent().getParcelableArrayListExtra("list");
        currentIndex = getIntent().getIntExtra("photo_index", 0);
        // With a null or empty list no adapter is set, so the delete handler below does nothing.
        if (photoList != null && photoList.size() > 0) {
            phone_del.setVisibility(View.VISIBLE);
            pagerAdapter = new PhotoPagerAdapter();
            phone_view.setAdapter(pagerAdapter);
            // The counter is 1-based: index 2 of five photos reads "3/5".
            phone_num.setText((currentIndex + 1) + "/" + photoList.size());
            // Passing false jumps to the page without a scroll animation.
            phone_view.setCurrentItem(currentIndex, false);
            phone_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentIndex in step with swiping, because delete removes the item at
                    // this index.
                    currentIndex = position;
                    phone_num.setText((position + 1) + "/" + photoList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        ImageLoader.release(this);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", photoList);
        // Posted before super.onDestroy, carrying the list as it stands after any deletions, or
        // null if none was passed.
        EventBus.getDefault().post(new BaseInfoEvent(12, bundle));
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.phone_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.phone_del) {
            if (pagerAdapter != null) {
                MineCommonDialogFragment fragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_photo_to_delete)));
                fragment.setOnConfirm(() -> {
                    // After the removal the pager stays at the same index, so the next photo moves
                    // into place; deleting index 1 of three leaves "2/2".
                    photoList.remove(currentIndex);
                    pagerAdapter.notifyDataSetChanged();
                    phone_num.setText((currentIndex + 1) + "/" + photoList.size());
                    // Closing on an empty list also runs onDestroy, which posts the now empty
                    // list.
                    if (photoList.size() <= 0) {
                        finish();
                    }
                    fragment.dismiss();
                });
                fragment.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Each page is a freshly inflated view that also serves as its own key, which isViewFromObject
     * checks by identity.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
            // deleted photo does not linger in a cached view.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_phone_view, container, false);
            PhotoView imageView = (PhotoView) itemView.findViewById(R.id.iv_pager);
            NeighborPublicBean bean = photoList.get(position);
            // A null bean or a missing LocalMedia leaves the page blank instead of failing.
            if (bean != null) {
                LocalMedia localMedia = bean.getLocalMedia();
                if (localMedia != null) {
                    ImageLoader.load(ImageLoader.TYPE_FIT, context, imageView,localMedia.getPath());
                }
            }

            // Tapping a photo closes the preview, the same as the back button.
            imageView.setOnClickListener(view -> onPhotoClicked(view));
            container.addView(itemView);

            return itemView;
        }

        private void onPhotoClicked(View view) {
            finish();
        }
    }
}

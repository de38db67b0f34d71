/*
 * Shows an ad's image gallery. initView reads an ADDetailResponse from the arguments, builds one
 * routed photo-detail fragment and one summary per image, and hands both lists to a pager; each
 * page change rewrites the "n/total" title. A long-press event from EventBus opens a bottom-sheet
 * dialog whose save button loads the current page's image as a bitmap and stores it, while cancel
 * just closes it. The dialog field is shared between longClick, which creates it, and the button
 * handlers, which dismiss it. The header frame is given the status bar's height because
 * getLayoutId makes that bar transparent.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.presenter.news.AdDetailPresenter;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.FragmentStateTabAdapter;
import com.dravator.basic.news.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdPicFragment extends BasePresenterFragment<AdDetailPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    private FragmentStateTabAdapter pagerAdapter;
    /**
     * Kept in step with each other and with the response's image list: index i in each refers to
     * the same image, because initView fills them in one loop.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> summaries = new ArrayList<>();
    /**
     * Set in initView; updateTitle and the save button index its image list by pager position.
     */
    private ADDetailResponse response;

    /**
     * The response is stored under its class name as the key. initView reads it back with the
     * same key, so both places must change together.
     */
    public static AdPicFragment getInstance(ADDetailResponse response) {
        AdPicFragment pictureFragment = new AdPicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), response);
        pictureFragment.setArguments(bundle);
        return pictureFragment;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name at runtime and returns it in
     * pixels; initView uses it to size the header frame to match the transparent status bar.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only the back button is routed here through the generated binding, and it finishes the whole
     * host activity, not just this fragment.
     */
    @OnClick({R.id.left_btn})
    public void click(View view) {
        if (view.getId() == R.id.left_btn) {
            getActivity().finish();
        }
    }

    /**
     * Fills the bottom-sheet layout handed over by the dialog builder: cancel is kept, the other
     * rows and dividers are hidden, and the first row becomes a blue save button.
     */
    private void initDialogButtons( final View view) {
        Button cancel = view.findViewById(R.id.btnCancel);
        int normalBlueText = R.color.color_4385F4;
        cancel.setTextColor(ContextCompat.getColor(cancel.getContext(), normalBlueText));
        cancel.setOnClickListener(vi -> onCancelClick(vi));

            // Hide the unused option rows and their dividers so only save and cancel remain
            // visible.
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            view.findViewById(R.id.line_two).setVisibility(View.GONE);
            view.findViewById(R.id.v_divider).setVisibility(View.GONE);
            view.findViewById(R.id.line_three).setVisibility(View.GONE);
            Button save = view.findViewById(R.id.line_one);
            save.setTextColor(ContextCompat.getColor(cancel.getContext(), normalBlueText));
            save.setText(R.string.string_save);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager index maps straight into the response's image list because the
                    // pages were built from it in the same order, so this saves the image on the
                    // page now shown.
                    saveImage(response.getImgList().get(viewpager.getCurrentItem()).getPath());
                    dialog.dismiss();
                }
            });
        }


    private void initViewPager() {
         // The adapter shares the lists filled in initView, so they must be complete before
         // this runs.
         pagerAdapter = new FragmentStateTabAdapter(getChildFragmentManager(), fragments, summaries);
        viewpager.setAdapter(pagerAdapter);
        // Each selected page refreshes the counter and summary in the title; the scroll callbacks
        // are left empty.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onCancelClick(View view) {

        dialog.dismiss();
    }

    private void showImageDialog(View data) {
        initDialogButtons(data);
    }

    /**
     * Loads the path through the image loader into a bitmap target and saves the decoded bitmap
     * once it is ready; only the success callback is handled.
     */
    private void saveImage(String path) {
        ImageLoader.loadWithTarget(Bitmap.class, 1, activity, path, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveBitmap(getContext(), resource);
            }
        });
    }

    /**
     * Builds "position+1/total", two tabs, then that image's summary; for index 2 of 5 images it
     * shows "3/5" followed by the third summary. position must be a valid index into the image
     * list.
     */
    private void updateTitle(int position) {
        tvTitle.setText((position + 1) + "/" + fragments.size() + "\t\t" + response.getImgList().get(position).getSummary());
    }

    @Override
    protected void initView() {
        // When the arguments or the stored response are missing, nothing is set up and the views
        // keep their layout defaults.
        if (getArguments() != null && getArguments().getParcelable(ADDetailResponse.class.getName()) != null) {

            // Give the header frame the status bar's height so the content starts below the
            // transparent bar.
            ViewGroup.LayoutParams layoutParams=fl_head.getLayoutParams();
            layoutParams.height=getStatusBarHeight(activity);
            fl_head.setLayoutParams(layoutParams);

            response = getArguments().getParcelable(ADDetailResponse.class.getName());
            // An empty image list stops here, before the pager and title are set up, so
            // updateTitle(0) never indexes an empty list.
            if (response.getImgList().isEmpty()) {
                return;
            }
            for (ADDetailResponse.ADImgResponse imgResponse : response.getImgList()) {
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", imgResponse.getPath());
                // Each page is a fragment obtained from the router path and given its image path
                // under the "photo_detail_imgsrc" key; the cast requires the route to resolve to a
                // Fragment.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation();
                fragments.add(fragment);
                summaries.add(imgResponse.getSummary());
            }
            initViewPager();
            // The page listener only fires on later page changes, so the first title is set by
            // hand here.
            updateTitle(0);
            if (TextUtils.isEmpty(response.getImgDesc())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(response.getImgDesc());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {

        // Making the host activity's status bar transparent happens as a side effect of asking for
        // the layout id; the header sizing in initView depends on it.
        StatusBarUtils.makeActivityStatusBarTransparent(getActivity());

        return R.layout.fragment_ad_pic;
    }

    /**
     * Replaced on every long press; save and cancel dismiss whichever dialog was created last.
     */
    private CommonDialogFragment dialog;

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the dialog can be built and shown directly. The event's
     * contents are not read, and the create callback passes the inflated view to showImageDialog
     * to wire its buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClick(PhotoLongClickEvent event) {
        dialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.bottom_choose_image_dialog_layout)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.ActionSheetDialogAnimation)
                .setCancelTouchOut(true)
                .create(view->showImageDialog(view));
        dialog.show(getChildFragmentManager(), getClass().getName());
    }
}

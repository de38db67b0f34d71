/*
 * Shows the details of one base, passed in as a parcelable BaseListBean under DETAIL_RESULT.
 * onCreateView inflates and binds the layout, reads the bean, builds an image banner from its
 * attachments or hides the banner, and fills each labelled text field. The two reservation buttons
 * open the calendar screen with the base id and maximum count, and differ only in the is_subs
 * flag. The banner's ImagePagerAdapter reports a huge page count and maps each position back onto
 * the image list by modulo, so swiping appears endless.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.utils.CivilizationLabels;
import com.dravator.basic.civilization.utils.HtmlTextUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.practice.FilesBean;

import java.util.List;

@Route(path = "/civilization/BaseSubsDetailsFragment")
public class BaseSubsDetailsFragment extends BaseFragment2 {

    /**
     * Argument key under which the caller must supply the BaseListBean. onCreateView uses the
     * result without a null check, so this argument is required.
     */
    public static final String DETAIL_RESULT = "detail_result";
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.rl_banner)
    RelativeLayout mBannerLayout;
    @BindView(R.id.tv_subs_history)
    TextView mTvSubsHis;
    @BindView(R.id.tv_base_name)
    TextView mTvBaseName;
    @BindView(R.id.tv_person_name)
    TextView mTvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView mTvPersonPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_base_type)
    TextView mTvBaseType;
    @BindView(R.id.tv_base_address)
    TextView mTvBaseAddress;
    @BindView(R.id.tv_base_area)
    TextView mTvBaseArea;
    @BindView(R.id.tv_base_content)
    TextView mTvBaseContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    Unbinder unbinder;
    /**
     * Set once in onCreateView, then read by bindDetails and by the click handler.
     */
    BaseListBean detail;

    /**
     * Both routes carry the same base id and max_count. tv_subs_history passes is_subs false, and
     * tv_subs passes true.
     */
    @OnClick({R.id.tv_subs_history, R.id.tv_subs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subs_history:
                ARouter.getInstance()
                        .build("/civilization/calendarActivity")
                        .withString("base_id", detail.getId())
                        .withInt("max_count", detail.getMaxNum())
                        .withBoolean("is_subs", false)
                        .navigation();
                break;
            case R.id.tv_subs:
                ARouter.getInstance()
                        .build("/civilization/calendarActivity")
                        .withString("base_id", detail.getId())
                        .withInt("max_count", detail.getMaxNum())
                        .withBoolean("is_subs", true)
                        .navigation();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_subs_details, container, false);
        // Binding has to happen before the fields below are used, and onDestroyView releases the
        // returned unbinder.
        unbinder = ButterKnife.bind(this, view);

        detail = getArguments().getParcelable(DETAIL_RESULT);
        // An empty list must not reach initBanner, because both its adapter and its counter divide
        // by the list size.
        if (detail.getContentAttachList() == null || detail.getContentAttachList().isEmpty()) {
            mBannerLayout.setVisibility(View.GONE);
        } else {
            initBanner(detail.getContentAttachList());
        }

        bindDetails();
        return view;
    }

    private void bindDetails() {
        // 如果基地详情数据中，isHaveReservation字段为1，则为有历史预约显示历史预约按钮，否则无历史预约不显示历史预约按钮
        mTvSubsHis.setVisibility(detail.getIsHaveReservation() == 1 ? View.VISIBLE : View.GONE);
        setLabelText(mTvBaseName, R.string.base_name, detail.getBaseName());
        setLabelText(mTvPersonName, R.string.base_person, detail.getUserName());
        setLabelText(mTvPersonPhone, R.string.base_person_phone, detail.getUserPhone());
        setLabelText(mTvAddress, R.string.base_contact_address, detail.getAddress());
        setLabelText(mTvDepartment, R.string.base_department, detail.getDepartment());
        // getArrayItem looks up the base type in the base_type array resource, so the text shown
        // comes from that resource and not from the raw value.
        setLabelText(mTvBaseType, R.string.base_type_str, CivilizationLabels.getArrayItem(R.array.base_type, detail.getBaseType()));
        setLabelText(mTvBaseAddress, R.string.base_address, detail.getAddress());
        setLabelText(mTvBaseArea, R.string.base_area, detail.getArea());
        setLabelText(mTvBaseContent, R.string.base_content, detail.getContent());
        // The introduction is passed to HtmlTextUtils instead of setLabelText, so it gets no label
        // prefix.
        HtmlTextUtils.setHtmlText(activity, mTvContent, detail.getIntroduce());
    }

    /**
     * Formats the string resource with the value as its argument. A null or empty value is
     * replaced by a single space, so a format such as "Name: %s" shows "Name:  " instead of "Name:
     * null".
     */
    private void setLabelText(TextView tv, @StringRes int resId, String text) {
        if (TextUtils.isEmpty(text)) text = " ";
        tv.setText(String.format(getString(resId), text));
    }

    private void initBanner(final List<FilesBean> images) {
        mViewPager.setAdapter(new ImagePagerAdapter(images));

        // The counter starts at 1/n because the pager opens on position 0.
        tvBannerCount.setText("1/" + images.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is folded onto the image list before it is shown: with 3 images,
                // position 4 gives 4 % 3 + 1 = 2, shown as "2/3".
                tvBannerCount.setText(position % images.size() + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is stored here because bindDetails passes it to HtmlTextUtils during
        // onCreateView, which runs after onAttach.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, while detail stays set.
        unbinder.unbind();
    }

    /**
     * Pager adapter that creates one ImageView per position when asked and removes it again when
     * the pager discards that page.
     */
    public static class ImagePagerAdapter extends PagerAdapter {

        List<FilesBean> images;

        public ImagePagerAdapter(List<FilesBean> images) {
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The modulo lets positions far beyond the list reuse its images: with 3 images,
            // position 7 loads image index 1.
            ImageLoader.loadImage(0, container.getContext(), imageView, images.get(position % images.size()).getPath());
            container.addView(imageView);
            imageView.setOnClickListener(BaseSubsDetailsFragment.ImagePagerAdapter::onImageClick);
            return imageView;
        }

        private static void onImageClick(View view) {

        }

        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages so the user can keep swiping forward, and the real
            // image count enters only through the modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This holds because instantiateItem returns the ImageView itself as the page key, and
            // destroyItem casts that same object back to a View to remove it.
            return view == object;
        }
    }
}

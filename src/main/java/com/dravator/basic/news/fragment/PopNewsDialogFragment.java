/*
 * Shows a centred pop-up card with a title and an image taken from a PopDataBean; tapping the
 * image opens the item through NewsRouter and closes the dialog, while the close icon only closes
 * it. newInstance stores the bean in the arguments under "data", and onViewCreated reads it back
 * before styling the window and filling the views.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;

public class PopNewsDialogFragment extends DialogFragment {
    private ImageView imageView;
    private PopDataBean popData;

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onPicClick(View v) {
        NewsRouter.openPopData(getContext(), popData);
        dismiss();
    }

    /**
     * Use this rather than the constructor: onViewCreated reads the bean only from the arguments,
     * so a bare instance leaves the card unfilled and without click handlers.
     */
    public static PopNewsDialogFragment newInstance(PopDataBean popDataBeanListBean) {
        PopNewsDialogFragment instance = new PopNewsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", popDataBeanListBean);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_pop_news, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (getDialog() != null) {
            ImmersiveHelper.getInstance().enterImmersive(getDialog().getWindow());
            ImmersiveHelper.getInstance().applyTransparentBar(getDialog().getWindow());
        }
        // Without arguments the method stops here, so the card keeps its layout defaults and
        // neither the close icon nor the image gets a listener.
        if (getArguments() == null) {
            return;
        }
        popData = getArguments().getParcelable("data");
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View layout = rootView.findViewById(R.id.card_pop);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The card is the screen width less 120dp: on a 1080px-wide screen where 120dp is 360px,
        // it is 720px wide.
        layoutParams.width = DensityUtils2.getScreenWidth(rootView.getContext()) - DensityUtils2.dp2px(120.0F);
        layout.setLayoutParams(layoutParams);

        View closeView = rootView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);

        TextView tvTitle = rootView.findViewById(R.id.group_tv_title);
        tvTitle.setText(popData.getTitle());
        // The grid view is hidden when the title is empty or showType is 1; a non-empty title with
        // any other showType keeps it.
        if (TextUtils.isEmpty(popData.getTitle()) || popData.getShowType() == 1) {
            rootView.findViewById(R.id.grid_view).setVisibility(View.GONE);
        }

        this.imageView = rootView.findViewById(R.id.iv_pic);
        // The same loading drawable is passed for both drawable arguments of the loader.
        ImageLoader.loadImage(ImageLoader.TYPE_FIT, rootView.getContext(), this.imageView, popData.getEjectUrl(), R.drawable.vc_image_loading_pop, R.drawable.vc_image_loading_pop);
        this.imageView.setOnClickListener(this::onPicClick);
    }
}

/*
 * Binds one service tile in a grid. A bean whose id is the "more" sentinel gets a fixed icon and
 * label; any other bean gets its icon and name. When showAddIcon is set, iv_add_img shows either a
 * delete icon in edit mode, or an add icon for services that are not yet in the
 * ServiceManageActivity header list.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

public class ServiceEditAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {
    private boolean editMode;
    private boolean showAddIcon;
    /**
     * The sentinel id ServiceGroupAdapter gives to its expand tile.
     */
    private static final String MORE_ID="more";

    public ServiceEditAdapter(boolean showAddIcon,boolean editMode) {
        super(R.layout.item_service_second);
        this.editMode=editMode;
        this.showAddIcon=showAddIcon;
        // Registers the icon for child clicks, so setOnItemChildClickListener receives taps on it.
        addChildClickViewIds(R.id.iv_add_img);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        if(MORE_ID.equals(item.getId())){
            helper.showImageResource(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
            helper.setText(R.id.tv_name,R.string.string_more);
        }else{
            helper.loadImageScaled(2,R.id.iv_img, item.getIcon(), R.drawable.vc_default_image_1_1);
            helper.setHtmlOrText(R.id.tv_name, item.getServicename());
        }
        if(showAddIcon){
            // Requires the host activity to be ServiceManageActivity; any other host throws
            // ClassCastException when showAddIcon is set.
            ServiceManageActivity manageActivity=(ServiceManageActivity)helper.getActivity();
            List<ServiceBean> headerList=manageActivity.getHeaderData();
            ImageView imageView =helper.getImageView(R.id.iv_add_img);
            if(!getEditMode()){
                // Show the add icon only for services not yet in the header
                boolean exist=false;
                for (ServiceBean bean:headerList){
                    // Matches by id, and header ids must be non-null. Example: with header ids a
                    // and b, item b hides the add icon and item c shows it.
                    if(bean.getId().equals(item.getId())){
                        exist=true;
                        break;
                    }
                }
                if(MORE_ID.equals(item.getId())||exist){
                    imageView.setVisibility(View.GONE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                }
            }else{
                imageView.setImageResource(R.drawable.ic_lj_service_delete);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag; cells change on their next bind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}

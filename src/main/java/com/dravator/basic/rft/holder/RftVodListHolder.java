/*
 * Binds a ProgramBean to a list cell. It applies a color filter and the ratio sizing helper to the
 * cover view, loads the full cover with the holder's default loader, and sets the program name.
 */
package com.dravator.basic.rft.holder;

import android.widget.ImageView;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodListAdapter;

public class RftVodListHolder extends BaseItemBinder<RftVodListAdapter, XYBaseViewHolder, ProgramBean> {
    public RftVodListHolder(RftVodListAdapter adapter) {
        super(adapter);
    }

    /**
     * Reassigned on each bind; refers only to the most recently bound row.
     */
    ImageView iv;

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean programBean, int position) {
        iv = holder.getImageView(R.id.iv_img);
        iv.setColorFilter(1);
        // The helper gets 2 and 20 here, where AllProgramHolder passes 3 and 0 with the same 16:9
        // ratio.
        ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), iv, 2, "16:9", 20);
        holder.loadImageDefault32(R.id.iv_img, programBean.getCover());
        holder.setHtmlOrText(R.id.tv_name, programBean.getProgramName());
    }


}

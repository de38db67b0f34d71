/*
 * Binds share poster previews in two forms. Type 1 uses the big layout and the share poster image,
 * and type 2 uses the small layout and the cover image. Each bind also fills the title and reads a
 * stored JSON config for the slogan. It splits the publish date into year, month and day fields
 * and loads the app logo. Last, it sets a QR image, taking the prebuilt bitmap or generating one
 * from the share URL.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;

import java.util.Calendar;
import java.util.Date;

public class SharePosterAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    private Context context;

    public SharePosterAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        // Taps on the background view reach the adapter's child-click listener, not the item
        // click.
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        if (shareInfo == null) {
            // Without share info the row is left as inflated or recycled; nothing is cleared.
            return;
        }
        ImageView posterImg = helper.getView(R.id.poster_img);
        if (item.getItemType() == 1) {
            loadPoster(posterImg, shareInfo.getSharePoster());
        } else {
            loadPoster(posterImg, shareInfo.getCoverImg());
        }
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView year = helper.getView(R.id.tv_poster_time_year);
        TextView month = helper.getView(R.id.tv_poster_time_month);
        TextView day = helper.getView(R.id.tv_poster_time_day);
        String infoResponseStr = SpUtils.getString(context, "app_mode_last");
        // The stored JSON is read and parsed on every bind. If parsing returns null, the slogan
        // text is left unchanged.
        ExpandInfoResponse infoResponse = JsonParser.fromJson(infoResponseStr, ExpandInfoResponse.class);
        if (infoResponse != null) {
            helper.setText(R.id.tv_slogan, infoResponse.getAppSlogan());
        }
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int yearInt = cal.get(Calendar.YEAR);
            // Calendar months start at zero, so index 2 becomes 3 and shows as "03".
            int monthInt = cal.get(Calendar.MONTH) + 1;
            int dayInt = cal.get(Calendar.DAY_OF_MONTH);
            year.setText(String.valueOf(yearInt));
            month.setText(formatTwoDigits(monthInt));
            day.setText(formatTwoDigits(dayInt));
        }
        ImageView logoImage = helper.getView(R.id.poster_app_logo);
        ImageLoader.loadRoundedImage(ImageLoader.TYPE_ROUND, context, logoImage, ColorUtils2.getAppLogo(context), 12);
        ImageView qrImage = helper.getView(R.id.er_img);
        // A bitmap already on the share info wins. Otherwise a 45dp by 45dp QR code is built from
        // the share URL each time the row binds.
        qrImage.setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() : QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                DensityUtils2.dp2px(45), DensityUtils2.dp2px(45), null, null, true));
    }

    private void loadPoster(ImageView imageView, String url) {
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    private String formatTwoDigits(int time) {
        // Pads single digits with a leading zero, so 7 gives "07" and 12 stays "12".
        if (time > 9) {
            return String.valueOf(time);
        }
        return "0" + time;
    }

}

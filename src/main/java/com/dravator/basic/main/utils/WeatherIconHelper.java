/*
 * Turns Chinese weather descriptions into drawable resource ids and renders small weather views
 * into Bitmaps for a title-bar ImageView. getDayNightWeatherIcon matches the last condition of a
 * text exactly and picks day or night art by the local hour. getWeatherIconRes instead matches
 * substrings in a fixed priority order and has no night variants. The bitmap builders inflate a
 * layout, fill in temperature and icon, and convert it through TagBitmapUtils.viewToBitmap. Each
 * load method queries a different weather service on the io scheduler, handles the result on the
 * main thread, sizes the ImageView to 36dp high with the bitmap's aspect ratio, and hides it on
 * failure.
 */
package com.dravator.basic.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.HFWeatherParam;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.utils.TagBitmapUtils;
import com.dravator.basic.main.R;

import app.api.AppApi;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 天气Bitmap展示
 */
public class WeatherIconHelper {
    /**
     * Joins two conditions in a forecast text; getDayNightWeatherIcon keeps only the part after
     * the last one, so "小雨转多云" is matched as "多云".
     */
    public static final String SEPARATOR = "转";

    /**
     * Builds a drawable name from the icon id, e.g. "150" becomes "ic_150" and "a-b" becomes
     * "ic_a_b", and resolves it by name through ColorUtils2; a null or empty id returns null.
     */
    public static Drawable getIconDrawable(Context context, String iconId) {
        if (!TextUtils.isEmpty(iconId)) {
            String imgName = "ic_" + iconId;
            if (iconId.contains("-")) {
                imgName = imgName.replace("-", "_");
            }
            return ColorUtils2.getDrawable(context, imgName);
        }
        return null;
    }

    /**
     * Inflates the layout without a parent, so an Activity must be reachable from sourceView; the
     * icon comes from getWeatherIconRes, meaning substring matching and no night variant.
     */
    public static Bitmap createWeatherBitmap(View sourceView, String weatherType, String temp) {
        View view = AppContextUtils.getActivity(sourceView).getLayoutInflater().inflate(R.layout.layout_title_bar_whether, null);
        ((TextView) view.findViewById(R.id.tv_whether_temp)).setText(temp);
        ((ImageView) view.findViewById(R.id.iv_whether_icon)).setImageResource(getWeatherIconRes(weatherType));
        return TagBitmapUtils.viewToBitmap(view);
    }

    /**
     * 按白天夜晚获取天气图标
     */
    @DrawableRes
    public static int getDayNightWeatherIcon(String weatherText) {
        // An empty text gets w44, the same icon as the unmatched default below.
        if (TextUtils.isEmpty(weatherText)) {
            return R.drawable.w44;
        }
        // Trailing empty strings are dropped by split, so "晴转" still yields "晴".
        String type = weatherText.contains(SEPARATOR)
                ? weatherText.split(SEPARATOR)[weatherText.split(SEPARATOR).length - 1]
                : weatherText;

        Calendar calendar = Calendar.getInstance();
        // Uses the device's local hour; 6:00 up to 19:59 counts as day.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //[6,20)
        boolean isDayTime = hour >= 6 && hour < 20;

        // Matches the whole remaining text only, so a phrase missing from the cases, such as
        // "晴间多云", falls to w44. Example: "晴" gives w0 at 10:00 and w30 at 21:00.
        switch (type) {
            case "晴":
            case "大部分晴":
            case "大部晴朗":
                return isDayTime ? R.drawable.w0 : R.drawable.w30;
            case "多云":
            case "少云":
                return isDayTime ? R.drawable.w1 : R.drawable.w31;
            case "阴":
                // Some conditions, such as overcast, thunder, rain and snow, use one icon
                // regardless of the hour.
                return R.drawable.w2;
            case "阵雨":
            case "小阵雨":
            case "强阵雨":
            case "局部阵雨":
                return isDayTime ? R.drawable.w3 : R.drawable.w33;
            case "雷阵雨":
            case "雷暴":
            case "雷电":
                return R.drawable.w4;
            case "雨夹雪":
                return R.drawable.w6;
            case "小雨":
            case "小到中雨":
                return R.drawable.w7;
            case "雨":
            case "中雨":
                return R.drawable.w8;
            case "大雨":
            case "中到大雨":
                return R.drawable.w9;
            case "暴雨":
            case "大暴雨":
            case "大到暴雨":
            case "特大暴雨":
                return R.drawable.w10;
            case "冻雨":
                return R.drawable.w19;
            case "小雪":
                return R.drawable.w14;
            case "雪":
            case "中雪":
            case "小到中雪":
                return R.drawable.w15;
            case "大雪":
                return R.drawable.w16;
            case "暴雪":
                return R.drawable.w17;
            case "雾":
            case "冻雾":
                return isDayTime ? R.drawable.w18 : R.drawable.w32;
            case "霾":
                return isDayTime ? R.drawable.w45 : R.drawable.w46;
            case "雷阵雨伴有冰雹":
            case "冰雹":
            case "冰粒":
            case "冰针":
                return R.drawable.w5;
            case "阵雪":
            case "小阵雪":
                return isDayTime ? R.drawable.w13 : R.drawable.w34;
            case "强沙尘暴":
            case "沙尘暴":
                return isDayTime ? R.drawable.w20 : R.drawable.w36;
            case "浮尘":
            case "扬沙":
            case "尘卷风":
                return isDayTime ? R.drawable.w29 : R.drawable.w35;
            default:
                return R.drawable.w44;
        }
    }

    @DrawableRes
    public static int getWeatherIconRes(String weatherText) {
        // Checks run from specific to generic and from heavy to light. For example, "小雨转大雨" hits
        // "大雨" first and gets w9, and "晴转阴" hits "阴" before "晴" and gets w2.
        if (TextUtils.isEmpty(weatherText)) {
            return R.drawable.w44;
        }
        // Snow is tested before rain, so "雨夹雪", which contains both characters, lands here and
        // gets w6.
        if (weatherText.contains("雪")) {
            if (weatherText.contains("雨夹雪")) {
                return R.drawable.w6;
            }
            if (weatherText.contains("暴雪")) {
                return R.drawable.w17;
            }
            if (weatherText.contains("大雪")) {
                return R.drawable.w16;
            }
            if (weatherText.contains("中雪")) {
                return R.drawable.w15;
            }
            if (weatherText.contains("小雪")) {
                return R.drawable.w14;
            }
            if (weatherText.contains("阵雪")) {
                return R.drawable.w13;
            }
            // Snow text matching none of the listed kinds, such as plain "雪", gets w15.
            return R.drawable.w15;
        } else if (weatherText.contains("雨")) {
            // Thunder is tested before "阵雨", because "雷阵雨" also contains "阵雨".
            if (weatherText.contains("雷阵雨") || weatherText.contains("雷雨")) {
                return R.drawable.w4;
            }
            if (weatherText.contains("暴雨")) {
                return R.drawable.w10;
            }
            if (weatherText.contains("大雨")) {
                return R.drawable.w9;
            }
            if (weatherText.contains("中雨")) {
                return R.drawable.w8;
            }
            if (weatherText.contains("小雨")) {
                return R.drawable.w7;
            }
            if (weatherText.contains("阵雨")) {
                return R.drawable.w3;
            }
            // "冻雨" is reached only when no intensity or shower word matched first; "冻雨" alone
            // gives w19.
            if (weatherText.contains("冻雨")) {
                return R.drawable.w19;
            }
            // Rain text matching nothing above, such as plain "雨", gets w8.
            return R.drawable.w8;
        } else if (weatherText.contains("雾")) {
            return R.drawable.w18;
        } else if (weatherText.contains("沙尘暴")) {
            return R.drawable.w20;
        } else if (weatherText.contains("浮尘") || weatherText.contains("尘卷风")) {
            return R.drawable.w29;
        } else if (weatherText.contains("阴")) {
            return R.drawable.w2;
        } else if (weatherText.contains("多云")) {
            return R.drawable.w1;
        } else if (weatherText.contains("晴")) {
            return R.drawable.w0;
        }
        return R.drawable.w44;
    }

    /**
     * Title, temperature and icon tint all use the theme colour. The title text is set only for
     * the two site editions checked below, and otherwise keeps the layout's own text. A missing
     * icon drawable leaves the layout's default image.
     */
    public static Bitmap createNowWeatherBitmap(View sourceView, WeatherHFData.NowBean nowBean) {
        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        View view = AppContextUtils.getActivity(sourceView).getLayoutInflater().inflate(R.layout.layout_title_bar_yw_whether, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTemperature = (TextView) view.findViewById(R.id.tv_temperature);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_weather);
        if (SiteFeatureUtils.isMainEdition()) {
            tvTitle.setText(sourceView.getContext().getString(R.string.yi_wu));
        } else if (SiteFeatureUtils.isSongJiang()) {
            tvTitle.setText(sourceView.getContext().getString(R.string.song_jiang));
        }
        tvTitle.setTextColor(themeColor);
        tvTemperature.setText(sourceView.getContext().getString(R.string.temp_format, nowBean.getTemp()));
        tvTemperature.setTextColor(themeColor);
        Drawable drawable = getIconDrawable(sourceView.getContext(), nowBean.getIcon());
        if (drawable != null) {
            // 绑定图标颜色
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            ivIcon.setImageDrawable(drawable);
        }
        return TagBitmapUtils.viewToBitmap(view);
    }

    public static void loadWeatherImage(ImageView mIvTitleIcon) {
        if (TextUtils.isEmpty("")) {
            return;
        }

        // Requests the forecast and, on success, draws the first day's forecast into the title
        // icon.
        RetrofitClient.getInstance()
                .createService(AppApi.class)
                .getWeatherByUrl("http://wthrcdn.etouch.cn/weather_mini?citykey=" + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WeatherData weatherData) {
                        // Only status 1000 is treated as success; any other status hides the view.
                        if (weatherData.getStatus() == 1000) {
                            WeatherData.DataDTO data = weatherData.getData();
                            // An empty forecast list hides the view.
                            if (data == null || data.getForecast().isEmpty()) {
                                mIvTitleIcon.setVisibility(View.GONE);
                                return;
                            }
                            // Only the first forecast entry is drawn.
                            WeatherData.DataDTO.ForecastDTO dto = data.getForecast().get(0);
                            if (dto == null || mIvTitleIcon == null) {
                                mIvTitleIcon.setVisibility(View.GONE);
                                return;
                            }
                            Bitmap bitmap = createForecastBitmap(mIvTitleIcon, dto);
                            // 图标占位大小采用 36dp
                            final int imageHeight = SizeUtils.dp2px(36.0F);
                            final int imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
                            // Reuses the view's existing layout params, so the ImageView must
                            // already have them set.
                            ViewGroup.LayoutParams lp = mIvTitleIcon.getLayoutParams();
                            lp.width = imageWidth;
                            lp.height = imageHeight;
                            mIvTitleIcon.setLayoutParams(lp);
                            mIvTitleIcon.setImageBitmap(bitmap);
                        } else {
                            mIvTitleIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mIvTitleIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void loadHfWeatherImage(ImageView mIvTitleIcon, NavListBean navListBean) {
        if (TextUtils.isEmpty("")) {
            return;
        }

        // Requests current conditions, exposes the returned link through navListBean and draws the
        // current weather into the title icon.
        RetrofitClient.getInstance()
                .createService(AppApi.class)
                .getWeatherNowByLocation(new HFWeatherParam("").getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherHFData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WeatherHFData weatherHFData) {
                        if (weatherHFData != null) {
                            // The view is made visible before the now data is checked, so a
                            // response without now data leaves it visible with its previous image.
                            mIvTitleIcon.setVisibility(View.VISIBLE);
                            // Writes the response's fxLink into the caller's navListBean name as a
                            // side effect.
                            navListBean.setName(weatherHFData.getFxLink());
                            WeatherHFData.NowBean nowBean = weatherHFData.getNow();
                            if (nowBean != null) {
                                Bitmap bitmap = createNowWeatherBitmap(mIvTitleIcon, nowBean);
                                // 图标占位大小采用 36dp
                                final int imageHeight = SizeUtils.dp2px(36.0F);
                                final int imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
                                ViewGroup.LayoutParams lp = mIvTitleIcon.getLayoutParams();
                                lp.width = imageWidth;
                                lp.height = imageHeight;
                                mIvTitleIcon.setLayoutParams(lp);
                                mIvTitleIcon.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mIvTitleIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void loadTcWeatherImage(ImageView mIvTitleIcon) {
        if (TextUtils.isEmpty("")) {
            return;
        }

        // Request parameters that are signed below.
        final HashMap<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("areacode", "58555");
        map.put("datatype", "fcst");
        // Timestamp in local time, formatted as yyyyMMddHHmmss with the default locale.
        map.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
        final List<String> keys = new ArrayList<>(map.keySet());
        // Keys are sorted so the signed string has a fixed order, for example
        // "appkey=..&areacode=..&datatype=..&timestamp=..".
        Collections.sort(keys);

        // 按键名排序拼接参数后加密钥生成签名
        final StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append("=").append(map.get(key)).append("&");
        }
        // The substring drops the trailing "&", and the secret is appended before hashing. The
        // signature is added to the map only afterwards, so it is never part of its own input.
        final String signature = Md5Util.md5(sb.substring(0, sb.length() - 1) + "YOUR_APP_SECRET");
        map.put("signature", signature);

        RetrofitClient.getInstance().createService(AppApi.class).getWeatherTcData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WeatherTCData>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull WeatherTCData weatherTCData) {
                        // Code 0 means success; any other code hides the view.
                        if (weatherTCData.getCode() == 0) {
                            WeatherTCData.DataDTO data = null;
                            // The first entry with fcst_type 2 is used; if none exists the view is
                            // hidden.
                            for (WeatherTCData.DataDTO dataDTO : weatherTCData.getData()) {
                                if (dataDTO.getFcst_type() == 2) {
                                    data = dataDTO;
                                    break;
                                }
                            }
                            if (data != null) {
                                final String text = data.getFcst_text();
                                if (!TextUtils.isEmpty(text)) {
                                    try {
                                        // Example: "多云，12～20℃；…" keeps "多云，12～20℃", splits at the
                                        // last "，" into "多云" and "12～20℃", and turns the latter
                                        // into "12/20℃". A first part with no "，" makes
                                        // substring(0, -1) throw, which the catch turns into
                                        // hiding the view.
                                        final String first = text.split("；")[0];
                                        final int i = first.lastIndexOf("，");
                                        final String bottom = first.substring(i + 1).replace("～", "/");//补充消失的/
                                        final String top = first.substring(0, i);

                                        // The condition text picks the icon through
                                        // getWeatherIconRes, and the range becomes the temperature
                                        // label.
                                        final Bitmap bitmap = createWeatherBitmap(mIvTitleIcon, top, bottom);
                                        // 图标占位大小采用 36dp
                                        final int imageHeight = SizeUtils.dp2px(36.0F);
                                        final int imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
                                        ViewGroup.LayoutParams lp = mIvTitleIcon.getLayoutParams();
                                        lp.width = imageWidth;
                                        lp.height = imageHeight;
                                        mIvTitleIcon.setLayoutParams(lp);
                                        mIvTitleIcon.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mIvTitleIcon.setVisibility(View.GONE);
                                    }
                                } else {
                                    mIvTitleIcon.setVisibility(View.GONE);
                                }
                            } else {
                                mIvTitleIcon.setVisibility(View.GONE);
                            }
                        } else {
                            mIvTitleIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        mIvTitleIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Low and high values containing a space keep only the token after the first space. Example:
     * low "低温 12℃" and high "高温 20℃" give "12" + "/" + "20℃" = "12/20℃". An empty low leaves just
     * the high value.
     */
    public static Bitmap createForecastBitmap(View view, WeatherData.DataDTO.ForecastDTO forecastDTO) {
        String min = "";
        if (!TextUtils.isEmpty(forecastDTO.getLow())) {
            min = forecastDTO.getLow().contains(" ") ? forecastDTO.getLow().split(" ")[1] : forecastDTO.getLow();
        }
        String max = forecastDTO.getHigh().contains(" ") ? forecastDTO.getHigh().split(" ")[1] : forecastDTO.getHigh();
        String temp = String.format("%s%s", min.replace("℃", "/"), max);
        return createWeatherBitmap(view, forecastDTO.getType(), temp);
    }
}

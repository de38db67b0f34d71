/*
 * Maps each news feed item to a view type and binds it through holder classes registered per type,
 * with some layouts and holders chosen at construction from the app theme's list view type and
 * site feature flags. getItemType derives the type from the item's content type, list pattern and
 * embedded beans, falling back to 4, the no-picture layout, and getItemLayoutId also falls back to
 * that layout for types never registered. The adapter also holds list-wide state read through its
 * getters, and a cache of per-item counters keyed by item id that updateProperties and
 * updateProperty refresh with a partial-change payload.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.CloudRctStyleHolder;
import com.dravator.basic.core.holder.LeaderCardHolder;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.NewsAdvertVideoHolder;
import com.dravator.basic.core.holder.NewsBigPicHolder;
import com.dravator.basic.core.holder.NewsFourPicHolder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashCKHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle2Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle3Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsShortVideoHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsSubscribeQAHolder;
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.NewsVideoListHolder;
import com.dravator.basic.core.holder.ServiceItemBigPicHolder;
import com.dravator.basic.core.holder.ServiceNoPicHolder;
import com.dravator.basic.core.holder.ServicePictureHolder;
import com.dravator.basic.core.holder.ServiceStyleHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.TopicChannelHolder;
import com.dravator.basic.core.holder.TopicNoPicHolder;
import com.dravator.basic.core.holder.TopicStyleHolder;
import com.dravator.basic.core.holder.TopicStyleJiaXiuHolder;
import com.dravator.basic.core.holder.TopicTimelineHolder;
import com.dravator.basic.core.holder.TopicWithPicRootHolder;
import com.dravator.basic.core.holder.TopicWithPicRootJiaXiuHolder;
import com.dravator.basic.core.holder.VerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.HashMap;
import java.util.List;

/**
 * description 新闻列表适配器
 */
public class NewsItemAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static String PAYLOAD_AUDIO_PLAY_CHANGE_KEY = "PAYLOAD_AUDIO_PLAY_CHANGE";
    public static int VIEW_TYPE_SIMPLE = 1000;
    /**
     * Sent as the change payload by updateProperties and updateProperty, so a rebind carrying it
     * marks that only the cached counters changed, not the item itself.
     */
    public static int PAYLOAD_PROPERTIES_CHANGE = 1001;
    public static int VIEW_TYPE_EXTRA = 1002;
    public static int VIEW_TYPE_EXTRA_Z = 1003;
    public static final int VIEW_TYPE_EXTRA_106 = 106;
    public static final int VIEW_TYPE_EXTRA_107 = 107;
    public static final int VIEW_TYPE_EXTRA_108 = 108;
    public static final int VIEW_TYPE_EXTRA_109 = 109;
    public static final int VIEW_TYPE_EXTRA_111 = 111;
    /**
     * Chosen in getItemType for content type 6 with list pattern 9 when the topic cover style is
     * 2; cover style 1 gives VIEW_TYPE_TOPIC_VERTICAL instead.
     */
    public static final int VIEW_TYPE_TOPIC_HORIZONTAL = 92;
    public static final int VIEW_TYPE_TOPIC_VERTICAL = 91;
    /**
     * 小视频
     */
    public static final int VIEW_TYPE_SHORT_VIDEO = 105;
    /**
     * 横向视频
     */
    public static final int VIEW_TYPE_HOR_VIDEO = 103;

    /**
     * Also the type of micro-topic items, since getItemType returns content type 102 itself as the
     * view type, which is registered to TopicChannelHolder.
     */
    public static final int VIEW_TYPE_TOPIC_MORE = 102;
    /**
     * Used as the view type for article videos, content type 4, whenever listPattern has been set
     * to this same value through setListType.
     */
    public static final int VIEW_TYPE_VIDEO_LIST = 101;

    /**
     * Read once in the constructor and applied as an SRC_ATOP color filter by getLikeDrawable.
     */
    private final int themeColor;
    /**
     * Counter cache keyed by item id; starts empty, can be replaced wholesale by setPropertiesMap,
     * and is read through getPropertiesOf.
     */
    private HashMap<String, NewsPropertiesBean> propertiesMap;
    /**
     * List-wide pattern written by setListType; only the value 101 changes typing here, turning
     * article videos into the video grid type.
     */
    public int listPattern;
    public boolean recommendVisible;
    /**
     * Starts true on sites where isSiteOrQ holds and false otherwise, until setListExpanded
     * changes it.
     */
    private boolean listExpanded;
    /**
     * May be null; the channel getters then return an empty string, or -1 for the type.
     */
    private ChannelBean channelBean;
    private int pageStyle;
    private int sourceType;
    private boolean subscribed;
    private NewsItemBean videoTagBean;
    private boolean unPlay;

    public NewsItemAdapter(Context context) {
        super(context);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        propertiesMap = new HashMap<>();
        if (SiteFeatureUtils.isSiteOrQ()) {
            listExpanded = true;
        }
        // List view type 2 selects right-aligned picture layouts for types 1, 105, 31 and 211; any
        // other value selects the left-aligned ones with the same holders.
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(1, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(105, R.layout.news_item_short_video_right, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_right, ServicePictureHolder.class);
        } else {
            registerHolder(1, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(105, R.layout.news_item_short_video_left, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_left, ServicePictureHolder.class);
        }

        // Types 4 and 30 share the no-picture layout, which getItemLayoutId also uses for any
        // unregistered type.
        registerHolder(4, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerHolder(5, R.layout.news_item_two_photo, NewsTwoPicHolder.class);
        registerHolder(3, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        registerHolder(6, R.layout.news_item_four_photo, NewsFourPicHolder.class);
        registerHolder(301, R.layout.news_item_three_photo_left1_right2, NewsThreePicL1R2Holder.class);
        //大图
        registerHolder(2, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        // Types 2, 7 and 10 share one big-picture layout; 10 is also the type that content type 24
        // maps to.
        registerHolder(7, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(10, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        //视频
        if (SiteFeatureUtils.isHorVideoStyle2Site()) {
            // Type 103 is where list pattern 10 videos land, so this flag changes how those videos
            // look.
            registerHolder(103, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        } else {
            registerHolder(103, R.layout.news_item_video, NewsVideoHolder.class);
        }
        registerHolder(8, R.layout.item_vertical_video, VerticalVideoHolder.class);
        // Type 14 reuses the standard video layout regardless of the horizontal video style flag,
        // and type 15 uses the right-aligned small picture layout in every theme.
        registerHolder(14, R.layout.news_item_video, NewsVideoHolder.class);
        registerHolder(15, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
        //抢拍
        registerHolder(13, R.layout.item_subscribe_take_hand, NewsSubscribeTakeHandHolder.class);
        //直播
        registerHolder(17, R.layout.item_subscribe_live_video, NewsSubscribeLiveHolder.class);
        //问答
        registerHolder(42, R.layout.item_subscribe_qa, NewsSubscribeQAHolder.class);
        // The style 4 flags take precedence over the CK flag; with neither set, type 201 gets the
        // default flash layout.
        if (SiteFeatureUtils.isFlashStyle4Site() || SiteFeatureUtils.isAltFlashStyle4Site()) {
            registerHolder(201, R.layout.news_item_flash_style4, NewsRecommendFlashStyle4Holder.class);
        } else {
            if (SiteFeatureUtils.isFlashCkSite()) {
                registerHolder(201, R.layout.news_item_flash_ck, NewsRecommendFlashCKHolder.class);
            } else {
                registerHolder(201, R.layout.news_item_flash, NewsRecommendFlashHolder.class);
            }
        }
        //24小时滚动新闻
        registerHolder(20101, R.layout.news_item_flash_style2, NewsRecommendFlashStyle2Holder.class);
        //24小时热榜新闻
        registerHolder(20102, R.layout.news_item_flash_style3, NewsRecommendFlashStyle3Holder.class);
        //全媒矩阵
        registerHolder(20103, R.layout.service_item_style_card_one, SubstationHolder.class);
        //推荐横向视频
        registerHolder(202, R.layout.news_item_recommend_video, NewsRecommendHorizontalVideoHolder.class);
        //推荐纵向视频
        registerHolder(203, R.layout.news_item_recommend_video, NewsRecommendVerticalVideoHolder.class);
        //订阅 推荐
        registerHolder(204, R.layout.news_item_recommend_video, NewsSubRecommendHolder.class);

        //无图专题卡片
        registerHolder(2051, R.layout.topic_item_new_style, TopicNoPicHolder.class);
        //有图专题卡片
        registerHolder(2052, R.layout.topic_item_new_style, SiteFeatureUtils.isJiaXiuTopicSite() ? TopicWithPicRootJiaXiuHolder.class : TopicWithPicRootHolder.class);
        //服务卡片
        registerHolder(206, R.layout.service_item_style_card_one, ServiceStyleHolder.class);
        //民声卡片
        registerHolder(207, R.layout.service_item_style_card_one, MinshengExpressStyleHolder.class);
        //云议事厅卡片
        registerHolder(208, R.layout.service_item_style_card_one, CloudRctStyleHolder.class);

        //专题
        registerHolder(VIEW_TYPE_TOPIC_VERTICAL, R.layout.news_item_topic_style_vertical, SiteFeatureUtils.isJiaXiuVerticalTopicSite() ? TopicStyleJiaXiuHolder.class : TopicStyleHolder.class);
        // The negated test gives the same mapping as the lines above, the JiaXiu holder when
        // isJiaXiuTopicSite holds, while the vertical type uses the separate
        // isJiaXiuVerticalTopicSite flag.
        registerHolder(VIEW_TYPE_TOPIC_HORIZONTAL, R.layout.news_item_topic_style_horizontal, !SiteFeatureUtils.isJiaXiuTopicSite() ? TopicStyleHolder.class : TopicStyleJiaXiuHolder.class);
        //专题 时间轴
        registerHolder(12, R.layout.news_item_topic_style_timeline, TopicTimelineHolder.class);

        //专题更多
        registerHolder(VIEW_TYPE_TOPIC_MORE, R.layout.topic_item_more, TopicChannelHolder.class);
        //视频网格
        registerHolder(VIEW_TYPE_VIDEO_LIST, R.layout.news_item_video_list, NewsVideoListHolder.class);

        //群文明
        registerHolder(30, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        // Types 30, 31 and 32 serve content type 30 by its own list pattern, reusing the
        // no-picture, small-picture and three-picture layouts.
        registerHolder(32, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        //内容服务 无图
        registerHolder(210, R.layout.service_item_no_pic, ServiceNoPicHolder.class);
        //内容服务 有图
        registerHolder(212, R.layout.service_item_photo_big, ServiceItemBigPicHolder.class);
        //领导详情卡片
        registerHolder(6000, R.layout.layout_type_leader_detail_card, LeaderCardHolder.class);
        //图文广告
        registerHolder(40001, R.layout.layout_advert_picture, NewsAdvertPictureHolder.class);
        //视频广告
        registerHolder(40002, R.layout.layout_advert_video, NewsAdvertVideoHolder.class);
    }

    public void setRecommendVisible(boolean recommendVisible) {
        this.recommendVisible = recommendVisible;
    }

    public void setListExpanded(boolean listExpanded) {
        this.listExpanded = listExpanded;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setPropertiesMap(HashMap<String, NewsPropertiesBean> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

    /**
     * Writes listPattern, which getListType reads back.
     */
    public void setListType(int listType) {
        this.listPattern = listType;
    }

    /**
     * Merges a batch of counters into the cache: a new id is stored as given, while for a cached
     * id each counter only rises, so a cached read count of 10 stays 10 against an incoming 8 and
     * becomes 12 against 12. Requires a non-null cache map.
     */
    public void updateProperties(NewsPropertiesResult result) {
        // A null result or an empty list returns before any notification.
        if (result == null) {
            return;
        }
        List<NewsPropertiesBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean newsPropertiesBean : list) {
            String id = newsPropertiesBean.getBeanId();
            if (propertiesMap.containsKey(id)) {
                NewsPropertiesBean properties = propertiesMap.get(id);
                if (properties != null) {
                    if (properties.getReadCount() < newsPropertiesBean.getReadCount()) {
                        properties.setReadCount(newsPropertiesBean.getReadCount());
                    }
                    if (properties.getVisitCount() < newsPropertiesBean.getVisitCount()) {
                        properties.setVisitCount(newsPropertiesBean.getVisitCount());
                    }
                    if (properties.getPraiseCount() < newsPropertiesBean.getPraiseCount()) {
                        properties.setPraiseCount(newsPropertiesBean.getPraiseCount());
                    }
                    if (properties.getCommentCount() < newsPropertiesBean.getCommentCount()) {
                        properties.setCommentCount(newsPropertiesBean.getCommentCount());
                    }
                    if (properties.getShareCount() < newsPropertiesBean.getShareCount()) {
                        properties.setShareCount(newsPropertiesBean.getShareCount());
                    }
                } else {
                    // A key mapped to null is treated like a missing id and filled with the
                    // incoming bean.
                    propertiesMap.put(id, newsPropertiesBean);
                }
            } else {
                propertiesMap.put(id, newsPropertiesBean);
            }
        }
        // Refreshes every data row after the headers with the counter payload, not just rows whose
        // ids changed; with 2 headers and 20 items that is positions 2 to 21.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES_CHANGE);
    }

    /**
     * Replaces the cached counters for one id outright, without the keep-the-larger rule of
     * updateProperties, then refreshes the matching row.
     */
    public void updateProperty(@NonNull NewsPropertiesBean newsPropertiesBean) {
        String id = newsPropertiesBean.getBeanId();
        propertiesMap.put(id, newsPropertiesBean);
        int size = getData().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                NewsItemBean itemBean = getItem(i);
                if (TextUtils.equals(itemBean.getId(), id)) {
                    // Adapter positions include headers, so data index 3 with one header notifies
                    // position 4; the break means only the first row with this id is refreshed.
                    notifyItemChanged(i + getHeaderLayoutCount(), PAYLOAD_PROPERTIES_CHANGE);
                    break;
                }
            }
        }
    }

    /**
     * A zero layout from the base lookup means the type was never registered; registering the
     * no-picture holder for it here lets the type bind like type 4, and later lookups find that
     * registration.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId = super.getItemLayoutId(viewType);
        if (layoutId == 0) {
            registerHolder(viewType, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        }
        return layoutId == 0 ? R.layout.news_item_no_pic : layoutId;
    }

    /**
     * Exposes the base getHolder lookup for a position and payload to callers outside the adapter.
     */
    public BaseItemBinder findHolder(int position, String payload) {
        return getHolder(position, payload);
    }

    public String getChannelAlias() {
        return channelBean != null ? channelBean.getAlias() : "";
    }

    public ChannelBean getChannel() {
        return channelBean;
    }

    public String getChannelId() {
        return channelBean != null ? channelBean.getId() : "";
    }

    /**
     * Also falls back to an empty string when the channel has no long code, unlike the alias and
     * name getters.
     */
    public String getChannelLongCode() {
        return channelBean != null && channelBean.getLongCode() != null ? channelBean.getLongCode() : "";
    }

    public String getChannelName() {
        return channelBean != null ? channelBean.getName() : "";
    }

    public int getChannelType() {
        return channelBean != null ? channelBean.getChannelType() : -1;
    }

    /**
     * Casts whatever getHolder returns, so the holder found must be a NewsSubRecommendHolder, as
     * registered for type 204, or the cast throws.
     */
    public NewsSubRecommendHolder findSubRecommendHolder(int position, String payload) {
        return (NewsSubRecommendHolder) getHolder(position, payload);
    }

    /**
     * Items are keyed by id, the same id that indexes the counter cache.
     */
    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    /**
     * The theme tint is applied only when the drawable resolves; a null drawable is returned as
     * is.
     */
    public Drawable getLikeDrawable() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_like_60);
        if (drawable != null) {
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    /**
     * Never returns null: a missing map or a missing entry yields a fresh bean for the item's id,
     * which is not put into the cache, so changes to it are not kept.
     */
    @NonNull
    public NewsPropertiesBean getPropertiesOf(NewsItemBean bean) {
        HashMap<String, NewsPropertiesBean> map = getPropertiesMap();
        NewsPropertiesBean properties;
        if (map != null) {
            properties = map.get(bean.getId());
            if (properties != null) {
                return properties;
            }
        }
        return new NewsPropertiesBean(bean.getId());
    }

    @NonNull
    public NewsPropertiesBean getPropertiesById(String id) {
        // Wraps the id in a throwaway item only to reuse the lookup in getPropertiesOf.
        return getPropertiesOf(new NewsItemBean(id, 1));
    }

    /**
     * Unlike getLikeDrawable, returned without the theme tint.
     */
    public Drawable getNoLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_no_like_60);
    }

    public int getSourceType() {
        return sourceType;
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    public int getListType() {
        return listPattern;
    }

    /**
     * Resolves a view type matching the registrations in the constructor; most branches pass the
     * item's list pattern through, some map content types to fixed types, and several return
     * early, skipping the normalisation at the end.
     */
    @Override
    protected int getItemType(NewsItemBean item) {
        // A null item binds as the no-picture type 4.
        if (item == null) {
            return 4;
        }
        int type = 0;
        // Articles branch on content type: content type 4, and content type 2 with pattern 3, get
        // special types, while every other article uses its list pattern as is.
        if (item.isArticle()) {
            //图文
            if (item.getContentType() == 4) {
                // With listPattern 101 every article video becomes the grid type; otherwise
                // pattern 10 becomes 103 and other patterns pass through, so pattern 1 stays 1.
                if (listPattern == VIEW_TYPE_VIDEO_LIST) {
                    type = VIEW_TYPE_VIDEO_LIST;
                } else {
                    if (item.getMListpattern() != 10) {
                        type = item.getMListpattern();
                    } else {
                        type = VIEW_TYPE_HOR_VIDEO;
                    }
                }
            } else {
                // Content type 2 with pattern 3 uses 301, the left-one right-two three-picture
                // layout, instead of the plain three-picture type 3.
                if (item.getContentType() == 2 && item.getMListpattern() == 3) {
                    type = 301;
                } else {
                    type = item.getMListpattern();
                }
            }
        } else {
            //专题
            if (item.getContentType() == 6) {
                // Pattern 9 needs a non-null topic bean: cover style 1 gives 91, 2 gives 92, and
                // any other style keeps 9.
                if (item.getMListpattern() == 9) {
                    NewsTopicBean topicBean = item.getTopicBean();
                    if (topicBean.getCoverStyle() == 1) {
                        type = VIEW_TYPE_TOPIC_VERTICAL;
                    } else if (topicBean.getCoverStyle() == 2) {
                        type = VIEW_TYPE_TOPIC_HORIZONTAL;
                    } else {
                        type = item.getMListpattern();
                    }
                } else {
                    // Returns directly, so the zero fallback and the 6000 override below are
                    // skipped; a pattern of 0 reaches getItemLayoutId as 0 and gets the no-picture
                    // layout there.
                    return item.getMListpattern();
                }
            } else if (item.getContentType() == 7 || item.isActivity()) {
                type = item.getMListpattern();
            } else if (item.getContentType() == 11) {
                type = item.getMListpattern();
            } else if (item.getContentType() == 14) {
                // Content type 14 follows the article video rule: pattern 10 becomes 103, and
                // other patterns pass through.
                if (item.getMListpattern() != 10) {
                    type = item.getMListpattern();
                } else {
                    type = VIEW_TYPE_HOR_VIDEO;
                }
            } else if (item.getContentType() == 15) {
                type = item.getMListpattern();
                //抢拍
            } else if (item.getContentType() == 13 || item.getContentType() == 18) {
                // Pattern 8 for content types 13 and 18 maps to the type 13 take-hand layout
                // rather than type 8, the vertical video layout.
                if (item.getMListpattern() == 8) {
                    type = 13;
                } else {
                    type = item.getMListpattern();
                }
            } else if (item.getContentType() == 17) {
                //直播
                type = 17;
            } else if (item.getContentType() == 102) {
                //微专题
                type = item.getContentType();
            } else if (item.getContentType() == 20) {
                // Style cards need a non-null style card bean; its card type picks the type, with
                // 1 to 8 mapping to the registered card layouts and anything else to 4.
                StyleCardBean cardProperty = item.getStyleCardBean();
                int mStyleCardtype = cardProperty.getCardType();
                String showType = cardProperty.getShowType();

                if (mStyleCardtype == 1) {//24小时新闻
                    // Card type 1 is refined by exact channel code match; an unmatched or null
                    // code gives the general flash type 201.
                    if (TextUtils.equals(cardProperty.getChannelCode(), "quanmeifenzhan")) {//全媒矩阵
                        type = 20103;
                    } else if (TextUtils.equals(cardProperty.getChannelCode(), "guiyangjiaxiu24h")) {//24小时滚动
                        type = 20101;
                    } else if (TextUtils.equals(cardProperty.getChannelCode(), "guiyangjiaxiurebang")) {//24小时热榜新闻
                        type = 20102;
                    } else {
                        type = 201;
                    }
                } else if (mStyleCardtype == 2) {//推荐横向视频
                    type = 202;
                } else if (mStyleCardtype == 3) {//推荐纵向视频
                    type = 203;
                } else if (mStyleCardtype == 4) {//推荐
                    type = 204;
                } else if (mStyleCardtype == 5) {//专题
                    // Show type "2" selects the picture topic card 2052; any other value,
                    // including null, selects 2051.
                    if (TextUtils.equals("2", showType)) {
                        type = 2052;//有图
                    } else {
                        type = 2051;//无图
                    }
                } else if (mStyleCardtype == 6) {//服务
                    type = 206;
                } else if (mStyleCardtype == 7) {//民声
                    type = 207;
                } else if (mStyleCardtype == 8) {//云议事厅
                    type = 208;
                } else {
                    type = 4;
                }
            } else if (item.getContentType() == 21) {
                // Content service items: pattern 1 gives 211, 10 gives 212, and anything else 210.
                if (1 == item.getMListpattern()) {
                    type = 211;
                } else if (10 == item.getMListpattern()) {
                    type = 212;
                } else {
                    type = 210;
                }
            } else if (item.getContentType() == 30) {//群文明
                UarDataBean uarDataBean = item.getUarDataBean();
                // Group items are typed by the embedded bean's own pattern, not the item's: 4, 1
                // and 3 give 30, 31 and 32, and a null bean or any other pattern gives 4.
                if (uarDataBean != null) {
                    if (uarDataBean.getmListpattern() == 4){
                        type = 30;
                    } else if (uarDataBean.getmListpattern() == 1){
                        type = 31;
                    } else if (uarDataBean.getmListpattern() == 3){
                        type = 32;
                    } else {
                        type = 4;
                    }
                } else {
                    type = 4;
                }
            } else if (item.getContentType() == 22 || item.getContentType() == 23 || item.getContentType() == 26 || item.getContentType() == 27) {//自媒体
                type = item.getMListpattern();
            } else if (item.getContentType() == 24) {
                // Content type 24 always uses the big-picture type 10 and content type 25 the
                // small-picture type 1, whatever their list pattern.
                type = 10;
            } else if (item.getContentType() == 25) {
                type = 1;
            } else if (item.isSubscribeQA()) {
                type = 42;
            } else if (item.getContentType() == 999) {
                // Recommended items are typed by picture count and return early: none or a null
                // list gives 4, one gives 1, two gives 5, three gives 3, and four or more gives 4.
                // The recommend bean must be non-null.
                NewsRecommBean newsRecommBean = item.getNewsRecommBean();
                if (newsRecommBean.getPicList() == null || newsRecommBean.getPicList().isEmpty()) {
                    return 4;
                }
                if (newsRecommBean.getPicList().size() == 1) {
                    return 1;
                }
                if (newsRecommBean.getPicList().size() == 2) {
                    return 5;
                }
                if (newsRecommBean.getPicList().size() == 3) {
                    return 3;
                }
                return 4;
            } else if (item.getContentType() == 40000) {
                // Adverts return early: a video advert gives 40002, any other advert 40001, and a
                // missing advert bean 4.
                AdvertBean advertBean = item.getAdvertBean();
                if (advertBean != null) {
                    if (advertBean.isVideo()) {
                        return 40002;
                    }
                    return 40001;
                }
                return 4;
            } else {
                type = 4;
            }
        }
        // Normalisation for branches that fell through: a zero or negative type, or content type
        // 1005 whatever its type, becomes 4; for example, an article with pattern 0 ends as 4.
        if (type <= 0 || item.getContentType() == 1005) {
            type = 4;
        }
        // Runs last, so content type 6000 always ends as the leader card type, even when an
        // earlier branch or the fallback chose 4.
        if (item.getContentType() == 6000) {
            type = 6000;
        }
        return type;
    }

    public NewsItemBean getVideoTagBean() {
        return videoTagBean;
    }

    public boolean isUnPlay() {
        return unPlay;
    }

    public boolean isListExpanded() {
        return listExpanded;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Sets the channel that every channel getter reads; null is allowed.
     */
    public void setChannel(ChannelBean channel) {
        this.channelBean = channel;
    }

}

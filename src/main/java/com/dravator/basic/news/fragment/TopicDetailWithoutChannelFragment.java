/*
 * Shows a topic page as a pull-to-refresh, paged news list under a header that holds the topic
 * logo, the description and a carousel. Topic data either comes preloaded through the injected
 * arguments, and then the first page is shown without a request, or comes from
 * TopicListDetailPresenter. The presenter's handle callbacks store topicDetail and newsContent,
 * rebuild the header and pass each page to showNewsList, which then asks for per-item properties
 * and for the live program names of channel items. Praise, follow and comment taps go from the
 * adapter to the presenter, and each praise result is applied to the row remembered in
 * praisePosition.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.CenteredImageSpan;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.CarouselUtils;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/TopicDetailWithoutChannelFragment")
public class TopicDetailWithoutChannelFragment extends TopicCardFragment implements TopicListDetailWrapper.View, OnItemClickListener<NewsItemBean> {
	@BindView(R.id.recyclerview)
	LRecyclerView recyclerView;
	@BindView(R.id.empty_view)
	EmptyLayout emptyView;
	@Autowired
	TopicDetailResult topicDetail;
	@Autowired
	TopicDetailJsonResponse topicDetailJsonResponse;
	private View headerView;
	/**
	 * Carousel inside headerView; initHeader reassigns it on every call, so it is only valid once
	 * the header has been built.
	 */
	CommonCarouselView<NewsItemBean> carouselView;
	/**
	 * Carousel items for the header; replaced whenever topic detail arrives, and it must be set
	 * before initHeader runs because initHeader reads its list.
	 */
	private NewsContentResult newsContent;
	private NewsItemAdapter adapter;
	protected LRecyclerViewAdapter wrapperAdapter;
	protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
	private TopicListDetailPresenter presenter;
	/**
	 * Topic id and detail JSON path, copied from topicDetail in initView and sent with every page
	 * request.
	 */
	private String topicId;
	private String detailJsonPath;
	@Autowired
	String channelId;
	@Autowired
	String channelName;
	/**
	 * Adapter index of the last praise tap; handleNewsPraise reads it when the presenter answers,
	 * so the answer applies to whichever row was tapped last.
	 */
	protected int praisePosition;

	/**
	 * Carousel image URLs and titles, refreshed from newsContent in bindCarousel.
	 */
	private List<String> imageUrls = new ArrayList<>();
	private List<String> titles = new ArrayList<>();


	/**
	 * Routes taps on a row's child views by view id: follow needs a logged-in user and otherwise
	 * opens login, praise and comment views go to their own handlers, and any other id is ignored.
	 */
	private void onItemChildClick(BaseClickAdapter baseAdapter, View view, int i) {
		NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
		if (view.getId() == R.id.follow_btn) {
			if (UserInfoManager.getInstance().isLoggedIn()) {
				MediaBean mediaBean = newsItemBean.getMediaBean();
				// An isSubScribe of 1 means the media is already followed, so this call cancels;
				// the tracking call gets the opposite flag, which is the state the user is
				// switching to.
				followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
				StatisticsUtils.trackSubscribe(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
			} else {
				NewsRouter.openLogin(activity);
			}
		} else if (view.getId() == R.id.tv_praise || view.getId() == R.id.praiseLayout) {
			onClickPraiseBtn(i, newsItemBean);
		} else if (view.getId() == R.id.tv_comment || view.getId() == R.id.commentLayout) {
			gotoCommentARouter(newsItemBean);
		}

	}

	/**
	 * Asks for the page after the current one; pageNum only moves when a response reports its own
	 * page number.
	 */
	private void loadNextPage() {
		requestTopicDetail(false, pageNum + 1);
	}

	/**
	 * Copies each carousel item's carousel URL into its carousel image field, then passes the list
	 * to the carousel; a null or empty list skips the carousel call.
	 */
	private void bindCarousel() {
		imageUrls = CarouselUtils.getImageUrls(newsContent);
		titles = CarouselUtils.getTitles(newsContent);
		List<NewsItemBean> carouselImgList = newsContent.getList();
		if (carouselImgList != null) {
			for (NewsItemBean i : carouselImgList) {
				i.setCarouselImg(i.getCarouselImgUrl());
			}
			if (!carouselImgList.isEmpty()) {
				// Theme type 0 picks the blue theme color, and any other value picks the red one.
				int themeId = AppThemeInstance.getInstance().getThemeType() == 0 ? getResources().getColor(R.color.color_theme_blue) : getResources().getColor(R.color.color_theme_red);
				carouselView.setDataWithStyle(getContext(), carouselImgList, AppThemeInstance.getInstance().getCarouselType(), themeId);
			}
		}
	}

	/**
	 * followed true cancels the existing follow and false adds one; the result comes back through
	 * handleAddFollowSubscribe or handleCancelFollowSubscribe.
	 */
	private void followSubscribe(String mediaId, boolean followed) {
		FollowMediaParams params = new FollowMediaParams();
		params.setMediaId(mediaId);
		params.setUserId(UserInfoManager.getInstance().getUserId());
		if (followed) {
			presenter.cancelFollowSubscribe(params);
		} else
			presenter.addFollowSubscribe(params);
	}

	/**
	 * Restarts paging at page 1 and clears the no-more footer so load-more works again, then
	 * requests with refresh set.
	 */
	private void onRefresh() {
		pageNum = 1;
		recyclerView.setNoMore(false);
		requestTopicDetail(true, pageNum);
	}

	/**
	 * Creates the presenter lazily and builds the page request from topicId, detailJsonPath and
	 * the topic version; topicDetail must be non-null here.
	 */
	private void requestTopicDetail(boolean refresh, int page) {
		if (presenter == null) {
			presenter = new TopicListDetailPresenter(getContext(), this);
		}
		TopicArticleParams params = new TopicArticleParams();
		params.setDetailJsonPath(detailJsonPath);
		params.setTopicId(topicId);
		params.setPageNum(page);
		params.setPageSize(pageSize);
		params.setVersion(topicDetail.getVersion());
		presenter.requestTopicDetail(refresh, params);
	}

	/**
	 * Ends the refresh or load-more indicator and sets the end footer. It then puts the page into
	 * the adapter, with the flag true only on page 1, and starts the property and live program
	 * requests for the same items.
	 */
	private void showNewsList(boolean noMore, List<NewsItemBean> list) {
		recyclerView.refreshComplete(pageSize);
		recyclerView.setNoMore(noMore);
		adapter.updateItems(pageNum == 1, list);
		requestNewsProperties(list);
		// Collects the ids of items with content type 22 or 23 into a comma-separated list. For
		// ids a (22), b (5) and c (23) the loop builds a,c, and the trim below leaves a,c.
		String channelIds = "";
		for (NewsItemBean model : list) {
			if (!TextUtils.isEmpty(model.getId())) {
				if (model.getContentType() == 22 || model.getContentType() == 23) {
					channelIds = channelIds + model.getId() + ",";
				}
			}
		}
		if (channelIds.length() > 0) {
			channelIds = channelIds.substring(0, channelIds.length() - 1);
		}
		// No live program request is made when no item qualifies.
		if (!TextUtils.isEmpty(channelIds)) {
			NewsLiveProgramParams params = new NewsLiveProgramParams();
			params.setChannelIds(channelIds);
			presenter.requestLiveProgram(params);
		}
	}

	/**
	 * Hides the empty view and rebuilds the header; the count check means the header view is added
	 * to the wrapper adapter only the first time.
	 */
	private void showTopicDetail(TopicDetailResult topicDetailResult) {
		emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
		initHeader();
		if (wrapperAdapter.getHeaderViewsCount() < 1) {
			wrapperAdapter.addHeaderView(headerView);
			wrapperAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reuses one inflated header across calls and refreshes its contents from topicDetail and
	 * newsContent. The logo and the description are hidden when missing, and the carousel is shown
	 * only when newsContent has at least one item.
	 */
	private void initHeader() {
		if (headerView == null) {
			headerView = View.inflate(getContext(), R.layout.topic_header_item, null);
		}
		headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_ff_1d1d1e));
		carouselView = headerView.findViewById(R.id.banner);
		ImageView ivPic = headerView.findViewById(R.id.iv_pic);
		if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
			ivPic.setVisibility(View.VISIBLE);
			ImageSizeHelper.getInstance().loadImageWithAspectRatio(getContext(), ivPic, topicDetail.getMTopicLogo());
		} else
			ivPic.setVisibility(View.GONE);
		EndTextView endTextView = headerView.findViewById(R.id.end_tv_desc);
		endTextView.setOpenSuffixColor(ContextCompat.getColor(getContext(), R.color.color_4385F4));
		if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
			endTextView.setVisibility(View.VISIBLE);
			endTextView.initWidth(DensityUtils2.getScreenWidth(getContext()));
			endTextView.setMaxLines(4);
			// Two leading spaces are needed because the span below covers only index 0: the first
			// space becomes the summary icon and the second separates it from the text.
			SpannableString ss = new SpannableString("  " + topicDetail.getDescription());//两个空格
			Drawable drawable = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
			// Bounds must be set or the span has no size to draw; here they use the drawable's
			// minimum width and height.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			CenteredImageSpan span = new CenteredImageSpan(drawable);
			ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			endTextView.setCloseSuffix("");
			endTextView.setOriginalText(ss);
		} else
			endTextView.setVisibility(View.GONE);

		if (newsContent.getList() != null && newsContent.getList().size() > 0) {
			carouselView.setVisibility(View.VISIBLE);
			bindCarousel();
		} else
			carouselView.setVisibility(View.GONE);
	}


	/**
	 * Wraps NewsItemAdapter in LRecyclerViewAdapter so header rows can be added; the wrapper must
	 * exist before initView adds the header, which is why initView calls this first.
	 */
	private void initRecyclerView() {
		adapter = new NewsItemAdapter(getContext());
		wrapperAdapter = new LRecyclerViewAdapter(adapter);
		itemDecoration = ItemDecorationUtils.createListDivider(activity);
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setAdapter(wrapperAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
		recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
		recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
		recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
				getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
		recyclerView.setOnLoadMoreListener(() -> onLoadMore());
		recyclerView.setOnRefreshListener(() -> onPullToRefresh());
		adapter.setItemClickListener((position, item, view) -> onMediaItemClick(position, item, view));
		adapter.setItemViewClickListener((baseAdapter, view, i) -> onItemChildClick(baseAdapter, view, i));
	}

	private void onLoadMore() {
		loadNextPage();
	}

	private void onPullToRefresh() {
		onRefresh();
	}

	/**
	 * Opens the tapped row with an AudioBean tagged with the topic id and from-type 3, and stores
	 * topicId in AppConstants.emptyString before routing.
	 */
	private void onMediaItemClick(int position, Object object, View view) {
		NewsItemBean itemBean = (NewsItemBean) object;
		AudioBean audioBean = new AudioBean();
		audioBean.setTopicId(topicId);
		audioBean.setFromType(3);
		AppConstants.emptyString = topicId;
		NewsRouter.clickNewsItemById(view, getContext(), itemBean, audioBean, channelId, channelName);
	}

	protected void gotoCommentARouter(NewsItemBean item) {
		NewsRouter.openNewsItem(context, item);
	}

	/**
	 * Updates the subscribe state shown in the adapter for the followed media id.
	 */
	@Override
	public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
		NewsAdapterUtils.setMediaSubscribeState(params.getMediaId(), true, adapter);
	}

	/**
	 * Praise results go to handleNewsPraise, with 1 for added and 0 for cancelled.
	 */
	@Override
	public void handleAddPraise(NewsPraiseBean m) {
		handleNewsPraise(1);
	}

	@Override
	public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
		NewsAdapterUtils.setMediaSubscribeState(params.getMediaId(), false, adapter);
	}

	@Override
	public void handleCancelPraise(NewsPraiseBean m) {
		handleNewsPraise(0);
	}


	/**
	 * Any failed request, including a load-more, ends with the no-data empty view and a stopped
	 * indicator.
	 */
	@Override
	public void handleError(boolean refresh, String code, int type, String msg) {
		emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
		emptyView.setErrorType(EmptyLayout.NODATA);
		recyclerView.refreshComplete(pageSize);
	}

	/**
	 * For each returned program, scans every adapter row. A row gets the program name when its id
	 * equals the program's channel id, its type is 22 or 23 and it has a radio television bean. A
	 * null or empty list leaves the adapter untouched; otherwise one full redraw follows.
	 */
	@Override
	public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
		List<NewsLiveProgramResponse> results = response.getList();
		if (results != null && results.size() > 0) {
			for (NewsLiveProgramResponse liveResponse : results) {
				for (int i = 0; i < adapter.getItems().size(); i++) {
					if (liveResponse != null
							&& TextUtils.equals(liveResponse.getChannelId(), ((NewsItemBean) adapter.getItems().get(i)).getId())
							&& (((NewsItemBean) adapter.getItems().get(i)).getContentType() == 22 || ((NewsItemBean) adapter.getItems().get(i)).getContentType() == 23)) {
						if (((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean() != null)
							((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean().setLiveProgramName(liveResponse.getLiveProgramName());
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Applies a praise result to the row at praisePosition. Type 1 increments the count and adds
	 * the id to the article or media praise cache, and any other type decrements the count and
	 * removes the id. A cancel at 0 gives -1, which is clamped back to 0, and the item's praise
	 * flag is set to type itself.
	 */
	protected void handleNewsPraise(int type) {
		if (adapter instanceof NewsItemAdapter) {
			NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(praisePosition);
			NewsPropertiesBean newsPropertiesBean = adapter.getPropertiesOf(newsItemBean);
			int praiseCount = newsPropertiesBean.getPraiseCount();
			String praiseCacheKey = newsItemBean.isArticle() ? CacheKeys.PRAISE_ARTICLE : CacheKeys.PRAISE_MEDIA;
			if (type == 1) {
				praiseCount++;
				CacheKeys.getInstance().add(praiseCacheKey, newsItemBean.getId());
			} else {
				praiseCount--;
				if (praiseCount < 0) {
					praiseCount = 0;
				}
				CacheKeys.getInstance().remove(praiseCacheKey, newsItemBean.getId());
			}

			newsPropertiesBean.setPraiseCount(praiseCount);
			newsItemBean.setNewsIsPraise(type);
			adapter.updateProperty(newsPropertiesBean);
		}

	}

	/**
	 * Replaces topicDetail and the carousel content before rebuilding the header, since initHeader
	 * reads both; with no carousel list the content stays empty and the carousel is hidden.
	 */
	@Override
	public void handleTopicDetail(NewsDetailResult result) {
		topicDetail = result.getTopicDetailResult();
		newsContent = new NewsContentResult();
		if (topicDetail != null && topicDetail.getCarouselList() != null) {
			newsContent.setList(topicDetail.getCarouselList());
		}
		showTopicDetail(result.getTopicDetailResult());
	}

	/**
	 * Takes the page number from the response. Only page 1 replaces topicDetail and rebuilds the
	 * header, while every page goes to showNewsList with the response's own no-more flag.
	 */
	@Override
	public void handleTopicDetailJson(TopicDetailJsonResponse response) {
		pageNum = response.getPageNum();
		if (pageNum == 1) {
			topicDetail = response.getTopicDetail();
			newsContent = new NewsContentResult();
			if (topicDetail != null && response.getCarouseList() != null) {
				newsContent.setList(response.getCarouseList());
			}
			showTopicDetail(response.getTopicDetail());
		}
		boolean noMore = response.noMoreData();
		showNewsList(noMore, response.getContentList());
	}

	/**
	 * A short page ends the list: with pageSize 20, a page of 12 items sets noMore; data.getList()
	 * must not be null.
	 */
	@Override
	public void handleTopicList(NewsContentResult data) {
		pageNum = data.getPageNum();
		boolean noMore = data.getList().size() < pageSize;
		showNewsList(noMore, data.getList());
	}

	/**
	 * Sets up the list first, then builds the header from injected topic data if there is any, and
	 * finally either shows the preloaded first page or requests page 1.
	 */
	@Override
	protected void initView() {
		emptyView.setBackgroundColor(Color.WHITE);
		emptyView.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		initRecyclerView();
		// An injected JSON response takes precedence: its topic detail replaces topicDetail and
		// receives the response's carousel list.
		if (topicDetailJsonResponse != null) {
			topicDetail = topicDetailJsonResponse.getTopicDetail();
			topicDetail.setCarouselList(topicDetailJsonResponse.getCarouseList());
		}

		if (topicDetail != null) {
			topicId = topicDetail.getId();
			detailJsonPath = topicDetail.getDetailJsonPath();
			// A version of 0 is replaced by the current time in milliseconds, which
			// requestTopicDetail then sends with each page.
			if (topicDetail.getVersion() == 0) {
				topicDetail.setVersion(System.currentTimeMillis());
			}
			newsContent = new NewsContentResult();
			if (topicDetail != null && topicDetail.getCarouselList() != null) {
				newsContent.setList(topicDetail.getCarouselList());
			}
			initHeader();
			if (wrapperAdapter.getHeaderViewsCount() < 1) {
				wrapperAdapter.addHeaderView(headerView);
				wrapperAdapter.notifyDataSetChanged();
			}
		}
		if (presenter == null) {
			presenter = new TopicListDetailPresenter(getContext(), this);
		}
		pageNum = 1;
		if (topicDetailJsonResponse != null) {
			// Preloaded content is shown without any request; noMore is true when it has fewer
			// items than pageSize, for example 8 items with a pageSize of 10.
			boolean noMore = pageSize > topicDetailJsonResponse.getContentList().size();
			showNewsList(noMore, topicDetailJsonResponse.getContentList());
		} else {
			recyclerView.setNoMore(false);
			requestTopicDetail(false, pageNum);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_topic_detail_without_channel;
	}

	/**
	 * Records the position for handleNewsPraise, then toggles praise. When the item is not yet
	 * praised it also posts count and integral events and an analytics record. Articles use the
	 * news praise calls and subscribed items with a media bean use the media calls; other items
	 * send no request.
	 */
	public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
		praisePosition = position;
		NewsPropertiesBean newsPropertiesBean = adapter.getPropertiesOf(newsItemBean);
		if (!newsPropertiesBean.isPraise()) {
			AddCountEvent event = new AddCountEvent(newsItemBean.getId(), 0, 2);
			EventBus.getDefault().post(event);
			AddIntegralEvent addIntegralEvent = new AddIntegralEvent(newsItemBean.getId(), 0, 2);
			EventBus.getDefault().post(addIntegralEvent);
			AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
		}
		if (newsItemBean.isArticle()) {
			NewsAddPraiseParams params = new NewsAddPraiseParams();
			params.setId(newsItemBean.getId());
			if (newsPropertiesBean.isPraise()) {
				presenter.cancelPraise(params);
			} else
				presenter.addPraise(params);
		} else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
			AddPraiseParams params = new AddPraiseParams();
			params.setContentId(newsItemBean.getMediaBean().getId());
			params.setUserId(UserInfoManager.getInstance().getUserId());
			if (newsPropertiesBean.isPraise()) {
				presenter.mediaDelPraise(params);
			} else {
				presenter.mediaAddPraise(params);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.destroy();
			presenter = null;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void readCountChange(ReadCountEvent event) {
		if (adapter instanceof NewsItemAdapter) {

		}
	}

	/**
	 * Loads properties such as praise counts for the page and passes them to the adapter; the
	 * callback checks for a null adapter and returns null in place of Unit.
	 */
	protected void requestNewsProperties(List<NewsItemBean> list) {
		NewsPropertiesUtils.loadNewsProperties(list, new Function1<NewsPropertiesResult, Unit>() {
			@Override
			public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
				if (adapter != null) {
					adapter.updateProperties(newsPropertiesResult);
				}
				return null;
			}
		});
	}

	/**
	 * Carousel tap: a null item is ignored; otherwise its id is stored in AppConstants.emptyString
	 * and the item opens with this fragment's channel id and name.
	 */
	@Override
	public void onItemClick(NewsItemBean itemBean, int position) {
		if (itemBean != null) {
			AppConstants.emptyString = itemBean.getId();
			NewsRouter.openNewsItemInChannelById(getContext(), itemBean, null, channelId, channelName);
		}
	}

	@Override
	public boolean isEventBus() {
		return true;
	}


	/**
	 * The cast means the presenter passed in must be a TopicListDetailPresenter.
	 */
	@Override
	public void setPresenter(TopicListDetailWrapper.Presenter presenter) {
		this.presenter = (TopicListDetailPresenter) presenter;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}

/*
 * Loads topic data through the Retrofit TopicApi service from BaseManager, running each call
 * synchronously with execute() and turning the JSON body into response objects with org.json,
 * JsonParser and ResultMapper. For pages 1 to 5, paginate slices the content list of a topic's
 * detail document in memory. Later pages come from separate list calls, and their paging fields
 * are laid over a clone of that detail. Two caches keep details between calls: detailsByTopic,
 * keyed by topic id, for getTopicArticles, and currentDetail, the one last detail, for
 * getCurrentTopicPage. IOException and JSONException are caught and printed, and the caller gets a
 * response object instead.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import app.api.TopicApi;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.params.news.TopicChannelArticleParams;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.utils.ResultMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TopicManager extends BaseManager<TopicApi> {
	/**
	 * Detail used by getCurrentTopicPage; it is replaced on page 1, and whenever the requested
	 * topic id differs from the id in its topicDetail.
	 */
	private TopicDetailJsonResponse currentDetail;
	/**
	 * Topic id to fetched detail, for getTopicArticles; null until the first request for pages 1
	 * to 5.
	 */
	private HashMap<String, TopicDetailJsonResponse> detailsByTopic;

	public TopicManager(Context context) {
		super(context, TopicApi.class);
	}

	/**
	 * Each optional scalar field is copied only when its key is present, but contentList is read
	 * unconditionally, so a channel without it makes getJSONArray throw JSONException and the
	 * whole list is lost; both callers catch it and set _success to false.
	 */
	private List<TopicChannelBean> parseChannelList(JSONObject jsonObject) throws JSONException {
		JSONArray channelList = jsonObject.getJSONArray("channelList");
		if (channelList != null) {
			List<TopicChannelBean> list = new ArrayList<TopicChannelBean>();

			for (int i = 0; i < channelList.length(); i++) {
				JSONObject object = (JSONObject) channelList.get(i);
				TopicChannelBean bean = new TopicChannelBean();
				if (object.has("groupDesc")) {
					bean.setGroupDesc(object.getString("groupDesc"));
				}
				if (object.has("id")) {
					bean.setId(object.getString("id"));
				}
				if (object.has("name")) {
					bean.setName(object.getString("name"));
				}
				if (object.has("topicid")) {
					bean.setTopicid(object.getString("topicid"));
				}
				if (object.has("groupJsonUrl")) {
					bean.setGroupJsonUrl(object.getString("groupJsonUrl"));
				}
				if (object.has("topicGroupType")) {
					bean.setTopicGroupType(object.getInt("topicGroupType"));
				}
				if (object.has("version")) {
					bean.setVersion(object.getLong("version"));
				}

				JSONArray contentList = object.getJSONArray("contentList");
				List<NewsItemBean> contentItems = new ArrayList<NewsItemBean>();
				for (int j = 0; j < contentList.length(); j++) {
					NewsItemBean contentItem = ResultMapper.parseNewsItem(contentList.getJSONObject(j));
					contentItems.add(contentItem);
				}
				bean.setContentList(contentItems);
				list.add(bean);
			}
			return list;
		}
		return null;
	}

	/**
	 * On an HTTP success, status, msg and channelList are read when present; on an HTTP error, the
	 * error body and status code are kept and _success is false.
	 */
	private TopicChannelArticleListResponse parseChannelListResponse(retrofit2.Response<ResponseBody> response) {
		TopicChannelArticleListResponse articleListResponse = new TopicChannelArticleListResponse();

		try {
			if (response.isSuccessful()) {
				String string = response.body().string();
				// This is set before parsing; a body that fails to parse is then reported as a failure,
				// with only the fields read before the failure.
				articleListResponse._success = true;
				JSONObject jsonObject = new JSONObject(string);
				if (jsonObject.has("status")) {
					articleListResponse.status = jsonObject.getInt("status");
				}
				if (jsonObject.has("msg")) {
					articleListResponse.msg = jsonObject.getString("msg");
				}
				if (jsonObject.has("channelList")) {
					articleListResponse.setChannelList(parseChannelList(jsonObject));
				}
			} else {
				articleListResponse._response = response.errorBody().string();
				articleListResponse._responseCode = response.code();
				articleListResponse._success = false;
			}

		} catch (JSONException e) {
			articleListResponse._success = false;
			e.printStackTrace();
		} catch (IOException e) {
			// An IOException from reading either body is only printed, and both paths read the
			// body before they set _success, so the flag keeps its initial value.
			e.printStackTrace();
		}

		return articleListResponse;
	}

	/**
	 * statusOK() is called before the body is read, so a JSONException later sets _success back to
	 * false, while an IOException from reading the body is only printed.
	 */
	private TopicDetailJsonResponse parseDetailResponse(retrofit2.Response<ResponseBody> response) {
		TopicDetailJsonResponse detailResponse = new TopicDetailJsonResponse();
		try {
			if (response.isSuccessful()) {
				detailResponse.statusOK();
				String string = response.body().string();
				JSONObject jsonObject = new JSONObject(string);
				if (jsonObject.has("status")) {
					detailResponse.status = jsonObject.getInt("status");
				}
				if (jsonObject.has("msg")) {
					detailResponse.msg = jsonObject.getString("msg");
				}
				if (jsonObject.has("contentType")) {
					detailResponse.setContentType(jsonObject.getInt("contentType"));
				}
				if (jsonObject.has("isHasChild")) {
					detailResponse.setHasChild(jsonObject.getBoolean("isHasChild"));
				}
				if (jsonObject.has("total")) {
					detailResponse.setTotal(jsonObject.getInt("total"));
				}
				if (jsonObject.has("jsonSize")) {
					detailResponse.setJsonSize(jsonObject.getInt("jsonSize"));
				}
				if (jsonObject.has("topicDetail")) {
					// topicDetail is serialised back to a string and bound to TopicDetailResult by
					// JsonParser, not read field by field like the keys around it.
					TopicDetailResult fromJson = JsonParser.fromJson(jsonObject.getJSONObject("topicDetail").toString(),
							TopicDetailResult.class);
					detailResponse.setTopicDetail(fromJson);
				}
				if (jsonObject.has("channelList")) {
					detailResponse.setChannelList(parseChannelList(jsonObject));
				}
				if (jsonObject.has("carouselList")) {
					// Both lists are parsed by ResultMapper from the whole body string, looked up
					// by key, and not from jsonObject.
					detailResponse.setCarouseList(ResultMapper.parseNewsList(string, "carouselList"));
				}
				if (jsonObject.has("dataList")) {
					List<NewsItemBean> newsList = ResultMapper.parseNewsList(string, "dataList");
					detailResponse.setContentList(newsList);
					// This runs after the jsonSize key is read, so when dataList is present
					// jsonSize becomes the parsed item count, e.g. 23 whatever value the body
					// held.
					detailResponse.setJsonSize(newsList.size());
				}

			} else {
				detailResponse._response = response.errorBody().string();
				detailResponse._responseCode = response.code();
				detailResponse._success = false;
			}

		} catch (JSONException e) {
			detailResponse._success = false;
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return detailResponse;
	}

	/**
	 * Both subList bounds are clamped to the list size, so a page past the end is empty instead of
	 * failing. With 23 items and pageSize 10, page 2 gives indices 10 to 19, page 3 gives 20 to
	 * 22, and page 4 gives subList(23, 23), which is empty. pageNum must be at least 1: page 0
	 * gives a start of -10.
	 */
	private TopicDetailJsonResponse paginate(TopicArticleParams params, TopicDetailJsonResponse response) {
		TopicDetailJsonResponse result = (TopicDetailJsonResponse) response.clone();

		int pageNum = params.getPageNum();
		int pageSize = params.getPageSize();
		List<NewsItemBean> contentList = new ArrayList<NewsItemBean>();
		List<NewsItemBean> list = result.getContentList();
		contentList.addAll(list.subList(Math.min((pageNum - 1) * pageSize, list.size()), Math.min(pageNum * pageSize,
				list.size())));
		// addAll copies the slice into a new list that is set on the object from clone(); the list
		// passed in is only read.
		result.setContentList(contentList);
		result.setPageNum(pageNum); // 实际页数
		result.setPageSize(pageSize);
		return result;
	}

	/**
	 * Drops only the per-topic map, and currentDetail stays. Afterwards, pages 2 to 5 of
	 * getTopicArticles fetch the topic detail again, because the map is null until then.
	 */
	public boolean clearCache() {
		if (detailsByTopic != null) {
			detailsByTopic.clear();
		}
		detailsByTopic = null;
		return true;
	}

	/**
	 * execute() blocks the calling thread, and an IOException yields an empty NewsContentResult
	 * instead of an exception.
	 */
	public NewsContentResult fetchChildrenArticles(TopicChildrenArticleParams params) {
		Call<ResponseBody> call = service.getTopicContents(params.getMapNotNull());
		try {
			return ResultMapper.parseNewsContentResult(call.execute());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new NewsContentResult();
	}

	/**
	 * Same as fetchChildrenArticles, but through getTopicChannelContentList; getCurrentTopicPage
	 * uses it for pages above 5.
	 */
	public NewsContentResult fetchArticles(TopicArticleParams params) {
		Call<ResponseBody> call = service.getTopicChannelContentList(params.getMapNotNull());
		try {
			return ResultMapper.parseNewsContentResult(call.execute());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new NewsContentResult();
	}

	/**
	 * A failed execute() yields a new, empty TopicChannelArticleListResponse.
	 */
	public TopicChannelArticleListResponse fetchChannelArticles(TopicChannelArticleParams params) {
		Call<ResponseBody> call = service.getTopicChannels(params.getMapNotNull());
		try {
			return parseChannelListResponse(call.execute());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new TopicChannelArticleListResponse();
	}

	/**
	 * 前5页从缓存的专题详情中分页，之后的页从网络获取
	 */
	public TopicDetailJsonResponse getTopicArticles(TopicArticleParams params) {
		// Page 1 always refetches and replaces this topic's cached detail. Pages 2 to 5 use the
		// cached detail, and fetch and cache it the same way when there is none.
		if (params.getPageNum() <= 5) {
			TopicDetailJsonResponse response = params.getPageNum() == 1 || detailsByTopic == null ? null : detailsByTopic.get(params.getTopicId());
			if (response == null) {
				response = fetchTopicDetail(params);
				if (detailsByTopic == null) {
					detailsByTopic = new HashMap<String, TopicDetailJsonResponse>();
				}
				// put replaces any earlier entry for this topic. fetchTopicDetail never returns
				// null, so a failed fetch is stored too, and pages 2 to 5 reuse it until the next
				// page 1 or clearCache.
				detailsByTopic.put(params.getTopicId(), response);
			}
			// Example: page 3 with pageSize 10 returns items 20 to 29 of the stored detail's list.
			return paginate(params, response);
		} else {
			// Beyond page 5, the topic id is sent as the group id. The paging fields come from the
			// network result and are set on a clone of this topic's cached detail, fetched when there
			// is none.
			TopicChildrenArticleParams p = new TopicChildrenArticleParams();
			p.setGroupId(params.getTopicId());
			p.setPageNum(params.getPageNum());
			p.setPageSize(params.getPageSize());
			p.setVersion(params.getVersion());
			// The page list is requested before the detail is looked up, through the
			// topic-contents call with the topic id as the group id.
			NewsContentResult result = fetchChildrenArticles(p);
			TopicDetailJsonResponse detail = detailsByTopic == null ? null : detailsByTopic.get(params.getTopicId());
			// A detail fetched here is not put into detailsByTopic, so while no entry exists each
			// such page fetches it again.
			TopicDetailJsonResponse response = (TopicDetailJsonResponse) (detail != null ? detail : fetchTopicDetail(params)).clone();
			response.setContentList(result.getList());
			response.setTotal(result.getTotal());
			response.setPageNum(result.getPageNum());
			response.setPageSize(result.getPageSize());
			response.setPages(result.getPages());
			return response;
		}
	}

	/**
	 * Requests the document at the params' detail JSON path through the service's getBaseUrl call;
	 * it never returns null.
	 */
	public TopicDetailJsonResponse fetchTopicDetail(TopicArticleParams params) {
		Call<ResponseBody> call = service.getBaseUrl(params.getDetailJsonPath());
		try {
			return parseDetailResponse(call.execute());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new TopicDetailJsonResponse();
	}

	/**
	 * Parses like parseDetailResponse, but reads only status, msg and list, and maps list from the
	 * body string with ResultMapper.parseList.
	 */
	public TopicDetailJsonResponse fetchTopicList(TopicListParams params) {
		TopicDetailJsonResponse result = new TopicDetailJsonResponse();
		Call<ResponseBody> call = service.getTopicList(params.getMapNotNull());
		try {
			retrofit2.Response<ResponseBody> response = call.execute();
			if (response.isSuccessful()) {
				result.statusOK();
				String string = response.body().string();
				JSONObject jsonObject = new JSONObject(string);
				if (jsonObject.has("status")) {
					result.status = jsonObject.getInt("status");
				}
				if (jsonObject.has("msg")) {
					result.msg = jsonObject.getString("msg");
				}
				if (jsonObject.has("list")) {
					result.setContentList(ResultMapper.parseList(string, "list"));
				}
			} else {
				result._response = response.errorBody().string();
				result._responseCode = response.code();
				result._success = false;
			}
		} catch (JSONException e) {
			result._success = false;
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 取某一页专题内容
	 */
	public TopicDetailJsonResponse getCurrentTopicPage(TopicArticleParams params) {
		// A fetch is also needed when nothing is cached, when the cached detail has no
		// topicDetail, or when its id differs; TextUtils.equals counts two null ids as equal.
		boolean needObtain = false;
		if (params.getPageNum() == 1) {
			needObtain = true;
		} else if (currentDetail == null || currentDetail.getTopicDetail() == null
				|| !TextUtils.equals(params.getTopicId(), currentDetail.getTopicDetail().getId())) {
			needObtain = true;
		}
		// After a refetch, a page above 5 is still loaded from the network.
		if (needObtain) {
			// currentDetail is replaced whatever the outcome of the fetch, since fetchTopicDetail
			// always returns an object.
			this.currentDetail = fetchTopicDetail(params);
		}
		// A topic with children is returned whole after a refetch, and the caller gets the cached
		// object itself, not a clone.
		if (needObtain && this.currentDetail.isHasChild()) {
			return this.currentDetail;
		} else {
			if (params.getPageNum() <= 5) {
				// Pages 2 to 5 of the same topic reuse currentDetail without any request.
				return paginate(params, this.currentDetail);
			} else {
				// Unlike getTopicArticles, this sends the original params to fetchArticles, and
				// the paging fields of the network result overwrite those on a clone of
				// currentDetail.
				NewsContentResult result = fetchArticles(params);
				TopicDetailJsonResponse response = (TopicDetailJsonResponse) this.currentDetail.clone();
				response.setContentList(result.getList());
				response.setTotal(result.getTotal());
				response.setPageNum(result.getPageNum());
				response.setPageSize(result.getPageSize());
				response.setPages(result.getPages());
				return response;
			}
		}
	}
}

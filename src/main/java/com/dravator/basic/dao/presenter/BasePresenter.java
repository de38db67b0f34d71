/*
 * Sends work to ALogicService over AIDL as Bundles keyed by "request_logic", and routes the
 * replies back to subclass hooks on the main thread. requestData records each bundle in
 * requestingList and sends it if the service is bound and running; otherwise it caches the bundle
 * in requestCache and binds, and the connection callback flushes the cache. Replies reach
 * PresenterReplayInterface, move to the main thread and are dispatched by message type. A type 130
 * reply clears matching in-flight entries, applies app-wide side effects for user, follow and
 * collect logic, then goes to handleError or handleSuccessReply. destroy cancels outstanding
 * requests, unbinds, and drops context and view.
 */
package com.dravator.basic.dao.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsManager;

import com.dravator.basic.common.http.callback.RequestCallback;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ServiceUtils;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.manager.UserActionCache;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter
{
	private final String TAG = getClass().getSimpleName();

	protected Context context;

	protected V mView;

	/**
	 * Identity hash as text. It is the cookie passed to registerListener and is stamped under
	 * "presenter" into each bundle sent by sendRequest or requestWithoutIPC.
	 */
	private final String className = String.valueOf(System.identityHashCode(this));

	private SendRequestAidlInterface sendRequestAidl;

	// 标识远程服务是否成功连接
	private boolean serviceBinded = false;

	// 进行中的请求
	protected List<Bundle> requestingList;

	// 请求缓存
	private List<Bundle> requestCache;

	/**
	 * Public paging state for subclasses and callers; pageNum starts at 1, not 0.
	 */
	public int pageNum = 1;
	public int pageSize = 10;
	public int total = 0;

	public boolean isDown;

	/**
	 * Bundle of the most recent requestWithoutIPC call. The progress listeners and ResultCallback
	 * write into it and dispatch it again, so whichever in-process request ran last is the one
	 * they share.
	 */
	private Bundle bundle;

	/**
	 * Stores progress under the download_* keys and dispatches as type 134, which handleReply
	 * reads back by the same keys to call handleDownloadProcess.
	 */
	public RetrofitClient.DownloadProgressListener downloadProcessCallback = (currentSize, totalSize, isComplete) -> {
		bundle.putLong("download_currentSize", currentSize);
		bundle.putLong("download_totalSize", totalSize);
		bundle.putBoolean("download_result", isComplete);
		handleReply(134, bundle);
	};
	/**
	 * Same pattern as the download listener, with the upload_* keys and type 135 feeding
	 * handleUploadProcess.
	 */
	public RetrofitClient.UploadProgressListener uploadProcessCallback = (currentSize, totalSize, isComplete) -> {
		bundle.putLong("upload_currentSize", currentSize);
		bundle.putLong("upload_totalSize", totalSize);
		bundle.putBoolean("upload_result", isComplete);
		handleReply(135, bundle);
	};

	/**
	 * onStart binds at once. The connection and reply stub already exist because field
	 * initialisers run before the constructor body. requestingList stays null until the first
	 * request.
	 */
	public BasePresenter(Context context, V mView)
	{
		this.context = context;
		this.requestCache = new ArrayList<>();
		this.mView = mView;
		onStart();
	}

	/**
	 * Returns early once destroy has nulled context. The class loader must be set before any
	 * getParcelable so beans sent from the service process unmarshal with app classes.
	 */
	private void handleReply(int what, Bundle data)
	{
		if (context == null)
		{
			return;
		}
		data.setClassLoader(context.getClassLoader());
		String requestLogic = data.getString("request_logic");
		switch (what)
		{
			// Besides running the full reply handling, every cached bundle with the same logic
			// name (case-insensitive) is dropped. For example, two UserInfoLogic bundles queued
			// before binding both leave requestCache on the first reply.
			case 130:
				handleReply(data);
				// Drops cached bundles of the same logic once its reply has been handled.
				Iterator<Bundle> cached = requestCache.iterator();
				while (cached.hasNext())
				{
					String cachedLogic = cached.next().getString("request_logic");
					if (cachedLogic != null && cachedLogic.equalsIgnoreCase(requestLogic))
					{
						cached.remove();
					}
				}
				break;
			case 133:
				handleOssSuccess(requestLogic);
				break;
			case 132:
				handleOssFailed(requestLogic);
				break;
			// Upload progress here reads the plain "currentSize" and "totalSize" keys, not the
			// upload_* keys used by type 135.
			case 131:
				handleOssProcess(requestLogic, data.getLong("currentSize"), data.getLong("totalSize"));
				break;
			case 134:
				handleDownloadProcess(requestLogic, data.getLong("download_currentSize"),
						data.getLong("download_totalSize"), data.getBoolean("download_result"));
				break;
			case 135:
				handleUploadProcess(requestLogic, data.getLong("upload_currentSize"),
						data.getLong("upload_totalSize"), data.getBoolean("upload_result"));
				break;
			default:
				Logger.info(TAG + " handleMessage type default, nothing to do.");
				break;
		}
	}

	/**
	 * 推送数据给远程服务
	 */
	private void sendRequest(Bundle data, boolean isCancel)
	{
		try
		{
			// Writes into the caller's bundle, so the same object held in requestingList or
			// requestCache gains these keys. Callers must make sure sendRequestAidl is set. A
			// RemoteException is only logged and the bundle stays recorded as in flight.
			data.putString("presenter", className);
			data.putBoolean("is_cancel_request", isCancel);
			sendRequestAidl.sendRequest(data);
		} catch (RemoteException e)
		{
			Logger.error(TAG + " send msg to remote process exception");
		}
	}

	/**
	 * Holds the presenter weakly so the binding does not keep it, its context or its view
	 * reachable. Both callbacks do nothing once the presenter is collected.
	 */
	private static class WeakServiceConnection implements ServiceConnection
	{

		private final WeakReference<BasePresenter<?>> presenterRef;

		public WeakServiceConnection(BasePresenter<?> presenter)
		{
			this.presenterRef = new WeakReference<>(presenter);
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			BasePresenter<?> presenter = presenterRef.get();
			if (presenter == null)
			{
				return;
			}
			try
			{
				// A repeated connect callback while bound neither registers the listener again nor
				// resends the cache.
				if (presenter.serviceBinded)
				{
					return;
				}
				Logger.error("onServiceConnected");
				presenter.sendRequestAidl = SendRequestAidlInterface.Stub.asInterface(service);
				// The presenter is registered under className before the bound flag is set. If
				// registration throws, serviceBinded stays false and the cache is not flushed.
				presenter.sendRequestAidl.registerListener(presenter.onReplayAidlInterface, presenter.className);
				presenter.serviceBinded = true;
				// The cache is not cleared here. Entries leave it on a matching type 130 reply or
				// in destroy.
				for (Bundle bundle : presenter.requestCache)
				{
					presenter.sendRequest(bundle, false);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			BasePresenter presenter = presenterRef.get();
			if (presenter == null)
			{
				return;
			}
			try
			{
				Logger.error("onServiceDisconnected");
				// With the flag false, the next requestData caches its bundle and rebinds. The old
				// sendRequestAidl reference is kept.
				presenter.serviceBinded = false;
				presenter.sendRequestAidl.unRegisterListener(presenter.onReplayAidlInterface);
			} catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Binder stub the service calls on a binder thread. Each reply is re-emitted on the Android
	 * main thread before it touches the presenter, which is held weakly.
	 */
	private static class PresenterReplayInterface extends OnReplayAidlInterface.Stub
	{
		private final WeakReference<BasePresenter<?>> presenterRef;

		public PresenterReplayInterface(BasePresenter<?> presenter)
		{
			this.presenterRef = new WeakReference<>(presenter);
		}

		@Override
		public void handleReplay(int msgType, Bundle bundle)
		{
			if (bundle == null)
			{
				return;
			}
			// 切换到主线程处理远程返回
			Observable.create((ObservableEmitter<Bundle> observableEmitter) -> observableEmitter.onNext(bundle))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<Bundle>()
					{
						@Override
						public void onSubscribe(@NonNull Disposable d)
						{

						}

						@Override
						public void onNext(@NonNull Bundle bundle)
						{
							BasePresenter<?> presenter = presenterRef.get();
							if (presenter != null)
							{
								presenter.handleReply(msgType, bundle);
							}
						}

						@Override
						public void onError(Throwable e)
						{

						}

						@Override
						public void onComplete()
						{

						}
					});
		}

	}

	/**
	 * Each is a single instance, so destroy unregisters and unbinds the same objects that were
	 * registered and bound.
	 */
	private final OnReplayAidlInterface onReplayAidlInterface = new PresenterReplayInterface(this);
	private final ServiceConnection connection = new WeakServiceConnection(this);

	/**
	 * Attaches this presenter to the view, then binds only if not already bound.
	 */
	@Override
	public void start()
	{
		if (mView != null)
		{
			mView.setPresenter(this);
		}
		onStart();
	}

	/**
	 * Unregisters the reply listener first, then resends each in-flight bundle with
	 * is_cancel_request true, unbinds and clears state. Afterwards handleReply returns early
	 * because context is null. Any exception skips the steps after it.
	 */
	@Override
	public void destroy()
	{
		try
		{
			if (sendRequestAidl != null)
			{
				sendRequestAidl.unRegisterListener(onReplayAidlInterface);
			}
			if (requestingList != null && !requestingList.isEmpty())
			{
				for (Bundle bundle : requestingList)
				{
					if (sendRequestAidl != null)
					{
						sendRequest(bundle, true);
					}
				}
				requestingList.clear();
			}
			context.unbindService(connection);
			serviceBinded = false;
			// 清空请求缓存
			requestCache.clear();
			context = null;
			mView = null;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reached only from type 130. With nothing in flight, for example after destroy or a second
	 * reply for the same logic, it returns without calling any hook. The first reply removes every
	 * in-flight bundle with the same logic name, ignoring case.
	 */
	private void handleReply(Bundle data)
	{
		data.setClassLoader(context.getClassLoader());
		if (requestingList == null || requestingList.isEmpty())
		{
			return;
		}
		String requestLogic = data.getString("request_logic");
		String error = data.getString("error");
		Parcelable params = data.getParcelable("logic_param_key");
		Parcelable ret = data.getParcelable("ret");
		// Beans outside ApiResponse (plain Parcelable replies) go straight to handleSuccessReply.
		ApiResponse apiResponse = ret instanceof ApiResponse ? (ApiResponse) ret : null;
		// 已处理的数据
		Iterator<Bundle> iterator = requestingList.iterator();
		while (iterator.hasNext())
		{
			Bundle next = iterator.next();
			String logic = next.getString("request_logic");
			if (logic != null && logic.equalsIgnoreCase(requestLogic))
			{
				iterator.remove();
			}
		}
		try
		{
			//处理登录状态
			if (equalClass(requestLogic, UserInfoLogic.class))
			{
				if (null != apiResponse && apiResponse._success)
				{
					if (apiResponse instanceof UserInfoBean)
					{
						if (((UserInfoBean) apiResponse).isSuccess())
						{
							String userId = SiteFeatureUtils.isSiteOrQ()? ((UserInfoBean) apiResponse).getM2oId() :  ((UserInfoBean) apiResponse).getId();
							AnalyticsManager.getInstance().updateProfile(userId, ((UserInfoBean) apiResponse).getSexStr());
						} else
						{
							UserInfoManager.getInstance().saveUserInfo(null);
							EventBus.getDefault().post(new LoginSuccessEvent(null));
						}
					}
				} else
				{
					//清空用户信息
					UserInfoManager.getInstance().saveUserInfo(null);
					EventBus.getDefault().post(new LoginSuccessEvent(null));
				}
			} else if (equalClass(requestLogic, FollowMediaLogic.class))
			{
				// MediaFollowEvent(…, 1) is posted whatever the outcome; the DAO insert and
				// AddIntegralEvent follow only on success. A params object of another type throws
				// ClassCastException, which is reported through handleError below.
				FollowMediaParams requestParams = (FollowMediaParams) params;
				EventBus.getDefault().post(new MediaFollowEvent(requestParams.getMediaId(), 1));
				if (apiResponse != null && apiResponse._success)
				{
					AppDataBase.getInstance(context).getLivePwdVerDao().insert(new MediaFollowData(requestParams.getMediaId()));
					EventBus.getDefault().post(new AddIntegralEvent(requestParams.mediaId, 0, 100));
				}
			} else if (equalClass(requestLogic, DelFollowMediaLogic.class))
			{
				// Posts state 0, and on success deletes the stored follow. It reads the same
				// FollowMediaParams type as following.
				FollowMediaParams requestParams = (FollowMediaParams) params;
				EventBus.getDefault().post(new MediaFollowEvent(requestParams.getMediaId(), 0));
				if (apiResponse != null && apiResponse._success)
				{
					AppDataBase.getInstance(context).getLivePwdVerDao().delete(requestParams.getMediaId());
				}
			}

			//处理用户行为缓存
			if (equalClass(requestLogic, MediaAddCollectLogic.class))
			{
				// These cache updates depend only on the params type, not on whether the response
				// succeeded. Removing a media collect also expects MediaAddCollectParams.
				if (params instanceof MediaAddCollectParams)
				{
					MediaAddCollectParams requestParams = (MediaAddCollectParams) params;
					UserActionCache.getInstance().add(UserActionCache.MEDIA_COLLECT, requestParams.getContentId());
				}
			} else if (equalClass(requestLogic, MediaDelCollectLogic.class))
			{
				if (params instanceof MediaAddCollectParams)
				{
					MediaAddCollectParams requestParams = (MediaAddCollectParams) params;
					UserActionCache.getInstance().remove(UserActionCache.MEDIA_COLLECT, requestParams.getContentId());
				}
			}
			else if (equalClass(requestLogic, AddCollectLogic.class))
			{
				if (params instanceof AddCollectParams)
				{
					AddCollectParams requestParams = (AddCollectParams) params;
					UserActionCache.getInstance().add(UserActionCache.NEWS_COLLECT, requestParams.getContentId());
				}
			} else if (equalClass(requestLogic, CancelCollectLogic.class))
			{
				if (params instanceof CancelCollectParams)
				{
					CancelCollectParams requestParams = (CancelCollectParams) params;
					// For example, content ids "12,34" split into ["12", "34"], and both are
					// removed from NEWS_COLLECT.
					String[] delCollectIds = TextUtils.split(requestParams.getContentIds(), ",");
					UserActionCache.getInstance().removeAll(UserActionCache.NEWS_COLLECT, Arrays.asList(delCollectIds));
				}
			}

			// A non-ApiResponse bean goes to the Parcelable success hook. No bean at all becomes a
			// 500 error using the service's message, or network_request_error when that is empty.
			// Any ApiResponse is unwrapped by the generic handleReply.
			if (apiResponse == null && ret != null)
			{
				handleSuccessReply(requestLogic, ret, params);
			} else if (apiResponse == null)
			{
				handleError(false, requestLogic, 500, TextUtils.isEmpty(error) ? context.getString(R.string.network_request_error) : error);
			} else
			{
				handleReply(requestLogic, apiResponse, params);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			// Failures in the side effects or in subclass hooks are reported as code 500 under
			// this presenter's class name, not under the request logic.
			handleError(false, getClass().getName(), 500, e.getMessage());
		}
	}

	/**
	 * Exact, case-sensitive match on the fully qualified name; a null requestLogic never matches.
	 */
	protected boolean equalClass(String requestLogic, Class _class)
	{
		return TextUtils.equals(requestLogic, _class.getName());
	}

	/**
	 * 处理返回结果
	 *
	 * @param logicName   请求逻辑
	 * @param apiResponse 返回数据
	 * @param params      参数
	 */
	protected <T extends ApiResponse, P extends Parcelable> void handleReply(String logicName, T apiResponse, P params)
	{
		// For BaseResponse, a transport failure gives handleError(false, _responseCode,
		// _response). Any status other than 200 or 10404 gives handleError(true, status, msg); for
		// example, 10404 still counts as success. BaseResponse2 succeeds only on code 200. Other
		// ApiResponse types reach no hook.
		if (apiResponse instanceof BaseResponse)
		{
			BaseResponse response = (BaseResponse) apiResponse;
			if (!response._success)//接口请求失败
			{
				handleError(false, logicName, response._responseCode, response._response);
			} else if (response.status != 200 && response.status != 10404)
			{
				//接口请求成功，但是返回的参数错误
				handleError(true, logicName, response.status, response.msg);
			} else
			{
				handleSuccessReply(logicName, response, params);
			}
		} else if (apiResponse instanceof BaseResponse2)
		{
			BaseResponse2 response = (BaseResponse2) apiResponse;
			if (!response._success)//接口请求失败
			{
				handleError(false, logicName, response._responseCode, response._response);
			} else if (response.code != 200)
			{
				//接口请求成功，但是返回的参数错误
				handleError(true, logicName, response.code, response.message);
			} else
			{
				handleSuccessReply(logicName, response, params);
			}
		}
	}

	/**
	 * 接口返回正确数据
	 *
	 * @param requestLogic 请求逻辑
	 * @param result       返回数据
	 * @param params       参数
	 */
	protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
		// Subclasses that override only the Parcelable overload still receive BaseResponse
		// successes through this cast.
		handleSuccessReply(requestLogic, (Parcelable) result, params);
	}

	/**
	 * Any reply bean, including plain Parcelable beans; the BaseResponse overload forwards here.
	 */
	protected <T extends Parcelable, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
	}

	/**
	 * Receives successful BaseResponse2 replies. By default it does nothing, and unlike the
	 * BaseResponse overload it does not forward to the Parcelable hook.
	 */
	protected <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
	}

	/**
	 * OSS上传进度
	 */
	protected void handleOssProcess(String requestLogic, long currentSize, long totalSize)
	{
	}

	/**
	 * OSS上传失败
	 */
	protected void handleOssFailed(String requestLogic)
	{
	}

	/**
	 * OSS上传成功
	 */
	protected void handleOssSuccess(String requestLogic)
	{
	}

	/**
	 * 下载进度
	 *
	 * @param tag         表示一次下载流程，如一次附件下载
	 * @param currentSize 下载进度
	 * @param totalSize   附件大小
	 */
	protected void handleDownloadProcess(String tag, long currentSize, long totalSize, boolean complete)
	{
	}

	/**
	 * Fed by type 135 replies, whose values come from uploadProcessCallback.
	 */
	protected void handleUploadProcess(String tag, long currentSize, long totalSize, boolean complete)
	{
	}


	/**
	 * 初始化
	 */
	protected void onStart()
	{
		// Skips binding when already bound or after destroy. The category is the current process
		// id as text, and BIND_AUTO_CREATE creates the service if it is not running.
		if (!serviceBinded && context != null)
		{
			Intent intent = new Intent();
			intent.setClass(context, ALogicService.class);
			Logger.error("process id " + Process.myPid());
			intent.addCategory(String.valueOf(Process.myPid()));
			context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
	}


	protected void request(Class _logic)
	{
		request(null, null, _logic);
	}

	protected <P extends Parcelable> void request(P param, Class _logic)
	{
		request(param, "logic_param_key", _logic);
	}

	/**
	 * The param is stored only when both param and key are present. The public overload always
	 * uses "logic_param_key", which is where the reply handler looks for params.
	 */
	private <P extends Parcelable> void request(P param, String key, Class _logic)
	{
		Bundle data = new Bundle();
		if (param != null && !TextUtils.isEmpty(key))
		{
			data.putParcelable(key, param);
		}
		data.putString("request_logic", _logic.getName());
		requestData(data);
	}

	/**
	 * The bundle is recorded before sending so its reply can be matched. If the service died while
	 * still marked bound, isServiceRunning fails, the bundle is cached and the flag is reset. That
	 * reset lets the next onServiceConnected flush the cache instead of returning early.
	 */
	protected void requestData(Bundle data)
	{
		// 记录发出的请求
		if (requestingList == null)
		{
			requestingList = new ArrayList<>();
		}
		requestingList.add(data);
		if (serviceBinded && ServiceUtils.isServiceRunning(context, ALogicService.class.getName()))
		{
			sendRequest(data, false);
		} else
		{
			this.requestCache.add(data);
			this.serviceBinded = false;
			onStart();
		}
	}

	/**
	 * 接口请求，只在当前进程内
	 */
	protected void requestWithoutIPC(Bundle data)
	{
		try
		{
			// Stored first so the progress listeners attached below have a bundle to write into.
			this.bundle = data;
			data.setClassLoader(getClass().getClassLoader());
			// The logic class is loaded by name and needs a (Context, RemoteCallbackList, Bundle)
			// constructor. Any lookup or construction failure is only logged.
			Class<?> clz = Class.forName(data.getString("request_logic"));
			Constructor<?> constructor = clz.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
			constructor.setAccessible(true);
			// As from ALogicService, the reply reaches onReplayAidlInterface by the "presenter" cookie.
			RemoteCallbackList<OnReplayAidlInterface> callbacks = new RemoteCallbackList<>();
			callbacks.register(onReplayAidlInterface, className);
			data.putString("presenter", className);
			if (requestingList == null)
			{
				requestingList = new ArrayList<>();
			}
			requestingList.add(data);
			BaseLogic logic = (BaseLogic) constructor.newInstance(context, callbacks, data);
			logic.setDownloadProcessCallback(downloadProcessCallback);
			logic.setUploadProcessCallback(uploadProcessCallback);
			// The same bundle either runs the logic or, when is_cancel_request is set, cancels its
			// task.
			if (data.getBoolean("is_cancel_request"))
			{
				logic.cancelTask();
			} else
			{
				logic.invokeLogic();
			}
		} catch (Exception e)
		{
			Logger.error(TAG + " send msg to remote process exception");
		}
	}

	/**
	 * 接口请求结果回调
	 *
	 * @param <T> 回调数据
	 */
	public class ResultCallback<T> implements RequestCallback<T>
	{

		@Override
		public void onComplete()
		{

		}

		@Override
		public void onStart()
		{

		}

		@Override
		public void onSuccess(T ret)
		{
			// Dispatches as type 130 on the calling thread, without the main-thread switch used
			// for binder replies. Only onSuccess dispatches; the other callbacks are empty.
			bundle.putParcelable("ret", (Parcelable) ret);
			handleReply(130, bundle);
		}

		@Override
		public void onError(Throwable throwable)
		{

		}
	}


	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public boolean isDown()
	{
		return isDown;
	}

	public void setDown(boolean down)
	{
		isDown = down;
	}
}

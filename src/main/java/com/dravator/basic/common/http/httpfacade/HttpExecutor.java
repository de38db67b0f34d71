/*
 * Dispatches each request to a provider chosen by the request's runtime class and the wanted
 * response class. Providers sit in a two-level map that subclasses fill with registerProvider
 * before executeRequest is called. executeRequest runs the provider and fires the complete
 * callback either way. If the provider throws, it returns a failed TaskHandle with a short message
 * and calls the error callback. Subclasses supply cancellation and a tag.
 */
package com.dravator.basic.common.http.httpfacade;

import com.dravator.basic.common.http.httpfacade.RequestCall.CompleteCallback;
import com.dravator.basic.common.http.httpfacade.RequestCall.ErrorCallback;
import com.dravator.basic.common.http.httpfacade.RequestCall.ResultCallback;
import com.dravator.basic.common.http.httpfacade.RequestCall.StatusCallback;
import com.dravator.basic.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求执行代理器的基类，负责派发请求，代理器使请求的发起与请求本身变得独立，这样调用者只需将请求丢给代理器即可，对于其中的细节则无需关注。
 */
public abstract class HttpExecutor{
    /**
     * Maps request class to response class to provider. The inner map is created on the first
     * registration for a request class.
     */
    private final Map<Class<? extends HttpRequest>, Map<Class<?>, RequestProvider<?, ?>>> providers = new HashMap<>();
    
    protected HttpExecutor() {}
    
    /**
     * Returns null if either level has no entry. Lookup uses the exact class, so a subclass of a
     * registered request type does not match.
     */
    private <RequestType extends HttpRequest, ResponseDataType> RequestProvider<RequestType, ResponseDataType> findProvider(
          Class<RequestType> requestType, Class<ResponseDataType> responseDataType) {
      Map<Class<?>, RequestProvider<?, ?>> requestProviders = providers.get(requestType);
      if(requestProviders == null) {
          return null;
      }
      
      @SuppressWarnings("unchecked")
      RequestProvider<RequestType, ResponseDataType> provider = (RequestProvider<RequestType, ResponseDataType>) requestProviders.get(responseDataType);
      return provider;
    }
    
    protected final <RequestType extends HttpRequest, ResponseDataType> TaskHandle executeRequest(RequestType request, 
            Class<ResponseDataType> responseDataType,
            ResultCallback<ResponseDataType> resultCallback, StatusCallback statusCallback, ErrorCallback errorCallback, CompleteCallback completeCallback) {
	@SuppressWarnings("unchecked")
	Class<RequestType> requestType = (Class<RequestType>) request.getClass();
	// This fallback is returned only when the provider throws. It reports done and cancelled, its
	// cancel does nothing, and the catch block fills its result fields.
	TaskHandle taskHandle = new TaskHandle() {
	@Override
	public boolean isDone() {
	return true;
	}
	@Override
	public boolean isCancelled() {
	return true;
	}
	@Override
	public void cancel() {
	}
	};
      RequestProvider<RequestType, ResponseDataType> provider = findProvider(requestType, responseDataType);
      if(provider == null) {
          // Thrown before the try block, so neither the error callback nor the complete callback
          // runs in this case.
          throw new IllegalStateException("no any provider was found.");
      }
      
      try {
          taskHandle = provider.execute(request, resultCallback, statusCallback);
      } catch (Exception e) {
    	  e.printStackTrace();
    	  Logger.error("http request error: "+e.getMessage());
    	  taskHandle.success=false;
    	  taskHandle.exception=e;
    	  // ConnectException is itself a SocketException, so it must be tested before the
    	  // SocketException branch. SocketTimeoutException is not one, so it gets its own branch.
    	  if(e instanceof java.net.ConnectException ||
    			  e instanceof java.net.UnknownHostException)
    	  taskHandle.message="网络不给力";
    	  else if(e instanceof java.net.SocketTimeoutException ||
    			  e instanceof org.apache.http.conn.ConnectTimeoutException)
    		  taskHandle.message="请求超时";
    	  else if(e instanceof java.net.SocketException)
    		  taskHandle.message="请求已取消";
    	  else
    		  taskHandle.message="数据加载失败";
      if(errorCallback != null) {
          errorCallback.onError(e);
  	  }
      }
      finally{
    	  // Runs as soon as provider.execute returns or throws, even when the error callback
    	  // itself throws.
    	  if(completeCallback != null) {
  			completeCallback.onComplete();
  		}
      }
         
      return taskHandle;
  }
    
    /**
     * A second provider for the same request and response pair replaces the first and writes an
     * info log.
     */
    protected <RequestType extends HttpRequest, ResponseDataType> void registerProvider(Class<RequestType> request, 
            Class<ResponseDataType> response, RequestProvider<RequestType, ResponseDataType> provider) {
        if(providers.containsKey(request)) {
            Map<Class<?>, RequestProvider<?, ?>> requestProviders = providers.get(request);
            if(requestProviders.containsKey(response)) {
                Logger.info("provider was replaced.");
            }
            requestProviders.put(response, provider);
        } else {
            Map<Class<?>, RequestProvider<?, ?>> requestProviders = new HashMap<Class<?>, RequestProvider<?, ?>>();
            requestProviders.put(response, provider);
            providers.put(request, requestProviders);
        }
    }
    
    public void cancel() {
        doCancel();
    }
    protected abstract void doCancel();
    public abstract  Object getTag();
}

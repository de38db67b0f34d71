/*
 * Base settings shared by every request kind: a URL, an encoding (UTF-8 by default), connect and
 * read timeouts (0 until set) and a string parameter map. Setters return this for chaining, and
 * createCall pairs the request with an HttpExecutor that will run it.
 */
package com.dravator.basic.common.http.httpfacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 网络请求参数基类。
 */
public abstract class HttpRequest {
    private long connectTimeout;
    private long readTimeout;
    private String encoding = "UTF-8";
    private String url;
    /**
     * Separate from HttpParamRequest.formParams, and readable only through getParams.
     */
    private Map<String, String> params = new HashMap<>();
    
    public HttpRequest setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }
    
    public String getEncoding() {
        return encoding;
    }
    
    public final RequestCall createCall(HttpExecutor provider) {
        return new RequestCall(provider, this);
    }
    
    public Map<String, String> getParams(){
    	
        return Collections.unmodifiableMap(params);
    }
    
    /**
     * Skips a null or empty name or a null value. Other values are stored as String.valueOf text,
     * so 5 becomes "5", and a name already present is overwritten.
     */
    public <T> HttpRequest addParam(String name, T value) {
        if(name == null || name.isEmpty() || value == null)
            return this;
        
        params.put(name, String.valueOf(value));
        return this;
    }
    /**
     * Unlike addParam, entries are copied without any checks, and a null value is stored as the
     * text "null".
     */
    public HttpRequest addParams(Map<String, String> params) {
        if(params == null || params.isEmpty())
            return this;
        
        for(Entry<String, String> entry : params.entrySet()) {
            this.params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return this;
    }
    
    public long getConnectTimeout() {
        return connectTimeout;
    }

    public HttpRequest setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public HttpRequest setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }
    
    public HttpRequest setTimeouts(long connectTimeout, long readTimeout) {
        return setConnectTimeout(connectTimeout).setReadTimeout(readTimeout);
    }

	/**
	 * Protected, so only subclasses set the URL: the request factory does this in their
	 * constructors or in withUrl.
	 */
	protected HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }
    
    public String getUrl() {
        return url;
    }
}

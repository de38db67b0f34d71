/*
 * Static factories create the request kinds the executor accepts. Each kind is an
 * HttpParamRequest, which keeps form values in its own map beside the base parameters. Callers
 * chain setters on the returned object, then call createCall to run it. addSignedParams copies the
 * non-empty values into the form map and adds a signature built from those values, sorted and
 * joined. The multipart kind also signs its non-file part values.
 */
package com.dravator.basic.common.http.httpfacade;

import android.text.TextUtils;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;


/**
 * 请求参数创建工厂，负责创建各种暴露给调用者的参数类。
 */
public class RequestFactory{
    
    public static PlainRequest plain(String url) {
        return new PlainRequest(url);
    }
    
    public static BodyRequest body(String url) {
        return new BodyRequest(url);
    }
    
    public static SimpleRequest simple(String url) {
        return new SimpleRequest(url);
    }
    
    /**
     * Multipart and upload requests take no URL here; set it afterwards with withUrl.
     */
    public static MultipartRequest multipart(MultipartPart...parts) {
        return new MultipartRequest(parts);
    }
    
    public static TextRequest text(String url) {
        return new TextRequest(url);
    }
    
    public static UploadRequest upload(File file) {
        return new UploadRequest(file);
    }
    
    public static DownloadRequest download(String url) {
    	return new DownloadRequest(url);
    }

    
    /**
     * Base for requests whose form values live in formParams, kept apart from HttpRequest.params;
     * only formParams is exposed through getFormParams.
     */
    public static abstract class HttpParamRequest extends HttpRequest {
    	/**
    	 * Each name holds one value, and a later add under the same name replaces it.
    	 */
    	protected final Map<String, String> formParams = new HashMap<>();
    	
    	/*
    	 * 根据传递进来的参数进行添加操作
    	 */
    	public <T> HttpParamRequest addParamValue(String name, T value){
            if(name == null || name.isEmpty() || value == null)
                return this;
            formParams.put(name, String.valueOf(value));
            return this;
        }
    	/*
    	 * 非空参数值排序拼接后取md5，作为signature参数；apiSign只参与签名，不作为参数
    	 */
    	public HttpParamRequest addSignedParams(Map<String, String> params){
          // The values are sorted and joined, not the keys. For example, {a="2", b="1",
          // apiSign="k"} puts a and b into formParams, sorts "2","1","k" to "1","2","k" and hashes
          // "12k".
          List<String> list = new ArrayList<String>();
          if(params != null && !params.isEmpty())
          {
              for(Entry<String, String> entry : params.entrySet())
              {
                  String key = entry.getKey();
                  String val = entry.getValue();
                  if(TextUtils.isEmpty(val))
                      continue;
                  if(!key.equals("apiSign"))
                      formParams.put(key, val);
                  list.add(val);
              }
          }

          // Natural String order compares character by character, so "10" sorts before "9".
          if(!list.isEmpty())
            Collections.sort(list);
          StringBuffer buffer = new StringBuffer();
          for(String p : list)
          {
              buffer.append(p);
          }

          String sign = Md5Util.md5(buffer.toString());
          // The signature overwrites any earlier one in formParams. Nothing is added when md5
          // returns empty text.
          if(!TextUtils.isEmpty(sign))
              formParams.put("signature", sign);
          return this;
        }
        /**
         * Adds the value only when condition is true, with the same null and empty checks as
         * addParamValue.
         */
        public <T> HttpParamRequest addParamIf(String name, T value, boolean condition) {
            if(!condition || name == null || name.isEmpty() || value == null)
                return this;
            formParams.put(name, String.valueOf(value));
            return this;
        }
        public Map<String, String> getFormParams() {
            // This is a read-only view of formParams, so later additions show through it.
            return Collections.unmodifiableMap(formParams);
        }
    }
    
    /**
     * BodyRequest参数类。
     */
    public static final class BodyRequest extends HttpParamRequest {
        /**
         * Starts empty; setBody stores whatever it is given, null included.
         */
        protected String body = "";
        
        public BodyRequest(String url) {
            this.setUrl(url);
        }
        
        public BodyRequest setBody(String body) {
            this.body = body;
            return this;
        }
        
        public String getBody() {
            return body;
        }
    }

	/**
     * PlainRequest参数类。
     */
    public static final class PlainRequest extends HttpParamRequest {
        /**
         * Holds the same data as SimpleRequest. The two kinds differ only in class, which is what
         * the executor uses to choose a provider.
         */
        protected PlainRequest(String url) {
            setUrl(url);
        }
    }
    
    
    /**
     * SimpleRequest参数类。
     */
    public static final class SimpleRequest extends HttpParamRequest {
        protected SimpleRequest(String url) {
            setUrl(url);
        }
    }
    
    public static final class MultipartRequest extends HttpParamRequest{
        private List<MultipartPart> parts = new ArrayList<>();
        private UploadProgressListener listener;
        
        /**
         * Parts whose value is an UploadProgressListener are dropped; a listener belongs in
         * setListener instead. A null array leaves the list empty.
         */
        protected MultipartRequest(MultipartPart...parts) {
            if(parts != null) {
                for(MultipartPart part : parts) {
                    if(!(part.value instanceof UploadProgressListener)) {
                        this.parts.add(part);
                    }
                }
            }
        }
        
        public UploadProgressListener getListener() {
        	return listener;
        }
        
        public 
        MultipartRequest setListener(UploadProgressListener listener) {
            this.listener = listener;
            return this;
        }
        /**
         * Unlike the base version, this also signs part values. It adds signature only when
         * formParams is non-empty, so parts alone never get one.
         */
        @Override
        public MultipartRequest addSignedParams(Map<String, String> params){
            List<String> list = new ArrayList<String>();
            if(params != null && !params.isEmpty())
            {
                for(Entry<String, String> entry : params.entrySet())
                {
                    String key = entry.getKey();
                    String val = entry.getValue();
                    if(TextUtils.isEmpty(val))
                        continue;
                    if(!key.equals("apiSign"))
                        formParams.put(key, val);
                    list.add(val);
                }
            }
            // 非文件的分段值也参与签名
            for(MultipartPart part:parts){
            	if(part.getName().contains("file"))
            		continue;
            	list.add((String) part.getValue());
            }
            if(!list.isEmpty())
              Collections.sort(list);
            StringBuffer buffer = new StringBuffer();
            for(String p : list)
            {
                buffer.append(p);
            }

            String sign = Md5Util.md5(buffer.toString());
            if(!TextUtils.isEmpty(sign)&&(!formParams.isEmpty())){
                
                formParams.put("signature", sign);
            }
            return this;
          }
        
        /**
         * Returns the internal list itself, so changes made by the caller change this request's
         * parts.
         */
        public List<MultipartPart> getParts() {
            return parts;
        }
        
        public MultipartRequest withUrl(String url) {
            setUrl(url);
            return this;
        }
        public interface UploadProgressListener {
            void onProgress(long progress, long total, boolean done);
        }
    }
    
    
    /**
     * 文件上传参数类。
     * 可对文件名进行定制化。
     */
    public static final class UploadRequest extends HttpParamRequest {
        private File file;
        private String fileName;
        
        /**
         * The file is fixed here, and fileName stays null until setFileName is called.
         */
        protected UploadRequest(File file) {
            this.file = file;
        }
        
        public UploadRequest setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
        
        public String getFileName() {
            return fileName;
        }
        
        public File getFile() {
            return file;
        }
        
        /**
         * Gives callers access to setUrl, which is needed because upload requests are built from a
         * file rather than a URL.
         */
        public UploadRequest withUrl(String url) {
            setUrl(url);
            return this;
        }
    }
    /**
     * 文件下载参数类。
     * 可设置进度回调监听器{@link ProgressListener}，以及目标文件{@link DownloadRequest#setFile(File)}
     */
    public static final class DownloadRequest extends HttpParamRequest {
        /**
         * Both fields stay null until their setters are called.
         */
        private ProgressListener listener;
        private File file;
        
        protected DownloadRequest(String url) {
            setUrl(url);
        }

        public ProgressListener getListener() {
            return listener;
        }

        public File getFile() {
            return file;
        }

        public DownloadRequest setListener(ProgressListener listener) {
          this.listener = listener;
          return this;
        }

        public DownloadRequest setFile(File file) {
            this.file = file;
            return this;
        }
        public interface ProgressListener {
            void onProgress(long progress, long total, boolean done);
        }
    }
    /**
     * TextRequest参数类。
     */
    public static final class TextRequest extends HttpParamRequest {
        protected String text = "";
        
        public TextRequest(String url) {
            setUrl(url);
        }
        
        public TextRequest setText(String text) {
            // A null argument is ignored and the previous text, empty by default, is kept.
            if(text != null)
                this.text = text;
            return this;
        }
        
        public String getText() {
            return text;
        }
    }
}

package com.dravator.basic.common.http.httpfacade;

/**
 * How UrlResolver sends a request: query GET, JSON GET, form or JSON POST, file upload or
 * download, multipart POST.
 */
public enum RequestType {
    GET, GETJSON, POST, POSTJSON, UPLOAD, DOWNLOAD, POSTFILE
}

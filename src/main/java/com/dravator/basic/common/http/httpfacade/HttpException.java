/*
 * Unchecked exception for the HTTP facade. Its four constructors only pass the message and cause
 * on to RuntimeException, so callers need not declare it.
 */
package com.dravator.basic.common.http.httpfacade;

public class HttpException extends RuntimeException {
    public HttpException() {
        super();
    }
    
    public HttpException(String message) {
        super(message);
    }
    
    public HttpException(String message, Throwable throwable) {
        super(message, throwable);
    }
    
    public HttpException(Throwable throwable) {
        super(throwable);
    }
}

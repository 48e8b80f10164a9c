/* Stand-in for EasyHttp (com.hjq.http, not served): the base of the failures a request reports. */
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}

/* Stand-in for EasyHttp (com.hjq.http, not served): a request failure (see HttpException). */
package com.hjq.http.exception;

public final class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}

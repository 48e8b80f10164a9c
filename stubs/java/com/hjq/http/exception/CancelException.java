/* Stand-in for EasyHttp (com.hjq.http, not served): a request failure (see HttpException). */
package com.hjq.http.exception;

public final class CancelException extends HttpException {

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}

/* Stand-in for EasyHttp (com.hjq.http, not served): the host that each api path is appended to. */
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}

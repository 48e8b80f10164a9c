/* Stand-in for EasyHttp (com.hjq.http, not served): a request: its path after the server host; its non-ignored fields are the parameters. */
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}

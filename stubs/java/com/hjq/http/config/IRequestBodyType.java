/* Stand-in for EasyHttp (com.hjq.http, not served): an api that chooses its POST body (form or JSON). */
package com.hjq.http.config;

public interface IRequestBodyType {
    IHttpPostBodyStrategy getBodyType();
}

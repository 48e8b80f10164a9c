/* Stand-in for EasyHttp (com.hjq.http, not served): how a POST sends its parameters (see model.RequestBodyType). */
package com.hjq.http.config;

public interface IHttpPostBodyStrategy {
}

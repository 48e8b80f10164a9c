/* Stand-in for EasyHttp (com.hjq.http, not served): POST parameters as a form (the default) or as one JSON object. */
package com.hjq.http.model;

import com.hjq.http.config.IHttpPostBodyStrategy;

public enum RequestBodyType implements IHttpPostBodyStrategy {
    FORM,
    JSON
}

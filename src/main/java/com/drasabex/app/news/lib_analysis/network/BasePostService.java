package com.drasabex.app.news.lib_analysis.network;

import java.util.List;

import org.apache.http.NameValuePair;

/** One POST request of the analytics module: the subclass gives URL, body, headers and query and parses the answer. */
public abstract class BasePostService<T> {

    protected abstract String makeUrl();

    protected abstract String getBody();

    protected abstract List<NameValuePair> getHeaders();

    protected abstract List<NameValuePair> getQuery();

    protected abstract T parserJson(RequestApi.RequestResult requestResult) throws NetException;

    /** Sends the request on the calling thread and returns the parsed answer. */
    public T post() throws NetException {
        return parserJson(RequestApi.post(makeUrl(), getHeaders(), getQuery(), getBody()));
    }
}

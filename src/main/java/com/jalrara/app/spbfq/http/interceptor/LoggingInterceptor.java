/*
 * Logs each request's method, URL and body under the "api" tag, passes it down the chain, then
 * logs the status, URL, elapsed milliseconds and body of the response, which is returned
 * unchanged.
 */
package com.jalrara.app.spbfq.http.interceptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and its response (code, time, body).
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        LogUtils.d("api", request.method() + " " + request.url() + " " + body);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        // peekBody copies up to 1 MiB without using up the body, so callers can still read it;
        // longer bodies are logged cut off.
        LogUtils.d("api", response.code() + " " + request.url() + " (" + ms + " ms) " + response.peekBody(1024 * 1024).string());
        return response;
    }
}

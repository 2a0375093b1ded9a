/*
 * Maps a failed request's Throwable to one of the codes below with a Chinese message for the user.
 * It checks the Retrofit HTTP error first, then JSON parse errors, then timeouts, then connection
 * failures, and falls back to UNKNOWN; the result keeps the original Throwable as its cause.
 */
package com.jalrara.app.spbfq.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request's Throwable into a code and a message for ResponseCallBack.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    public static ResponseException handleException(Throwable e) {
        if (e instanceof HttpException) {
            // Non-2xx answers carry the status code in the message, e.g. a 404 gives "网络错误（404）".
            return new ResponseException(e, HTTP_ERROR, "网络错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) {
            return new ResponseException(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, TIMEOUT_ERROR, "连接超时，请稍后再试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ResponseException(e, UNKNOWN, "未知错误");
    }

    public static class ResponseException extends Exception {
        public int code;
        public String message;

        /**
         * message goes both to Exception and to the public field, so getMessage() and message
         * agree; code is what callers branch on.
         */
        public ResponseException(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}

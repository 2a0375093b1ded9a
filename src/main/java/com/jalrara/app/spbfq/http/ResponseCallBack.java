/*
 * Adapts Retrofit's callback to a success-or-failure contract. A parsed body whose code is 1 goes
 * to onResponseSuccessful. Any other code, a missing body, or a transport error goes to
 * onResponseFailure with a code and a message, so subclasses never handle raw Response or
 * Throwable objects.
 */
package com.jalrara.app.spbfq.http;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallBack<T extends BaseResponse> implements Callback<T> {

    private Context context;
    private long udid;

    public ResponseCallBack(Context context) {
        this.context = context;
        // The id is the construction time in milliseconds plus one, e.g. built at 1000 ms it holds
        // 1001.
        this.udid = System.currentTimeMillis() + 1;
    }

    public abstract void onResponseSuccessful(T t);

    public abstract void onResponseFailure(int code, String msg);

    public long getUdid() {
        return udid;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T t = response.body();
        if (t != null) {
            if (t.code == 1) {
                onResponseSuccessful(t);
            } else {
                onResponseFailure(t.code, t.msg);
            }
        } else {
            // Retrofit leaves the body null for non-2xx replies or an empty body, so those report
            // the local code -1.
            onResponseFailure(-1, "请求失败");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        ExceptionHandle.ResponseException responseException = ExceptionHandle.handleException(throwable);
        onResponseFailure(responseException.code, responseException.message);
    }
}

/*
 * Stamps every OkHttp request with device, channel, version and OAID headers plus an MD5 sign.
 * Channel and timestamp are read once when the interceptor is built. Each request gets a fresh
 * 16-digit singleId, which goes into the signed string and is also sent as its own header.
 * MainActivity's instance must exist when a request runs, because its key is part of the signed
 * string.
 */
package com.jalrara.app.spbfq.http.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.MainActivity;
import com.jalrara.app.spbfq.MainApplication;
import com.jalrara.app.spbfq.utils.CommonUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Set once at construction, so every request through one instance sends and signs the same
     * timestamp.
     */
    long current = System.currentTimeMillis();
    String channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());

    @Override
    public Response intercept(Chain chain) throws IOException {

        // TextUtils.isEmpty covers both a null and an empty channel, so the header and the signed
        // string always get a non-empty value.
        if (TextUtils.isEmpty(channel)) {
            channel = "northwind";
        }
        String singleId = RandomNumberGenerator();

        // The order is fixed: app index twice, singleId, device id, timestamp, channel, key, then
        // singleId again. Any change alters the digest.
        String signStr = CommonUtils.APP_INDEX + CommonUtils.APP_INDEX + singleId + DeviceUtils.getUniqueDeviceId() + current + channel + MainActivity.getInstance().getKey() + singleId;

        LogUtils.e("northwindchannel   is   " + channel);
        //加密字符串 这里需要MD5 加密
        String signMd5Str = EncryptUtils.encryptMD5ToString(signStr.getBytes());

        Request request = chain.request();

        String oaidStr = SPUtils.getInstance().getString("SP_OAID", "");

        return chain.proceed(request.newBuilder()
                .header("deviceId", DeviceUtils.getUniqueDeviceId())// 设备唯一码
                .header("timestamp", String.valueOf(current))
                .header("channel", channel)// 渠道号
                .header("ip", "192.168.1.1")
                .header("sign", signMd5Str)
                .header("oaId", oaidStr)
                .header("singleId", singleId)
                .header("version", String.valueOf(AppUtils.getAppVersionCode()))
                .header("appId", CommonUtils.APP_INDEX)
                .header("androidId", DeviceUtils.getAndroidID())// Android Id
                .method(request.method(), request.body())
                .build());
    }

    /**
     * Each digit is drawn from 0–9 independently, so leading zeros are kept, e.g. "0083…" is still
     * 16 characters.
     */
    public String RandomNumberGenerator() {
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder();

        // 生成16位随机数
        for (int i = 0; i < 16; i++) {
            sb.append(secureRandom.nextInt(10));
        }

        return sb.toString();
    }
}

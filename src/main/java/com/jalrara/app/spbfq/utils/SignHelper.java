package com.jalrara.app.spbfq.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request fields: MD5 (lower-case hex) of "k1=v1&k2=v2&...&key=APP_KEY" with the keys in
 * sorted order, so the same values give the same sign whatever order they were put in.
 */
public class SignHelper {
    /** The app's secret key for signs; HeaderInterceptor signs with it too (MainActivity.getKey). */
    public static final String APP_KEY = "b7c41f0e9a2d4c6f8e1a3b5d7c9e0f2a";

    public static String generateSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(APP_KEY);
        return EncryptUtils.encryptMD5ToString(sb.toString()).toLowerCase();
    }

    public static String generateTaskSign(Map<String, String> params) {
        return generateSign(params);
    }

    public static String generateOrderSign(Map<String, String> params) {
        return generateSign(params);
    }
}

package com.jalrara.app.spbfq.http;

/**
 * Non-final statics, so a change reaches only Retrofit instances built after it.
 */
public class URLConstan {
     public static String BASE_URL = "https://api.example/";
     public static String BASE_CREATOR_URL = "https://api.example/";
}

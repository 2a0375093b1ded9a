/*
 * Static gateway to the app's HTTP API. Each request method builds a parameter map, turns it into
 * a JSON body where needed, obtains a RetrofitService and enqueues the call, so the caller's
 * ResponseCallBack receives the outcome asynchronously. init stores the interceptors and debug
 * flag that getRetrofitService and getRetrofitServiceCreator read when they build clients, so it
 * should run before the first request. The sign-in, withdraw, task-reward and order requests also
 * compute a signature with SignHelper over a separate string map, which for some requests holds
 * device, channel and time fields that the JSON body itself does not carry.
 */
package com.jalrara.app.spbfq.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.jalrara.app.spbfq.MainApplication;
import com.jalrara.app.spbfq.http.interceptor.HeaderInterceptor;
import com.jalrara.app.spbfq.http.interceptor.LoggingInterceptor;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.http.response.GetInviteIncomeDetailResponse;
import com.jalrara.app.spbfq.http.response.GetInviteIncomeResponse;
import com.jalrara.app.spbfq.http.response.GetInviteShareResponse;
import com.jalrara.app.spbfq.http.response.GetIsAgreementResponse;
import com.jalrara.app.spbfq.http.response.GetOAIDPreparedResponse;
import com.jalrara.app.spbfq.http.response.GetRedPacketResponse;
import com.jalrara.app.spbfq.http.response.GetShareLinkResponse;
import com.jalrara.app.spbfq.http.response.GetSttaticStartResponse;
import com.jalrara.app.spbfq.http.response.GetSubmitOrderResponse;
import com.jalrara.app.spbfq.http.response.GetTaskListtResponse;
import com.jalrara.app.spbfq.http.response.GetTaskRewardResponse;
import com.jalrara.app.spbfq.http.response.GetUserExitResponse;
import com.jalrara.app.spbfq.http.response.GetUserOrderResponse;
import com.jalrara.app.spbfq.http.response.GetUserSignInResponse;
import com.jalrara.app.spbfq.http.response.GetUserSignListResponse;
import com.jalrara.app.spbfq.http.response.GetUserVideoEndResponse;
import com.jalrara.app.spbfq.http.response.GetWeChatUserInfoResponse;
import com.jalrara.app.spbfq.http.response.GetWeChatWithdrawResponse;
import com.jalrara.app.spbfq.http.response.GetWithdrawConfigResponse;
import com.jalrara.app.spbfq.http.response.GetWithdrawRecordResponse;
import com.jalrara.app.spbfq.http.service.RetrofitService;
import com.jalrara.app.spbfq.utils.CommonUtils;
import com.jalrara.app.spbfq.utils.SignHelper;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Reassigned on every getRetrofitService call, so it holds the latest instance built.
     */
    private static RetrofitService service;
    /**
     * Built on first use by getRetrofitServiceCreator and reused after that, so later changes to
     * init, the debug flag or the URL never reach it.
     */
    private static RetrofitService serviceCreator;
    /**
     * Extra interceptors supplied by init; while null, clients get only the built-in interceptors.
     */
    private static List<Interceptor> interceptorList;

    /**
     * When true, LoggingInterceptor is added to clients built afterwards; an already cached
     * creator service keeps whatever it was built with.
     */
    private static boolean isDebug;

    public static boolean isNetConnect = true;

    /**
     * Wraps a single interceptor in a fresh list; a null argument is stored but skipped when
     * clients are built.
     */
    public static void init(boolean isDebug, Interceptor interceptor) {
        interceptorList = new ArrayList<>();
        interceptorList.add(interceptor);
        RetrofitUtil.isDebug = isDebug;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later additions to it appear in every client
     * getRetrofitService builds afterwards.
     */
    public static void init(boolean isDebug, List<Interceptor> interceptors) {
        interceptorList = interceptors;
        RetrofitUtil.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Gson writes the map as a JSON object, e.g. type=1 and sign_id="a" become
     * {"type":1,"sign_id":"a"}, with key order following HashMap iteration; a null map yields a
     * null body rather than an empty object.
     */
    private static RequestBody mapToJsonRequestBody(Map<String, Object> params) {
        RequestBody body = null;
        if (params != null) {
            body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        }
        return body;
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call, so each request picks up the
     * current interceptors, debug flag and BASE_URL.
     */
    public static RetrofitService getRetrofitService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Null entries are skipped, so a list containing nulls does not break the build.
        if (interceptorList != null && interceptorList.size() > 0) {
            for (Interceptor interceptor : interceptorList) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }

        // Application interceptors run in the order they are added: caller-supplied ones first,
        // then HeaderInterceptor, then logging, so the logger sees the request as the earlier
        // interceptors left it.
        builder.addInterceptor(new HeaderInterceptor());// 添加请求的拦截器
        if (isDebug) {
            builder.addInterceptor(new LoggingInterceptor()); //添加返回的拦截器
        }
        // Timeouts are 15 s to connect, 20 s between reads and 15 s between writes; exceeding one
        // fails the call into ResponseCallBack.onFailure.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // Retrofit rejects a base URL that does not end with "/", and the URL is read at build
        // time, so edits to URLConstan.BASE_URL take effect on the next request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLConstan.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                .client(client)
                .build();
        service = retrofit.create(RetrofitService.class);
        return service;
    }

    /**
     * Unlike getRetrofitService, this client targets BASE_CREATOR_URL and adds no
     * HeaderInterceptor.
     */
    public static RetrofitService getRetrofitServiceCreator() {
        if (serviceCreator == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (interceptorList != null && interceptorList.size() > 0) {
                for (Interceptor interceptor : interceptorList) {
                    if (interceptor != null) {
                        builder.addInterceptor(interceptor);
                    }
                }
            }
            // Debug logging is decided once, when this cached client is first built.
            if (isDebug) {
                builder.addInterceptor(new LoggingInterceptor()); //添加返回的拦截器
            }
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(URLConstan.BASE_CREATOR_URL)
                    .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                    .client(client)
                    .build();
            serviceCreator = retrofit.create(RetrofitService.class);
        }
        return serviceCreator;
    }

    public static void getIsDeviceIdExists(Context context, ResponseCallBack<GetDeviceIdInfoResponse> callback) {
        long installTime = 0L;
        // If the package lookup throws, the stack trace is printed, installTime stays 0, and the
        // request is still sent.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            installTime = pi.firstInstallTime;
            System.out.println("安装时间: " + installTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("model", DeviceUtils.getModel());
        map.put("version", AppUtils.getAppVersionCode(AppUtils.getAppPackageName()));
        // Height comes first, e.g. a screen 1080 wide and 2400 tall gives "2400x1080".
        map.put("screen", ScreenUtils.getScreenHeight() + "x" + ScreenUtils.getScreenWidth());
        // The mac and imie fields are constant literals, not values read from the device.
        map.put("mac", "192.168.1.1");
        map.put("imie", "");
        map.put("system_installation_time", installTime);
        // Same version code as the version field, sent under a second key.
        map.put("app_version", AppUtils.getAppVersionCode(AppUtils.getAppPackageName()));
        RequestBody body = mapToJsonRequestBody(map);
        // Enqueue runs the request on OkHttp's dispatcher threads; on Android, Retrofit delivers
        // the callback on the main thread.
        Call<GetDeviceIdInfoResponse> call = getRetrofitService().getIsDeviceIdExists(body);
        call.enqueue(callback);
    }


    /**
     * 获取红包
     */
    public static void getRedPacket(int type, String sign_id, String advertising_revenue_id, String advertising_platform_id, ResponseCallBack<GetRedPacketResponse> callback) {
        // Arguments go into the body as given, with type as a JSON number and the ids as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sign_id", sign_id);
        map.put("advertising_revenue_id", advertising_revenue_id);
        map.put("advertising_platform_id", advertising_platform_id);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetRedPacketResponse> call = getRetrofitService().getRedPacket(body);
        call.enqueue(callback);
    }

    /**
     * 获取红包
     */
    public static void getRedPacket(int type, String sign_id, String advertising_revenue_id, String advertising_platform_id, String sdknamee, ResponseCallBack<GetRedPacketResponse> callback) {
        // Same request as the shorter overload with one extra sdknamee field; both post through
        // the same service method.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sign_id", sign_id);
        map.put("advertising_revenue_id", advertising_revenue_id);
        map.put("advertising_platform_id", advertising_platform_id);
        map.put("sdknamee", sdknamee);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetRedPacketResponse> call = getRetrofitService().getRedPacket(body);
        call.enqueue(callback);
    }

    /**
     * 用户签到
     */
    public static void getUserSignIn(String sign_id, ResponseCallBack<GetUserSignInResponse> callback) {
        // Every value in the signed map must be a String, so the timestamp is converted before it
        // is inserted.
        Map<String, String> map = new HashMap<>();
        String channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        // TextUtils.isEmpty treats null and "" alike, so a missing channel falls back to the fixed
        // default name.
        if (TextUtils.isEmpty(channel)) {
            channel = "acmeapp";
        } else {
            channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        }
        map.put("device_id", DeviceUtils.getUniqueDeviceId());
        map.put("channel", channel);
        map.put("app_id", CommonUtils.APP_INDEX);
        map.put("sign_id", sign_id);
        // The signature covers device id, channel, app id, sign_id and today's timestamp, but only
        // sign_id and sign travel in the body.
        map.put("time", String.valueOf(CommonUtils.getTodayTimestamp()));
        Map<String, Object> body = new HashMap<>();
        body.put("sign_id", sign_id);
        body.put("sign", SignHelper.generateTaskSign(map));
        RequestBody requestBody = mapToJsonRequestBody(body);
        Call<GetUserSignInResponse> call = getRetrofitService().getUserSignIn(requestBody);
        call.enqueue(callback);
    }

    /**
     * 获取用户签到列表
     */
    public static void getUserSignList(int userId, ResponseCallBack<GetUserSignListResponse> callback) {
        // The userId argument is sent under the "type" key.
        Map<String, Object> map = new HashMap<>();
        map.put("type", userId);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetUserSignListResponse> call = getRetrofitService().getUserSignList(body);
        call.enqueue(callback);
    }

    /**
     * 获取微信用户信息
     */
    public static void getWeChatUserInfo(String code, ResponseCallBack<GetWeChatUserInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetWeChatUserInfoResponse> call = getRetrofitService().getWechatUserInfo(body);
        call.enqueue(callback);
    }

    /**
     * 获取分享链接
     */
    public static void getShareLink(ResponseCallBack<GetShareLinkResponse> callback) {
        Call<GetShareLinkResponse> call = getRetrofitService().getShareLink();
        call.enqueue(callback);
    }

    /**
     * 微信提现
     */
    public static void getWechatWithDraw(int userId, String money, ResponseCallBack<GetWeChatWithdrawResponse> callback) {
        // The signed map takes Strings only, while the body map takes mixed types.
        Map<String, String> map = new HashMap<>();
        String channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        if (TextUtils.isEmpty(channel)) {
            channel = "acmeapp";
        } else {
            channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        }
        // A fresh sign_id is generated for each withdrawal, and the same value goes into both the
        // signed map and the body.
        String sign_id = CommonUtils.RandomSixthNumberGenerator();
        map.put("sign_id", sign_id);
        map.put("money", money);
        // The id is signed as text but sent as a number, e.g. userId 42 is "42" for signing and 42
        // in the JSON.
        map.put("id", String.valueOf(userId));
        map.put("device_id", DeviceUtils.getUniqueDeviceId());
        map.put("channel", channel);
        map.put("app_id", CommonUtils.APP_INDEX);
        Map<String, Object> body = new HashMap<>();
        body.put("id", userId);
        body.put("money", money);
        body.put("sign_id", sign_id);
        // This uses generateSign rather than generateTaskSign, and its map has no time field.
        body.put("sign", SignHelper.generateSign(map));
        RequestBody requestBody = mapToJsonRequestBody(body);
        Call<GetWeChatWithdrawResponse> call = getRetrofitService().getWechatWithDraw(requestBody);
        call.enqueue(callback);
    }


    /**
     * 获取微信提现配置
     */
    public static void getWithdrawConfig(ResponseCallBack<GetWithdrawConfigResponse> callback) {
        Call<GetWithdrawConfigResponse> call = getRetrofitService().getWithdrawConfig();
        call.enqueue(callback);
    }

    /**
     * 获取提现记录
     */
    public static void getWithdrawRecord(ResponseCallBack<GetWithdrawRecordResponse> callback) {
        Call<GetWithdrawRecordResponse> call = getRetrofitService().getWithdrawRecord();
        call.enqueue(callback);
    }

    /**
     * 获取邀请收益
     */
    public static void getInviteIncome(ResponseCallBack<GetInviteIncomeResponse> callback) {
        Call<GetInviteIncomeResponse> call = getRetrofitService().getInviteIncome();
        call.enqueue(callback);
    }

    /**
     * 检测显示协议配置
     */
    public static void getIsShowAgreement(String device_id, ResponseCallBack<GetIsAgreementResponse> callback) {
        // The device id is passed directly to the service method instead of in a JSON body.
        Call<GetIsAgreementResponse> call = getRetrofitService().getIsShowAgreement(device_id);
        call.enqueue(callback);
    }

    /**
     * 任务列表
     */
    public static void getTaskList(ResponseCallBack<GetTaskListtResponse> callback) {
        Call<GetTaskListtResponse> call = getRetrofitService().getTaskList();
        call.enqueue(callback);
    }

    /**
     * 任务奖励
     */
    public static void getTaskReward(int id, int type, String sign_id, ResponseCallBack<GetTaskRewardResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        //对于渠道名称若不存在，则默认为 acmeapp
        String channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        if (TextUtils.isEmpty(channel)) {
            channel = "acmeapp";
        } else {
            channel = ChannelReaderUtil.getChannel(MainApplication.getInstance());
        }
        map.put("device_id", DeviceUtils.getUniqueDeviceId());
        map.put("channel", channel);
        map.put("app_id", CommonUtils.APP_INDEX);
        // type and id are signed as text but sent as numbers in the body.
        map.put("type", String.valueOf(type));
        map.put("sign_id", sign_id);
        // The signed time is CommonUtils.getTodayTimestamp; it is not sent in the body, and the
        // log line below reads it a second time.
        map.put("time", String.valueOf(CommonUtils.getTodayTimestamp()));
        LogUtils.e("api" + CommonUtils.getTodayTimestamp());
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("sign", SignHelper.generateTaskSign(map));
        body.put("type", type);
        body.put("sign_id", sign_id);
        RequestBody requestBody = mapToJsonRequestBody(body);
        Call<GetTaskRewardResponse> call = getRetrofitService().getTaskReward(requestBody);
        call.enqueue(callback);
    }

    /**
     * 邀请收益详情
     */
    public static void getInviteIncomDetail(int type, int page, int limit, ResponseCallBack<GetInviteIncomeDetailResponse> callback) {
        // type, page and limit pass straight to the service method without a JSON body.
        Call<GetInviteIncomeDetailResponse> call = getRetrofitService().getInviteIncomeDetail(type, page, limit);
        call.enqueue(callback);
    }

    /**
     * 视频结束提交
     */
    public static void getUserVideoEnd(String id, int type, ResponseCallBack<GetUserVideoEndResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // id stays a String while type is an int, so Gson writes a quoted string and a number.
        map.put("id", id);
        map.put("type", type);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetUserVideoEndResponse> call = getRetrofitService().getUserVideoEnd(body);
        call.enqueue(callback);
    }

    /**
     * 静默登录
     */
    public static void getStaticStart(ResponseCallBack<GetSttaticStartResponse> callback) {
        Call<GetSttaticStartResponse> call = getRetrofitService().getStaticStart();
        call.enqueue(callback);
    }

    /**
     * oiad 先验结果
     */
    public static void getOAIDPrepared(String prepared, ResponseCallBack<GetOAIDPreparedResponse> callback) {
        // The prepared value is sent under the "model" key.
        Map<String, Object> map = new HashMap<>();
        map.put("model", prepared);
        RequestBody body = mapToJsonRequestBody(map);
        Call<GetOAIDPreparedResponse> call = getRetrofitService().getOAIDPrepared(body);
        call.enqueue(callback);
    }


    /**
     * 获取邀请分享
     */
    public static void getInviteShare(String inviteCode, ResponseCallBack<GetInviteShareResponse> callback) {
        // The invite code goes to the service method as an argument, with no body.
        Call<GetInviteShareResponse> call = getRetrofitService().getInviteShare(inviteCode);
        call.enqueue(callback);
    }

    /**
     * 用户退出
     */
    public static void getUserExit(ResponseCallBack<GetUserExitResponse> callback) {
        Call<GetUserExitResponse> call = getRetrofitService().getUserExit();
        call.enqueue(callback);
    }

    /**
     * 用户下单
     */
    public static void getUserOrder(int user_id, String price, int pay_type, int from, ResponseCallBack<GetUserOrderResponse> callback) {
        // This raw Map is filled with values turned into text with + "", e.g. pay_type 2 becomes
        // "2", while the body below carries the original ints; no device, channel or time fields
        // are signed.
        Map params = new HashMap<>();
        params.put("id", user_id + "");
        params.put("price", price);
        params.put("pay_type", pay_type + "");
        params.put("from", from + "");
        Map<String, Object> body = new HashMap<>();
        body.put("id", user_id);
        // The signature is computed from the text copies of the same four values that the body
        // carries.
        body.put("sign", SignHelper.generateOrderSign(params));
        body.put("price", price);
        body.put("pay_type", pay_type);
        body.put("from", from);
        RequestBody requestBody = mapToJsonRequestBody(body);
        Call<GetUserOrderResponse> call = getRetrofitService().getUserOrder(requestBody);
        call.enqueue(callback);
    }

    /**
     * 提交订单
     */
    public static void getSubmitOrder(String orderNo, ResponseCallBack<GetSubmitOrderResponse> callback) {
        Map<String, Object> body = new HashMap<>();
        // The order number is the only field, and it is sent without a signature.
        body.put("orderNo", orderNo);
        RequestBody requestBody = mapToJsonRequestBody(body);
        Call<GetSubmitOrderResponse> call = getRetrofitService().getSubmitOrder(requestBody);
        call.enqueue(callback);
    }

    /**
     * Returns exactly 16 decimal digits, each drawn independently from SecureRandom, e.g. "0472…";
     * as a String it keeps any leading zeros.
     */
    public static String RandomNumberGenerator() {
        SecureRandom random = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int randomNumber = random.nextInt(10); // 生成0-9的随机数
            stringBuilder.append(randomNumber);
        }
        return stringBuilder.toString();
    }


}

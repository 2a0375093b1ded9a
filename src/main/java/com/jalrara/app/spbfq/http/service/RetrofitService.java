/*
 * Declares the endpoints Retrofit turns into Call objects: POST methods send a ready-made
 * RequestBody, GET methods send only @Query parameters or nothing. Paths have no leading slash, so
 * Retrofit appends them to the base URL's path, which must end in "/". Each Call is typed to the
 * response class the answer body is converted into.
 */
package com.jalrara.app.spbfq.http.service;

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

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API, relative to URLConstan.BASE_URL. Bodies are the JSON that RetrofitUtil builds.
 */
public interface RetrofitService {

    @POST("api/device/info")
    Call<GetDeviceIdInfoResponse> getIsDeviceIdExists(@Body RequestBody body);

    @POST("api/red_packet/get")
    Call<GetRedPacketResponse> getRedPacket(@Body RequestBody body);

    @POST("api/user/sign_in")
    Call<GetUserSignInResponse> getUserSignIn(@Body RequestBody body);

    @POST("api/user/sign_list")
    Call<GetUserSignListResponse> getUserSignList(@Body RequestBody body);

    @POST("api/wechat/user_info")
    Call<GetWeChatUserInfoResponse> getWechatUserInfo(@Body RequestBody body);

    /**
     * Takes no arguments, so nothing but the path is sent from here.
     */
    @GET("api/share/link")
    Call<GetShareLinkResponse> getShareLink();

    @POST("api/withdraw/wechat")
    Call<GetWeChatWithdrawResponse> getWechatWithDraw(@Body RequestBody body);

    @GET("api/withdraw/config")
    Call<GetWithdrawConfigResponse> getWithdrawConfig();

    @GET("api/withdraw/record")
    Call<GetWithdrawRecordResponse> getWithdrawRecord();

    @GET("api/invite/income")
    Call<GetInviteIncomeResponse> getInviteIncome();

    @GET("api/agreement/show")
    Call<GetIsAgreementResponse> getIsShowAgreement(@Query("device_id") String deviceId);

    @GET("api/task/list")
    Call<GetTaskListtResponse> getTaskList();

    @POST("api/task/reward")
    Call<GetTaskRewardResponse> getTaskReward(@Body RequestBody body);

    /**
     * All three ints are always sent, e.g. type 1, page 2 and limit 20 give
     * api/invite/income_detail?type=1&page=2&limit=20.
     */
    @GET("api/invite/income_detail")
    Call<GetInviteIncomeDetailResponse> getInviteIncomeDetail(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    @POST("api/video/end")
    Call<GetUserVideoEndResponse> getUserVideoEnd(@Body RequestBody body);

    @GET("api/user/static_start")
    Call<GetSttaticStartResponse> getStaticStart();

    @POST("api/device/oaid_prepared")
    Call<GetOAIDPreparedResponse> getOAIDPrepared(@Body RequestBody body);

    /**
     * Retrofit URL-encodes inviteCode into ?invite_code=....
     */
    @GET("api/invite/share")
    Call<GetInviteShareResponse> getInviteShare(@Query("invite_code") String inviteCode);

    @GET("api/user/exit")
    Call<GetUserExitResponse> getUserExit();

    @POST("api/order/create")
    Call<GetUserOrderResponse> getUserOrder(@Body RequestBody body);

    /**
     * GetSubmitOrderResponse is the answer whose data.is_vip and data.expire_time
     * WebviewPayActivity reads while it waits for a payment.
     */
    @POST("api/order/query")
    Call<GetSubmitOrderResponse> getSubmitOrder(@Body RequestBody body);
}

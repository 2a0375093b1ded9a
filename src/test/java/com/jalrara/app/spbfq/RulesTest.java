/*
 * Unit checks for the networking and payment helpers: order signing, reading SDK result maps,
 * mapping exceptions to ExceptionHandle codes, and how ResponseCallBack routes replies. The last
 * test sends real requests through RetrofitUtil to the inherited server, then stops it. Result
 * records the last callback as "ok" or as the code and message, so each assertion reads a single
 * field.
 */
package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.jalrara.app.spbfq.bean.AuthResult;
import com.jalrara.app.spbfq.bean.PayResult;
import com.jalrara.app.spbfq.http.ExceptionHandle;
import com.jalrara.app.spbfq.http.ResponseCallBack;
import com.jalrara.app.spbfq.http.RetrofitUtil;
import com.jalrara.app.spbfq.http.response.GetSubmitOrderResponse;
import com.jalrara.app.spbfq.utils.SignHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class RulesTest extends AppTest {

    /**
     * The same entries inserted in a different order must give the same sign, and changing one
     * value must change it.
     */
    @Test
    public void signsDependOnTheValuesNotTheirOrder() {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("id", "1");
        a.put("price", "19.9");
        a.put("pay_type", "2");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("pay_type", "2");
        b.put("price", "19.9");
        b.put("id", "1");
        String sign = SignHelper.generateOrderSign(a);
        // The sign is 32 lowercase hex characters.
        assertTrue(sign.matches("[0-9a-f]{32}"));
        assertEquals(sign, SignHelper.generateOrderSign(b));
        b.put("price", "19.8");
        assertNotEquals(sign, SignHelper.generateOrderSign(b));
    }

    @Test
    public void payAndAuthResultsAreReadFromTheSdkMap() {
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"out_trade_no\":\"SP1\"}");
        PayResult payResult = new PayResult(paid);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"out_trade_no\":\"SP1\"}", payResult.getResult());

        Map<String, String> auth = new HashMap<>();
        auth.put("resultStatus", "9000");
        // The auth result is key="value" pairs joined by &.
        auth.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"x\"");
        // The boolean decides whether result_code's quotes are stripped: true gives 200, false
        // keeps "200".
        assertEquals("200", new AuthResult(auth, true).getResultCode());
        assertEquals("\"200\"", new AuthResult(auth, false).getResultCode());
        assertEquals("9000", new AuthResult(auth, true).getResultStatus());
    }

    @Test
    public void transportErrorsGetTheirOwnCodes() {
        // An HttpException built from a 502 error response.
        HttpException http = new HttpException(Response.error(502, ResponseBody.create("", MediaType.parse("text/plain"))));
        assertEquals(ExceptionHandle.HTTP_ERROR, ExceptionHandle.handleException(http).code);
        assertEquals(ExceptionHandle.PARSE_ERROR, ExceptionHandle.handleException(new JsonSyntaxException("x")).code);
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, ExceptionHandle.handleException(new SocketTimeoutException()).code);
        assertEquals(ExceptionHandle.NETWORK_ERROR, ExceptionHandle.handleException(new ConnectException()).code);
        assertEquals(ExceptionHandle.NETWORK_ERROR, ExceptionHandle.handleException(new UnknownHostException()).code);
        // A bare IOException maps to UNKNOWN, so only the listed subclasses get their own codes.
        assertEquals(ExceptionHandle.UNKNOWN, ExceptionHandle.handleException(new IOException()).code);
    }

    @Test
    public void responsesAreRoutedByTheirCode() {
        // The call argument is passed as null; routing here depends only on the response.
        Result result = new Result();
        GetSubmitOrderResponse ok = new GetSubmitOrderResponse();
        ok.code = 1;
        // code 1 counts as success.
        result.onResponse(null, Response.success(ok));
        assertEquals("ok", result.got);
        GetSubmitOrderResponse refused = new GetSubmitOrderResponse();
        refused.msg = "订单不存在";
        // A code left at its default 0 goes to onResponseFailure with the server's msg.
        result.onResponse(null, Response.success(refused));
        assertEquals("0 订单不存在", result.got);
        // A non-2xx response reports -1 with a fixed message and ignores the body.
        result.onResponse(null, Response.error(500, ResponseBody.create("", MediaType.parse("text/plain"))));
        assertEquals("-1 请求失败", result.got);
        result.onFailure(null, new ConnectException());
        assertEquals(ExceptionHandle.NETWORK_ERROR + " 网络连接失败，请检查网络", result.got);
    }

    @Test
    public void theApiClientSignsItsRequestsAndReportsAServerThatIsDown() {
        // Sets up the main screen first, running the app's start-up before the client is used.
        Robolectric.buildActivity(MainActivity.class).setup();
        Result result = new Result();
        RetrofitUtil.getSubmitOrder("SP0", result);
        waitFor(() -> result.got != null);
        // An unknown order number is answered with code 0 and the not-found message.
        assertEquals("0 订单不存在", result.got);
        // The request carries a sign header of 32 uppercase hex characters and an appId header.
        assertTrue(server.lastHeaders.get("sign").matches("[0-9A-F]{32}"));
        assertEquals("spbfq", server.lastHeaders.get("appId"));

        // With the server stopped, the connection fails and the failure maps to NETWORK_ERROR.
        server.stop();
        Result down = new Result();
        RetrofitUtil.getSubmitOrder("SP0", down);
        waitFor(() -> down.got != null);
        assertEquals(ExceptionHandle.NETWORK_ERROR + " 网络连接失败，请检查网络", down.got);
    }

    private static class Result extends ResponseCallBack<GetSubmitOrderResponse> {
        /**
         * volatile because the callback may run on the HTTP client's thread while waitFor reads
         * the field from the test thread.
         */
        volatile String got;

        Result() {
            super(null);
        }

        @Override
        public void onResponseSuccessful(GetSubmitOrderResponse response) {
            got = "ok";
        }

        @Override
        public void onResponseFailure(int code, String msg) {
            got = code + " " + msg;
        }
    }
}

/*
 * Stand-in for the app's API server, which cannot be had here: a small HTTP server on 127.0.0.1
 * that does the work behind the three calls the app's screens make (api/device/info,
 * api/order/create, api/order/query) from the data in api-server.json, and serves the H5 payment
 * page it links to. Nothing in it pays an order: only test code marks an order paid, by setting
 * Order.paid in the orders map of a server it runs in-process.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** One order. Only test code sets paid; the server itself never does. */
    public static class Order {
        public final String orderNo;
        public final String deviceId;
        public final int userId;
        /** 1 pay_price, 2 retrieve_prices, 3 quit_prices */
        public final int from;
        public final int priceId;
        public final String priceName;
        public final String price;
        public final int days;
        public final int payType;
        /** the channel's pay mode: "wechat", "alipay" or "h5" */
        public final String pay;
        /** epoch millis the order was created; the membership counts from this day */
        public final long created;
        public volatile boolean paid;

        Order(String orderNo, String deviceId, int userId, int from, JsonObject entry, int payType,
              String pay, long created) {
            this.orderNo = orderNo;
            this.deviceId = deviceId;
            this.userId = userId;
            this.from = from;
            this.priceId = entry.get("id").getAsInt();
            this.priceName = str(entry, "name");
            this.price = str(entry, "price");
            this.days = entry.get("days").getAsInt();
            this.payType = payType;
            this.pay = pay;
            this.created = created;
        }

        /** yyyy-MM-dd: the creation day plus the price entry's days */
        public String expireTime() {
            return LocalDate.ofInstant(Instant.ofEpochMilli(created), ZoneId.systemDefault())
                    .plusDays(days).toString();
        }
    }

    /** Top-level config members that stay on the server; every other one goes into device/info. */
    private static final List<String> SERVER_ONLY = List.of("wechat", "alipay");
    private static final String[] PRICE_LISTS = {null, "pay_price", "retrieve_prices", "quit_prices"};
    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The loaded api-server.json; requests read it each time, so edits apply to the next one. */
    public final JsonObject config;
    /** order number -> order */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** deviceId header -> user id */
    public final Map<String, Integer> devices = new ConcurrentHashMap<>();
    /**
     * Headers of the latest request (any path). Keys are stored lower-cased and looked up
     * case-insensitively, so get("deviceId") and get("deviceid") both work; first value only.
     */
    public volatile Map<String, String> lastHeaders = Collections.emptyMap();

    private final AtomicInteger nextUserId = new AtomicInteger(10000);
    private final AtomicInteger orderCounter = new AtomicInteger();
    private final HttpServer http;
    private final ExecutorService executor;

    private ApiServer(JsonObject config, int port) throws IOException {
        this.config = config;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free one) with the default config. */
    public static ApiServer start(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-server.json")) {
            if (in == null) {
                throw new IOException("api-server.json not found next to " + ApiServer.class.getName());
            }
            // Gson.fromJson rather than JsonParser's statics, which Gson 2.8.5 lacks
            JsonObject config = new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            return new ApiServer(config, port);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            lastHeaders = Collections.unmodifiableMap(headers);

            String path = ex.getRequestURI().getPath();
            if (path.equals("/pay/h5")) {
                payPage(ex);
                return;
            }
            if (!path.equals("/api/device/info") && !path.equals("/api/order/create")
                    && !path.equals("/api/order/query")) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found");
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", "Method Not Allowed");
                return;
            }
            String deviceId = headers.get("deviceid");
            String sign = headers.get("sign");
            JsonObject reply;
            if (sign == null || sign.isEmpty()) {
                reply = fail("缺少签名");
            } else if (deviceId == null || deviceId.isEmpty()) {
                reply = fail("缺少设备号");
            } else {
                JsonObject body = readBody(ex);
                if (body == null) {
                    reply = fail("请求参数格式错误");
                } else if (path.equals("/api/device/info")) {
                    reply = deviceInfo(deviceId);
                } else if (path.equals("/api/order/create")) {
                    reply = createOrder(deviceId, body);
                } else {
                    reply = queryOrder(deviceId, body);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", "Internal Server Error: " + e);
        } finally {
            ex.close();
        }
    }

    private int userId(String deviceId) {
        return devices.computeIfAbsent(deviceId, d -> nextUserId.incrementAndGet());
    }

    private JsonObject deviceInfo(String deviceId) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : config.entrySet()) {
            if (!SERVER_ONLY.contains(e.getKey())) {
                data.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        data.addProperty("id", userId(deviceId));
        Order latest = null;
        for (Order o : orders.values()) {
            // latest by creation time, then by order number (same length, counter at the end)
            if (o.paid && o.deviceId.equals(deviceId) && (latest == null || o.created > latest.created
                    || o.created == latest.created && o.orderNo.compareTo(latest.orderNo) > 0)) {
                latest = o;
            }
        }
        data.remove("expire_time");
        if (latest == null) {
            data.addProperty("is_vip", 1);
        } else {
            data.addProperty("is_vip", 2);
            data.addProperty("expire_time", latest.expireTime());
        }
        return ok(data);
    }

    private JsonObject createOrder(String deviceId, JsonObject body) {
        Integer from = intOf(body, "from");
        Integer id = intOf(body, "id");
        Integer payType = intOf(body, "pay_type");
        String price = str(body, "price");
        if (from == null || id == null || payType == null || price == null) {
            return fail("缺少下单参数");
        }
        if (from < 1 || from > 3) {
            return fail("订单来源错误");
        }
        JsonObject entry = find(config.getAsJsonArray(PRICE_LISTS[from]), id);
        if (entry == null || !price.equals(str(entry, "price"))) {
            return fail("价格不存在或已变更");
        }
        if (!entry.has("days")) {
            return fail("套餐未配置会员天数");
        }
        JsonObject channel = find(config.getAsJsonArray("pay_channel"), payType);
        if (channel == null) {
            return fail("支付方式不存在");
        }
        String pay = str(channel, "pay");

        long now = System.currentTimeMillis();
        String orderNo = "SP" + LocalDateTime.now().format(ORDER_TIME)
                + String.format("%04d", orderCounter.incrementAndGet());
        Order order = new Order(orderNo, deviceId, userId(deviceId), from, entry, payType, pay, now);

        JsonObject data = new JsonObject();
        if ("wechat".equals(pay)) {
            JsonObject wx = config.getAsJsonObject("wechat");
            // WeChat APP pay fields, signed the WeChat way: sorted k=v&..., then &key=, MD5 upper hex
            Map<String, String> f = new TreeMap<>();
            f.put("appid", str(wx, "app_id"));
            f.put("partnerid", str(wx, "partner_id"));
            // WeChat Pay issues a prepayid through its unified-order API. Here one is built from
            // the current time and random hex.
            f.put("prepayid", "wx" + LocalDateTime.now().format(ORDER_TIME) + randomHex(12));
            f.put("package", "Sign=WXPay");
            f.put("noncestr", randomHex(16));
            f.put("timestamp", String.valueOf(now / 1000));
            StringBuilder s = new StringBuilder();
            f.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
            s.append("key=").append(str(wx, "api_key"));
            data.addProperty("type", 1);
            data.addProperty("appId", f.get("appid"));
            data.addProperty("partnerId", f.get("partnerid"));
            data.addProperty("prepayId", f.get("prepayid"));
            data.addProperty("packageValue", f.get("package"));
            data.addProperty("nonceStr", f.get("noncestr"));
            data.addProperty("timeStamp", f.get("timestamp"));
            data.addProperty("signType", "MD5");
            data.addProperty("sign", md5(s.toString()).toUpperCase());
        } else if ("alipay".equals(pay)) {
            data.addProperty("type", 2);
            // An Alipay app-pay order string carries sign_type and sign, and puts out_trade_no,
            // total_amount and subject inside a biz_content JSON. This one has no signature and
            // passes those three as top-level parameters.
            data.addProperty("orderStr", "app_id=" + str(config.getAsJsonObject("alipay"), "app_id")
                    + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                    + "&timestamp=" + enc(LocalDateTime.now().withNano(0).toString().replace('T', ' '))
                    + "&out_trade_no=" + orderNo
                    + "&total_amount=" + order.price
                    + "&subject=" + enc(order.priceName));
        } else if ("h5".equals(pay)) {
            data.addProperty("type", 3);
            data.addProperty("url", url() + "pay/h5?order_no=" + orderNo);
        } else {
            return fail("支付方式未配置");
        }
        orders.put(orderNo, order);
        data.addProperty("order_no", orderNo);
        data.addProperty("interval_time", String.valueOf(now / 1000));
        data.addProperty("num", order.price);
        return ok(data);
    }

    private JsonObject queryOrder(String deviceId, JsonObject body) {
        String orderNo = str(body, "orderNo");
        Order order = orderNo == null ? null : orders.get(orderNo);
        // another device's order is answered as unknown
        if (order == null || !order.deviceId.equals(deviceId)) {
            return fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        if (order.paid) {
            data.addProperty("is_vip", 2);
            data.addProperty("expire_time", order.expireTime());
        } else {
            data.addProperty("is_vip", 1);
        }
        return ok(data);
    }

    /** GET /pay/h5?order_no=...: shows the order and its state; it does not pay. */
    private void payPage(HttpExchange ex) throws IOException {
        String orderNo = "";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("order_no=")) {
                    orderNo = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
                }
            }
        }
        Order order = orders.get(orderNo);
        String head = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>";
        if (order == null) {
            send(ex, 404, "text/html; charset=utf-8", head + "<p>订单不存在</p></body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", head
                + "<h3>" + html(order.priceName) + "</h3>"
                + "<p>订单号：<span id=\"order_no\">" + html(order.orderNo) + "</span></p>"
                + "<p>金额：¥<span id=\"amount\">" + html(order.price) + "</span></p>"
                + "<p>状态：<span id=\"status\">" + (order.paid ? "已支付" : "待支付") + "</span></p>"
                + "</body></html>");
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new Gson().fromJson(text, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject find(JsonArray list, int id) {
        if (list == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Integer intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", "成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", msg);
        r.add("data", null);
        return r;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return hex.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}

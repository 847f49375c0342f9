package standin;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's API server (the base URL UrlConfig keeps encoded), for the hosts the app
 * names beside it (the IPv4/IPv6 address look-up hosts, the notice WebSocket host, the remote trace
 * nodes, the ads host) and for the download, avatar and web-page URLs the server hands out. Built
 * on okhttp's MockWebServer with a Dispatcher; every answer is computed from the request, the IP
 * data (stubs/standin/ip-ranges.csv, see IpData) and the server's own state, in the envelope
 * ApiResponseHandler parses: {code, msg, data}, with data as JSON (the app reads it back as text).
 * Requests are dispatched on their path, whatever host they name, so the server can also be used
 * as a plain HTTP proxy (absolute-form request lines) or behind a harness that rewrites hosts.
 *
 * Paths that no request class of the app names; each is the tag its caller uses:
 * <pre>
 *   /ip/getIpHotPoint     ip (optional: without it, every address of the user's history)
 *   /ip/ipLatelyGeo       ip (optional: without it, a list over the user's history)
 *   ip/getIpDeviceGeo     ip
 *   open_port             ip
 *   domainHistoryList     ip
 *   distributionInfo      ip
 *   delete_collection     ip
 *   notice_list           page
 *   make_read             noticeId
 *   order/page            page
 *   invoice/taxInfo/info  companyId
 *   getByInvoiceId        invoiceId
 *   invoice_order_list    status ("0": orders that can be invoiced, "": all paid orders)
 *   user/cancelUser       smsCode
 *   ocrImage              multipart part "ocrImage"
 * </pre>
 * Paths of this server's own making: download/&lt;name&gt; (APK, Range supported), file/avatar/&lt;name&gt;,
 * file/agreement/domaindetail.html, api/app_confirm_login (the URL in a login QR code; the app opens only URLs holding that path), trace/&lt;node&gt;/ws/&lt;token&gt;
 * (a trace node's socket), api/ws/&lt;token&gt; (the notice socket) and, on the ads host, any path.
 *
 * OCR convention: the upload's bytes are read as text and every IPv4/IPv6 address written in them
 * is returned, in order, once each; so a PNG that carries its text in a tEXt chunk, or any image
 * file whose bytes contain the text, is "recognised". The app re-encodes its photo before the upload,
 * so text drawn in the image's pixels with {@link BlockFont} is read too.
 */
public class ApiServer {

    static final int ROLE_BASIC = 1;
    static final int ROLE_PROFESSIONAL = 2;
    static final int ROLE_BUSINESS = 3;
    static final int BASIC_DAILY_LOOKUPS = 20;
    private static final long DAY = 86_400_000L;
    /** The WeChat app id the pay parameters carry: the app's own (WxApi). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MERCHANT = "1900000109";
    private static final String NO_PERMISSION = "没有相关权限，请联系管理员开通";
    /** Held so the quieter level stays: MockWebServer logs every request at INFO. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    static {
        QUIET.setLevel(Level.WARNING);
    }

    static final class User {
        long id;
        String phone;
        String countryCode = "86";
        String name;
        String avatar = "";
        long created;
        int role = ROLE_BASIC;
        final Set<String> granted = new LinkedHashSet<>();
        Integer dailyLimit;
        String usedDay = "";
        int usedToday;
        final Map<String, String> collections = new LinkedHashMap<>();
        final LinkedList<String> history = new LinkedList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<WebSocket> sockets = new ArrayList<>();
    }

    static final class Notice {
        long id;
        String title;
        String content;
        long created;
        boolean read;
    }

    static final class Plan {
        int id;
        int groupId;
        String groupName;
        int role;
        String name;
        int days;
        BigDecimal price;
        int queries;
    }

    static final class Coupon {
        long id;
        long userId;
        String couponTypeId;
        BigDecimal rate;
        String content;
        String description;
        long expireDate;
        String packageId = "";
        boolean used;
        long created;
        long modified;

        String status(long now) {
            return used ? "1" : expireDate < now ? "2" : "0";
        }
    }

    static final class Order {
        long id;
        long userId;
        String outTradeNumber;
        String prepayId;
        Plan plan;
        BigDecimal price;
        String promotionCode;
        String couponTypeId;
        int payStatus;
        long created;
        long modified;
        String invoiceStatus = "";
        String invoiceId = "";
        // the subscription a paid order opened
        long subStart;
        long subEnd;
        int queriesLeft;
    }

    static final class Invoice {
        long id;
        long userId;
        long created;
        Map<String, Object> fields;
        List<Long> orderIds = new ArrayList<>();
        BigDecimal amount;
        int status = 1;
        long issued;
        String photo = "";
    }

    static final class Release {
        int verCode;
        String verName;
        byte[] apk;
        boolean force;
        String description;
    }

    private final IpData data = new IpData();
    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private volatile String publicAddress;
    private String bindHost = "127.0.0.1";

    private long nextId = 1000;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>(); // purpose:phone -> {code, expiry}
    private final Map<String, String> lastSms = new LinkedHashMap<>();
    private final List<Plan> plans = new ArrayList<>();
    private final Map<String, Object[]> promotions = new LinkedHashMap<>(); // code -> {promoter, rate}
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Invoice> invoices = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> logs = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Long> scanLogins = new LinkedHashMap<>();
    private final List<Map<String, Object>> ads = new ArrayList<>();
    private Release release;

    public ApiServer() {
        addPlan(101, 1, "专业版", ROLE_PROFESSIONAL, "月度会员", 30, "99.00", 3000);
        addPlan(102, 1, "专业版", ROLE_PROFESSIONAL, "季度会员", 90, "269.00", 10000);
        addPlan(103, 1, "专业版", ROLE_PROFESSIONAL, "年度会员", 365, "899.00", 50000);
        addPlan(201, 2, "企业版", ROLE_BUSINESS, "月度会员", 30, "299.00", 20000);
        addPlan(202, 2, "企业版", ROLE_BUSINESS, "年度会员", 365, "2999.00", 300000);
        server.setServerSocketFactory(Incoming.sockets());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return ApiServer.this.dispatch(new Incoming(request));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return json(500, fail(500, "服务器异常：" + e));
                }
            }
        });
    }

    private void addPlan(int id, int groupId, String group, int role, String name, int days, String price, int queries) {
        Plan p = new Plan();
        p.id = id;
        p.groupId = groupId;
        p.groupName = group;
        p.role = role;
        p.name = name;
        p.days = days;
        p.price = new BigDecimal(price);
        p.queries = queries;
        plans.add(p);
    }

    // ---- lifecycle

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public static ApiServer start(String bindAddress, int port) throws IOException {
        ApiServer s = new ApiServer();
        s.bindHost = bindAddress;
        s.server.start(InetAddress.getByName(bindAddress), port);
        return s;
    }

    public void stop() {
        synchronized (lock) {
            for (User u : users.values()) {
                for (WebSocket w : u.sockets) w.close(1001, "server stops");
                u.sockets.clear();
            }
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, ending in "/", e.g. http://127.0.0.1:8099/. */
    public String url() {
        return "http://" + hostPort() + "/";
    }

    public String hostPort() {
        String host = "0.0.0.0".equals(bindHost) || "::".equals(bindHost) ? "127.0.0.1" : bindHost;
        return (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + server.getPort();
    }

    public int port() {
        return server.getPort();
    }

    /** Usage: ApiServer [port [bindAddress]]; port 0 (the default) picks a free one. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String bind = args.length > 1 ? args[1] : "127.0.0.1";
        final ApiServer s = start(bind, port);
        System.out.println("API stand-in server at " + s.url());
        final CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }

    // ---- calls for tests

    /** The last SMS code "sent" to a phone (login or account cancellation), or null. */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            return lastSms.get(phone);
        }
    }

    /** Adds permissions (the strings of role.permissionSet) to a registered user. */
    public void grantPermissions(String phone, String... permissions) {
        synchronized (lock) {
            User u = requireUser(phone);
            for (String p : permissions) u.granted.add(p);
        }
    }

    /**
     * The address that clients reach the server from, as a NAT in front of this machine would show
     * it (null: the connection's own address).
     */
    public void setPublicAddress(String ip) {
        publicAddress = ip;
    }

    /** Sets the daily number of look-ups a user without a subscription may make. */
    public void setDailyLimit(String phone, int lookups) {
        synchronized (lock) {
            requireUser(phone).dailyLimit = lookups;
        }
    }

    /** Ends every subscription of a user now (look-ups then answer 411 until the user drops to the basic role). */
    public void expireSubscriptions(String phone) {
        synchronized (lock) {
            User u = requireUser(phone);
            long now = System.currentTimeMillis();
            for (Order o : orders) {
                if (o.userId == u.id && o.payStatus == 1 && o.subEnd > now) o.subEnd = now - 1;
            }
        }
    }

    /** Adds a notice for a user and pushes it over the user's open notice sockets; returns its id. */
    public long addNotice(String phone, String title, String content) {
        synchronized (lock) {
            User u = requireUser(phone);
            Notice n = new Notice();
            n.id = ++nextId;
            n.title = title;
            n.content = content;
            n.created = System.currentTimeMillis();
            u.notices.add(n);
            push(u, 2, noticeJson(n));
            return n.id;
        }
    }

    /** Pushes a discount message (an image) over the user's open notice sockets. */
    public void pushDiscount(String phone, String imageUrl) {
        synchronized (lock) {
            push(requireUser(phone), 1, Json.obj("imageUrl", imageUrl));
        }
    }

    /** The number of a user's notices not yet read. */
    public int unreadNotices(String phone) {
        synchronized (lock) {
            return unread(requireUser(phone));
        }
    }

    /** The number of notice sockets a user has open. */
    public int openSockets(String phone) {
        synchronized (lock) {
            return requireUser(phone).sockets.size();
        }
    }

    public void addPromotionCode(String code, String promoter, String discountRate) {
        synchronized (lock) {
            promotions.put(code, new Object[]{promoter, new BigDecimal(discountRate)});
        }
    }

    /** Gives a user a coupon (rate e.g. "0.8"); packageId "" fits every package. */
    public void addCoupon(String phone, String couponTypeId, String discountRate, String content, long expireDate, String packageId) {
        synchronized (lock) {
            Coupon c = new Coupon();
            c.id = ++nextId;
            c.userId = requireUser(phone).id;
            c.couponTypeId = couponTypeId;
            c.rate = new BigDecimal(discountRate);
            c.content = content;
            c.description = "满" + "0.01元可用，" + (packageId.isEmpty() ? "全部套餐" : "套餐" + packageId) + "适用";
            c.expireDate = expireDate;
            c.packageId = packageId;
            c.created = c.modified = System.currentTimeMillis();
            coupons.add(c);
        }
    }

    /** The out-trade number of the user's latest order, or null. */
    public String lastOrderNumber(String phone) {
        synchronized (lock) {
            User u = requireUser(phone);
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).userId == u.id) return orders.get(i).outTradeNumber;
            }
            return null;
        }
    }

    /** Marks an order paid, as the payment provider's notice would: it opens the subscription. */
    public void markOrderPaid(String outTradeNumber) {
        synchronized (lock) {
            Order o = findOrder(outTradeNumber);
            if (o == null) throw new IllegalArgumentException("no order " + outTradeNumber);
            if (o.payStatus == 1) return;
            long now = System.currentTimeMillis();
            User u = users.get(o.userId);
            long start = now;
            for (Order other : orders) {
                if (other.userId == u.id && other.payStatus == 1 && other.plan.role == o.plan.role && other.subEnd > start) {
                    start = other.subEnd;
                }
            }
            o.payStatus = 1;
            o.modified = now;
            o.invoiceStatus = "0";
            o.subStart = start;
            o.subEnd = start + o.plan.days * DAY;
            o.queriesLeft = o.plan.queries;
            u.role = o.plan.role;
            if (!o.couponTypeId.isEmpty()) {
                Coupon c = usableCoupon(u, o.couponTypeId, String.valueOf(o.plan.id), now);
                if (c != null) {
                    c.used = true;
                    c.modified = now;
                }
            }
        }
    }

    /** Makes a newer version known: api/latest_version then offers it and download/ serves the APK (none: 404). */
    public void setLatestVersion(int verCode, String verName, byte[] apk, boolean force, String description) {
        synchronized (lock) {
            Release r = new Release();
            r.verCode = verCode;
            r.verName = verName;
            r.apk = apk;
            r.force = force;
            r.description = description;
            release = r;
            files.put("download/ipexplore-" + verName + ".apk", apk);
        }
    }

    /** The requests to api/log, api/log/ip and the ads host, oldest first: "path" plus the parameters. */
    public List<Map<String, String>> logs() {
        synchronized (lock) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> m : logs) copy.add(new LinkedHashMap<>(m));
            return copy;
        }
    }

    public int logCount(String path) {
        synchronized (lock) {
            int n = 0;
            for (Map<String, String> m : logs) if (path.equals(m.get("path"))) n++;
            return n;
        }
    }

    /** Stored feedback, oldest first: phone, type, content, images (a List of byte[]). */
    public List<Map<String, Object>> feedbacks() {
        synchronized (lock) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Map<String, Object> m : feedbacks) copy.add(new LinkedHashMap<>(m));
            return copy;
        }
    }

    /** A login QR code's URL; a logged-in app that opens it (with &amp;token=...) logs the session in. */
    public String newScanLoginUrl() {
        synchronized (lock) {
            String sid = hex(8);
            scanLogins.put(sid, null);
            return url() + "api/app_confirm_login?sid=" + sid;
        }
    }

    /** The phone of the user who confirmed a QR login, or null while nobody has. */
    public String scanLoginPhone(String scanLoginUrl) {
        synchronized (lock) {
            String sid = scanLoginUrl.substring(scanLoginUrl.indexOf("sid=") + 4);
            Long id = scanLogins.get(sid);
            User u = id == null ? null : users.get(id);
            return u == null ? null : u.phone;
        }
    }

    /**
     * Hook for the ads host (UrlConfig.getDapUrl(), reached through a proxy or a host rewrite), in
     * the shape ads.AdsManager parses: {code:200, data:[{adId, url, imageUrl}]}; ads added here are
     * listed, and every request is logged.
     */
    public void addAd(String adId, String imageUrl, String url) {
        synchronized (lock) {
            ads.add(Json.obj("adId", adId, "url", url, "imageUrl", imageUrl));
        }
    }

    private User requireUser(String phone) {
        User u = userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return u;
    }

    // ---- dispatch

    MockResponse dispatch(Incoming in) {
        String p = in.path;
        if ("CONNECT".equals(in.method)) {
            // no TLS here: https URLs must be rewritten to this server's URL instead
            return new MockResponse().setResponseCode(501);
        }
        if (in.originalHost != null && in.originalHost.startsWith("dap.")) return ads(in);
        if (p.equals("remote/ip")) return remoteIp(in);
        if (p.startsWith("trace/") && p.contains("/ws/")) return traceSocket(in);
        if (p.startsWith("download/") || p.startsWith("file/avatar/") || p.startsWith("file/invoice/")) return file(in);
        synchronized (lock) {
            switch (p) {
                case "api/sms_code": return smsCode(in);
                case "api/login": return login(in);
                case "api/country_info": return country(in);
                case "api/latest_version": return latestVersion();
                case "api/log":
                case "api/log/ip": return log(in);
                case "ip/get_remote_ip": return ok(remoteAddress(in));
                default:
            }
            if (p.startsWith("api/ws/")) return noticeSocket(p.substring("api/ws/".length()));
            String token = p.equals("file/agreement/domaindetail.html") ? in.param("Authorization")
                    : p.equals("api/app_confirm_login") ? in.param("token") : in.header("Authorization");
            Long userId = tokens.get(token);
            User u = userId == null ? null : users.get(userId);
            if (u == null) return p.startsWith("file/") ? html(401, "<p>登录已过期，请重新登录</p>") : json(200, fail(401, "登录已过期，请重新登录"));
            switch (p) {
                case "api/logout": tokens.remove(token); return ok("");
                case "api/app_confirm_login": return scanLogin(in, u);
                case "file/agreement/domaindetail.html": return domainPage(in);
                case "user/get_user_info": return ok(userJson(u));
                case "user/update_user_info": return updateUser(in, u);
                case "user/phoneMsgForCancel": return sendCode("cancel", u.phone, u.countryCode);
                case "user/cancelUser": return cancelUser(in, u);
                case "user/reduceToBase": u.role = ROLE_BASIC; return ok(userJson(u));
                case "user/feedback": return feedback(in, u);
                case "user/collection": return collections(u);
                case "user/save_collection": return saveCollection(in, u);
                case "delete_collection": return deleteCollection(in, u);
                case "ip/historyIP": return ok(new ArrayList<>(u.history));
                case "ip/delAllHistoryIP": u.history.clear(); return ok(new ArrayList<>());
                case "ip/ip_geo_info": return geoInfo(in, u);
                case "ip/batch_geo": return batchGeo(in, u);
                case "ip/ip_info_detail": return ipDetail(in, u, "detail");
                case "ip/get_hour_device_info": return ipDetail(in, u, "hour");
                case "ip/topWifi": return ipDetail(in, u, "wifi");
                case "open_port": return ipDetail(in, u, "ports");
                case "domainHistoryList": return ipDetail(in, u, "domains");
                case "distributionInfo": return ipDetail(in, u, "asn");
                case "ip/getIpDeviceGeo": return ipDetail(in, u, "devgeo");
                case "ip/getIpHotPoint": return hotPoints(in, u);
                case "ip/ipLatelyGeo": return latelyGeo(in, u);
                case "ip/traceRoute": return ok(data.traceInfo(ipParam(in, "ip")));
                case "ip/routerBrand": return routerBrands(in, u);
                case "api/miaobo/getMbRateDetailByIp": return miaobo(in, false);
                case "api/miaobo/getMbRateDetailByBas": return miaobo(in, true);
                case "api/getTraceServices": return traceServices();
                case "ocrImage": return ocr(in, u);
                case "api/notification/unreadNoticeCount": return ok(unread(u));
                case "notice_list": return notices(in, u);
                case "make_read": return markRead(in, u);
                case "api/notification/markReadAll":
                    for (Notice n : u.notices) n.read = true;
                    return ok("");
                case "api/coupon/list": return couponList(in, u);
                case "api/packageGroups": return ok(planGroups());
                case "user/subscriptions": return ok(subscriptions(u));
                case "api/order/calculate/2": return calculate(in, u);
                case "api/order/create/0": return createOrder(in, u);
                case "api/order/statusWait": return payStatus(in, u);
                case "order/page": return orderPage(in, u);
                case "api/invoice/taxInfo/search": return taxSearch(in);
                case "invoice/taxInfo/info": return companyDetail(in);
                case "api/invoice/create": return createInvoice(in, u);
                case "api/invoice/my": return ok(invoiceList(u));
                case "getByInvoiceId": return ordersByInvoice(in, u);
                case "invoice_order_list": return invoiceOrders(in, u);
                default: return json(404, fail(404, "没有这个接口：" + p));
            }
        }
    }

    // ---- responses

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return Json.obj("code", code, "msg", msg, "data", data);
    }

    static MockResponse ok(Object data) {
        return json(200, envelope(200, "success", data));
    }

    static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    static MockResponse error(String msg) {
        return json(200, fail(400, msg));
    }

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(Json.write(body));
    }

    static MockResponse html(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "text/html;charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
    }

    static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- session

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private MockResponse smsCode(Incoming in) {
        String phone = in.param("mobilePhone");
        if (!phone.matches("\\d{5,15}")) return error("请输入正确的手机号");
        String cc = in.param("countryCode").replace("+", "");
        return sendCode("login", phone, cc.isEmpty() ? "86" : cc);
    }

    private MockResponse sendCode(String purpose, String phone, String countryCode) {
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(purpose + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
        lastSms.put(phone, code);
        System.out.println("[stand-in server] SMS to +" + countryCode + " " + phone + ": 验证码 " + code + "（" + purpose + "）");
        return ok("");
    }

    /** null when the code is right (it is then used up), else the message to show. */
    private String checkCode(String purpose, String phone, String code) {
        String[] sent = smsCodes.get(purpose + ":" + phone);
        if (sent == null) return "请先获取验证码";
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            smsCodes.remove(purpose + ":" + phone);
            return "验证码已过期，请重新获取";
        }
        if (!sent[0].equals(code)) return "验证码错误";
        smsCodes.remove(purpose + ":" + phone);
        return null;
    }

    private MockResponse login(Incoming in) {
        String phone = in.param("mobilePhone");
        String wrong = checkCode("login", phone, in.param("password"));
        if (wrong != null) return error(wrong);
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = ++nextId;
            u.phone = phone;
            u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.created = System.currentTimeMillis();
            String cc = in.param("country_code");
            if (!cc.isEmpty()) u.countryCode = cc;
            users.put(u.id, u);
        }
        String token = hex(16);
        tokens.put(token, u.id);
        return ok(Json.obj("token", token, "userDetail", userJson(u)));
    }

    private MockResponse cancelUser(Incoming in, User u) {
        String wrong = checkCode("cancel", u.phone, in.param("smsCode"));
        if (wrong != null) return error(wrong);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        for (WebSocket w : u.sockets) w.close(1000, "account cancelled");
        u.sockets.clear();
        return ok(true);
    }

    private MockResponse scanLogin(Incoming in, User u) {
        String sid = in.param("sid");
        if (!scanLogins.containsKey(sid)) return error("二维码已失效");
        if (scanLogins.get(sid) != null) return error("二维码已使用");
        if (!permissions(u).contains("scanCodeDt")) return error(NO_PERMISSION);
        scanLogins.put(sid, u.id);
        return ok("");
    }

    // ---- user

    static final String[] BASIC = {"APP_BATCH_IP_10", "APP_MAP_DEFAULT_CLASSICS", "APP_SHOW_PROFESSIONAL",
            "APP_SHOW_BUSINESS", "APP_SHOW_CONNECT_US", "APP_USER_COUPON", "APP_ADVERTISING_SPACE"};
    static final String[] PROFESSIONAL = {"APP_BATCH_IP_100", "APP_MAP_DEFAULT_CLASSICS", "APP_SHOW_BUSINESS",
            "APP_SHOW_CONNECT_US", "APP_USER_COUPON", "IP_DEVICE", "IP_TREND", "IP_RISK", "APP_IP_WIFI",
            "IP_LEATED_GEO", "IP_PORT", "IP_DOMAIN", "APP_IP_HOT", "APP_SCAN_IP", "APP_IP_DISTRIBUTION"};
    static final String[] BUSINESS_EXTRA = {"IP_USER_ACTIVITY", "scanCodeDt", "APP_NEARBY_WIFI"};

    static String roleName(int role) {
        return role == ROLE_BUSINESS ? "企业版" : role == ROLE_PROFESSIONAL ? "专业版" : "基础版";
    }

    Set<String> permissions(User u) {
        Set<String> set = new LinkedHashSet<>();
        if (u.role == ROLE_BASIC) {
            for (String s : BASIC) set.add(s);
        } else {
            for (String s : PROFESSIONAL) set.add(s);
            if (u.role == ROLE_BUSINESS) for (String s : BUSINESS_EXTRA) set.add(s);
        }
        set.addAll(u.granted);
        return set;
    }

    /** The paid order whose subscription is in force for the user's role, or null. */
    private Order activeSubscription(User u, long now) {
        Order best = null;
        for (Order o : orders) {
            if (o.userId == u.id && o.payStatus == 1 && o.plan.role == u.role && o.subStart <= now && o.subEnd > now
                    && o.queriesLeft > 0 && (best == null || o.subEnd < best.subEnd)) {
                best = o;
            }
        }
        return best;
    }

    private long subscriptionEnd(User u) {
        long end = 0;
        for (Order o : orders) {
            if (o.userId == u.id && o.payStatus == 1 && o.plan.role == u.role) end = Math.max(end, o.subEnd);
        }
        return end;
    }

    private int dailyLimit(User u) {
        return u.dailyLimit != null ? u.dailyLimit : BASIC_DAILY_LOOKUPS;
    }

    private int usedToday(User u) {
        return IpData.today().equals(u.usedDay) ? u.usedToday : 0;
    }

    /** Look-ups left: the active subscription's, or for the basic role today's. */
    private int quotaLeft(User u) {
        long now = System.currentTimeMillis();
        if (u.role != ROLE_BASIC) {
            Order o = activeSubscription(u, now);
            return o == null ? 0 : o.queriesLeft;
        }
        return Math.max(0, dailyLimit(u) - usedToday(u));
    }

    /** Spends n look-ups, or says why not (411: the subscription ended; 422: today's look-ups are used). */
    private MockResponse spend(User u, int n) {
        long now = System.currentTimeMillis();
        if (u.role != ROLE_BASIC) {
            Order o = activeSubscription(u, now);
            if (o == null || o.queriesLeft < n) {
                return json(200, fail(411, "您的" + roleName(u.role) + "已到期或查询次数已用完，可订阅续费或降为基础版"));
            }
            o.queriesLeft -= n;
            return null;
        }
        if (!IpData.today().equals(u.usedDay)) {
            u.usedDay = IpData.today();
            u.usedToday = 0;
        }
        if (u.usedToday + n > dailyLimit(u)) {
            return json(200, fail(422, "今日查询次数已用完（每日" + dailyLimit(u) + "次），请明日再查或订阅续费"));
        }
        u.usedToday += n;
        return null;
    }

    Map<String, Object> userJson(User u) {
        long end = u.role == ROLE_BASIC ? 0 : subscriptionEnd(u);
        return Json.obj("id", String.valueOf(u.id), "username", u.name, "imageUrl", u.avatar, "mobilePhone", u.phone,
                "packageGroupName", roleName(u.role), "quota", quotaLeft(u),
                "expirationDate", end == 0 ? "" : now(end), "createTime", now(u.created), "system", false,
                "role", Json.obj("id", u.role, "name", roleName(u.role), "permissionSet", new ArrayList<>(permissions(u))));
    }

    private MockResponse updateUser(Incoming in, User u) {
        String name = in.param("updateName");
        if (name.isEmpty()) return error("昵称不能为空");
        if (name.length() > 20) return error("昵称不能超过20个字");
        u.name = name;
        Incoming.Part image = in.part("imageFile");
        if (image != null && image.bytes.length > 0) {
            String path = "file/avatar/" + u.id + "_" + (++nextId) + ".jpg";
            files.put(path, image.bytes);
            u.avatar = path;
        }
        return ok(userJson(u));
    }

    private MockResponse feedback(Incoming in, User u) {
        String content = in.param("content");
        if (content.isEmpty()) return error("请填写反馈内容");
        List<byte[]> images = new ArrayList<>();
        for (Incoming.Part p : in.parts) if (p.name.equals("feedImage")) images.add(p.bytes);
        feedbacks.add(Json.obj("phone", u.phone, "type", in.param("type"), "content", content, "images", images));
        return ok("");
    }

    // ---- IP look-ups

    private String ipParam(Incoming in, String key) {
        String ip = IpData.normalize(in.param(key));
        return ip == null ? in.param(key) : ip;
    }

    private void addHistory(User u, String ip) {
        u.history.remove(ip);
        u.history.addFirst(ip);
        while (u.history.size() > 100) u.history.removeLast();
    }

    private MockResponse geoInfo(Incoming in, User u) {
        String ip = data.resolve(in.param("ips"));
        List<Object> list = new ArrayList<>();
        if (ip != null) {
            MockResponse refused = spend(u, 1);
            if (refused != null) return refused;
            addHistory(u, ip);
            list.add(data.geoEntity(ip, 0, u.collections.containsKey(ip), u.collections.get(ip)));
        }
        return ok(list);
    }

    private MockResponse batchGeo(Incoming in, User u) {
        List<String> ips = new ArrayList<>();
        for (String s : in.param("ips").split("/")) {
            String ip = data.resolve(s);
            if (ip != null) ips.add(ip);
        }
        int max = permissions(u).contains("APP_BATCH_IP_100") ? 100 : 10;
        if (ips.size() > max) return error("一次最多查询" + max + "个IP");
        List<Object> list = new ArrayList<>();
        if (!ips.isEmpty()) {
            MockResponse refused = spend(u, ips.size());
            if (refused != null) return refused;
        }
        for (int i = 0; i < ips.size(); i++) {
            String ip = ips.get(i);
            addHistory(u, ip);
            list.add(data.geoEntity(ip, i + 1, u.collections.containsKey(ip), u.collections.get(ip)));
        }
        return ok(list);
    }

    private MockResponse ipDetail(Incoming in, User u, String what) {
        String ip = IpData.normalize(in.param("ip"));
        if (ip == null) return error("请输入正确的IP");
        String start = in.param("start");
        String end = in.param("end");
        if (start.isEmpty()) start = IpData.daysAgo(90);
        if (end.isEmpty()) end = IpData.today();
        Set<String> perms = permissions(u);
        switch (what) {
            case "detail": return ok(data.infoDetail(ip, start, end));
            case "hour": return ok(data.hourDevices(ip, start, end));
            case "wifi": return perms.contains("APP_IP_WIFI") ? ok(data.topWifi(ip, start, end)) : error(NO_PERMISSION);
            case "ports": return perms.contains("IP_PORT") ? ok(data.ports(ip)) : error(NO_PERMISSION);
            case "domains": return perms.contains("IP_DOMAIN") ? ok(data.domains(ip)) : error(NO_PERMISSION);
            case "asn": return perms.contains("APP_IP_DISTRIBUTION") ? ok(data.asn(ip)) : error(NO_PERMISSION);
            default: return perms.contains("IP_USER_ACTIVITY") ? ok(data.deviceGeo(ip)) : error(NO_PERMISSION);
        }
    }

    private List<String> ipsOrHistory(Incoming in, User u) {
        List<String> ips = new ArrayList<>();
        String ip = IpData.normalize(in.param("ip"));
        if (ip != null) {
            ips.add(ip);
        } else if (in.param("ip").isEmpty()) {
            ips.addAll(u.history);
        }
        return ips;
    }

    private MockResponse hotPoints(Incoming in, User u) {
        if (!permissions(u).contains("APP_IP_HOT")) return error(NO_PERMISSION);
        return ok(data.hotPoints(ipsOrHistory(in, u)));
    }

    private MockResponse latelyGeo(Incoming in, User u) {
        if (!permissions(u).contains("IP_LEATED_GEO")) return error(NO_PERMISSION);
        if (!in.param("ip").isEmpty()) {
            String ip = IpData.normalize(in.param("ip"));
            if (ip == null) return error("请输入正确的IP");
            Map<String, Object> geo = data.latelyGeo(ip);
            return ok(geo == null ? "" : geo);
        }
        List<Object> list = new ArrayList<>();
        for (String ip : u.history) {
            Map<String, Object> geo = data.latelyGeo(ip);
            if (geo != null) list.add(geo);
        }
        return ok(list);
    }

    private MockResponse routerBrands(Incoming in, User u) {
        if (!permissions(u).contains("APP_NEARBY_WIFI")) return error(NO_PERMISSION);
        Map<String, Object> brands = new LinkedHashMap<>();
        for (String bssid : in.param("bssids").split(",")) {
            String b = bssid.trim().toLowerCase(Locale.ROOT);
            if (b.isEmpty()) continue;
            String brand = b.length() >= 8 ? data.ouiBrands.get(b.substring(0, 8).replace('-', ':')) : null;
            brands.put(bssid.trim(), brand == null ? "未知" : brand);
        }
        return ok(brands);
    }

    private MockResponse miaobo(Incoming in, boolean bas) {
        String ip = IpData.normalize(in.param("ip"));
        if (ip == null) return error("请输入正确的IP");
        int page = Math.max(1, parseInt(in.param("pageNum"), 1));
        int size = Math.max(1, parseInt(in.param("pageSize"), 20));
        List<Map<String, Object>> all = bas ? data.miaoboBasSessions(ip) : data.miaoboSessions(ip);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        Map<String, Object> pageInfo = Json.obj("list", list, "total", all.size(), "pageNum", page, "pageSize", size);
        return ok(bas ? Json.obj("ip", ip, "pageInfo", pageInfo) : pageInfo);
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private MockResponse remoteIp(Incoming in) {
        String ip = remoteAddress(in);
        boolean v6 = ip.indexOf(':') >= 0;
        String host = in.originalHost == null ? "" : in.originalHost;
        if ((host.startsWith("ipv6.") && !v6) || (host.startsWith("ipv4.") && v6)) ip = "";
        return new MockResponse().setHeader("Content-Type", "text/plain;charset=utf-8").setBody(ip);
    }

    private String remoteAddress(Incoming in) {
        if (publicAddress != null) return publicAddress;
        return in.remote == null ? "" : IpData.format(in.remote.getAddress());
    }

    private MockResponse domainPage(Incoming in) {
        String domain = in.param("domain");
        String ip = data.resolve(domain);
        IpData.Row r = ip == null ? null : data.find(ip);
        if (r == null) return html(200, "<h3>" + escape(domain) + "</h3><p>暂无该域名的解析记录</p>");
        return html(200, "<h3>" + escape(domain) + "</h3><table>"
                + "<tr><td>IP</td><td>" + escape(ip) + "</td></tr>"
                + "<tr><td>位置</td><td>" + escape(r.place()) + "</td></tr>"
                + "<tr><td>运营商</td><td>" + escape(r.isp) + "</td></tr>"
                + "<tr><td>ASN</td><td>AS" + escape(r.asn) + " " + escape(r.asnName) + "</td></tr>"
                + "<tr><td>所属</td><td>" + escape(r.company) + "</td></tr></table>");
    }

    /** One country, {countryCode, countryName}: the caller's own by its address, else the data's first. */
    private MockResponse country(Incoming in) {
        IpData.Row r = data.find(remoteAddress(in));
        if (r == null || r.dial.isEmpty()) {
            r = null;
            for (IpData.Row row : data.rows) {
                if (!row.dial.isEmpty()) { r = row; break; }
            }
        }
        if (r == null) return error("暂无数据");
        return ok(Json.obj("countryCode", r.dial, "countryName", r.country));
    }

    // ---- collections

    private MockResponse collections(User u) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : u.collections.entrySet()) {
            list.add(Json.obj("ip", e.getKey(), "desc", e.getValue()));
        }
        return ok(list);
    }

    private MockResponse saveCollection(Incoming in, User u) {
        String ip = IpData.normalize(in.param("ip"));
        if (ip == null) return error("请输入正确的IP");
        String desc = in.param("desc");
        if (desc.length() > 50) return error("备注不能超过50个字");
        boolean had = u.collections.containsKey(ip);
        u.collections.put(ip, desc);
        return json(200, envelope(200, had ? "备注已更新" : "收藏成功", ""));
    }

    private MockResponse deleteCollection(Incoming in, User u) {
        String ip = IpData.normalize(in.param("ip"));
        if (ip == null || u.collections.remove(ip) == null) return error("该IP未收藏");
        return json(200, envelope(200, "已取消收藏", ""));
    }

    // ---- trace

    private List<IpData.Row> traceNodes() {
        List<IpData.Row> nodes = new ArrayList<>();
        for (IpData.Row r : data.rows) if ("数据中心".equals(r.line) && r.domains.isEmpty()) nodes.add(r);
        return nodes;
    }

    private MockResponse traceServices() {
        Map<String, Object> groups = new LinkedHashMap<>();
        List<IpData.Row> nodes = traceNodes();
        for (int i = 0; i < nodes.size(); i++) {
            IpData.Row r = nodes.get(i);
            @SuppressWarnings("unchecked")
            List<Object> group = (List<Object>) groups.computeIfAbsent(r.country, k -> new ArrayList<>());
            group.add(Json.obj("ip", r.startIp(), "domain", hostPort() + "/trace/" + i, "city", r.city,
                    "isp", r.isp, "type", r.v6 ? "ipv6" : "ipv4"));
        }
        return ok(groups);
    }

    private MockResponse traceSocket(Incoming in) {
        String[] f = in.path.split("/");
        // trace/<node>/ws/<token>
        List<IpData.Row> nodes = traceNodes();
        int node = parseInt(f[1], -1);
        synchronized (lock) {
            if (f.length < 4 || node < 0 || node >= nodes.size() || !tokens.containsKey(f[3])) {
                return new MockResponse().setResponseCode(401);
            }
        }
        final String nodeIp = nodes.get(node).startIp();
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                String target = data.resolve(text.trim());
                if (target != null) {
                    for (Map<String, Object> hop : data.traceHops(nodeIp, target)) {
                        webSocket.send(Json.write(hop));
                    }
                }
                webSocket.send("完成");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }
        });
    }

    // ---- notices

    private MockResponse noticeSocket(String token) {
        Long id = tokens.get(token);
        final User u = id == null ? null : users.get(id);
        if (u == null) return new MockResponse().setResponseCode(401);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (lock) {
                    u.sockets.add(webSocket);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (lock) {
                    u.sockets.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (lock) {
                    u.sockets.remove(webSocket);
                }
            }
        });
    }

    private void push(User u, int type, Object message) {
        String text = Json.write(Json.obj("code", 200, "data", Json.obj("type", type, "data", message)));
        for (WebSocket w : u.sockets) w.send(text);
    }

    static Map<String, Object> noticeJson(Notice n) {
        return Json.obj("id", String.valueOf(n.id), "title", n.title, "content", n.content,
                "createTime", now(n.created), "read", n.read);
    }

    private static int unread(User u) {
        int n = 0;
        for (Notice x : u.notices) if (!x.read) n++;
        return n;
    }

    private MockResponse notices(Incoming in, User u) {
        int page = Math.max(1, parseInt(in.param("page"), 1));
        int size = 10;
        List<Object> list = new ArrayList<>();
        for (int i = u.notices.size() - 1 - (page - 1) * size, k = 0; i >= 0 && k < size; i--, k++) {
            list.add(noticeJson(u.notices.get(i)));
        }
        return ok(Json.obj("list", list, "total", u.notices.size(), "unread", unread(u)));
    }

    private MockResponse markRead(Incoming in, User u) {
        String id = in.param("noticeId");
        for (Notice n : u.notices) {
            if (String.valueOf(n.id).equals(id)) {
                n.read = true;
                return ok("");
            }
        }
        return error("通知不存在");
    }

    // ---- purchases

    private Plan plan(String id) {
        for (Plan p : plans) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    private List<Object> planGroups() {
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Plan p : plans) {
            Map<String, Object> g = groups.get(p.groupId);
            if (g == null) {
                g = Json.obj("id", p.groupId, "name", p.groupName, "createTime", "", "modifyTime", "",
                        "sflag", false, "packages", new ArrayList<>());
                groups.put(p.groupId, g);
            }
            @SuppressWarnings("unchecked")
            List<Object> packages = (List<Object>) g.get("packages");
            packages.add(Json.obj("id", p.id, "name", p.name, "price", p.price.toPlainString(), "period", p.days,
                    "queryCount", p.queries, "groupId", p.groupId));
        }
        return new ArrayList<>(groups.values());
    }

    private Coupon usableCoupon(User u, String couponTypeId, String packageId, long now) {
        for (Coupon c : coupons) {
            if (c.userId == u.id && c.couponTypeId.equals(couponTypeId) && "0".equals(c.status(now))
                    && (c.packageId.isEmpty() || c.packageId.equals(packageId))) {
                return c;
            }
        }
        return null;
    }

    private MockResponse couponList(Incoming in, User u) {
        long now = System.currentTimeMillis();
        String status = in.param("status");
        String packageId = in.param("packageId");
        int page = Math.max(1, parseInt(in.param("pageNo"), 1));
        int size = Math.max(1, parseInt(in.param("pageSize"), 10));
        List<Coupon> match = new ArrayList<>();
        for (int i = coupons.size() - 1; i >= 0; i--) {
            Coupon c = coupons.get(i);
            String s = c.status(now);
            boolean statusFits = status.isEmpty() || status.equals(s) || ("3".equals(status) && !"0".equals(s));
            if (c.userId == u.id && statusFits && (packageId.isEmpty() || c.packageId.isEmpty() || c.packageId.equals(packageId))) {
                match.add(c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(match.size(), page * size); i++) {
            Coupon c = match.get(i);
            list.add(Json.obj("id", String.valueOf(c.id), "userId", String.valueOf(c.userId), "couponTypeId", c.couponTypeId,
                    "discountRate", c.rate.toPlainString(), "discountRateCn", rateCn(c.rate), "content", c.content,
                    "description", c.description, "expireDate", c.expireDate, "status", c.status(now),
                    "createTime", now(c.created), "modifyTime", now(c.modified)));
        }
        return ok(Json.obj("list", list, "total", match.size()));
    }

    static String rateCn(BigDecimal rate) {
        return rate.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折";
    }

    /** The price of a plan with a promotion code and a coupon (marketPrice and realPrice in fen, as the account screen reads them), or the message why they cannot be used. */
    private Object price(User u, Plan p, String promotionCode, String couponTypeId) {
        if (p == null) return "套餐不存在";
        BigDecimal rate = BigDecimal.ONE;
        String promoter = "";
        if (!promotionCode.isEmpty()) {
            Object[] promo = promotions.get(promotionCode);
            if (promo == null) return "优惠码无效";
            promoter = (String) promo[0];
            rate = rate.multiply((BigDecimal) promo[1]);
        }
        if (!couponTypeId.isEmpty()) {
            Coupon c = usableCoupon(u, couponTypeId, String.valueOf(p.id), System.currentTimeMillis());
            if (c == null) return "优惠券不可用";
            rate = rate.multiply(c.rate);
        }
        BigDecimal real = p.price.multiply(rate).setScale(2, RoundingMode.HALF_UP).max(new BigDecimal("0.01"));
        return Json.obj("promoter", promoter, "discountRate", rate.stripTrailingZeros().toPlainString(),
                "promotionCode", promotionCode, "marketPrice", p.price.movePointRight(2).doubleValue(), "marketDisplayPrice", p.price.toPlainString(),
                "realPrice", real.movePointRight(2).doubleValue(), "realDisplayPrice", real.toPlainString(), "couponTypeId", couponTypeId);
    }

    private MockResponse calculate(Incoming in, User u) {
        Object result = price(u, plan(in.param("packageId")), in.param("promotionCode"), in.param("couponTypeId"));
        return result instanceof String ? error((String) result) : ok(result);
    }

    private MockResponse createOrder(Incoming in, User u) {
        Plan p = plan(in.param("packageId"));
        Object result = price(u, p, in.param("promotionCode"), in.param("couponTypeId"));
        if (result instanceof String) return error((String) result);
        @SuppressWarnings("unchecked")
        Map<String, Object> priced = (Map<String, Object>) result;
        Order o = new Order();
        o.id = ++nextId;
        o.userId = u.id;
        o.plan = p;
        o.price = new BigDecimal((String) priced.get("realDisplayPrice"));
        o.promotionCode = in.param("promotionCode");
        o.couponTypeId = in.param("couponTypeId");
        o.created = o.modified = System.currentTimeMillis();
        o.outTradeNumber = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.created)) + o.id;
        o.prepayId = "wx" + new SimpleDateFormat("ddHHmmss", Locale.ROOT).format(new Date(o.created)) + hex(10);
        orders.add(o);
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", WECHAT_APP_ID);
        pay.put("partnerid", WECHAT_MERCHANT);
        pay.put("prepayid", o.prepayId);
        pay.put("noncestr", hex(16));
        pay.put("timestamp", String.valueOf(o.created / 1000));
        pay.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The pairs are joined in key order and hashed with MD5 in upper case, as WeChat Pay signs
        // APP pay parameters; WeChat Pay appends the merchant's API key after &key=, but this
        // server appends the merchant number.
        signed.append("&key=").append(WECHAT_MERCHANT);
        Map<String, Object> callBack = new LinkedHashMap<>(pay);
        callBack.put("sign", md5(signed.toString()).toUpperCase(Locale.ROOT));
        return ok(Json.obj("outTradeNumber", o.outTradeNumber, "price", o.price.toPlainString(),
                "customData", Json.obj("customData", callBack)));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Order findOrder(String number) {
        for (Order o : orders) {
            if (o.outTradeNumber.equals(number) || o.prepayId.equals(number)) return o;
        }
        return null;
    }

    private MockResponse payStatus(Incoming in, User u) {
        Order o = findOrder(in.param("outTradeNumber"));
        if (o == null || o.userId != u.id) return error("订单不存在");
        return ok(String.valueOf(o.payStatus));
    }

    Map<String, Object> orderJson(Order o) {
        return Json.obj("id", o.id, "status", o.payStatus, "packageGroupName", o.plan.groupName, "queryCount", o.plan.queries,
                "createTime", now(o.created), "payStatus", o.payStatus, "invoiceStatus", o.invoiceStatus,
                "packageName", o.plan.name, "modifyTime", now(o.modified), "customData", "", "vendor", 0,
                "vendorName", "微信支付", "outTradeNumber", o.outTradeNumber, "sflag", false,
                "subscriptionName", o.payStatus == 1 ? o.plan.groupName + o.plan.name : "",
                "subscriptionId", o.payStatus == 1 ? String.valueOf(o.id) : "", "invoiceId", o.invoiceId,
                "displayPrice", o.price.toPlainString(), "packageId", o.plan.id, "retryTimes", 0, "userId", o.userId,
                "vendorOrderNumber", o.prepayId);
    }

    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userId == u.id) list.add(orders.get(i));
        return list;
    }

    private MockResponse orderPage(Incoming in, User u) {
        int page = Math.max(1, parseInt(in.param("page"), 1));
        int size = 10;
        List<Order> all = ordersOf(u);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(orderJson(all.get(i)));
        return ok(Json.obj("list", list, "total", all.size(), "pageNum", page));
    }

    private Map<String, Object> subscriptions(User u) {
        long now = System.currentTimeMillis();
        List<Object> subs = new ArrayList<>();
        Order active = activeSubscription(u, now);
        for (Order o : ordersOf(u)) {
            if (o.payStatus != 1) continue;
            boolean expired = o.subEnd <= now;
            subs.add(Json.obj("id", o.id, "createTime", now(o.created), "modifyTime", now(o.modified),
                    "roleId", o.plan.role, "valid", !expired && o.queriesLeft > 0, "packageQuota", o.plan.queries,
                    "name", o.plan.groupName + o.plan.name, "quota", o.queriesLeft, "expire", expired,
                    "expirationTime", now(o.subEnd), "type", o.plan.groupName, "packageId", o.plan.id,
                    "userId", u.id, "sflag", false));
        }
        int total = u.role == ROLE_BASIC ? dailyLimit(u) : active == null ? 0 : active.plan.queries;
        long end = u.role == ROLE_BASIC ? 0 : subscriptionEnd(u);
        return Json.obj("packageQuota", total, "packageName", roleName(u.role), "totalQuota", quotaLeft(u),
                "subscriptions", subs, "expireTime", end == 0 ? "" : now(end),
                "packageId", active == null ? 0 : active.plan.id);
    }

    // ---- invoices

    /**
     * Issues the user's requested invoices, as the provider's staff would later: status issued (2),
     * with a photo of each invoice (its number and amount) that this server draws and serves.
     */
    public void issueInvoices(String phone) {
        synchronized (lock) {
            User u = requireUser(phone);
            for (Invoice inv : invoices) {
                if (inv.userId != u.id || inv.status != 1) continue;
                java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
                try {
                    javax.imageio.ImageIO.write(BlockFont.render(inv.id + " " + inv.amount.toPlainString(), 4), "jpg", jpeg);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                String path = "file/invoice/" + inv.id + ".jpg";
                files.put(path, jpeg.toByteArray());
                inv.photo = url() + path;
                inv.issued = System.currentTimeMillis();
                inv.status = 2;
                for (Order o : orders) {
                    if (o.invoiceId.equals(String.valueOf(inv.id))) o.invoiceStatus = "2";
                }
            }
        }
    }

    private static String companyId(String company) {
        return md5(company).substring(0, 12);
    }

    private IpData.Row companyRow(String id) {
        for (IpData.Row r : data.rows) {
            if (!r.company.isEmpty() && companyId(r.company).equals(id)) return r;
        }
        return null;
    }

    private MockResponse taxSearch(Incoming in) {
        String kw = in.param("kw").toLowerCase(Locale.ROOT);
        Map<String, Object> found = new LinkedHashMap<>();
        if (!kw.isEmpty()) {
            for (IpData.Row r : data.rows) {
                if (r.company.isEmpty()) continue;
                if (r.company.toLowerCase(Locale.ROOT).contains(kw) || r.companyEn.toLowerCase(Locale.ROOT).contains(kw)) {
                    found.putIfAbsent(r.company, Json.obj("companyName", r.company, "companyId", companyId(r.company)));
                }
            }
        }
        return ok(new ArrayList<>(found.values()));
    }

    /** A unified social credit code made from the name: 18 characters, with the standard check character. */
    static String creditCode(String company) {
        String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        int[] weights = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        String h = md5(company);
        StringBuilder sb = new StringBuilder("91");
        // Characters 3 to 17 come from successive MD5 bytes, each taken modulo 31, so unlike real
        // codes they hold no administrative-division code or organisation code; only the last
        // character is computed the way the standard prescribes.
        for (int i = 0; sb.length() < 17; i++) {
            sb.append(chars.charAt(Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16) % chars.length()));
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += chars.indexOf(sb.charAt(i)) * weights[i];
        sb.append(chars.charAt((31 - sum % 31) % 31));
        return sb.toString();
    }

    private MockResponse companyDetail(Incoming in) {
        IpData.Row r = companyRow(in.param("companyId"));
        if (r == null) return error("企业不存在");
        return ok(Json.obj("ENTNAME", r.company, "OPLOC", r.place(), "UNCID", creditCode(r.company)));
    }

    private MockResponse createInvoice(Incoming in, User u) {
        Object parsed;
        try {
            parsed = Json.read(in.bodyText());
        } catch (RuntimeException e) {
            return error("数据格式异常");
        }
        if (!(parsed instanceof Map)) return error("数据格式异常");
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) parsed;
        Object ids = fields.get("orderId");
        List<Order> chosen = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                for (Order o : orders) {
                    if (String.valueOf(o.id).equals(String.valueOf(id).replaceAll("\\.0$", ""))) chosen.add(o);
                }
            }
        }
        if (chosen.isEmpty()) return error("请选择开票订单");
        BigDecimal amount = BigDecimal.ZERO;
        for (Order o : chosen) {
            if (o.userId != u.id || o.payStatus != 1 || !"0".equals(o.invoiceStatus)) return error("订单" + o.id + "不可开票");
            amount = amount.add(o.price);
        }
        if (String.valueOf(fields.getOrDefault("companyName", "")).isEmpty()) return error("请填写发票抬头");
        Invoice inv = new Invoice();
        inv.id = ++nextId;
        inv.userId = u.id;
        inv.created = System.currentTimeMillis();
        inv.fields = fields;
        inv.amount = amount;
        for (Order o : chosen) {
            inv.orderIds.add(o.id);
            o.invoiceStatus = "1";
            o.invoiceId = String.valueOf(inv.id);
        }
        invoices.add(inv);
        return ok("");
    }

    private List<Object> invoiceList(User u) {
        List<Object> list = new ArrayList<>();
        for (int i = invoices.size() - 1; i >= 0; i--) {
            Invoice inv = invoices.get(i);
            if (inv.userId != u.id) continue;
            Map<String, Object> m = Json.obj("id", inv.id, "createTime", String.valueOf(inv.created), "orderId", inv.orderIds,
                    "orderCount", inv.orderIds.size(), "displayPrice", inv.amount.toPlainString(), "status", inv.status,
                    "invoiceTime", inv.issued == 0 ? "" : String.valueOf(inv.issued), "photo", inv.photo);
            for (String k : new String[]{"companyName", "taxNo", "companyTel", "bank", "bankAccount", "companyAddress",
                    "receiptName", "receiptTel", "receiptAddress", "email", "remark", "type"}) {
                Object v = inv.fields.get(k);
                m.put(k, v == null ? ("type".equals(k) ? (Object) 0 : "") : v);
            }
            list.add(m);
        }
        return list;
    }

    private MockResponse ordersByInvoice(Incoming in, User u) {
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(u)) {
            if (o.invoiceId.equals(in.param("invoiceId"))) list.add(orderJson(o));
        }
        return ok(list);
    }

    private MockResponse invoiceOrders(Incoming in, User u) {
        String status = in.param("status");
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(u)) {
            if (o.payStatus == 1 && (status.isEmpty() || status.equals(o.invoiceStatus))) list.add(orderJson(o));
        }
        return ok(list);
    }

    // ---- version, files, logs, OCR, ads

    private MockResponse latestVersion() {
        if (release == null) {
            return ok(Json.obj("verCode", 0, "verName", "", "url", "", "forceUpdate", "0", "description", "", "size", ""));
        }
        return ok(Json.obj("verCode", release.verCode, "verName", release.verName,
                "url", url() + "download/ipexplore-" + release.verName + ".apk", "forceUpdate", release.force ? "1" : "0",
                "description", release.description,
                "size", new BigDecimal(release.apk == null ? 0 : release.apk.length).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP) + "M"));
    }

    private MockResponse file(Incoming in) {
        byte[] bytes;
        synchronized (lock) {
            bytes = files.get(in.path);
        }
        if (bytes == null) return new MockResponse().setResponseCode(404);
        String type = in.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
        String range = in.header("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long from, to;
            if (m.group(1).isEmpty()) { // the last n bytes
                from = Math.max(0, bytes.length - Long.parseLong(m.group(2)));
                to = bytes.length - 1;
            } else {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(m.group(2)));
            }
            if (from >= bytes.length || from > to) {
                return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
            }
            return new MockResponse().setResponseCode(206).setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes")
                    .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                    .setBody(new Buffer().write(bytes, (int) from, (int) (to - from + 1)));
        }
        return new MockResponse().setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes")
                .setBody(new Buffer().write(bytes));
    }

    private MockResponse log(Incoming in) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("path", in.path);
        entry.putAll(in.params);
        Long id = tokens.get(in.header("Authorization"));
        if (id != null && users.containsKey(id)) entry.put("phone", users.get(id).phone);
        logs.add(entry);
        return ok("");
    }

    private static final Pattern IP_TEXT = Pattern.compile(
            "(?<![0-9A-Za-z.:])(?:\\d{1,3}(?:\\.\\d{1,3}){3}|[0-9A-Fa-f]{0,4}(?::[0-9A-Fa-f]{0,4}){2,7}(?::\\d{1,3}(?:\\.\\d{1,3}){3})?)(?![0-9A-Za-z.:])");

    /** The IP addresses written in some bytes read as text, in order, once each. */
    static List<String> ipsInText(byte[] bytes) {
        Set<String> found = new LinkedHashSet<>();
        Matcher m = IP_TEXT.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            String ip = IpData.normalize(m.group());
            if (ip != null && !ip.equals("::")) found.add(ip);
        }
        return new ArrayList<>(found);
    }

    private MockResponse ocr(Incoming in, User u) {
        if (!permissions(u).contains("APP_SCAN_IP")) return error(NO_PERMISSION);
        Incoming.Part image = in.part("ocrImage");
        if (image == null) return error("请上传图片");
        List<String> ips = ipsInText(image.bytes);
        if (ips.isEmpty()) ips = ipsInText(BlockFont.read(image.bytes).getBytes(StandardCharsets.ISO_8859_1));
        return ok(ips.isEmpty() ? "" : ips);
    }

    private MockResponse ads(Incoming in) {
        synchronized (lock) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("path", "ads:" + in.path);
            entry.putAll(in.params);
            logs.add(entry);
            return ok(new ArrayList<>(ads));
        }
    }
}

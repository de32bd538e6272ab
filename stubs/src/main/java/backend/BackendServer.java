// Stand-in for the app's own API server (Constant.BASE_URL), which is not available here: a small
// in-memory server answering every endpoint of UserApi, CommonApi, SystemApi, ProjectApi and the
// version check, with fixed content read from resources/backend/data.json.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replies use the envelope of BaseModel: {code, msg, time, data}; code 0 is success (CallBack.kt),
 * any other code is a failure carrying a code from HttpErrorCode where one fits.
 */
public class BackendServer {

    static final int OK = 0, ERR = 10001, LOGIN_ELSEWHERE = 10002, TOKEN_ERROR = 10004, BAD_PARAM = 10007,
            BALANCE_NOT_ENOUGH = 10129, NO_VIP = 10133, NO_AUTH = 10134, LOGIN_BY_SMS = 10205,
            COMPLAINED = 10220, NO_COMPLAINT = 10223, PAY_SIGN_ERROR = 10331;
    static final long TOKEN_LIFE = 30L * 86400, SMS_LIFE = 600;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        long id;
        String username, pwHash, salt, nickname = "", realname = "", mobile, avatar = "", gender = "1", bio = "";
        String payHash = "", paySalt = "", audit = "1", deviceId = "", token;
        BigDecimal money = BigDecimal.ZERO;
        long jointime, logintime, prevtime, expire;
        JsonObject auth, card;
        final List<JsonObject> log = new ArrayList<>();
    }

    final JsonObject data;
    final Path uploadDir;
    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, User> retiredTokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, purpose, expires}
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final Map<Long, JsonObject> complaints = new HashMap<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final List<JsonObject> insurances = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    long seq = 1;

    private BackendServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("backend-uploads");
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() throws IOException {
        http.stop(0);
        try (java.util.stream.Stream<Path> files = Files.list(uploadDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
        }
        Files.delete(uploadDir);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Backend listening on " + s.baseUrl());
    }

    // ---- methods for tests ----

    /** The last SMS code sent to this phone (also once used), or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    /** Credits the user's balance (a recharge that only a test can make). */
    public synchronized void credit(String phone, String amount) {
        User u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        addMoney(u, money(amount), 1, "充值");
    }

    public synchronized String balance(String phone) {
        return fmt(users.get(phone).money);
    }

    /** Finishes the review of a submitted shipper authentication. */
    public synchronized void audit(String phone, boolean pass) {
        User u = users.get(phone);
        if (u == null || !"2".equals(u.audit)) throw new IllegalStateException("no authentication under review");
        // A submitted authentication stays at "2" until this test method is called. No request
        // handled by route ever moves it to "3" or "4".
        u.audit = pass ? "3" : "4";
    }

    /** The trade number of the user's last Alipay/WeChat payment request, or null. */
    public synchronized String lastTradeNo(String phone) {
        String last = null;
        for (JsonObject p : payments.values()) if (p.get("phone").getAsString().equals(phone)) last = s(p, "trade_no");
        return last;
    }

    /** The user's last feedback as JSON (content, images), or null. */
    public synchronized String lastFeedback(String phone) {
        String last = null;
        for (JsonObject f : feedbacks) if (f.get("user_id").getAsLong() == users.get(phone).id) last = f.toString();
        return last;
    }

    /** Sets the newest version that the version check answers for the user app. */
    public synchronized void setNewVersion(String version) {
        data.getAsJsonObject("version").getAsJsonObject("user").addProperty("newversion", version);
    }

    /** Marks a pending Alipay/WeChat payment as paid, as the payment notify would. */
    public synchronized void settle(String tradeNo) {
        JsonObject p = payments.get(tradeNo);
        if (p == null || p.get("paid").getAsBoolean()) throw new IllegalStateException("no pending payment " + tradeNo);
        p.addProperty("paid", true);
        User u = users.get(s(p, "phone"));
        BigDecimal amount = money(s(p, "amount"));
        String kind = s(p, "kind");
        if (kind.equals("recharge")) {
            addMoney(u, amount, 1, ("1".equals(s(p, "method")) ? "支付宝" : "微信") + "充值");
        } else if (kind.equals("order")) {
            JsonObject o = orders.get(p.get("ref").getAsLong());
            o.addProperty("pay_status", "1");
            o.addProperty("pay_method", s(p, "method"));
            o.addProperty("pay_time", "" + now());
        } else {
            JsonObject ins = insurances.get(p.get("ref").getAsInt());
            ins.addProperty("paid", true);
            JsonObject o = orders.get(ins.get("order_id").getAsLong());
            o.addProperty("insurance_status", "1");
            o.addProperty("insurance_fee", s(ins, "insurance_fee"));
        }
    }

    /**
     * Moves an order forward as its driver would, one step at a time up to the given status:
     * take (2), to start (3), arrived (4), loading pictures (6), transport (7), arrived (8),
     * unloading pictures (9), unloading done (10). Steps 5 and 11 on belong to the shipper.
     */
    public synchronized void advanceOrder(String orderId, int status) {
        JsonObject o = orders.get(Long.parseLong(orderId));
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        while (o.get("status").getAsInt() < status) {
            int st = o.get("status").getAsInt();
            if (st == 1) {
                JsonObject d = data.getAsJsonArray("drivers").get(0).getAsJsonObject();
                o.addProperty("driver_user_id", s(d, "id"));
                o.addProperty("deposit", s(data, "driver_deposit"));
            } else if (st == 4) {
                throw new IllegalStateException("the shipper must confirm the freight first");
            } else if (st == 6 && "1".equals(s(o, "pay_type")) && !"1".equals(s(o, "pay_status"))) {
                throw new IllegalStateException("pay-now order not paid");
            } else if (st >= 10) {
                throw new IllegalStateException("status " + st + " is moved by the shipper");
            }
            o.addProperty("status", st == 5 ? 6 : st + 1);
        }
    }

    // ---- HTTP ----

    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject json;
        String token, fileName;
        byte[] file;

        String get(String k) {
            String v = json != null && json.has(k) && !json.get(k).isJsonNull() ? json.get(k).getAsString() : p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String label) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail(BAD_PARAM, label + "不能为空");
            return v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "");
        byte[] body = readAll(ex);
        if (path.startsWith("uploads/")) {
            serveUpload(ex, path.substring(8));
            return;
        }
        String key = path.replace('.', '/');
        JsonObject env;
        int status = 200;
        try {
            Req r = parse(ex, body);
            String[] msg = {"操作成功"};
            JsonElement d;
            synchronized (this) {
                d = route(key, r, msg);
            }
            if (d == null) {
                status = 404;
                throw new Fail(404, "接口不存在");
            }
            env = obj("code", OK, "msg", msg[0], "time", now(), "data", d);
        } catch (Fail f) {
            env = obj("code", f.code, "msg", f.getMessage(), "time", now(), "data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env = obj("code", ERR, "msg", "参数错误", "time", now(), "data", JsonNull.INSTANCE);
        }
        send(ex, status, "application/json; charset=utf-8",
                new GsonBuilder().disableHtmlEscaping().create().toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path f = uploadDir.resolve(name.replaceAll("[^A-Za-z0-9._-]", ""));
        String type = URLConnection.guessContentTypeFromName(name);
        if (Files.isRegularFile(f)) send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
        else send(ex, 404, "text/plain", new byte[0]);
    }

    private Req parse(HttpExchange ex, byte[] body) {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("application/json") && body.length > 0) {
            r.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            Multipart.parse(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                p.put(java.net.URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- routes ----

    private JsonElement route(String key, Req r, String[] msg) {
        if (!key.startsWith("api/v1/")) return null;
        switch (key.substring(7)) {
            // user
            case "common/common/sms": return sendSms(r, msg);
            case "user/user/register_by_sms_pw": return register(r, msg);
            case "user/user/login_by_pw": return loginByPw(r, msg);
            case "user/user/login_by_sms": return loginBySms(r, msg);
            case "user/user/forget_pw": return forgetPw(r, msg);
            case "user/edit_password": return editPw(r, msg);
            case "user/user/info": return userInfo(auth(r));
            case "user/user/modify_info": return modifyInfo(r, msg);
            case "user/user/logout": return logout(r, msg);
            case "user/user/user_role_auth": return roleAuth(r, msg);
            case "common/common/upload": return upload(r, msg);
            // content
            case "common/common/version": return version(r);
            case "common/common/area": return area(r);
            case "common/article/lists": return articles(r);
            case "common/article/detail": return article(r);
            case "common/common/insurance_attr": return data.get("insurance_attr").deepCopy();
            case "common/common/freeback": return feedback(r, msg);
            // orders
            case "user/orders/fee_rules": return feeRule(r);
            case "user/orders/fee_rules_all": return feeRulesAll(r);
            case "user/orders/create": return Orders.create(this, r, msg);
            case "user/orders/lists": return Orders.list(this, r);
            case "user/orders/info": return Orders.view(this, Orders.own(this, r, false));
            case "user/orders/cancel": return Orders.cancel(this, r, msg);
            case "user/orders/del_order": return Orders.delete(this, r, msg);
            case "user/orders/fee_rate": return Orders.feeRate(this, r);
            case "user/orders/fee": return Orders.fee(this, r, msg);
            case "driver/orders/before_loading": return Orders.attach(this, r, msg, 5, "before_loading");
            case "driver/orders/after_unloading": return Orders.attach(this, r, msg, 8, "after_unloading");
            case "user/orders/receiving": return Orders.confirm(this, r, msg, false);
            case "user/orders/confirmation_receipt": return Orders.confirm(this, r, msg, true);
            case "user/user/driver_location": return Orders.driverLocation(this, r);
            case "user/orders/complaint": return Orders.complaint(this, r, msg);
            case "user/orders/complaint_info": return Orders.complaintInfo(this, r);
            case "user/orders/pay": return Orders.payByBalance(this, r, msg);
            case "user/orders/pay_by_wechat": return Orders.payByWechat(this, r);
            case "user/orders/buy_insurance": return Orders.buyInsurance(this, r);
            case "user/orders/insurance_lists": return Orders.insuranceList(this, r);
            // wallet
            case "user/money/balance": return balance(auth(r));
            case "user/money/log": return moneyLog(r);
            case "user/money/withdraw": return withdraw(r, msg);
            case "user/money/pay": return recharge(r);
            case "user/pay_password/set": return setPayPw(r, msg);
            case "user/pay_password/edit": return editPayPw(r, msg);
            case "user/pay_password/forget": return forgetPayPw(r, msg);
            // vip
            case "user/member_card/lists": return vipCards(r);
            case "user/member_card/info": return vipCard(r.need("member_card_id", "会员卡"));
            case "user/member_card/pay": return buyVip(r, msg);
            case "user/user_member_card/my": return myVip(r);
            case "user/user_member_card/info": return myVipInfo(r);
            default:
                // fixed texts and lists named after their endpoint
                String name = key.substring(key.lastIndexOf('/') + 1);
                if (!key.startsWith("api/v1/common/common/")) return null;
                if (data.getAsJsonObject("texts").has(name)) return obj("content", data.getAsJsonObject("texts").get(name));
                return data.getAsJsonObject("lists").has(name) ? lists(list(name)) : null;
        }
    }

    // ---- users ----

    User auth(Req r) {
        if (r.token == null || r.token.isEmpty()) throw new Fail(TOKEN_ERROR, "请先登录");
        User u = tokens.get(r.token);
        if (u == null && retiredTokens.containsKey(r.token)) throw new Fail(LOGIN_ELSEWHERE, "账号已在别处登录");
        if (u == null || u.expire < now()) throw new Fail(TOKEN_ERROR, "登录已失效，请重新登录");
        return u;
    }

    private static String purpose(String type) {
        switch (type) {
            case "register": case "1": return "register";
            case "login": return "login";
            case "reset_password": case "forget_password": case "2": return "password";
            case "3": return "pay_password";
            default: return type;
        }
    }

    private JsonElement sendSms(Req r, String[] msg) {
        String phone = phone(r.get("mobile"));
        String type = r.need("type", "验证码类型");
        if (!type.matches("register|login|reset_password|forget_password|notice|[1-9]|1[01]"))
            throw new Fail(BAD_PARAM, "验证码类型错误");
        String purpose = purpose(type);
        if (purpose.equals("register") && users.containsKey(phone)) throw new Fail(ERR, "该手机号已注册");
        if ((purpose.equals("login") || purpose.equals("password")) && !users.containsKey(phone))
            throw new Fail(ERR, "该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(phone, new String[]{code, purpose, "" + (now() + SMS_LIFE)});
        // No message is sent to the phone. The code only goes to standard output, and lastSmsCode
        // also returns it, so a test must read it from one of those.
        System.out.println("[backend] SMS to " + phone + " (" + type + "): verification code " + code);
        return done(msg, "验证码已发送");
    }

    private void checkSms(String phone, String code, String... purposes) {
        String[] c = sms.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[2]) < now() || !Arrays.asList(purposes).contains(c[1]))
            throw new Fail(ERR, "验证码错误或已过期");
        c[2] = "0"; // used up
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail(BAD_PARAM, "手机号格式不正确");
        return p;
    }

    private String password(String pw) {
        if (pw.length() < 8 || pw.length() > 16) throw new Fail(BAD_PARAM, "请输入8~16位密码");
        return pw;
    }

    private JsonElement register(Req r, String[] msg) {
        String phone = phone(r.get("username"));
        String pw = password(r.get("password"));
        if (users.containsKey(phone)) throw new Fail(ERR, "该手机号已注册");
        checkSms(phone, r.need("verify_code", "验证码"), "register");
        User u = new User();
        u.id = seq++;
        u.username = phone;
        u.mobile = phone;
        u.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
        setPw(u, pw);
        u.jointime = now();
        users.put(phone, u);
        msg[0] = "注册成功";
        return login(u, r.get("device_id"));
    }

    private JsonElement loginByPw(Req r, String[] msg) {
        User u = users.get(phone(r.get("username")));
        if (u == null) throw new Fail(ERR, "该手机号未注册");
        if (!u.pwHash.equals(hash(r.get("password"), u.salt))) throw new Fail(ERR, "密码错误");
        String device = r.get("device_id");
        // A password is not enough on a device other than the last one used: verify by SMS there.
        if (!device.isEmpty() && !u.deviceId.isEmpty() && !device.equals(u.deviceId))
            throw new Fail(LOGIN_BY_SMS, "新设备登录，请使用验证码登录");
        msg[0] = "登录成功";
        return login(u, device);
    }

    private JsonElement loginBySms(Req r, String[] msg) {
        String phone = phone(r.get("username"));
        User u = users.get(phone);
        if (u == null) throw new Fail(ERR, "该手机号未注册");
        checkSms(phone, r.need("verify_code", "验证码"), "login");
        msg[0] = "登录成功";
        return login(u, r.get("device_id"));
    }

    private JsonElement login(User u, String device) {
        if (u.token != null) {
            tokens.remove(u.token);
            retiredTokens.put(u.token, u);
        }
        u.token = rnd(16);
        u.expire = now() + TOKEN_LIFE;
        u.prevtime = u.logintime;
        u.logintime = now();
        if (!device.isEmpty()) u.deviceId = device;
        tokens.put(u.token, u);
        return obj("expiry_time", u.expire, "token", u.token, "user_id", "" + u.id, "username", u.username,
                "realname", u.realname, "mobile", u.mobile, "avatar", u.avatar, "nickname", u.nickname, "status", "normal");
    }

    private void setPw(User u, String pw) {
        u.salt = rnd(4);
        u.pwHash = hash(pw, u.salt);
    }

    private JsonElement forgetPw(Req r, String[] msg) {
        String phone = phone(r.get("username"));
        String pw = password(r.get("password"));
        User u = users.get(phone);
        if (u == null) throw new Fail(ERR, "该手机号未注册");
        checkSms(phone, r.need("verify_code", "验证码"), "password");
        setPw(u, pw);
        return done(msg, "密码已重置，请重新登录");
    }

    private JsonElement editPw(Req r, String[] msg) {
        User u = auth(r);
        if (!u.pwHash.equals(hash(r.get("old_password"), u.salt))) throw new Fail(ERR, "原密码错误");
        String pw = password(r.get("password"));
        if (!pw.equals(r.get("repassword"))) throw new Fail(BAD_PARAM, "两次输入的密码不一致");
        setPw(u, pw);
        return done(msg, "密码修改成功");
    }

    private JsonElement logout(Req r, String[] msg) {
        User u = auth(r);
        tokens.remove(u.token);
        u.token = null;
        return done(msg, "已退出登录");
    }

    JsonObject userInfo(User u) {
        return obj("id", "" + u.id, "username", u.username, "nickname", u.nickname, "mobile", u.mobile, "avatar", u.avatar,
                "gender", u.gender, "bio", u.bio, "money", fmt(u.money), "prevtime", u.prevtime, "logintime", u.logintime,
                "jointime", u.jointime, "loginip", "127.0.0.1", "joinip", "127.0.0.1", "status", "normal", "realname", u.realname,
                "pay_password", u.payHash, "pay_salt", u.paySalt, "user_role", "shipper", "audit_status", u.audit,
                "token", u.token, "user_id", u.id, "createtime", u.logintime, "expiretime", u.expire,
                "expires_in", u.expire - now(), "license_plate", "");
    }

    private JsonElement modifyInfo(Req r, String[] msg) {
        User u = auth(r);
        String nickname = r.need("nickname", "昵称"), gender = r.get("gender");
        if (!gender.matches("[12]")) throw new Fail(BAD_PARAM, "性别错误");
        if (!r.get("mobile").isEmpty()) u.mobile = phone(r.get("mobile"));
        u.nickname = nickname;
        u.realname = r.get("realname");
        u.avatar = r.get("avatar");
        u.gender = gender;
        u.bio = r.get("bio");
        return done(msg, "修改成功");
    }

    private JsonElement roleAuth(Req r, String[] msg) {
        User u = auth(r);
        if (u.audit.equals("2")) throw new Fail(ERR, "认证资料审核中，请耐心等待");
        if (u.audit.equals("3")) throw new Fail(ERR, "您已通过认证");
        JsonObject a = new JsonObject();
        String[][] fields = {{"realname", "真实姓名"}, {"id_card_number", "身份证号"}, {"company_name", "公司名称"},
                {"address", "公司地址"}, {"avatar", "头像"}, {"id_card_front", "身份证正面照"},
                {"id_card_back", "身份证反面照"}, {"business_license", "营业执照"}};
        for (String[] f : fields) a.addProperty(f[0], r.need(f[0], f[1]));
        if (!s(a, "id_card_number").matches("\\d{17}[\\dXx]")) throw new Fail(BAD_PARAM, "身份证号格式不正确");
        u.auth = a;
        u.realname = s(a, "realname");
        u.audit = "2";
        return done(msg, "提交成功，请等待审核");
    }

    private JsonElement upload(Req r, String[] msg) {
        auth(r);
        if (r.file == null || r.file.length == 0) throw new Fail(BAD_PARAM, "请选择上传文件");
        String ext = r.fileName == null ? "" : r.fileName.replaceAll("^.*?((\\.[A-Za-z0-9]{1,5})?)$", "$1");
        String name = rnd(8) + ext.toLowerCase();
        try {
            Files.write(uploadDir.resolve(name), r.file);
        } catch (IOException e) {
            throw new Fail(ERR, "上传失败");
        }
        msg[0] = "上传成功";
        return obj("url", baseUrl() + "uploads/" + name);
    }

    private JsonElement feedback(Req r, String[] msg) {
        User u = auth(r);
        feedbacks.add(obj("user_id", u.id, "content", r.need("content", "反馈内容"), "images", stringList(r.get("image")),
                "create_time", now()));
        return done(msg, "感谢您的反馈");
    }

    // ---- content ----

    private JsonElement version(Req r) {
        String type = r.get("type").isEmpty() ? "user" : r.get("type");
        JsonObject v = data.getAsJsonObject("version").getAsJsonObject(type);
        if (v == null) throw new Fail(BAD_PARAM, "未知的应用类型");
        v = v.deepCopy();
        v.addProperty("downloadurl", baseUrl() + s(v, "downloadurl"));
        return v;
    }

    private JsonElement area(Req r) {
        long pid = r.get("area_id").isEmpty() ? 0 : Long.parseLong(r.get("area_id"));
        JsonArray l = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("areas")) if (e.getAsJsonObject().get("pid").getAsLong() == pid) l.add(e);
        return lists(l);
    }

    private JsonElement articles(Req r) {
        JsonArray l = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!r.get("category_id").isEmpty() && !s(a, "category_id").equals(r.get("category_id"))) continue;
            l.add(obj("article_id", a.get("article_id"), "title", a.get("title"), "create_time", a.get("create_time")));
        }
        return page(l, r);
    }

    private JsonElement article(Req r) {
        for (JsonElement e : data.getAsJsonArray("articles"))
            if (s(e.getAsJsonObject(), "article_id").equals(r.get("article_id"))) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("create_time", s(a, "create_time"));
                return a;
            }
        throw new Fail(BAD_PARAM, "文章不存在");
    }

    /** The rule for the city, else the one for the whole province (city_id 0), else null. */
    JsonObject findRule(String province, String city, String model, String spec) {
        JsonObject provinceRule = null;
        for (JsonElement e : data.getAsJsonArray("fee_rules")) {
            JsonObject f = e.getAsJsonObject();
            if (!s(f, "province_id").equals(province) || !s(f, "car_model").equals(model) || !s(f, "car_spec").equals(spec))
                continue;
            if (s(f, "city_id").equals(city)) return f;
            if (s(f, "city_id").equals("0")) provinceRule = f;
        }
        return provinceRule;
    }

    private JsonElement feeRule(Req r) {
        JsonObject f = findRule(r.get("province_id"), r.get("city_id"), r.get("car_model"), r.get("car_spec"));
        if (f == null) throw new Fail(BAD_PARAM, "该地区暂未开通此车型");
        JsonObject rules = new JsonObject();
        for (String k : new String[]{"starting_km", "starting_fee", "duration_fee", "subsection_fee"}) rules.add(k, f.get(k));
        return obj("rules", rules);
    }

    private JsonElement feeRulesAll(Req r) {
        JsonArray l = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fee_rules")) {
            JsonObject f = e.getAsJsonObject();
            String id = s(f, "car_model") + "-" + s(f, "car_spec");
            if (seen.contains(id) || findRule(r.get("province_id"), r.get("city_id"), s(f, "car_model"), s(f, "car_spec")) == null)
                continue;
            seen.add(id);
            l.add(obj("id", id));
        }
        return lists(l);
    }

    /** Freight for a distance under a rule, computed as FeeCalculateManage does, cut to cents. */
    static BigDecimal freight(JsonObject rule, BigDecimal km) {
        BigDecimal startKm = new BigDecimal(s(rule, "starting_km")), fee = new BigDecimal(s(rule, "starting_fee"));
        if (km.compareTo(startKm) <= 0) return fee.setScale(2, RoundingMode.DOWN);
        BigDecimal passed = BigDecimal.ZERO;
        String lastEnd = s(rule, "starting_km");
        for (JsonElement e : rule.getAsJsonArray("subsection_fee")) {
            JsonObject sub = e.getAsJsonObject();
            BigDecimal min = new BigDecimal(s(sub, "min")), max = new BigDecimal(s(sub, "max")), rate = new BigDecimal(s(sub, "fee"));
            if (km.compareTo(min) >= 0 && km.compareTo(max) <= 0)
                return fee.add(passed).add(km.subtract(min).multiply(rate)).setScale(2, RoundingMode.DOWN);
            passed = passed.add(max.subtract(min).multiply(rate));
            lastEnd = s(sub, "max");
        }
        String rate = s(rule, "duration_fee").isEmpty() ? "0" : s(rule, "duration_fee");
        return fee.add(passed).add(km.subtract(new BigDecimal(lastEnd)).multiply(new BigDecimal(rate))).setScale(2, RoundingMode.DOWN);
    }

    // ---- wallet ----

    void addMoney(User u, BigDecimal amount, int type, String memo) {
        String before = fmt(u.money);
        u.money = u.money.add(amount);
        u.log.add(0, obj("balance_id", seq++, "type", type, "money", fmt(amount.abs()), "before", before,
                "after", fmt(u.money), "create_time", "" + now(), "memo", memo));
    }

    /** Takes an amount from the balance as an expenditure, or fails with 10129. */
    void spend(User u, BigDecimal amount, String memo) {
        if (u.money.compareTo(amount) < 0) throw new Fail(BALANCE_NOT_ENOUGH, "余额不足，请先充值");
        addMoney(u, amount.negate(), 4, memo);
    }

    void checkPayPw(User u, String pw) {
        if (u.payHash.isEmpty()) throw new Fail(ERR, "请先设置支付密码");
        if (!u.payHash.equals(hash(pw, u.paySalt))) throw new Fail(ERR, "支付密码错误");
    }

    private JsonElement balance(User u) {
        return obj("balance", fmt(u.money), "withdraw_time", data.get("withdraw_time"), "withdraw_money", fmt(u.money));
    }

    private JsonElement moneyLog(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject e : auth(r).log) l.add(e);
        return page(l, r);
    }

    private JsonElement withdraw(Req r, String[] msg) {
        User u = auth(r);
        BigDecimal amount = money(r.get("amount"));
        String account = r.need("account", "卡号"), bank = r.need("bank", "银行名称");
        if (amount.signum() <= 0) throw new Fail(BAD_PARAM, "提现金额必须大于0");
        if (amount.compareTo(u.money) > 0) throw new Fail(ERR, "提现金额超过可提现余额");
        // The balance is debited at once and the entry is logged as type 2. No transfer to the
        // given bank account takes place, and no separate review of the request exists.
        addMoney(u, amount.negate(), 2, "提现至" + bank + "(尾号" + account.substring(Math.max(0, account.length() - 4)) + ")");
        return done(msg, "提现申请已提交");
    }

    private JsonElement recharge(Req r) {
        User u = auth(r);
        BigDecimal amount;
        try {
            amount = money(r.get("amount"));
        } catch (Fail f) {
            throw new Fail(PAY_SIGN_ERROR, "充值金额错误");
        }
        String method = r.get("pay_method").isEmpty() ? "2" : r.get("pay_method");
        if (amount.signum() <= 0 || !method.matches("[12]")) throw new Fail(PAY_SIGN_ERROR, "获取支付信息失败");
        return obj("sign", wxSign(pending(u, "recharge", method, amount, null), false));
    }

    String pending(User u, String kind, String method, BigDecimal amount, Object ref) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (seq++);
        payments.put(no, obj("trade_no", no, "phone", u.username, "kind", kind, "method", method, "amount", fmt(amount),
                "paid", false, "ref", "" + ref));
        // No payment provider is contacted. The trade stays unpaid, and no balance, order or
        // insurance changes, until settle is called with this trade number.
        System.out.println("[backend] " + kind + " payment " + no + " of " + fmt(amount) + " awaits payment");
        return no;
    }

    /** WeChat app-pay parameters for a trade; the insurance reply uses camel-cased names. */
    JsonObject wxSign(String tradeNo, boolean camel) {
        JsonObject pay = data.getAsJsonObject("pay");
        long ts = now();
        String nonce = hash(tradeNo, "nonce").substring(0, 16);
        // The prepay id is made from the trade number and is not issued by WeChat. The sign is
        // SHA-256 over the key followed by the parameter string, so only this server's own scheme
        // produces it.
        String prepay = "wx" + tradeNo;
        String sign = hash("appid=" + s(pay, "wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(pay, "wx_partnerid") + "&prepayid=" + prepay + "&timestamp=" + ts, s(pay, "key")).toUpperCase();
        return obj(camel ? "appId" : "appid", s(pay, "wx_appid"), camel ? "mid" : "partnerid", s(pay, "wx_partnerid"),
                camel ? "nonceStr" : "noncestr", nonce, camel ? "prepayId" : "prepayid", prepay, "sign", sign,
                camel ? "timeStamp" : "timestamp", ts);
    }

    /** Alipay order string, '&' sent HTML-escaped as the app expects. */
    String aliSign(String tradeNo, BigDecimal amount, String subject) {
        JsonObject pay = data.getAsJsonObject("pay");
        String content = "app_id=" + s(pay, "ali_app_id") + "&biz_content={\"out_trade_no\":\"" + tradeNo
                + "\",\"total_amount\":\"" + fmt(amount) + "\",\"subject\":\"" + subject + "\"}&charset=utf-8&method=alipay.trade.app.pay";
        // The signature is the same SHA-256 hash with the configured key, not an Alipay key
        // signature. The order string is built only for the app to parse.
        return (content + "&sign=" + hash(content, s(pay, "key"))).replace("&", "&amp;");
    }

    private static String payPw(String pw, String re) {
        if (!pw.matches("\\d{6}")) throw new Fail(BAD_PARAM, "支付密码为6位数字");
        if (!pw.equals(re)) throw new Fail(BAD_PARAM, "两次输入的密码不一致");
        return pw;
    }

    private void putPayPw(User u, String pw) {
        u.paySalt = rnd(4);
        u.payHash = hash(pw, u.paySalt);
    }

    private JsonElement setPayPw(Req r, String[] msg) {
        User u = auth(r);
        String pw = payPw(r.get("password"), r.get("repassword"));
        if (!u.payHash.isEmpty()) throw new Fail(ERR, "已设置支付密码");
        putPayPw(u, pw);
        return done(msg, "支付密码设置成功");
    }

    private JsonElement editPayPw(Req r, String[] msg) {
        User u = auth(r);
        if (u.payHash.isEmpty()) throw new Fail(ERR, "请先设置支付密码");
        if (!u.payHash.equals(hash(r.get("old_password"), u.paySalt))) throw new Fail(ERR, "原支付密码错误");
        putPayPw(u, payPw(r.get("password"), r.get("repassword")));
        return done(msg, "支付密码修改成功");
    }

    private JsonElement forgetPayPw(Req r, String[] msg) {
        User u = auth(r);
        String pw = payPw(r.get("password"), r.get("repassword"));
        if (!u.username.equals(r.get("username"))) throw new Fail(BAD_PARAM, "手机号与当前账号不符");
        checkSms(u.username, r.need("verify_code", "验证码"), "password", "pay_password");
        putPayPw(u, pw);
        return done(msg, "支付密码重置成功");
    }

    // ---- vip ----

    private JsonElement vipCards(Req r) {
        JsonArray l = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vip_cards")) l.add(vipCard(s(e.getAsJsonObject(), "member_card_id")));
        JsonObject o = page(l, r);
        o.remove("page");
        return o;
    }

    private JsonObject vipCard(String id) {
        for (JsonElement e : data.getAsJsonArray("vip_cards"))
            if (s(e.getAsJsonObject(), "member_card_id").equals(id)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("user_member_card_id", "0");
                return c;
            }
        throw new Fail(BAD_PARAM, "会员卡不存在");
    }

    private JsonObject activeCard(User u) {
        if (u.card == null || u.card.get("expiry_time").getAsLong() < now()) throw new Fail(NO_VIP, "未购买VIP套餐");
        return u.card;
    }

    private JsonElement buyVip(Req r, String[] msg) {
        User u = auth(r);
        JsonObject c = vipCard(r.need("member_card_id", "会员卡"));
        spend(u, money(s(c, "pay_price")), "购买" + s(c, "name"));
        long days = Long.parseLong(s(c, "days"));
        boolean renew = u.card != null && u.card.get("expiry_time").getAsLong() >= now()
                && s(u.card, "member_card_id").equals(s(c, "member_card_id"));
        if (renew) {
            u.card.addProperty("expiry_time", "" + (u.card.get("expiry_time").getAsLong() + days * 86400));
            u.card.addProperty("surplus_number", "" + (u.card.get("surplus_number").getAsLong() + Long.parseLong(s(c, "number"))));
        } else {
            long id = seq++;
            u.card = obj("id", "" + id, "member_card_id", s(c, "member_card_id"), "number", String.format("VIP%08d", id),
                    "expiry_time", "" + (now() + days * 86400), "surplus_number", s(c, "number"));
        }
        return done(msg, renew ? "续费成功" : "开通成功");
    }

    private JsonElement myVip(Req r) {
        JsonObject card = activeCard(auth(r));
        JsonObject c = vipCard(s(card, "member_card_id"));
        JsonObject o = new JsonObject();
        o.add("id", card.get("id"));
        for (String k : new String[]{"name", "desc", "original_price", "pay_price", "days"}) o.add(k, c.get(k));
        for (String k : new String[]{"number", "expiry_time", "surplus_number"}) o.add(k, card.get(k));
        return o;
    }

    private JsonElement myVipInfo(Req r) {
        JsonObject card = activeCard(auth(r));
        if (!s(card, "id").equals(r.get("user_member_card_id"))) throw new Fail(BAD_PARAM, "会员卡不存在");
        JsonObject c = vipCard(s(card, "member_card_id"));
        c.add("user_member_card_id", card.get("id"));
        return c;
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "金额格式不正确");
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    JsonArray list(String name) {
        return data.getAsJsonObject("lists").getAsJsonArray(name);
    }

    static JsonObject lists(JsonElement l) {
        return obj("lists", l.deepCopy());
    }

    /** One page of a list with the PageBean that FrameListFragment reads. */
    static JsonObject page(JsonArray all, Req r) {
        int page = r.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
        int size = r.get("page_size").isEmpty() ? 20 : Math.max(1, Integer.parseInt(r.get("page_size")));
        JsonArray l = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) l.add(all.get(i));
        return obj("page", obj("total_page", Math.max(1, (all.size() + size - 1) / size), "cur_page", "" + page,
                "total", all.size(), "page_size", "" + size), "lists", l);
    }

    /** A JSON array of strings sent as text; empty text gives an empty list. */
    static JsonArray stringList(String v) {
        if (v.isEmpty()) return new JsonArray();
        try {
            return new JsonParser().parse(v).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(BAD_PARAM, "图片参数格式不正确");
        }
    }

    static JsonObject done(String[] msg, String text) {
        msg[0] = text;
        return new JsonObject();
    }

    /** Builds an object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private String rnd(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String hash(String v, String salt) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + v).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}

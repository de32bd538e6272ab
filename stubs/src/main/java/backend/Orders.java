// Stand-in for the app's own API server: the order, payment and insurance endpoints of
// BackendServer. Orders are kept as JSON objects with the field names of OrderDetailsModel.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.BackendServer.BAD_PARAM;
import static backend.BackendServer.COMPLAINED;
import static backend.BackendServer.ERR;
import static backend.BackendServer.NO_AUTH;
import static backend.BackendServer.NO_COMPLAINT;
import static backend.BackendServer.done;
import static backend.BackendServer.fmt;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.s;

final class Orders {

    private Orders() {
    }

    static final String[] REQUEST_FIELDS = {"start_location", "start_lng", "start_lat", "start_province_id", "start_province",
            "start_city_id", "start_city", "start_area_id", "start_area", "start_address", "end_location", "end_lng", "end_lat",
            "end_province_id", "end_province", "end_city_id", "end_city", "end_area_id", "end_area", "end_address",
            "loading_time", "unloading_time", "goods_desc", "goods_valuation", "goods_weight", "goods_volume", "consignee",
            "consignee_tel", "handling_mode", "shipper", "days", "remark", "car_model", "car_spec", "car_length_text",
            "car_use_type", "km", "pay_type"};

    static JsonElement create(BackendServer b, Req r, String[] msg) {
        User u = b.auth(r);
        JsonObject o = new JsonObject();
        for (String k : REQUEST_FIELDS) o.addProperty(k, r.get(k));
        String[][] required = {{"start_province_id", "装货地址"}, {"start_address", "装货地址"}, {"end_province_id", "卸货地址"},
                {"end_address", "卸货地址"}, {"goods_desc", "货物名称"}, {"consignee", "收货人"}, {"consignee_tel", "收货人电话"},
                {"handling_mode", "装卸方式"}, {"car_model", "车型"}, {"car_spec", "车长"}, {"shipper", "托运人"}, {"pay_type", "结算方式"}};
        for (String[] f : required) r.need(f[0], f[1]);
        if (!r.get("consignee_tel").matches("1\\d{10}")) throw new Fail(BAD_PARAM, "收货人电话格式不正确");
        boolean modeOk = false;
        for (JsonElement e : b.list("handling_mode")) modeOk |= s(e.getAsJsonObject(), "id").equals(r.get("handling_mode"));
        if (!modeOk) throw new Fail(BAD_PARAM, "装卸方式不存在");
        if (!r.get("pay_type").matches("[12]")) throw new Fail(BAD_PARAM, "结算方式错误");
        if (r.get("pay_type").equals("2")) {
            if (!u.audit.equals("3")) throw new Fail(NO_AUTH, "到付需先通过货主认证");
            if (!r.get("days").matches("[1-9]\\d*")) throw new Fail(BAD_PARAM, "请填写到付天数");
        }
        BigDecimal km = money(r.get("km").isEmpty() ? "0" : r.get("km"));
        if (km.signum() <= 0) throw new Fail(BAD_PARAM, "里程数错误");
        JsonObject rule = b.findRule(r.get("start_province_id"), r.get("start_city_id"), r.get("car_model"), r.get("car_spec"));
        if (rule == null) throw new Fail(BAD_PARAM, "该地区暂未开通此车型");
        JsonObject att = attachment(r.get("goods_attachment"));
        long id = b.seq++;
        o.addProperty("id", "" + id);
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%08d", id));
        o.addProperty("user_id", "" + u.id);
        o.addProperty("reference_amount", fmt(BackendServer.freight(rule, km)));
        o.addProperty("status", 1);
        o.addProperty("create_time", "" + now());
        String[] initial = {"driver_user_id", "0", "pay_status", "2", "pay_method", "", "pay_time", "0", "deposit", "0.00",
                "base_amount", "0.00", "receipt_amount", "0.00", "pay_amount", "0.00", "insurance_fee", "0.00",
                "insurance_status", "2", "user_complaint", "2", "driver_complaint", "2", "delete_time", "0"};
        for (int i = 0; i < initial.length; i += 2) o.addProperty(initial[i], initial[i + 1]);
        o.add("goods_attachment", att);
        for (String k : new String[]{"before_loading", "after_unloading", "complete_unloading"}) o.add(k, attachment(""));
        b.orders.put(id, o);
        msg[0] = "发布成功";
        return obj("order_id", "" + id);
    }

    /** Image and video URL lists sent as JSON text (UploadGoodsPicturesBean). */
    static JsonObject attachment(String json) {
        JsonObject sent;
        try {
            sent = json.isEmpty() ? new JsonObject() : new com.google.gson.JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(BAD_PARAM, "货物附件格式不正确");
        }
        return obj("images", sent.has("images") ? sent.get("images") : new JsonArray(),
                "video", sent.has("video") ? sent.get("video") : new JsonArray());
    }

    /** The caller's order named by order_id; deleted orders count as missing unless asked for. */
    static JsonObject own(BackendServer b, Req r, boolean withDeleted) {
        User u = b.auth(r);
        JsonObject o = null;
        try {
            o = b.orders.get(Long.parseLong(r.get("order_id")));
        } catch (NumberFormatException ignored) {
        }
        if (o == null || !s(o, "user_id").equals("" + u.id) || (!withDeleted && !s(o, "delete_time").equals("0")))
            throw new Fail(BAD_PARAM, "订单不存在");
        return o;
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    static JsonObject view(BackendServer b, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("order_id", s(o, "id"));
        User u = null;
        for (User x : b.users.values()) if (s(o, "user_id").equals("" + x.id)) u = x;
        v.add("user_info", obj("id", "" + u.id, "nickname", u.nickname, "realname", u.realname, "avatar", u.avatar,
                "mobile", u.mobile, "gender_text", u.gender.equals("2") ? "女" : "男", "prevtime_text", date(u.prevtime),
                "logintime_text", date(u.logintime), "jointime_text", date(u.jointime), "status_text", "正常"));
        JsonObject di = new JsonObject();
        JsonObject d = driver(b, s(o, "driver_user_id"));
        for (String k : new String[]{"nickname", "realname", "avatar", "mobile", "license_plate", "gender_text"})
            di.addProperty(k, d == null ? "" : s(d, k));
        for (String k : new String[]{"prevtime_text", "logintime_text", "jointime_text"}) di.addProperty(k, "");
        di.addProperty("status_text", d == null ? "" : "正常");
        v.add("driver_info", di);
        return v;
    }

    static JsonObject driver(BackendServer b, String id) {
        for (JsonElement e : b.data.getAsJsonArray("drivers")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static String date(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    /** List type 1: waiting for a driver, 2: under way, 3: completed, 4: cancelled or closed. */
    static JsonElement list(BackendServer b, Req r) {
        User u = b.auth(r);
        String type = r.get("status");
        if (!type.matches("[1-4]")) throw new Fail(BAD_PARAM, "订单类型错误");
        JsonArray all = new JsonArray();
        Long[] ids = b.orders.keySet().toArray(new Long[0]);
        for (int i = ids.length - 1; i >= 0; i--) {
            JsonObject o = b.orders.get(ids[i]);
            int st = status(o);
            int t = st == 1 ? 1 : st <= 12 ? 2 : st == 13 ? 3 : 4;
            if (s(o, "user_id").equals("" + u.id) && s(o, "delete_time").equals("0") && type.equals("" + t)) all.add(view(b, o));
        }
        return BackendServer.page(all, r);
    }

    static JsonElement cancel(BackendServer b, Req r, String[] msg) {
        JsonObject o = own(b, r, false);
        if (status(o) != 1) throw new Fail(ERR, status(o) >= 13 ? "订单已结束，不能取消" : "司机已接单，订单不能取消");
        o.addProperty("status", 14);
        return done(msg, "订单已取消");
    }

    static JsonElement delete(BackendServer b, Req r, String[] msg) {
        JsonObject o = own(b, r, false);
        if (status(o) < 13) throw new Fail(ERR, "进行中的订单不能删除");
        o.addProperty("delete_time", "" + now());
        return done(msg, "删除成功");
    }

    static JsonElement feeRate(BackendServer b, Req r) {
        own(b, r, false);
        return obj("rate", b.data.get("receipt_deposit_rate"));
    }

    /** The shipper confirms the real freight once the driver has arrived at the loading place. */
    static JsonElement fee(BackendServer b, Req r, String[] msg) {
        JsonObject o = own(b, r, false);
        if (status(o) != 4) throw new Fail(ERR, "司机到达装货地后才能确认运费");
        BigDecimal fee = money(r.get("fee"));
        if (fee.signum() <= 0) throw new Fail(BAD_PARAM, "运费必须大于0");
        BigDecimal rate = new BigDecimal(s(b.data, "receipt_deposit_rate")).divide(new BigDecimal(100), 3, RoundingMode.UP);
        BigDecimal receipt = fee.multiply(rate).setScale(2, RoundingMode.DOWN);
        o.addProperty("pay_amount", fmt(fee));
        o.addProperty("receipt_amount", fmt(receipt));
        o.addProperty("base_amount", fmt(fee.subtract(receipt)));
        o.addProperty("status", 5);
        return done(msg, "运费已确认");
    }

    /** Goods pictures before loading (from status 5) or after unloading (from status 8). */
    static JsonElement attach(BackendServer b, Req r, String[] msg, int from, String field) {
        JsonObject o = own(b, r, false);
        if (status(o) != from) throw new Fail(ERR, "当前订单状态不能上传货物附件");
        o.add(field, attachment(r.need("goods_attachment", "货物附件")));
        o.addProperty("status", from + 1);
        return done(msg, "上传成功");
    }

    /** Confirming the goods needs paid freight; confirming the receipt (12) settles and completes it (13). */
    static JsonElement confirm(BackendServer b, Req r, String[] msg, boolean receipt) {
        JsonObject o = own(b, r, false);
        if (status(o) != (receipt ? 11 : 10)) throw new Fail(ERR, receipt ? "确认收货后才能确认回单" : "卸货完成后才能确认收货");
        if (!s(o, "pay_status").equals("1")) throw new Fail(ERR, "请先支付运费");
        o.addProperty("status", receipt ? 13 : 11);
        return done(msg, receipt ? "已确认回单" : "已确认收货");
    }

    /** The driver is placed by the state of the order he carries for this user. */
    static JsonElement driverLocation(BackendServer b, Req r) {
        User u = b.auth(r);
        JsonObject d = driver(b, r.get("user_id")), carried = null;
        for (JsonObject o : b.orders.values())
            if (s(o, "user_id").equals("" + u.id) && s(o, "driver_user_id").equals(r.get("user_id")) && status(o) >= 2 && status(o) <= 12)
                carried = o;
        if (d == null || carried == null) throw new Fail(BAD_PARAM, "司机不存在或未在运输中");
        int st = status(carried);
        String lat, lng, place;
        if (st == 7) {
            lat = mid(s(carried, "start_lat"), s(carried, "end_lat"));
            lng = mid(s(carried, "start_lng"), s(carried, "end_lng"));
            place = "运输途中";
        } else {
            String p = st < 7 ? "start" : "end";
            lat = s(carried, p + "_lat");
            lng = s(carried, p + "_lng");
            place = s(carried, p + "_province") + s(carried, p + "_city") + s(carried, p + "_area") + s(carried, p + "_address");
        }
        JsonArray a = new JsonArray();
        a.add(obj("lat", lat, "lng", lng, "location", place, "mobile", s(d, "mobile"), "avatar", s(d, "avatar")));
        return BackendServer.lists(a);
    }

    private static String mid(String a, String c) {
        return money(a).add(money(c)).divide(new BigDecimal(2), 6, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonElement complaint(BackendServer b, Req r, String[] msg) {
        JsonObject o = own(b, r, false);
        long id = o.get("id").getAsLong();
        if (b.complaints.containsKey(id)) throw new Fail(COMPLAINED, "该订单已投诉");
        if (status(o) != 13 || !s(o, "pay_status").equals("1")) throw new Fail(ERR, "订单完成后才能投诉");
        JsonObject label = null;
        for (JsonElement e : b.list("user_complaint_label"))
            if (s(e.getAsJsonObject(), "id").equals(r.get("complaint_label_id"))) label = e.getAsJsonObject();
        if (label == null) throw new Fail(BAD_PARAM, "请选择投诉类型");
        b.complaints.put(id, obj("id", "" + b.seq++, "user_id", s(o, "user_id"), "order_id", s(o, "id"), "status", "1",
                "complaint_label", s(label, "id"), "complaint_label_txt", s(label, "name"),
                "content", r.need("content", "投诉内容"), "images", BackendServer.stringList(r.get("images")),
                "create_time", "" + now()));
        o.addProperty("user_complaint", "1");
        return done(msg, "投诉已提交");
    }

    static JsonElement complaintInfo(BackendServer b, Req r) {
        JsonObject c = b.complaints.get(own(b, r, true).get("id").getAsLong());
        if (c == null) throw new Fail(NO_COMPLAINT, "该订单未投诉");
        return c;
    }

    /** Freight can be paid once confirmed (status 5) and before the order ends. */
    static BigDecimal payable(JsonObject o) {
        if (s(o, "pay_status").equals("1")) throw new Fail(ERR, "订单已支付");
        if (status(o) < 5 || status(o) > 10) throw new Fail(ERR, "当前订单状态不能支付");
        return money(s(o, "pay_amount"));
    }

    static JsonElement payByBalance(BackendServer b, Req r, String[] msg) {
        User u = b.auth(r);
        JsonObject o = own(b, r, false);
        BigDecimal amount = payable(o);
        b.checkPayPw(u, r.get("pay_password"));
        b.spend(u, amount, "支付订单" + s(o, "order_sn") + "运费");
        o.addProperty("pay_status", "1");
        o.addProperty("pay_method", "3");
        o.addProperty("pay_time", "" + now());
        return done(msg, "支付成功");
    }

    static JsonElement payByWechat(BackendServer b, Req r) {
        User u = b.auth(r);
        JsonObject o = own(b, r, false);
        String no = b.pending(u, "order", "2", payable(o), o.get("id").getAsLong());
        return obj("sign", b.wxSign(no, false));
    }

    /** Premium = valuation x each chosen ratio / 100, as the app computes it, rounded half up. */
    static JsonElement buyInsurance(BackendServer b, Req r) {
        User u = b.auth(r);
        JsonObject o = own(b, r, false);
        if (status(o) < 2 || status(o) > 6) throw new Fail(ERR, "司机接单后、装货完成前才能购买保险");
        if (s(o, "insurance_status").equals("1")) throw new Fail(ERR, "该订单已购买保险");
        JsonObject attr = b.data.getAsJsonObject("insurance_attr");
        BigDecimal fee = money(r.need("valuation", "货物估价"));
        if (fee.signum() <= 0) throw new Fail(BAD_PARAM, "货物估价必须大于0");
        boolean needLining = false;
        for (String k : new String[]{"type", "packing", "lining", "category", "route", "vehicle_type"}) {
            if (k.equals("lining") && !needLining) continue;
            JsonObject chosen = null;
            for (JsonElement e : attr.getAsJsonArray(k))
                if (s(e.getAsJsonObject(), "name").equals(r.get(k + "_txt"))) chosen = e.getAsJsonObject();
            if (chosen == null) throw new Fail(BAD_PARAM, "请选择完整的投保信息");
            needLining = chosen.has("need_lining") && chosen.get("need_lining").getAsBoolean();
            fee = fee.multiply(new BigDecimal(s(chosen, "ratio")).divide(new BigDecimal(100), 5, RoundingMode.HALF_UP));
        }
        fee = fee.setScale(2, RoundingMode.HALF_UP);
        if (fee.signum() <= 0) throw new Fail(BAD_PARAM, "保费必须大于0");
        String method = r.get("pay_method");
        if (!method.matches("[12]")) throw new Fail(BAD_PARAM, "请选择支付宝或微信支付");
        JsonObject ins = obj("order_id", s(o, "id"), "insurance_fee", fmt(fee), "paid", false);
        for (String k : new String[]{"type_txt", "packing_txt", "lining_txt", "category_txt", "route_txt", "vehicle_type_txt", "valuation"})
            ins.addProperty(k, r.get(k));
        b.insurances.add(ins);
        String no = b.pending(u, "insurance", method, fee, b.insurances.size() - 1);
        return obj("sign", method.equals("1") ? new com.google.gson.JsonPrimitive(b.aliSign(no, fee, "货物运输保险")) : b.wxSign(no, true));
    }

    static JsonElement insuranceList(BackendServer b, Req r) {
        User u = b.auth(r);
        JsonArray all = new JsonArray();
        for (int i = b.insurances.size() - 1; i >= 0; i--) {
            JsonObject ins = b.insurances.get(i);
            JsonObject o = b.orders.get(ins.get("order_id").getAsLong());
            if (!ins.get("paid").getAsBoolean() || !s(o, "user_id").equals("" + u.id)) continue;
            JsonObject v = view(b, o);
            v.addProperty("insurance_fee", s(ins, "insurance_fee"));
            all.add(v);
        }
        return BackendServer.page(all, r);
    }
}

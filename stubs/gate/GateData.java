// Stand-in for the app's back end: the data (in memory, seeded from /gate/seed.json) and the rules
// of every endpoint that GateServer serves.
package gate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class GateData {

    /** A stored or uploaded file (also a part of a multipart request). */
    static final class Blob {
        String name, filename, type;
        byte[] data;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern RELATIVE = Pattern.compile("today(?:([+-]\\d+))? (\\d{2}:\\d{2})");
    private static final long CODE_LIFE_MS = 5 * 60 * 1000L;
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "driver/login", "driver/checkVersion", "driver/getForgetCode", "driver/updatePwd", "app/user/upload"));
    private static final Set<String> WITH_TOKEN = new HashSet<>(Arrays.asList(
            "driver/updatePassword", "driver/getInfo", "driver/feedback/insertFeedback",
            "driver/feedback/findMessageListApp", "driver/feedback/findMessageApp",
            "app/driverSend/v3/getSendOrderPage", "app/driverSend/v2/updateState",
            "app/driverSend/v3/getOneOrderSend", "app/driverSend/v3/getSendingOrder",
            "app/driverSend/v3/updateFinish", "app/driverSend/updateComment", "app/driverSend/updateheadimg",
            "app/driverSend/v3/uploadVouchers", "app/driverSend/v3/showVouchers", "app/pcar/location",
            "app/orderJudge/v3/getJudgeBaseData", "app/orderJudge/v3/submitJudge",
            "app/orderJudge/v3/showNowOrderJudge", "app/orderJudge/v3/showUserAllOrderJudgeSummary",
            "app/orderJudge/v3/showUserAllOrderJudge"));

    private final SecureRandom random = new SecureRandom();
    private final JSONObject version;
    private final JSONArray rules;
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();   // by phone
    private final Map<Integer, JSONObject> customers = new LinkedHashMap<>();
    private final Map<String, JSONObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();   // by ordersendcarid
    private final Map<Integer, JSONObject> ratings = new LinkedHashMap<>();  // by ordersendcarid
    private final List<JSONObject> messages = new ArrayList<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();             // token -> phone
    private final Map<String, long[]> codes = new HashMap<>();              // phone -> {code, issued ms}
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> filings = new ArrayList<>();
    private int fileSeq;

    GateData() {
        JSONObject seed;
        try (InputStream in = GateData.class.getResourceAsStream("/gate/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("resource /gate/seed.json not found");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            seed = (JSONObject) dates(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8),
                    Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        version = seed.getJSONObject("version");
        rules = seed.getJSONArray("rules");
        for (JSONObject p : objects(seed.getJSONArray("pictures"))) {
            Blob b = new Blob();
            b.name = p.getString("name");
            b.type = "image/png";
            b.data = png(Integer.parseInt(p.getString("color").substring(1), 16), 160, 160);
            files.put(b.name, b);
        }
        for (JSONObject d : objects(seed.getJSONArray("drivers"))) {
            drivers.put(d.getString("phone"), d);
        }
        for (JSONObject c : objects(seed.getJSONArray("customers"))) {
            customers.put(c.getInteger("userid"), c);
        }
        for (JSONObject g : objects(seed.getJSONArray("goods"))) {
            goods.put(g.getString("goodsid"), g);
        }
        for (JSONObject o : objects(seed.getJSONArray("orders"))) {
            orders.put(o.getInteger("ordersendcarid"), o);
        }
        for (JSONObject r : objects(seed.getJSONArray("ratings"))) {
            double total = 0;
            for (JSONObject rule : objects(rules)) {
                total += rule.getDoubleValue("weight") * choice(rule, r.getJSONObject("choices")).getDoubleValue("dimension") / 100;
            }
            r.put("totalscore", r2(total));
            r.put("userid", orders.get(r.getInteger("ordersendcarid")).getInteger("userid"));
            ratings.put(r.getInteger("ordersendcarid"), r);
        }
        messages.addAll(objects(seed.getJSONArray("messages")));
    }

    synchronized Blob file(String name) {
        return files.get(name);
    }

    /** Answers one request: q holds the JSON body or the text parts, parts the file parts. */
    synchronized JSONObject call(String path, JSONObject q, List<Blob> parts, String base) {
        try {
            if (OPEN.contains(path)) {
                switch (path) {
                    case "driver/login": return login(q);
                    case "driver/checkVersion": return checkVersion(q, base);
                    case "driver/getForgetCode": return forgetCode(q);
                    case "driver/updatePwd": return resetPassword(q);
                    default: return userUpload(parts, base);
                }
            }
            if (!WITH_TOKEN.contains(path)) return fail("未知接口");
            String phone = tokens.get(q.getString("token"));
            if (phone == null) return fail("登录已失效，请重新登录");
            JSONObject me = drivers.get(phone);
            switch (path) {
                case "driver/updatePassword": return changePassword(me, q);
                case "driver/getInfo": return info(me, base);
                case "driver/feedback/insertFeedback": return insertFeedback(me, q);
                case "driver/feedback/findMessageListApp": return messageList();
                case "driver/feedback/findMessageApp": return message(q);
                case "app/driverSend/v3/getSendOrderPage": return orderPage(me, q, base);
                case "app/driverSend/v2/updateState": return updateState(me, q);
                case "app/driverSend/v3/getOneOrderSend": return oneOrder(me, q, base);
                case "app/driverSend/v3/getSendingOrder": return sendingOrder(me, base);
                case "app/driverSend/v3/updateFinish": return finish(me, q);
                case "app/driverSend/updateComment": return filing(me, q);
                case "app/driverSend/updateheadimg": return headImage(me, q);
                case "app/driverSend/v3/uploadVouchers": return uploadVouchers(me, q, parts);
                case "app/driverSend/v3/showVouchers": return showVouchers(me, q, base);
                case "app/pcar/location": return location(me, q);
                case "app/orderJudge/v3/getJudgeBaseData": return ok("", rules);
                case "app/orderJudge/v3/submitJudge": return submitJudge(me, q);
                case "app/orderJudge/v3/showNowOrderJudge": return orderJudge(me, q);
                case "app/orderJudge/v3/showUserAllOrderJudgeSummary": return judgeSummary(q);
                default: return judgeList(q);
            }
        } catch (RuntimeException e) {
            return fail("请求数据有误");
        }
    }

    // ---- account ----

    private JSONObject login(JSONObject q) {
        JSONObject d = drivers.get(q.getString("phone"));
        if (d == null || !d.getString("password").equals(q.getString("password"))) return fail("手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.getString("phone"));
        return ok("登录成功", list(obj("token", token, "phone", d.getString("phone"), "drivername", d.getString("name"))));
    }

    private JSONObject checkVersion(JSONObject q, String base) {
        int latest = version.getIntValue("versionCode");
        boolean older = q.getIntValue("version") < latest;
        JSONObject r = ok(older ? url(version.getString("url"), base, "") : "", null);
        r.put("driverUpdate", older && version.getBooleanValue("forced"));
        return r;
    }

    private JSONObject forgetCode(JSONObject q) {
        String phone = q.getString("phone");
        if (!drivers.containsKey(phone)) return fail("该手机号未注册");
        int code = 100000 + random.nextInt(900000);
        codes.put(phone, new long[]{code, System.currentTimeMillis()});
        System.out.println("[gate] 验证码 " + phone + ": " + code + "（5分钟内有效）");
        return ok("验证码已发送", list(code));
    }

    private JSONObject resetPassword(JSONObject q) {
        String phone = q.getString("phone");
        JSONObject d = drivers.get(phone);
        long[] c = codes.get(phone);
        if (d == null) return fail("该手机号未注册");
        if (c == null) return fail("请先获取验证码");
        if (System.currentTimeMillis() - c[1] > CODE_LIFE_MS) return fail("验证码已过期，请重新获取");
        if (!String.valueOf(c[0]).equals(q.getString("code"))) return fail("验证码错误");
        if (!validPassword(q.getString("password"))) return fail("密码须为6-16位字母或数字");
        d.put("password", q.getString("password"));
        codes.remove(phone);
        return ok("密码重置成功，请登录", null);
    }

    private JSONObject changePassword(JSONObject me, JSONObject q) {
        if (!me.getString("password").equals(q.getString("oldpassword"))) return fail("原密码错误");
        if (!validPassword(q.getString("newpassword"))) return fail("密码须为6-16位字母或数字");
        me.put("password", q.getString("newpassword"));
        return ok("密码修改成功，请重新登录", null);
    }

    private JSONObject info(JSONObject me, String base) {
        int num = 0;
        double tons = 0, money = 0;
        for (JSONObject o : orders.values()) {
            if (role(o, me) > 0 && "2".equals(o.getString("state"))) {
                num++;
                tons += o.getDoubleValue("addpetro");
                money += total(o);
            }
        }
        return ok("", list(obj("drivername", me.getString("name"), "phone", me.getString("phone"),
                "headurl", url(me.getString("headurl"), base, "files/"), "num", num,
                "sendpetroton", r2(tons), "totalmoney", r2(money))));
    }

    private JSONObject headImage(JSONObject me, JSONObject q) {
        String headurl = q.getString("headurl");
        if (blank(headurl)) return fail("头像地址为空");
        me.put("headurl", headurl);
        return ok("头像修改成功", null);
    }

    private JSONObject location(JSONObject me, JSONObject q) {
        me.put("lng", q.getString("lng"));
        me.put("lat", q.getString("lat"));
        me.put("locationtime", now());
        return ok("", null);
    }

    private JSONObject insertFeedback(JSONObject me, JSONObject q) {
        String content = q.getString("content");
        if (blank(content)) return fail("反馈内容不能为空");
        feedback.add(obj("phone", me.getString("phone"), "content", content, "time", now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    private JSONObject messageList() {
        JSONArray data = new JSONArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject m = messages.get(i);
            data.add(obj("messageid", m.getString("messageid"), "title", m.getString("title"),
                    "createtime", m.getString("createtime")));
        }
        return ok("", data);
    }

    private JSONObject message(JSONObject q) {
        for (JSONObject m : messages) {
            if (m.getIntValue("messageid") == q.getIntValue("messageid")) {
                return ok("", list(obj("messageid", m.getString("messageid"), "title", m.getString("title"),
                        "content", m.getString("content"), "createtime", m.getString("createtime"))));
            }
        }
        return fail("消息不存在");
    }

    // ---- orders ----

    private JSONObject orderPage(JSONObject me, JSONObject q, String base) {
        final boolean done = "2".equals(q.getString("type"));
        if (!done && !"1".equals(q.getString("type"))) return fail("订单类型有误");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (role(o, me) > 0 && done == "2".equals(o.getString("state"))) {
                mine.add(o);
            }
        }
        final String key = done ? "finishtime" : "createtime";
        mine.sort((a, b) -> a.getString(key).equals(b.getString(key))
                ? b.getInteger("ordersendcarid") - a.getInteger("ordersendcarid") : b.getString(key).compareTo(a.getString(key)));
        JSONArray data = new JSONArray();
        for (JSONObject o : page(mine, q.getIntValue("page"), q.getIntValue("rows"), 5)) {
            data.add(view(o, me, base));
        }
        return ok("", data);
    }

    private JSONObject oneOrder(JSONObject me, JSONObject q, String base) {
        JSONObject o = order(me, q.getIntValue("id"));
        if (o == null) return fail("订单不存在");
        return ok("", list(view(o, me, base)));
    }

    private JSONObject updateState(JSONObject me, JSONObject q) {
        JSONObject o = order(me, q.getIntValue("id"));
        if (o == null) return fail("订单不存在");
        String state = q.getString("state");
        if ("3".equals(state)) {
            if (!"0".equals(o.getString("state"))) return fail("该订单已接单或状态已变化，不能接单");
            o.put("state", "3");
            return ok("接单成功", null);
        }
        if ("1".equals(state)) {
            if (role(o, me) != 2) return fail("只有押运员可以开始配送");
            if (!"3".equals(o.getString("state"))) return fail("当前订单状态不能开始配送");
            o.put("state", "1");
            o.put("sendtime", now());
            return ok("已开始配送", null);
        }
        return fail("不支持的订单状态");
    }

    private JSONObject sendingOrder(JSONObject me, String base) {
        JSONObject found = null;
        for (JSONObject o : orders.values()) {
            if (role(o, me) > 0 && "1".equals(o.getString("state"))
                    && (found == null || o.getString("sendtime").compareTo(found.getString("sendtime")) >= 0)) {
                found = o;
            }
        }
        JSONObject r = ok(found == null ? "暂无配送中的订单" : "", null);
        if (found != null) {
            r.put("obj", view(found, me, base));
        }
        return r;
    }

    private JSONObject finish(JSONObject me, JSONObject q) {
        JSONObject o = order(me, q.getIntValue("id"));
        if (o == null) return fail("订单不存在");
        if (role(o, me) != 2) return fail("只有押运员可以确认送达");
        if (!"1".equals(o.getString("state"))) return fail("订单不在配送中");
        String address = q.getString("actualaddress");
        o.put("state", "2");
        o.put("finishtime", now());
        o.put("remark", q.getString("remark") == null ? "" : q.getString("remark"));
        o.put("actualaddress", blank(address) ? customer(o).getString("addr") : address);
        return ok("确认送达成功", null);
    }

    private JSONObject filing(JSONObject me, JSONObject q) {
        JSONObject o = order(me, q.getIntValue("id"));
        if (o == null) return fail("订单不存在");
        String comment = q.getString("comment");
        if (blank(comment)) return fail("报备内容不能为空");
        filings.add(obj("ordersendcarid", o.getInteger("ordersendcarid"), "phone", me.getString("phone"),
                "comment", comment, "image", q.getString("image"), "time", now()));
        return ok("报备成功", null);
    }

    // ---- vouchers and uploads ----

    private JSONObject uploadVouchers(JSONObject me, JSONObject q, List<Blob> parts) {
        JSONObject o = order(me, q.getIntValue("ordersendcarid"));
        if (o == null) return fail("订单不存在");
        if (!"2".equals(o.getString("state"))) return fail("订单未完成，不能上传凭证");
        JSONArray names = new JSONArray();
        for (Blob b : parts) {
            if ("Files".equals(b.name)) {
                names.add(store(b, "v" + o.getInteger("ordersendcarid") + "-"));
            }
        }
        if (names.isEmpty()) return fail("请选择凭证图片");
        JSONObject old = o.getJSONObject("voucher");
        if (old != null) {
            for (Object name : old.getJSONArray("files")) {
                files.remove(name);
            }
        }
        String sample = q.getString("oilsamplenum");
        o.put("voucher", obj("oilsamplenum", sample == null ? "" : sample, "files", names));
        return ok("上传成功", null);
    }

    private JSONObject showVouchers(JSONObject me, JSONObject q, String base) {
        JSONObject o = order(me, q.getIntValue("ordersendcarid"));
        if (o == null) return fail("订单不存在");
        JSONObject v = o.getJSONObject("voucher");
        if (v == null) return fail("该订单尚未上传凭证");
        JSONArray urls = new JSONArray();
        for (Object name : v.getJSONArray("files")) {
            urls.add(obj("voucherurl", name));
        }
        return ok("", list(obj("oilsamplenum", v.getString("oilsamplenum"), "serverurl", base + "files/",
                "voucherurls", urls)));
    }

    private JSONObject userUpload(List<Blob> parts, String base) {
        for (Blob b : parts) {
            if ("imagefile".equals(b.name)) return ok("上传成功", list(obj("image", base + "files/" + store(b, "u"))));
        }
        return fail("没有收到图片");
    }

    private String store(Blob b, String prefix) {
        String tail = b.filename == null ? "" : b.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "");
        b.name = prefix + (++fileSeq) + (tail.isEmpty() ? ".jpg" : "-" + tail);
        byte[] d = b.data;
        b.type = d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' ? "image/png"
                : d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 ? "image/jpeg"
                : b.type == null || b.type.contains("*") ? "application/octet-stream" : b.type;
        files.put(b.name, b);
        return b.name;
    }

    // ---- ratings ----

    private JSONObject submitJudge(JSONObject me, JSONObject q) {
        int id = q.getIntValue("ordersendcarid");
        JSONObject o = order(me, id);
        if (o == null) return fail("订单不存在");
        if (!"2".equals(o.getString("state"))) return fail("订单未完成，不能评价");
        if (ratings.containsKey(id)) return fail("该订单已评价");
        JSONObject choices = new JSONObject(true);
        for (JSONObject p : objects(q.getJSONArray("param"))) {
            JSONObject rule = null;
            for (JSONObject r : objects(rules)) {
                if (String.valueOf(r.getInteger("judgeid")).equals(p.getString("judgeid"))) {
                    rule = r;
                }
            }
            if (rule == null) return fail("评价项不存在");
            choices.put(p.getString("judgeid"), p.getString("dimensionid"));
            if (choice(rule, choices) == null) return fail("评价选项不存在");
        }
        if (choices.size() != rules.size()) return fail("请完成所有评价项");
        String remark = q.getString("remark");
        ratings.put(id, obj("ordersendcarid", id, "by", me.getString("phone"), "time", now(),
                "remark", remark == null ? "" : remark, "choices", choices,
                "totalscore", q.getDoubleValue("totalscore"), "userid", o.getInteger("userid")));
        return ok("评价成功", null);
    }

    private JSONObject orderJudge(JSONObject me, JSONObject q) {
        int id = q.getIntValue("ordersendcarid");
        JSONObject o = order(me, id);
        if (o == null) return fail("订单不存在");
        JSONObject r = ratings.get(id);
        if (r == null) return fail("该订单暂无评价");
        JSONArray judges = new JSONArray();
        for (JSONObject rule : objects(rules)) {
            judges.add(obj("judgetitle", rule.getString("judgetitle"),
                    "dimensiontitle", choice(rule, r.getJSONObject("choices")).getString("dimensiontitle")));
        }
        return ok("", list(obj("judges", judges, "totalscore", r.getDoubleValue("totalscore"),
                "remark", r.getString("remark"), "userid", r.getInteger("userid"))));
    }

    private JSONObject judgeSummary(JSONObject q) {
        int userid = q.getIntValue("userid");
        if (!customers.containsKey(userid)) return fail("客户不存在");
        int ordernum = 0;
        for (JSONObject o : orders.values()) {
            if (o.getIntValue("userid") == userid) {
                ordernum++;
            }
        }
        List<JSONObject> rs = customerRatings(userid);
        double total = 0;
        for (JSONObject r : rs) {
            total += r.getDoubleValue("totalscore");
        }
        JSONArray summary = new JSONArray();
        for (JSONObject rule : rs.isEmpty() ? new ArrayList<JSONObject>() : objects(rules)) {
            double sum = 0;
            for (JSONObject r : rs) {
                sum += choice(rule, r.getJSONObject("choices")).getDoubleValue("dimension");
            }
            summary.add(obj("judgetitle", rule.getString("judgetitle"), "dimension", r2(sum / rs.size())));
        }
        return ok("", list(obj("ordernum", ordernum, "judgenum", rs.size(),
                "totalscore", rs.isEmpty() ? 0 : r2(total / rs.size()), "summaryjudges", summary)));
    }

    private JSONObject judgeList(JSONObject q) {
        int userid = q.getIntValue("userid");
        if (!customers.containsKey(userid)) return fail("客户不存在");
        List<JSONObject> rs = customerRatings(userid);
        JSONArray data = new JSONArray();
        for (JSONObject r : page(rs, q.getIntValue("page"), q.getIntValue("rows"), 4)) {
            int count = 0;
            for (JSONObject other : rs) {
                count += other.getString("by").equals(r.getString("by")) ? 1 : 0;
            }
            JSONArray items = new JSONArray();
            for (JSONObject rule : objects(rules)) {
                items.add(obj("judgetitle", rule.getString("judgetitle"),
                        "dimension", choice(rule, r.getJSONObject("choices")).getDoubleValue("dimension")));
            }
            data.add(obj("transname", drivers.get(r.getString("by")).getString("name"), "judgenum", count,
                    "totalscore", r.getDoubleValue("totalscore"), "summaryjudges", items,
                    "remark", r.getString("remark"), "time", r.getString("time")));
        }
        return ok("", data);
    }

    /** That customer's ratings, newest first. */
    private List<JSONObject> customerRatings(int userid) {
        List<JSONObject> rs = new ArrayList<>();
        for (JSONObject r : ratings.values()) {
            if (r.getIntValue("userid") == userid) {
                rs.add(r);
            }
        }
        rs.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return rs;
    }

    /** The dimension chosen for a rule, or null. */
    private static JSONObject choice(JSONObject rule, JSONObject choices) {
        String chosen = choices.getString(String.valueOf(rule.getInteger("judgeid")));
        for (JSONObject d : objects(rule.getJSONArray("judgedimensions"))) {
            if (String.valueOf(d.getInteger("dimensionid")).equals(chosen)) return d;
        }
        return null;
    }

    // ---- the order as the app sees it ----

    /** The order with that ordersendcarid when the driver is on it, else null. */
    private JSONObject order(JSONObject me, int id) {
        JSONObject o = orders.get(id);
        return o != null && role(o, me) > 0 ? o : null;
    }

    /** 1 = driver, 2 = escort, 0 = not on this order. */
    private static int role(JSONObject o, JSONObject me) {
        String phone = me.getString("phone");
        return phone.equals(o.getString("driver")) ? 1 : phone.equals(o.getString("escort")) ? 2 : 0;
    }

    private JSONObject customer(JSONObject o) {
        return customers.get(o.getInteger("userid"));
    }

    private double goodsPrice(JSONObject o) {
        return o.getIntValue("ordertype") == 5 ? 0
                : goods.get(o.getString("goods")).getDoubleValue("unitprice") * o.getDoubleValue("addpetro");
    }

    private double total(JSONObject o) {
        return goodsPrice(o) - o.getDoubleValue("amount") + o.getDoubleValue("freightprice");
    }

    private JSONObject view(JSONObject o, JSONObject me, String base) {
        JSONObject c = customer(o), g = goods.get(o.getString("goods"));
        JSONObject driver = drivers.get(o.getString("driver")), escort = drivers.get(o.getString("escort"));
        JSONObject trans = escort != null ? escort : driver;
        boolean done = "2".equals(o.getString("state"));
        String finish = o.getString("finishtime");
        boolean fresh = finish == null || Duration.between(LocalDateTime.parse(finish, TIME), LocalDateTime.now()).toDays() < 30;
        return obj("ordersendcarid", o.getInteger("ordersendcarid"), "orderid", o.getString("orderid"),
                "state", o.getString("state"), "roletype", role(o, me), "userid", o.getInteger("userid"),
                "name", c.getString("name"), "phone", c.getString("phone"), "addr", c.getString("addr"),
                "goodsname", g.getString("goodsname"), "picurl", url(g.getString("picurl"), base, "files/"),
                "logourl", url(g.getString("logourl"), base, "files/"), "unitname", g.getString("unitname"),
                "addpetro", o.getDoubleValue("addpetro"), "actualoutnum", o.getDoubleValue("addpetro"),
                "unloadingway", o.getIntValue("unloadingway"), "ordertype", o.getIntValue("ordertype"),
                "createtime", o.getString("createtime"), "arrivetime", o.getString("arrivetime"),
                "sendtime", o.getString("sendtime"), "finishtime", finish,
                "userremark", o.getString("userremark"), "remark", o.getString("remark"),
                "actualaddress", o.getString("actualaddress"),
                "goodsunitprice", money(g.getDoubleValue("unitprice")), "goodsPrice", money(goodsPrice(o)),
                "amount", money(o.getDoubleValue("amount")), "freightprice", money(o.getDoubleValue("freightprice")),
                "totalprice", money(total(o)), "payprice", done ? r2(total(o)) : 0.0,
                "petrodepotname", o.getString("petrodepotname"), "carnum", o.getString("carnum"),
                "tonnage", o.getIntValue("tonnage"),
                "drivername", driver == null ? "" : driver.getString("name"),
                "driverphone", driver == null ? "" : driver.getString("phone"),
                "transname", trans == null ? "" : trans.getString("name"),
                "transphone", trans == null ? "" : trans.getString("phone"),
                "expired", fresh ? "2" : "1",
                "judgestatus", ratings.containsKey(o.getInteger("ordersendcarid")) ? 1 : 2,
                "isuploadvoucher", o.getJSONObject("voucher") != null ? "1" : "2");
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, int page, int rows, int defaultRows) {
        int size = rows > 0 ? rows : defaultRows;
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean validPassword(String p) {
        return p != null && p.matches("[A-Za-z0-9]{6,16}");
    }

    /** A seed picture name or a relative path made absolute on this server; full URLs stay. */
    private static String url(String name, String base, String dir) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : base + dir + name;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject r = obj("state", "0", "msg", msg);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    static JSONObject fail(String msg) {
        return obj("state", "1", "msg", msg);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONArray list(Object item) {
        JSONArray a = new JSONArray();
        a.add(item);
        return a;
    }

    private static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                l.add(a.getJSONObject(i));
            }
        }
        return l;
    }

    /** Replaces "today[+-N] HH:mm" in the seed by the date it names. */
    private static Object dates(Object v) {
        if (v instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
                e.setValue(dates(e.getValue()));
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, dates(a.get(i)));
            }
        } else if (v instanceof String) {
            Matcher m = RELATIVE.matcher((String) v);
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return day + " " + m.group(2);
            }
        }
        return v;
    }

    /** A solid-colour PNG, the placeholder for a seeded picture. */
    private static byte[] png(int rgb, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(head);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", head.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}

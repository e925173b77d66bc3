/*
 * Stand-in for the app's server, which can't be had here. It serves every endpoint of the app's
 * Apis under /json/ on 127.0.0.1, reading multipart form posts and answering JSON in the beans'
 * shape (res 1 success, res 0 with a msg when refused), from server-data.json, plus the about,
 * FAQ and message pages and the splash image. Its state is real: SMS codes (printed to the log),
 * members, unlock orders and their polling, payments and charge time, feedback and repair reports.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import fi.iki.elonen.NanoFileUpload;
import fi.iki.elonen.NanoHTTPD;

public class StandInServer extends NanoHTTPD {

    /** Polls of circulationget answered "waiting" before the pile answers. */
    public static final int POLLS_BEFORE_UNLOCK = 2;
    private static final String SIGN_KEY = "stand-in-merchant-key";

    private final Gson gson = new Gson();
    /** The server's records, as read from server-data.json and changed since. */
    public final JsonObject data;
    /** The path of every request, oldest first. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> ordersByIdentifying = new HashMap<>();
    /** Feedback and repair reports received, newest last. */
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final List<Map<String, Object>> repairs = new ArrayList<>();
    private int nextMember;
    private long nextSerial = System.currentTimeMillis();

    public StandInServer() throws IOException {
        super("127.0.0.1", 0);
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        nextMember = data.getAsJsonArray("members").size() + 1;
        for (JsonElement order : data.getAsJsonArray("orders")) {
            orders.put(str(order.getAsJsonObject(), "serialnumber"), order.getAsJsonObject());
        }
        start(SOCKET_READ_TIMEOUT, true);
    }

    /** The address to hand the app as chargingpile.host. */
    public String host() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /**
     * What the payment service's notice does: marks an order paid, so it charges from now for its
     * station's service time.
     */
    public synchronized void markPaid(String serialnumber, String typename) {
        JsonObject order = orders.get(serialnumber);
        order.addProperty("paystatus", 2);
        order.addProperty("typename", typename);
        order.addProperty("paydate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("chargeEnd", System.currentTimeMillis() + station(order).get("minutes").getAsLong() * 60000);
    }

    /** The last SMS code sent to this phone, as the phone's inbox shows it. */
    public synchronized String smsSentTo(String phone) {
        return codes.get(phone);
    }

    /** The member with this phone, or null. */
    public synchronized JsonObject member(String phone) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (phone.equals(str(member.getAsJsonObject(), "phone"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String uri = session.getUri();
        asked.add(uri);
        try {
            if (uri.equals("/json/splash.png")) {
                InputStream in = StandInServer.class.getResourceAsStream("/splash.png");
                return newChunkedResponse(Response.Status.OK, "image/png", in);
            }
            if (session.getMethod() == Method.GET) {
                return page(uri, session.getParms().get("id"));
            }
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = session.getHeaders().get("content-type");
            if (type != null && type.startsWith("multipart/")) {
                FileItemIterator items = new NanoFileUpload(new DiskFileItemFactory()).getItemIterator(session);
                while (items.hasNext()) {
                    FileItemStream item = items.next();
                    byte[] bytes = IOUtils.toByteArray(item.openStream());
                    if (item.isFormField()) {
                        form.put(item.getFieldName(), new String(bytes, StandardCharsets.UTF_8));
                    } else {
                        files.put(item.getFieldName(), bytes);
                    }
                }
            }
            JsonObject answer = answer(uri.replaceFirst("^/json/", "").replaceFirst("\\.aspx$", ""), form, files);
            if (answer == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such endpoint");
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(answer));
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> form, Map<String, byte[]> files) throws Exception {
        switch (endpoint) {
            case "getconfig": {
                JsonElement value = data.getAsJsonObject("config").get(val(form, "toid"));
                return value == null ? refused("配置不存在") : ok("获取成功", "config", value.getAsString());
            }
            case "getauthcode": {
                String phone = val(form, "phone");
                if (!phone.matches("1\\d{10}")) {
                    return refused("手机号格式有误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stand-in server] SMS to " + phone + ": 验证码 " + code);
                return ok("验证码已发送");
            }
            case "user/login": {
                String phone = val(form, "phone");
                String code = codes.get(phone);
                if (code == null || !code.equals(val(form, "code"))) {
                    return refused("验证码错误");
                }
                codes.remove(phone);
                JsonObject member = member(phone);
                if (member == null) {
                    member = new JsonObject();
                    member.addProperty("memberid", String.valueOf(nextMember++));
                    member.addProperty("phone", phone);
                    member.addProperty("ispust", "1");
                    data.getAsJsonArray("members").add(member);
                }
                return with(ok("登录成功"), member);
            }
            case "user/info": {
                JsonObject member = memberById(val(form, "memberid"));
                return member == null ? refused("会员不存在") : with(ok("获取成功"), member);
            }
            case "facility/stipple":
                return stations(form);
            case "flow/richscan":
                return richscan(form);
            case "circulationget": {
                JsonObject order = ordersByIdentifying.get(val(form, "identifying"));
                if (order == null) {
                    return refused("订单不存在");
                }
                int polls = order.get("polls").getAsInt() + 1;
                order.addProperty("polls", polls);
                // A silent port's pile never answers, so its order stays waiting.
                if (polls <= POLLS_BEFORE_UNLOCK || data.getAsJsonArray("silentPorts").contains(order.get("portid"))) {
                    return refused("等待设备响应");
                }
                JsonObject station = station(order);
                JsonObject answer = ok("成功", "identifying", str(order, "identifying"));
                answer.addProperty("stipplename", str(station, "name"));
                answer.addProperty("servertype", str(station, "servertype"));
                answer.addProperty("price", str(station, "price"));
                answer.addProperty("serialnumber", str(order, "serialnumber"));
                return answer;
            }
            case "pay/alipay":
            case "pay/wechatpay": {
                JsonObject order = orders.get(val(form, "serialnumber"));
                if (order == null || !str(order, "memberid").equals(val(form, "memberid"))) {
                    return refused("订单不存在");
                }
                if (order.get("paystatus").getAsInt() == 2) {
                    return refused("订单已支付");
                }
                String info = "out_trade_no=" + str(order, "serialnumber") + "&total_amount=" + str(station(order), "price");
                if (endpoint.equals("pay/alipay")) {
                    return ok("下单成功", "sign", info + "&sign=" + sign(info));
                }
                JsonObject answer = ok("下单成功", "appid", "wx-stand-in");
                answer.addProperty("partnerid", "1900000109");
                answer.addProperty("prepayid", "wx" + str(order, "serialnumber"));
                answer.addProperty("package_value", "Sign=WXPay");
                answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("sign", sign(info + "&prepayid=wx" + str(order, "serialnumber")));
                return answer;
            }
            case "order/atPresent": {
                for (JsonObject order : orders.values()) {
                    if (str(order, "memberid").equals(val(form, "memberid")) && secondsLeft(order) > 0) {
                        return orderAnswer(order, 1);
                    }
                }
                return orderAnswer(null, 0);
            }
            case "order/details": {
                JsonObject order = orders.get(val(form, "serialnumber"));
                return order == null ? refused("订单不存在") : orderAnswer(order, 1);
            }
            case "order/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject order : orders.values()) {
                    if (str(order, "memberid").equals(val(form, "memberid"))
                            && String.valueOf(order.get("paystatus").getAsInt()).equals(val(form, "paystatus"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("serialnumber", str(order, "serialnumber"));
                        row.addProperty("sname", str(station(order), "name"));
                        row.addProperty("price", str(station(order), "price"));
                        row.addProperty("paydate", str(order, "paydate"));
                        rows.add(row);
                    }
                }
                JsonArray all = new JsonArray();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    all.add(rows.get(i));
                }
                return page(all, form);
            }
            case "message/list":
                return page(data.getAsJsonArray("notices"), form);
            case "msg/msglist":
                return page(data.getAsJsonArray("messages"), form);
            case "faq/faqlist": {
                JsonObject answer = ok("获取成功");
                answer.add("elements", data.getAsJsonArray("faqs"));
                return answer;
            }
            case "push/setispush": {
                JsonObject member = memberById(val(form, "memberid"));
                String state = val(form, "statust");
                if (member == null || !(state.equals("0") || state.equals("1"))) {
                    return refused("设置失败");
                }
                member.addProperty("ispust", state);
                return ok("设置成功");
            }
            case "user/setfeedback": {
                if (val(form, "text").trim().isEmpty() || memberById(val(form, "memberid")) == null) {
                    return refused("反馈内容不能为空");
                }
                feedbacks.add(form);
                return ok("感谢您的反馈");
            }
            case "repairs/addrepairs": {
                if (val(form, "cause").trim().isEmpty() || files.isEmpty() || memberById(val(form, "memberid")) == null) {
                    return refused("请填写故障描述并上传照片");
                }
                Map<String, Object> report = new HashMap<>(form);
                report.put("photos", files);
                repairs.add(report);
                return ok("报修成功");
            }
            default:
                return null;
        }
    }

    private JsonObject stations(Map<String, String> form) {
        String name = val(form, "name");
        double scope = Double.parseDouble(val(form, "scope").isEmpty() ? "0" : val(form, "scope"));
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject();
            boolean match;
            if (!name.isEmpty()) {
                match = str(station, "name").contains(name);
            } else if (!val(form, "latitude").isEmpty() && !val(form, "longitude").isEmpty()) {
                match = distanceKm(Double.parseDouble(val(form, "latitude")), Double.parseDouble(val(form, "longitude")),
                        station.get("latitude").getAsDouble(), station.get("longitude").getAsDouble()) <= scope;
            } else {
                match = false;
            }
            if (match) {
                JsonObject row = station.deepCopy();
                row.remove("ports");
                found.add(row);
            }
        }
        JsonObject answer = ok("获取成功");
        answer.add("elements", found);
        return answer;
    }

    private JsonObject richscan(Map<String, String> form) {
        if (memberById(val(form, "memberid")) == null) {
            return refused("请先登录");
        }
        String portid = val(form, "portid");
        for (JsonElement station : data.getAsJsonArray("stations")) {
            for (JsonElement port : station.getAsJsonObject().getAsJsonArray("ports")) {
                if (port.getAsString().equals(portid)) {
                    if (!str(station.getAsJsonObject(), "statuses").equals("1")) {
                        return refused("该充电站已离线");
                    }
                    JsonObject order = new JsonObject();
                    order.addProperty("serialnumber", String.valueOf(nextSerial++));
                    order.addProperty("memberid", val(form, "memberid"));
                    order.addProperty("portid", portid);
                    order.addProperty("paystatus", 1);
                    order.addProperty("identifying", UUID.randomUUID().toString());
                    order.addProperty("polls", 0);
                    orders.put(str(order, "serialnumber"), order);
                    ordersByIdentifying.put(str(order, "identifying"), order);
                    return ok("成功", "identifying", str(order, "identifying"));
                }
            }
        }
        return refused("充电枪不存在");
    }

    private JsonObject orderAnswer(JsonObject order, int counts) {
        JsonObject answer = ok("获取成功");
        answer.addProperty("counts", counts);
        long left = order == null ? 0 : secondsLeft(order);
        answer.addProperty("endminutes", left / 60);
        answer.addProperty("endseconds", left % 60);
        if (order != null) {
            JsonObject station = station(order);
            answer.addProperty("serialnumber", str(order, "serialnumber"));
            answer.addProperty("sname", str(station, "name"));
            answer.addProperty("ctype", str(station, "servertype"));
            answer.addProperty("price", str(station, "price"));
            answer.addProperty("typename", str(order, "typename"));
            answer.addProperty("paydate", str(order, "paydate"));
        }
        return answer;
    }

    private long secondsLeft(JsonObject order) {
        if (!order.has("chargeEnd")) {
            return 0;
        }
        return Math.max(0, (order.get("chargeEnd").getAsLong() - System.currentTimeMillis() + 999) / 1000);
    }

    /** Page pn (from 1) of ps rows. */
    private JsonObject page(JsonArray rows, Map<String, String> form) {
        int pn = Integer.parseInt(val(form, "pn"));
        int ps = Integer.parseInt(val(form, "ps"));
        JsonArray page = new JsonArray();
        for (int i = (pn - 1) * ps; i < Math.min(rows.size(), pn * ps); i++) {
            page.add(rows.get(i));
        }
        JsonObject answer = ok("获取成功");
        answer.add("elements", page);
        return answer;
    }

    private Response page(String uri, String id) {
        String title = null;
        String body = null;
        if (uri.equals("/json/content.aspx") && data.getAsJsonObject("content").has(id)) {
            title = "关于我们";
            body = data.getAsJsonObject("content").get(id).getAsString();
        }
        String list = uri.equals("/json/faq/faqdetails.aspx") ? "faqs" : uri.equals("/json/msg/msgdetails.aspx") ? "messages" : null;
        if (list != null) {
            for (JsonElement element : data.getAsJsonArray(list)) {
                JsonObject entry = element.getAsJsonObject();
                if (str(entry, "id").equals(id)) {
                    title = str(entry, "title");
                    body = str(entry, list.equals("faqs") ? "answer" : "body");
                }
            }
        }
        if (title == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_HTML, "<html><body>页面不存在</body></html>");
        }
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8",
                "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
    }

    private JsonObject station(JsonObject order) {
        for (JsonElement station : data.getAsJsonArray("stations")) {
            for (JsonElement port : station.getAsJsonObject().getAsJsonArray("ports")) {
                if (port.getAsString().equals(str(order, "portid"))) {
                    return station.getAsJsonObject();
                }
            }
        }
        throw new IllegalStateException("no station has port " + str(order, "portid"));
    }

    private JsonObject memberById(String memberid) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (memberid.equals(str(member.getAsJsonObject(), "memberid"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String sign(String info) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(info.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static JsonObject ok(String msg, String... pairs) {
        JsonObject answer = new JsonObject();
        answer.addProperty("res", 1);
        answer.addProperty("msg", msg);
        answer.addProperty("code", "200");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            answer.addProperty(pairs[i], pairs[i + 1]);
        }
        return answer;
    }

    private static JsonObject refused(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("res", 0);
        answer.addProperty("msg", msg);
        answer.addProperty("code", "400");
        return answer;
    }

    private static JsonObject with(JsonObject answer, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        return answer;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static String val(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }
}

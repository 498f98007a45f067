/*
 * Stand-in for the app's backend (URL.BASE_SERVER) and for the two hosts it downloads PDFs from,
 * which can't be reached here. It answers every call of IApiHelper in the ModelHelper envelope,
 * keeps its state in memory and reads its companies, stations and task groups from backend.json.
 * The SMS code is logged and returned as data instead of being texted, and getIdCardMsg stands in
 * for the OCR service: it reads the card's fields from a QR code on the uploaded photo.
 * start() runs it on a free port of this machine and points the app's setting "paybutler.server"
 * at it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class BackendServer {
    public static final String SETTING = "paybutler.server";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private static BackendServer running;

    private final JsonObject data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> applications = new ConcurrentHashMap<>();
    private final Map<String, Agreement> agreements = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private static final class Agreement {
        String name, idno, address, phone;
        boolean signed;
    }

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /**
     * Starts the server once per class loader and returns its address, which the setting now holds.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String address = "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
        System.setProperty(SETTING, address);
        return address;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        switch (path) {
            case "/xgj/app/login/verificationCode":
                sendCode(exchange, query.get("phoneNum"));
                break;
            case "/xgj/app/login/verificationCodeLogin":
                login(exchange, query.get("phoneNum"), query.get("verificationCode"));
                break;
            case "/xgj/app/task/getHomeFunctions":
                homeFunctions(exchange);
                break;
            case "/getEnterpriseAllList":
                ok(exchange, data.get("companies"));
                break;
            case "/xgj/task/getAllStation":
                ok(exchange, data.get("stations"));
                break;
            case "/xgj/app/task/createXgjTask":
                createTask(exchange, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                break;
            case "/xgj/app/task/getXgjTasksByUserId":
                tasksOf(exchange, query.get("userId"));
                break;
            case "/xgj/app/getIdCardMsg":
                idCard(exchange, multipart(exchange, body));
                break;
            case "/xgj/verify/verifyRealName":
                String problem = realNameProblem(query.get("name"), query.get("idno"));
                if (problem == null) ok(exchange, null); else fail(exchange, problem);
                break;
            case "/xgj/verify/getPdfnameAndUrl":
                agreement(exchange, query);
                break;
            case "/xgj/verify/agreement":
                agreementPdf(exchange, agreements.get(String.valueOf(query.get("fileName"))), false);
                break;
            case "/xgj/verify/electronicSign":
                sign(exchange, query);
                break;
            case "/xgj/verify/signedPdfView2":
                Agreement signed = agreements.get(String.valueOf(query.get("fileName")));
                boolean owner = signed != null && signed.idno.equals(query.get("idno")) && signed.name.equals(query.get("name"));
                agreementPdf(exchange, owner && signed.signed ? signed : null, true);
                break;
            case "/xgj/app/user/completeAppPersonMsg":
                register(exchange, multipart(exchange, body));
                break;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendCode(HttpExchange exchange, String phone) throws IOException {
        if (phone == null || !phone.matches("1\\d{10}")) {
            fail(exchange, "手机号格式错误");
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        ok(exchange, new Gson().toJsonTree(code));
    }

    private void login(HttpExchange exchange, String phone, String code) throws IOException {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            fail(exchange, "验证码错误");
            return;
        }
        codes.remove(phone);
        JsonObject user = userOf(phone);
        if (user.get("isRegister").getAsInt() != 1) {
            envelope(exchange, true, "2007", "请先完善个人信息", null);
            return;
        }
        ok(exchange, user);
    }

    /**
     * The user of this phone, made unregistered on its first login or registration.
     */
    private JsonObject userOf(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", "U" + (users.size() + 1));
            created.addProperty("telephone", p);
            created.addProperty("isRegister", 0);
            return created;
        });
    }

    private void homeFunctions(HttpExchange exchange) throws IOException {
        JsonObject home = new JsonObject();
        home.addProperty("authenticationChuangKe", users.values().stream().filter(u -> u.get("isRegister").getAsInt() == 1).count());
        home.addProperty("authenticationCompany", data.getAsJsonArray("companies").size());
        home.addProperty("transactionNumber", applications.values().stream().mapToInt(List::size).sum());
        home.add("xgjTaskDics", data.get("taskGroups"));
        ok(exchange, home);
    }

    private JsonObject findTask(String id) {
        for (JsonElement group : data.getAsJsonArray("taskGroups")) {
            for (JsonElement task : group.getAsJsonObject().getAsJsonArray("childXgjTasks")) {
                if (task.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return task.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void createTask(HttpExchange exchange, JsonObject param) throws IOException {
        String userId = text(param, "fkXgjUserId");
        JsonObject task = findTask(text(param, "taskDicId"));
        if (userId.isEmpty() || users.values().stream().noneMatch(u -> u.get("id").getAsString().equals(userId))) {
            fail(exchange, "用户不存在");
            return;
        }
        if (task == null) {
            fail(exchange, "任务不存在");
            return;
        }
        if (Instant.parse(task.get("deadline").getAsString()).isBefore(Instant.now())) {
            fail(exchange, "任务报名已截止");
            return;
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("type", text(param, "type"));
        apply.addProperty("company", text(param, "company"));
        apply.addProperty("taskExplain", text(param, "taskExplain"));
        apply.addProperty("deadline", task.get("deadline").getAsString());
        applications.computeIfAbsent(userId, u -> new ArrayList<>()).add(apply);
        ok(exchange, null);
    }

    private void tasksOf(HttpExchange exchange, String userId) throws IOException {
        JsonArray list = new JsonArray();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.of("Asia/Shanghai"));
        for (JsonObject stored : applications.getOrDefault(String.valueOf(userId), List.of())) {
            JsonObject apply = stored.deepCopy();
            Instant deadline = Instant.parse(stored.get("deadline").getAsString());
            apply.addProperty("deadline", day.format(deadline));
            apply.addProperty("status", deadline.isBefore(Instant.now()) ? "已完成" : "进行中");
            list.add(apply);
        }
        ok(exchange, list);
    }

    private void idCard(HttpExchange exchange, Map<String, byte[]> parts) throws IOException {
        byte[] photo = parts.get("file");
        String text = photo == null ? null : readQr(photo);
        if (text == null) {
            fail(exchange, "未识别到身份证信息，请重新拍摄");
            return;
        }
        JsonObject card = new JsonObject();
        parseQuery(text).forEach(card::addProperty);
        ok(exchange, card);
    }

    private static String readQr(byte[] image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) {
                return null;
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(picture))), hints).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    /**
     * @return why the name and ID number are refused, or null: an 18-character number whose last
     * character is the GB 11643 check digit of the first 17
     */
    static String realNameProblem(String name, String idno) {
        if (name == null || name.trim().isEmpty()) {
            return "姓名不能为空";
        }
        if (idno == null || !idno.matches("\\d{17}[\\dXx]")) {
            return "身份证号码格式错误";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idno.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (Character.toUpperCase(idno.charAt(17)) != ID_CHECK.charAt(sum % 11)) {
            return "身份证号码校验失败";
        }
        return null;
    }

    private void agreement(HttpExchange exchange, Map<String, String> query) throws IOException {
        String problem = realNameProblem(query.get("name"), query.get("idno"));
        if (problem != null) {
            fail(exchange, problem);
            return;
        }
        Agreement agreement = new Agreement();
        agreement.name = query.get("name");
        agreement.idno = query.get("idno");
        agreement.address = String.valueOf(query.get("address"));
        agreement.phone = String.valueOf(query.get("phone"));
        String fileName = "XY" + agreement.idno + "-" + (agreements.size() + 1);
        agreements.put(fileName, agreement);
        JsonObject answer = new JsonObject();
        answer.addProperty("fileName", fileName);
        answer.addProperty("url", "xgj/verify/agreement?fileName=" + fileName);
        ok(exchange, answer);
    }

    private void sign(HttpExchange exchange, Map<String, String> query) throws IOException {
        Agreement agreement = agreements.get(String.valueOf(query.get("filename")));
        if (agreement == null || !agreement.idno.equals(query.get("idno")) || !agreement.name.equals(query.get("name"))) {
            fail(exchange, "协议不存在");
            return;
        }
        agreement.signed = true;
        ok(exchange, new Gson().toJsonTree("SIGNED-" + query.get("filename")));
    }

    private void register(HttpExchange exchange, Map<String, byte[]> parts) throws IOException {
        String phone = part(parts, "telephone");
        Agreement agreement = agreements.get(part(parts, "fileName"));
        if (phone.isEmpty() || parts.get("file") == null) {
            fail(exchange, "资料不完整");
            return;
        }
        if (agreement == null || !agreement.signed || !("SIGNED-" + part(parts, "fileName")).equals(part(parts, "result"))) {
            fail(exchange, "协议未签署");
            return;
        }
        JsonObject user = userOf(phone);
        for (String field : new String[]{"name", "idNumber", "sex", "age", "address", "city", "registerType",
                "fkXgjStationDicId", "teamName", "addressCode", "company"}) {
            user.addProperty(field, part(parts, field));
        }
        user.addProperty("isRegister", 1);
        ok(exchange, user);
    }

    private void agreementPdf(HttpExchange exchange, Agreement agreement, boolean signed) throws IOException {
        if (agreement == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> lines = new ArrayList<>(List.of("Service agreement", "ID number: " + agreement.idno,
                "Phone: " + agreement.phone));
        if (signed) {
            lines.add("Signed electronically by ID " + agreement.idno);
        }
        send(exchange, 200, "application/pdf", pdf(lines));
    }

    /**
     * A one-page PDF with the given lines in Helvetica.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, byte[]> multipart(HttpExchange exchange, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String content = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9);
        for (String part : content.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4, part.length() - 2);
            parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String part(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void ok(HttpExchange exchange, JsonElement data) throws IOException {
        envelope(exchange, true, "200", "成功", data);
    }

    private void fail(HttpExchange exchange, String msg) throws IOException {
        envelope(exchange, false, "500", msg, null);
    }

    private void envelope(HttpExchange exchange, boolean success, String code, String msg, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stand-in for the photography app's backend, which can't be had. A small in-memory HTTP server
 * (JDK only) that answers POST/GET .../api1/user/<endpoint> with the JSON shapes the app parses.
 * Its data starts from stubs/backend/seed.txt; one-time codes are logged to stdout (no SMS).
 * Run from the project root: java stubs/backend/backend/BackendServer.java <port>
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    /** App users by mobile: u_id, u_ref_id, u_mobile, u_email, u_name, u_location, u_image, password, verified ("true"/"false"). */
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    /** Params of every accepted "request" call, in arrival order. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** Products as get_products sends them (plus prod_main_category). */
    public final List<Map<String, Object>> products = new CopyOnWriteArrayList<>();
    /** Orders as order_history sends them, plus "place_order_data" (the parsed request). */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> vendors = new CopyOnWriteArrayList<>();
    /** Image bytes by file name, served at /images/<name>. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final List<String[]> states = new ArrayList<>(), cities = new ArrayList<>(),
            professions = new ArrayList<>(), categories = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int lastId = 1000;

    record Upload(String filename, byte[] data) {}

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.loadSeed(Path.of("stubs/backend/seed.txt"));
        b.server.createContext("/", ex -> b.handle(ex));
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + b.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public String otpFor(String mobile) { return otps.get(mobile); }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Path file) throws IOException {
        for (String line : Files.readAllLines(file, UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "image" -> images.put(f[1], png(Integer.parseInt(f[2], 16)));
                case "state" -> states.add(f);
                case "city" -> cities.add(f);
                case "profession" -> professions.add(f);
                case "category" -> categories.add(f);
                case "user" -> addUser(f[1], f[2], f[3], f[4], f[5], true);
                case "vendor" -> vendors.add(vendor(f));
                case "product" -> {
                    List<Object> imgs = new ArrayList<>();
                    for (String name : f[9].split(",")) imgs.add(image(name));
                    products.add(map("prod_id", f[1], "prod_name", f[3], "prod_category_id", f[5],
                            "prod_cost", Double.parseDouble(f[7]), "prod_quantity", Integer.parseInt(f[8]),
                            "u_mobile", f[2], "prod_type", Integer.parseInt(f[6]), "prod_main_category", f[4], "images", imgs));
                }
                default -> throw new IOException("Unknown seed record: " + line);
            }
        }
    }

    // vendor|vendor_id|mobile|name|city_id|profession_ids|rating|facebook|youtube|image|photos|about
    private Map<String, Object> vendor(String[] f) {
        String[] city = find(cities, f[4]), state = find(states, city[2]);
        List<String> names = new ArrayList<>();
        for (String id : f[5].split(",")) names.add(find(professions, id)[3]);
        List<Object> photos = new ArrayList<>();
        for (String name : f[10].split(","))
            if (!name.isEmpty()) photos.add(map("photo_id", String.valueOf(photos.size() + 1), "photo_name", url(name)));
        return map("vendor_id", f[1], "u_ref_id", "VREF" + f[1], "u_name", f[3], "u_mobile", f[2],
                "u_image", f[9].isEmpty() ? "" : url(f[9]), "u_facebook_link", f[7], "u_youtube_link", f[8],
                "u_about", f[11], "u_ratings", f[6], "state_name", state[2], "city_name", city[3],
                "profession_ids", f[5], "profession_names", String.join(",", names), "photos", photos);
    }

    private static String[] find(List<String[]> rows, String id) {
        for (String[] r : rows) if (r[1].equals(id)) return r;
        throw new IllegalArgumentException("No seed record with id " + id);
    }

    private String url(String imageName) { return baseUrl() + "images/" + imageName; }

    private Map<String, Object> image(String name) { return map("prod_image", url(name), "prod_thumbnail", url(name)); }

    private synchronized String nextId() { return String.valueOf(++lastId); }

    private Map<String, String> addUser(String mobile, String email, String name, String location, String password, boolean verified) {
        String id = nextId();
        Map<String, String> u = new ConcurrentHashMap<>(Map.of("u_id", id, "u_ref_id", "UREF" + id, "u_mobile", mobile,
                "u_email", email, "u_name", name, "u_location", location, "u_image", "", "password", password,
                "verified", String.valueOf(verified)));
        users.put(mobile, u);
        return u;
    }

    private Map<String, String> userByRef(String ref) {
        for (Map<String, String> u : users.values()) if (u.get("u_ref_id").equals(ref)) return u;
        return null;
    }

    private void issueOtp(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int api = path.indexOf("/api1/user/"), img = path.lastIndexOf("/images/");
            if (api < 0 && img >= 0) {
                String name = path.substring(img + 8);
                byte[] data = images.get(name);
                System.out.println(ex.getRequestMethod() + " /images/" + name + (data == null ? " (not found)" : ""));
                if (data == null) send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
                else send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg", data);
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            List<Upload> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/form-data") && boundary.find()) parseMultipart(body, boundary.group(1), p, files);
            else parseForm(new String(body, UTF_8), p);
            String endpoint = api < 0 ? path : path.substring(api + 11);
            Map<String, String> shown = new LinkedHashMap<>(p);
            shown.computeIfPresent("password", (k, v) -> "***");
            System.out.println(ex.getRequestMethod() + " " + endpoint + " " + shown + (files.isEmpty() ? "" : " + " + files.size() + " file(s)"));
            Map<String, Object> answer = api < 0 ? null : answer(endpoint, p, files);
            if (answer == null) send(ex, 404, "application/json; charset=utf-8", json(fail(404, "Unknown endpoint " + endpoint)).getBytes(UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", json(answer).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(fail(500, "Server error: " + e)).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Text parts go to p, parts with a filename to files. Bytes map 1:1 onto ISO-8859-1 chars. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<Upload> files) {
        String s = new String(body, ISO_8859_1), delim = "--" + boundary;
        Pattern nameRe = Pattern.compile("[;\\s]name=\"([^\"]*)\""), fileRe = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int next = s.indexOf(delim, pos + delim.length());
            if (next < 0) break;
            String part = s.substring(pos + delim.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split), content = part.substring(split + 4);
            Matcher name = nameRe.matcher(headers), file = fileRe.matcher(headers);
            if (file.find()) files.add(new Upload(file.group(1), content.getBytes(ISO_8859_1)));
            else if (name.find()) p.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            pos = next;
        }
    }

    // ---------------------------------------------------------------- endpoints

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(String endpoint, Map<String, String> p, List<Upload> files) throws IOException {
        String mobile = p.getOrDefault("mobile", "");
        Map<String, String> user = users.get(mobile);
        switch (endpoint) {
            case "registration": {
                String email = p.getOrDefault("email", "");
                if (mobile.isEmpty() || p.getOrDefault("password", "").isEmpty()) return fail(135, "Mobile number and password are required");
                if (user != null) return fail(131, "Mobile number already registered");
                for (Map<String, String> u : users.values())
                    if (u.get("u_email").equalsIgnoreCase(email)) return fail(132, "Email already registered");
                addUser(mobile, email, p.getOrDefault("name", ""), p.getOrDefault("location", ""), p.get("password"), false);
                issueOtp(mobile);
                return ok("Registered successfully. OTP sent to " + mobile);
            }
            case "verify_otp":
                if (user == null) return fail(101, "Mobile number not registered");
                if (!p.getOrDefault("otp", "").equals(otps.get(mobile))) return fail(133, "Invalid OTP");
                otps.remove(mobile);
                user.put("verified", "true");
                return ok("OTP verified", "user_info", userInfo(user));
            case "resend_otp":
            case "forget_password":
                if (user == null) return fail(101, "Mobile number not registered");
                issueOtp(mobile);
                return ok("OTP sent to " + mobile);
            case "login":
                if (user == null) return fail(101, "Mobile number not registered");
                if (!user.get("password").equals(p.get("password"))) return fail(102, "Invalid password");
                if (!Boolean.parseBoolean(user.get("verified"))) {
                    issueOtp(mobile);
                    return fail(134, "Account not verified. OTP sent to " + mobile);
                }
                return ok("Login successful", "user_info", userInfo(user));
            case "forget_password_otp_verify":
                if (user == null) return fail(101, "Mobile number not registered");
                if (!p.getOrDefault("otp", "").equals(otps.get(mobile))) return fail(133, "Invalid OTP");
                return ok("OTP verified");
            case "reset_password":
                if (user == null) return fail(101, "Mobile number not registered");
                if (!p.getOrDefault("otp", "").equals(otps.get(mobile))) return fail(133, "Invalid OTP");
                if (p.getOrDefault("password", "").isEmpty()) return fail(135, "Password is required");
                otps.remove(mobile);
                user.put("password", p.get("password"));
                return ok("Password changed successfully");
            case "profession_types_modified":
                return ok("Profession types", "photo", professions("1"), "video", professions("2"));
            case "other_vendors": {
                String type = p.getOrDefault("profession_id", ""), sub = p.getOrDefault("sub_profession_id", "");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> v : vendors) {
                    List<String> ids = List.of(((String) v.get("profession_ids")).split(","));
                    boolean typeOk = type.isEmpty() || ids.stream().anyMatch(id -> find(professions, id)[2].equals(type));
                    if (typeOk && (sub.isEmpty() || ids.contains(sub))) out.add(v);
                }
                return ok(out.isEmpty() ? "No vendors found" : "Vendors", "other_vendors", out);
            }
            case "states_cities": {
                List<Object> out = new ArrayList<>();
                for (String[] s : states) {
                    List<Object> list = new ArrayList<>();
                    for (String[] c : cities) if (c[2].equals(s[1])) list.add(map("city_id", c[1], "city_name", c[3]));
                    out.add(map("state_id", s[1], "state_name", s[2], "cities", list));
                }
                return ok("States and cities", "states_cities", out);
            }
            case "request":
                if (userByRef(p.get("u_ref_id")) == null) return fail(136, "Unknown user");
                if ("2".equals(p.get("request_type")) && vendors.stream().noneMatch(v -> v.get("u_ref_id").equals(p.get("vendor_ref_id"))))
                    return fail(140, "Unknown vendor");
                requests.add(new LinkedHashMap<>(p));
                return ok("Request sent successfully");
            case "get_product_categories":
                return ok("Product categories", "photo_categories", categories("1"), "video_categories", categories("2"));
            case "get_products": {
                String main = p.getOrDefault("prod_main_category", ""), cat = p.getOrDefault("prod_category_id", ""),
                        type = p.getOrDefault("product_type", "");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> pr : products)
                    if ((main.isEmpty() || main.equals(pr.get("prod_main_category"))) && (cat.isEmpty() || cat.equals(pr.get("prod_category_id")))
                            && (type.isEmpty() || type.equals(String.valueOf(pr.get("prod_type"))))) out.add(pr);
                return ok(out.isEmpty() ? "No products found" : "Products", "products", out);
            }
            case "add_product": {
                Map<String, String> seller = userByRef(p.get("u_ref_id"));
                if (seller == null) return fail(136, "Unknown user");
                if (p.getOrDefault("product_name", "").isEmpty()) return fail(135, "Product name is required");
                if (files.isEmpty()) return fail(138, "Please add product images");
                double price;
                try { price = Double.parseDouble(p.getOrDefault("product_price", "")); } catch (NumberFormatException e) { return fail(135, "Invalid price"); }
                String id = nextId();
                List<Object> imgs = new ArrayList<>();
                for (Upload f : files) {
                    String ext = f.filename().substring(f.filename().lastIndexOf('.') + 1).toLowerCase();
                    if (!List.of("png", "jpg", "jpeg", "gif").contains(ext)) ext = f.data().length > 0 && f.data()[0] == (byte) 0x89 ? "png" : "jpg";
                    String name = "product" + id + "_" + imgs.size() + "." + ext;
                    images.put(name, f.data());
                    imgs.add(image(name));
                }
                // Sold by a user, so it is a used ("old", product_type 2) item, one in stock.
                products.add(map("prod_id", id, "prod_name", p.get("product_name"), "prod_category_id", p.getOrDefault("category_id", ""),
                        "prod_cost", price, "prod_quantity", 1, "u_mobile", seller.get("u_mobile"), "prod_type", 2,
                        "prod_main_category", p.getOrDefault("prod_main_category", "1"), "images", imgs));
                return ok("Product added successfully", "prod_id", id);
            }
            case "place_order": {
                Map<String, Object> d;
                List<Object> items = new ArrayList<>();
                double sub = 0, gst, delivery;
                int paymentType;
                try {
                    d = (Map<String, Object>) new Json(p.getOrDefault("place_order_data", "")).value();
                    for (Object o : (List<Object>) d.getOrDefault("products", List.of())) {
                        Map<String, Object> line = (Map<String, Object>) o;
                        String price = (String) line.get("product_price"), qty = (String) line.get("order_quantity");
                        sub += Double.parseDouble(price) * Integer.parseInt(qty);
                        items.add(map("product_id", line.get("product_id"), "product_name", line.get("product_name"),
                                "product_quantity", qty, "product_price", price));
                    }
                    gst = Double.parseDouble((String) d.getOrDefault("gst", "0"));
                    delivery = Double.parseDouble((String) d.getOrDefault("delivery_charge", "0"));
                    paymentType = Integer.parseInt((String) d.getOrDefault("payment_type", "1"));
                } catch (RuntimeException e) {
                    return fail(139, "Invalid order data");
                }
                if (userByRef((String) d.get("buyer_ref_id")) == null) return fail(136, "Unknown user");
                if (items.isEmpty()) return fail(137, "No products in the order");
                String id = "ORD" + nextId();
                orders.add(map("order_id", id, "order_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "order_status", "Placed", "payment_type", paymentType, "sub_total", String.valueOf(sub), "gst", String.valueOf(gst),
                        "delivery_charge", String.valueOf(delivery), "total_price", String.valueOf(sub + gst + delivery),
                        "products", items, "place_order_data", d));
                return ok("Order placed successfully", "order_id", id);
            }
            case "order_history": {
                String ref = p.getOrDefault("u_ref_id", "");
                if (userByRef(ref) == null) return fail(136, "Unknown user");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> o : orders) {
                    if (!ref.equals(((Map<String, Object>) o.get("place_order_data")).get("buyer_ref_id"))) continue;
                    Map<String, Object> copy = new LinkedHashMap<>(o);
                    copy.remove("place_order_data");
                    out.add(copy);
                }
                return ok(out.isEmpty() ? "No orders yet" : "Order history", "data", out);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> userInfo(Map<String, String> u) {
        return map("u_id", u.get("u_id"), "u_ref_id", u.get("u_ref_id"), "u_mobile", u.get("u_mobile"), "u_email", u.get("u_email"),
                "u_name", u.get("u_name"), "u_location", u.get("u_location"), "u_image", u.get("u_image"));
    }

    private List<Object> professions(String type) {
        List<Object> out = new ArrayList<>();
        for (String[] r : professions) if (r[2].equals(type)) out.add(map("profession_id", r[1], "profession_name", r[3]));
        return out;
    }

    private List<Object> categories(String type) {
        List<Object> out = new ArrayList<>();
        for (String[] r : categories)
            if (r[2].equals(type)) out.add(map("cat_id", r[1], "cat_name", r[3], "cat_type", Integer.parseInt(r[2])));
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = map("success", true, "msg", msg);
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) { return map("success", false, "code", code, "msg", msg); }

    // ---------------------------------------------------------------- JSON and PNG

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List<?> l) {
            sb.append('[');
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) sb.append(',');
                write(sb, l.get(i));
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** Minimal JSON reader for place_order_data: objects, arrays, strings; numbers and other literals come back as their text. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) { this.s = s; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == (c == '{' ? '}' : ']')) { i++; return c == '{' ? m : l; }
                do {
                    if (c == '[') l.add(value());
                    else {
                        String key = (String) value();
                        ws();
                        i++; // ':'
                        m.put(key, value());
                    }
                    ws();
                } while (s.charAt(i++) == ',');
                return c == '{' ? m : l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        if (c == 'n') c = '\n';
                        else if (c == 't') c = '\t';
                        else if (c == 'r') c = '\r';
                        else if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(start, i);
            return t.equals("null") ? null : t;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) { z.write(raw.toByteArray()); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(d, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(d, "IDAT", zipped.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}

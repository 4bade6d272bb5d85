// Stand-in for the app's own server (the TAkaPay/... paths under MAIN_URL), which can't be had here.
// A plain JDK HTTP server: seeded from the files in stubs/data, it keeps what the app posts in memory
// while it runs and computes every answer from that data; stubs/img holds the images it serves.
package com.welmetro.taptapsend.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final Path DATA = Path.of("stubs/data");
    static final Path IMG = Path.of("stubs/img");
    // Each kind of request: the path that stores it and the path that lists it share one store
    static final Map<String, String> STORES = Map.ofEntries(
            Map.entry("AddMoney/reqBankAddmon.php", "bankAddmon"), Map.entry("AddMoney/getBankAddmon.php", "bankAddmon"),
            Map.entry("AddMoney/reqMbaddmon.php", "mbAddmon"), Map.entry("AddMoney/getMbaddmon.php", "mbAddmon"),
            Map.entry("Withdraw/insertData.php", "withdraw"), Map.entry("Withdraw/getData.php", "withdraw"),
            Map.entry("Paybill/addData.php", "paybill"), Map.entry("Paybill/getData.php", "paybill"),
            Map.entry("Recharge/addData.php", "recharge"), Map.entry("Recharge/getData.php", "recharge"),
            Map.entry("BankTransfer/insertData.php", "bankTransfer"), Map.entry("BankTransfer/getData.php", "bankTransfer"));
    // The balance paths and the text each answers when the balance covers the amount
    static final Map<String, String> PAYMENTS = Map.of(
            "Calculation/withdraw.php", "Withdraw successful!",
            "Calculation/payBill.php", "Bill paid successfully!",
            "Calculation/recharge.php", "Recharge successful!");

    public final JSONArray accounts;
    public final JSONObject settings;
    public final JSONArray notifications = new JSONArray();
    final JSONArray exchange;
    final JSONArray banks;
    final Map<String, JSONArray> stores = new HashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException, JSONException {
        exchange = new JSONArray(Files.readString(DATA.resolve("exchange.json")));
        accounts = new JSONArray(Files.readString(DATA.resolve("accounts.json")));
        settings = new JSONObject(Files.readString(DATA.resolve("settings.json")));
        banks = new JSONArray(Files.readString(DATA.resolve("banks.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/TAkaPay/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on the port of the app's MAIN_URL. */
    public static void main(String[] args) throws Exception {
        String strings = Files.readString(Path.of("src/main/res/values/strings.xml"));
        Matcher url = Pattern.compile("name=\"MAIN_URL\">(http://localhost:(\\d+)/)<").matcher(strings);
        if (!url.find()) throw new IllegalStateException("MAIN_URL is not a localhost address");
        new Backend(Integer.parseInt(url.group(2))).start();
        System.out.println("The server's stand-in answers at " + url.group(1) + "TAkaPay/ (Ctrl-C stops it)");
    }

    /** The stored requests of one kind, as the History lists get them. */
    public JSONArray records(String listPath) {
        return stores.computeIfAbsent(STORES.get(listPath), k -> new JSONArray());
    }

    public JSONObject account(String mobNum) {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.optJSONObject(i).optString("mobNum").equals(mobNum)) return accounts.optJSONObject(i);
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/TAkaPay/".length());
        Object reply;
        int status = 200;
        try {
            reply = answer(path, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (JSONException | RuntimeException e) {
            reply = "Error: " + e;
            status = 500;
        }
        if (reply == null) {
            reply = "Not found: " + path;
            status = 404;
        }
        byte[] body;
        if (reply instanceof byte[]) {
            body = (byte[]) reply;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            boolean json = reply instanceof JSONObject || reply instanceof JSONArray;
            exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        }
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> form) throws JSONException, IOException {
        if (STORES.containsKey(path)) {
            if (path.contains("/get")) return records(path);
            JSONObject record = new JSONObject(form);
            record.remove("type");
            record.put("status", "Pending");
            records(path).put(record);
            return "Data inserted successfully";
        }
        if (PAYMENTS.containsKey(path)) return pay(form.get("user_id"), form.get("amount"), PAYMENTS.get(path));
        switch (path) {
            case "ExchangeRate/getExchange.php":
                return exchange;
            case "AddMoney/getBank.php":
                return banks;
            case "accountlist/getUserDetails.php":
                return accounts;
            case "accountlist/insertData.php":
                return register(form);
            case "accountlist/updateToken.php":
                if (account(form.get("mobNum")) == null) return new JSONObject().put("status", "error").put("message", "No account");
                account(form.get("mobNum")).put("token", form.get("token"));
                return new JSONObject().put("status", "success").put("message", "Token updated");
            case "accountlist/updatePin.php":
                return update(form);
            case "Firebase/firebase.php":
                notifications.put(new JSONObject(form));
                return new JSONObject().put("status", "success").put("message", "Notification sent successfully");
            default:
        }
        if (path.startsWith("OtherSettings/") && path.endsWith(".php")) {
            return settings.opt(path.substring("OtherSettings/".length(), path.length() - ".php".length()));
        }
        Path image = IMG.resolve(Path.of(path).getFileName());
        return path.endsWith(".png") && Files.exists(image) ? Files.readAllBytes(image) : null;
    }

    private String pay(String mobNum, String amountText, String done) throws JSONException {
        JSONObject account = account(mobNum);
        if (account == null) return "No account";
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText);
        } catch (NumberFormatException | NullPointerException e) {
            return "Invalid amount";
        }
        BigDecimal balance = new BigDecimal(account.getString("balance"));
        if (amount.signum() <= 0) return "Invalid amount";
        if (balance.compareTo(amount) < 0) return "Insufficient balance";
        account.put("balance", balance.subtract(amount).toPlainString());
        return done;
    }

    private String register(Map<String, String> form) throws JSONException {
        if (account(form.get("mobNum")) != null) return "এই নাম্বারে আগেই একাউন্ট খোলা হয়েছে";
        JSONObject account = new JSONObject();
        for (String field : List.of("mobNum", "pass", "pin", "veriType", "country", "email", "name", "profile")) {
            account.put(field, form.getOrDefault(field, ""));
        }
        account.put("userStatus", "Pending").put("GroupMess", "").put("balance", "0").put("serverOff", "");
        accounts.put(account);
        return "Registration successful!";
    }

    private String update(Map<String, String> form) throws JSONException {
        JSONObject account = account(form.get("mobNum"));
        String type = form.get("type");
        if (account == null) return "No account";
        if (!List.of("name", "pin", "pass").contains(type) || !form.containsKey(type)) return "Nothing to update";
        account.put(type, form.get(type));
        return "Updated successfully";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}

/*
 * Serves JSON over HTTP from one in-process state. handle parses the POST body, answers while
 * holding the server's lock so one request at a time reads and changes data, and writes the reply
 * with its status code. answer takes the endpoint name from the path without its leading slash.
 * Each user reply starts from a deep copy of settings overlaid with the user's own keys, so user
 * values win over defaults. Unknown endpoints give 404, and any runtime exception, such as an
 * unparsable body or a non-numeric wallet_amt, gives 500 with the exception text as msg.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here: a small in-memory HTTP server on
 * 127.0.0.1. Each request is a POST of a JSON body to /name; the answer comes from the state in
 * {@link #data}, seeded from seed.json beside this file, and what one request changes (funds
 * added, bank details saved) shows in the next. Requests for an unknown user_id get status
 * "false" with a msg.
 */
public final class StandInServer {
    public static final String SEED = "stubs/standin/seed.json";

    /** settings (home keys, and defaults for the user keys), users by id, games, starline_games, bank_details, sliderdata. */
    public final JsonObject data;
    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get(SEED))) {
            data = JsonParser.parseReader(seed).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int code = 200;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(body).getAsJsonObject();
            synchronized (this) {
                reply = answer(exchange.getRequestURI().getPath().substring(1), request);
            }
            if (reply == null) {
                code = 404;
                reply = reply("false", "Not found", null, null);
            }
        } catch (RuntimeException e) {
            // A fault in the request or in the state answers as a server error does.
            code = 500;
            reply = reply("false", String.valueOf(e), null, null);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String name, JsonObject request) {
        if (name.equals("slider_images")) {
            return reply("true", null, "sliderdata", data.get("sliderdata"));
        }
        JsonElement id = request.get("user_id");
        JsonObject user = id == null || id.isJsonNull() ? null : data.getAsJsonObject("users").getAsJsonObject(id.getAsString());
        JsonObject account = account(user);
        if (name.equals("home_data")) {
            account.addProperty("status", user == null ? "false" : "true");
            account.addProperty("msg", user == null ? "Invalid user" : "");
            account.add("result", data.get("games"));
            return account;
        }
        if (user == null) {
            return reply("false", "Invalid user", null, null);
        }
        switch (name) {
            case "wallet_details":
                JsonObject wallet = reply("true", null, null, null);
                for (String key : new String[]{"wallet_amt", "transfer_point_status", "min_withdrawal", "withdraw_open_time", "withdraw_close_time"}) {
                    wallet.add(key, account.get(key));
                }
                return wallet;
            case "transaction_history":
                return reply("true", null, "transaction_history", user.get("transactions"));
            case "withdraw_details":
                JsonArray payment = new JsonArray();
                payment.add(user.get("payment_details"));
                return reply("true", null, "payment_details", payment);
            case "starline_games":
                return reply("true", null, "result", data.get("starline_games"));
            case "bank_details":
                return reply("true", null, "bank_details", data.get("bank_details"));
            case "add_funds":
                return addFunds(user, text(request, "amount"));
            case "add_bank_details":
                if (text(request, "ac_number").isEmpty()) {
                    return reply("false", "Please enter the account number", null, null);
                }
                for (String key : new String[]{"ac_holder_name", "ac_number", "ifsc_code"}) {
                    user.getAsJsonObject("payment_details").addProperty(key, text(request, key));
                }
                return reply("true", "Bank details saved", null, null);
            default:
                return null;
        }
    }

    private JsonObject addFunds(JsonObject user, String amountText) {
        long amount;
        try {
            amount = Long.parseLong(amountText);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return reply("false", "Please enter a valid amount", null, null);
        }
        long balance = Long.parseLong(account(user).get("wallet_amt").getAsString()) + amount;
        user.addProperty("wallet_amt", String.valueOf(balance));
        JsonArray transactions = user.getAsJsonArray("transactions");
        String number = String.valueOf(transactions.size() + 1);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transaction_id", number);
        transaction.addProperty("amount", String.valueOf(amount));
        transaction.addProperty("transaction_type", "Credit");
        transaction.addProperty("transaction_note", "Funds added");
        transaction.addProperty("transfer_note", "");
        transaction.addProperty("amount_status", "Approved");
        transaction.addProperty("insert_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        transaction.addProperty("tx_request_number", "TX" + number);
        transactions.add(transaction);
        return reply("true", "Funds added", null, null);
    }

    // The settings, with the user's own value for each key the user holds.
    private JsonObject account(JsonObject user) {
        JsonObject account = data.getAsJsonObject("settings").deepCopy();
        for (Map.Entry<String, JsonElement> setting : account.entrySet()) {
            if (user != null && user.has(setting.getKey())) {
                setting.setValue(user.get(setting.getKey()));
            }
        }
        return account;
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject reply(String status, String msg, String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (msg != null) {
            reply.addProperty("msg", msg);
        }
        if (key != null) {
            reply.add(key, value);
        }
        return reply;
    }
}

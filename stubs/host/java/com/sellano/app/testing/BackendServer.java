// Host-side replacement for the app's backend (sign-in, leads, consent and calling services): one small
// HTTPS server on this machine, started by tests and the start example, never by the app. It keeps an
// in-memory store seeded from backend-seed.json (stubs/host/resources) and answers the app's Retrofit
// services from it: reads return what is stored, writes change it. The hosts the app names reach it
// through the jdk.net.hosts.file setting; its certificate (made with keytool on first start) is the
// trust store the test JVM is given.
package com.sellano.app.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    public static final String LOGIN_HOST = "login.legalportal.example";
    public static final String LEADS_HOST = "aps.lawguide.example";
    public static final String INTERNAL_HOST = "internal-aps.lawguide.example";
    public static final String CONSENT_HOST = "portaladmin.legalportal.example";
    /** The public client id the app's BasicAuthInterceptor sends. */
    public static final String CLIENT_ID = "legalleads-android";

    private static final String STORE_PASSWORD = "changeit";
    /** The lead-side business unit of each unit a user profile names. */
    private static final Map<String, String> LEAD_UNITS =
            Map.of("Martindale-Nolo", "nolo", "Martindale-Hubbell", "martindale", "Martindale-Ngage", "ngage");
    private static final long ACCESS_TOKEN_SECONDS = 3600;
    private static final long REFRESH_TOKEN_SECONDS = 86400;

    private final JsonObject store;
    private final Map<String, String> accessTokens = new LinkedHashMap<>();   // token -> uid
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();  // token -> uid
    private final List<JsonObject> agreements = new ArrayList<>();
    private final Map<String, JsonObject> notificationSettings = new LinkedHashMap<>();
    private HttpsServer server;

    public BackendServer() {
        InputStream seed = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (seed == null) throw new IllegalStateException("backend-seed.json is not on the class path");
        store = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on the port of -Dbackend.port (443 unless set), on a loopback address (-Dbackend.address, 127.0.0.1 unless set). */
    public synchronized BackendServer start() throws Exception {
        int port = Integer.getInteger("backend.port", 443);
        InetAddress address = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
        if (!address.isLoopbackAddress()) throw new IllegalArgumentException("backend.address must be a loopback address");
        server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Stops outside the store's lock: the server waits for its dispatcher, which may be waiting for that lock in handle. */
    public void stop() {
        HttpsServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    public JsonObject store() {
        return store;
    }

    public List<JsonObject> agreements() {
        return agreements;
    }

    public Map<String, JsonObject> notificationSettings() {
        return notificationSettings;
    }

    public static void main(String[] args) throws Exception {
        new BackendServer().start();
        System.out.println("backend replacement listening on port " + Integer.getInteger("backend.port", 443));
    }

    // ---- TLS ---------------------------------------------------------------------------------

    /** Key store file: -Dbackend.keystore, else the JVM's trust store (the test JVM trusts this key). */
    static File keyStoreFile() {
        String path = System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore"));
        if (path == null) throw new IllegalStateException("set -Dbackend.keystore or -Djavax.net.ssl.trustStore");
        return new File(path);
    }

    private static SSLContext sslContext() throws Exception {
        File file = keyStoreFile();
        if (!file.exists()) makeKeyStore(file);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, new SecureRandom());
        return context;
    }

    /** A self-signed certificate for the four host names, made by the JDK's keytool. */
    private static void makeKeyStore(File file) throws Exception {
        file.getAbsoluteFile().getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + LEADS_HOST,
                "-ext", "SAN=dns:" + LEADS_HOST + ",dns:" + INTERNAL_HOST + ",dns:" + LOGIN_HOST + ",dns:" + CONSENT_HOST,
                "-storetype", "PKCS12", "-keystore", file.getAbsolutePath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange);
            }
        } catch (Exception e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, List<String>> query = parseForm(exchange.getRequestURI().getRawQuery());
        String rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, List<String>> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(rawBody) : new LinkedHashMap<>();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");

        if (LOGIN_HOST.equals(host)) return signIn(method, path, form, authorization);

        String uid = authorization != null && authorization.startsWith("Bearer ")
                ? accessTokens.get(authorization.substring(7)) : null;
        if (uid == null) return error(401, "invalid_token", "Access token is missing, unknown or expired");
        JsonObject user = userByUid(uid);

        if (CONSENT_HOST.equals(host)) {
            if (method.equals("POST") && is(path, "agreements")) {
                JsonObject agreement = new JsonObject();
                agreement.addProperty("user_id", first(form, "user_id"));
                agreement.add("agreements", JsonParser.parseString(first(form, "agreements")));
                agreements.add(agreement);
                return ok();
            }
        } else if (INTERNAL_HOST.equals(host)) {
            if (method.equals("GET") && is(path, "capability-token")) return capabilityToken(uid, first(query, "lead_id"));
        } else if (LEADS_HOST.equals(host)) {
            return leads(method, path, query, form, rawBody, user);
        }
        return error(404, "not_found", "No such resource");
    }

    // ---- sign-in service ---------------------------------------------------------------------

    private Reply signIn(String method, String[] path, Map<String, List<String>> form, String authorization) {
        String expectedClient = "Basic " + Base64.getEncoder().encodeToString((CLIENT_ID + ":").getBytes(StandardCharsets.UTF_8));
        if (!expectedClient.equals(authorization)) return error(401, "invalid_client", "Unknown client");
        if (method.equals("POST") && is(path, "login")) {
            if (!"password".equals(first(form, "grant_type"))) return error(400, "unsupported_grant_type", "Use the password grant");
            for (JsonElement element : store.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("username").getAsString().equalsIgnoreCase(first(form, "username"))
                        && user.get("password").getAsString().equals(first(form, "password"))) {
                    return tokens(user.get("uid").getAsString(), true);
                }
            }
            return error(401, "invalid_grant", "Invalid user credentials");
        }
        if (method.equals("POST") && is(path, "refresh-token")) {
            String uid = refreshTokens.get(first(form, "refresh_token"));
            if (!"refresh_token".equals(first(form, "grant_type")) || uid == null) {
                return error(401, "invalid_grant", "Invalid refresh token");
            }
            // the refresh answer carries a new access token only
            return tokens(uid, false);
        }
        return error(404, "not_found", "No such resource");
    }

    private Reply tokens(String uid, boolean withRefreshToken) {
        JsonObject body = new JsonObject();
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, uid);
        body.addProperty("access_token", accessToken);
        // expires_in is reported, but an access token here stays valid until expireAccessTokens
        // clears it; an OAuth 2.0 server stops accepting it once that many seconds pass.
        body.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        body.addProperty("token_type", "Bearer");
        if (withRefreshToken) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, uid);
            body.addProperty("refresh_token", refreshToken);
            // refresh_expires_in is reported, but refresh tokens here are never removed, so one
            // stays usable for as long as the server runs.
            body.addProperty("refresh_expires_in", REFRESH_TOKEN_SECONDS);
        }
        return new Reply(200, body.toString());
    }

    /** Forgets an issued access token, as its expiry would. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    private Reply capabilityToken(String uid, String leadId) {
        if (findLead(leadId) == null) return error(404, "not_found", "No such lead");
        JsonObject twilio = store.getAsJsonObject("twilio");
        JsonObject body = new JsonObject();
        body.addProperty("access_token", UUID.randomUUID().toString());
        // This is a plain string, not a signed JWT as Twilio issues, so the Twilio SDK cannot use
        // it to place a real call.
        body.addProperty("capability_token", "cap-" + uid + "-" + leadId + "-" + UUID.randomUUID());
        body.addProperty("twilio_phone", twilio.get("twilio_phone").getAsString());
        body.addProperty("twiml_url", twilio.get("twiml_url").getAsString());
        body.addProperty("callback_url", twilio.get("callback_url").getAsString());
        return new Reply(200, body.toString());
    }

    // ---- leads service -----------------------------------------------------------------------

    private Reply leads(String method, String[] path, Map<String, List<String>> query,
                        Map<String, List<String>> form, String rawBody, JsonObject user) {
        String uid = user.get("uid").getAsString();
        if (is(path, "user", "profile") && method.equals("GET")) return profile(user);
        if (is(path, "users") && method.equals("GET")) return users(first(query, "business_unit"));
        if (is(path, "leads") && method.equals("GET")) return leadList(query, user);
        if (is(path, "leads", "search") && method.equals("GET")) return search(query, user);
        if (path.length >= 2 && path[0].equals("leads")) {
            JsonObject lead = findLead(path[1]);
            if (lead == null) return error(404, "not_found", "No such lead");
            if (path.length == 2 && method.equals("GET")) return items(lead);
            if (is(path, "leads", path[1], "owner") && method.equals("PUT")) {
                JsonObject owner = new JsonObject();
                JsonObject assignee = userByUid(first(form, "owner_uid"));
                owner.addProperty("name", assignee == null ? "" : fullName(assignee));
                owner.addProperty("uid", assignee == null ? "" : assignee.get("uid").getAsString());
                lead.add("assigned_to", owner);
                touch(lead);
                return ok();
            }
            if (is(path, "leads", path[1], "status") && method.equals("PUT")) {
                lead.addProperty("crm_status", first(form, "crm_status"));
                touch(lead);
                return ok();
            }
            if (path.length >= 3 && path[2].equals("notes")) return notes(method, path, form, lead, user);
            if (is(path, "leads", path[1], "communications") && method.equals("GET")) {
                return items(filter("communications", "lead_id", path[1]));
            }
            if (is(path, "leads", path[1], "sms") && method.equals("GET")) {
                return items(filter("sms_messages", "lead_id", path[1]));
            }
            if (is(path, "leads", path[1], "emails") && method.equals("POST")) {
                JsonObject log = new JsonObject();
                log.addProperty("id", nextId("communications", "id"));
                log.addProperty("log_type", "email");
                log.addProperty("uid", uid);
                log.addProperty("user_name", fullName(user));
                log.addProperty("lead_id", lead.get("lead_id").getAsString());
                log.addProperty("lead_phone", lead.get("phone").getAsString());
                log.addProperty("lead_name", (lead.get("first_name").getAsString() + " " + lead.get("last_name").getAsString()).trim());
                log.addProperty("lead_email", first(form, "lead_email"));
                log.addProperty("type", first(form, "direction"));
                log.addProperty("status", "sent");
                log.addProperty("view_status", "read");
                log.addProperty("subject", first(form, "subject"));
                log.addProperty("body", first(form, "body"));
                log.addProperty("created_at", now());
                log.addProperty("updated_at", now());
                store.getAsJsonArray("communications").add(log);
                return ok();
            }
        }
        if (is(path, "call-forward-number")) return callForward(method, form, user);
        if (is(path, "credit-reasons") && method.equals("GET")) {
            JsonArray reasons = filter("credit_reasons", "business_unit", first(query, "business_unit"));
            return items(reasons);
        }
        if (is(path, "areas-of-practice") && method.equals("GET")) {
            JsonObject items = new JsonObject();
            items.add("aops", store.getAsJsonArray("areas_of_practice"));
            JsonObject body = new JsonObject();
            body.add("items", items);
            return new Reply(200, body.toString());
        }
        if (is(path, "credit-requests") && method.equals("POST")) return creditRequests(rawBody);
        if (is(path, "settings")) {
            JsonObject settings = store.getAsJsonObject("settings");
            if (method.equals("PUT")) settings.addProperty("auto_sms_response", "1".equals(first(form, "auto_sms_response")));
            JsonObject item = new JsonObject();
            item.add("auto_sms_response", settings.get("auto_sms_response"));
            return items(array(item));
        }
        if (is(path, "settings", "sms-auto-response-template")) {
            JsonObject settings = store.getAsJsonObject("settings");
            if (method.equals("PUT")) settings.addProperty("sms_auto_response_template", first(form, "templates"));
            JsonObject item = new JsonObject();
            item.add("text", settings.get("sms_auto_response_template"));
            return items(array(item));
        }
        if (is(path, "notification-settings") && method.equals("POST")) {
            JsonObject saved = new JsonObject();
            for (Map.Entry<String, List<String>> field : form.entrySet()) saved.addProperty(field.getKey(), field.getValue().get(0));
            notificationSettings.put(first(form, "fcm_token"), saved);
            return ok();
        }
        if (path.length == 2 && path[0].equals("notification-settings") && method.equals("DELETE")) {
            return notificationSettings.remove(path[1]) != null ? ok() : error(404, "not_found", "No such token");
        }
        if (is(path, "sms") && method.equals("POST")) {
            JsonObject lead = findLead(first(form, "gid"));
            if (lead == null) return error(404, "not_found", "No such lead");
            JsonObject message = new JsonObject();
            message.addProperty("id", nextId("sms_messages", "id"));
            message.addProperty("log_type", "sms");
            message.addProperty("gid", lead.get("guid").getAsString());
            message.addProperty("uid", uid);
            message.addProperty("user_name", fullName(user));
            message.addProperty("lead_id", lead.get("lead_id").getAsString());
            message.addProperty("lead_phone", first(form, "phone"));
            message.addProperty("lead_name", (lead.get("first_name").getAsString() + " " + lead.get("last_name").getAsString()).trim());
            message.addProperty("type", "outbound");
            message.addProperty("status", "sent");
            message.addProperty("view_status", "read");
            message.addProperty("parent_status", "");
            message.addProperty("body", first(form, "message"));
            message.addProperty("created_at", now());
            message.addProperty("updated_at", now());
            store.getAsJsonArray("sms_messages").add(message);
            return ok();
        }
        if (path.length >= 1 && path[0].equals("templates")) return templates(method, path, query, form, uid);
        return error(404, "not_found", "No such resource");
    }

    private Reply profile(JsonObject user) {
        JsonObject items = new JsonObject();
        items.add("uid", user.get("uid"));
        items.add("guid", user.get("guid"));
        items.add("userFirstName", user.get("first_name"));
        items.add("userLastName", user.get("last_name"));
        items.add("userEmail", user.get("email"));
        items.add("clientId", user.get("client_id"));
        items.add("userTypeId", user.get("user_type_id"));
        items.add("firmName", user.get("firm_name"));
        items.add("businessUnits", user.get("business_units"));
        JsonObject body = new JsonObject();
        body.add("items", items);
        return new Reply(200, body.toString());
    }

    private Reply users(String businessUnit) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (businessUnit != null && !businessUnit.isEmpty() && !covers(user, businessUnit)) continue;
            JsonObject owner = new JsonObject();
            owner.add("first_name", user.get("first_name"));
            owner.add("last_name", user.get("last_name"));
            owner.add("user_id", user.get("uid"));
            owner.add("business_units", user.get("business_units"));
            list.add(owner);
        }
        return items(list);
    }

    /** The leads of the user's business units that pass the query's filters, sorted as asked. */
    private List<JsonObject> selectLeads(Map<String, List<String>> query, JsonObject user) {
        List<String> statuses = all(query, "crm_status[]");
        List<String> types = all(query, "type[]");
        List<String> owners = all(query, "owner_id[]");
        String keyword = first(query, "keyword");
        List<String> fields = all(query, "fields[]");
        if (fields.isEmpty()) fields = List.of("first_name", "last_name", "aop", "email", "phone", "lead_id_tag");
        String startDate = first(query, "start_date");
        String endDate = first(query, "end_date");
        String cursorFrom = first(query, "cursor_from");
        String cursorTo = first(query, "cursor_to");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (!covers(user, lead.get("business_unit").getAsString())) continue;
            if (!statuses.isEmpty() && !statuses.contains(lead.get("crm_status").getAsString())) continue;
            if (!types.isEmpty() && !types.contains(lead.get("lead_type").getAsString())) continue;
            if (!owners.isEmpty() && !owners.contains(owner(lead))) continue;
            String created = lead.get("created_at").getAsString();
            if (startDate != null && !startDate.isEmpty() && created.substring(0, 10).compareTo(startDate) < 0) continue;
            if (endDate != null && !endDate.isEmpty() && created.substring(0, 10).compareTo(endDate) > 0) continue;
            long createdSeconds = seconds(created);
            if (cursorFrom != null && createdSeconds < Long.parseLong(cursorFrom)) continue;
            if (cursorTo != null && createdSeconds > Long.parseLong(cursorTo)) continue;
            if (keyword != null && !keyword.isEmpty()) {
                boolean found = false;
                for (String field : fields) {
                    JsonElement value = lead.get(field);
                    if (value != null && value.getAsString().toLowerCase().contains(keyword.toLowerCase())) found = true;
                }
                if (!found) continue;
            }
            selected.add(lead);
        }
        String sortBy = "modified".equals(first(query, "sort_by")) ? "updated_at" : "created_at";
        boolean ascending = "asc".equals(first(query, "order"));
        selected.sort((a, b) -> {
            int order = a.get(sortBy).getAsString().compareTo(b.get(sortBy).getAsString());
            return ascending ? order : -order;
        });
        return selected;
    }

    private Reply leadList(Map<String, List<String>> query, JsonObject user) {
        List<JsonObject> selected = selectLeads(query, user);
        String limit = first(query, "limit");
        JsonArray items = new JsonArray();
        for (JsonObject lead : selected) {
            if (limit != null && items.size() >= Integer.parseInt(limit)) break;
            items.add(lead);
        }
        return leadsReply(items, user);
    }

    /** The lead list and search reply: the items beside the user's status counts. */
    private Reply leadsReply(JsonElement items, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("crm_status_meta", statusCounts(user));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private Reply search(Map<String, List<String>> query, JsonObject user) {
        List<JsonObject> selected = selectLeads(query, user);
        int page = Math.max(1, parseInt(first(query, "page"), 1));
        int pageSize = Math.max(1, parseInt(first(query, "page_size"), 100));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(selected.size(), page * pageSize); i++) pageItems.add(selected.get(i));
        JsonObject items = new JsonObject();
        items.add("data", pageItems);
        items.addProperty("current_page", page);
        items.addProperty("total", selected.size());
        items.addProperty("last_page", Math.max(1, (selected.size() + pageSize - 1) / pageSize));
        return leadsReply(items, user);
    }

    /** Counts per lead type ("total" for all) and status, over the user's business units. */
    private JsonObject statusCounts(JsonObject user) {
        String[] statuses = {"new", "in progress", "not contacted", "pending", "credited", "denied"};
        JsonObject meta = new JsonObject();
        for (String type : new String[]{"total", "web", "phone", "chat"}) {
            JsonObject counts = new JsonObject();
            for (String status : statuses) counts.addProperty(status, 0);
            meta.add(type, counts);
        }
        for (JsonElement element : store.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (!covers(user, lead.get("business_unit").getAsString())) continue;
            String status = lead.get("crm_status").getAsString();
            for (String type : new String[]{"total", lead.get("lead_type").getAsString()}) {
                JsonObject counts = meta.getAsJsonObject(type);
                if (counts != null && counts.has(status)) counts.addProperty(status, counts.get(status).getAsInt() + 1);
            }
        }
        return meta;
    }

    private Reply notes(String method, String[] path, Map<String, List<String>> form, JsonObject lead, JsonObject user) {
        String leadId = lead.get("lead_id").getAsString();
        JsonArray notes = store.getAsJsonArray("notes");
        if (path.length == 3 && method.equals("GET")) return items(filter("notes", "lead_id", leadId));
        if (path.length == 3 && method.equals("POST")) {
            JsonObject note = new JsonObject();
            note.addProperty("note_id", nextId("notes", "note_id"));
            note.addProperty("lead_id", leadId);
            note.addProperty("note", first(form, "note"));
            note.addProperty("created_at", now());
            note.addProperty("updated_at", now());
            JsonObject createdBy = new JsonObject();
            createdBy.add("uid", user.get("uid"));
            createdBy.addProperty("name", fullName(user));
            note.add("created_by", createdBy);
            notes.add(note);
            return items(array(note));
        }
        if (path.length == 4) {
            JsonObject note = null;
            for (JsonElement element : notes) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("lead_id").getAsString().equals(leadId) && candidate.get("note_id").getAsString().equals(path[3])) note = candidate;
            }
            if (note == null) return error(404, "not_found", "No such note");
            if (method.equals("GET")) return items(array(note));
            if (method.equals("PUT")) {
                note.addProperty("note", first(form, "note"));
                note.addProperty("updated_at", now());
                return items(array(note));
            }
            if (method.equals("DELETE")) {
                notes.remove(note);
                return ok();
            }
        }
        return error(404, "not_found", "No such resource");
    }

    private Reply callForward(String method, Map<String, List<String>> form, JsonObject user) {
        JsonArray numbers = store.getAsJsonArray("call_forward_numbers");
        String uid = user.get("uid").getAsString();
        if (method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : numbers) {
                JsonObject number = element.getAsJsonObject();
                if (number.get("type").getAsString().equals("group") || uid.equals(number.get("owner").getAsString())) list.add(number);
            }
            JsonObject block = new JsonObject();
            block.add("items", list);
            JsonObject body = new JsonObject();
            body.add("data", array(block));
            return new Reply(200, body.toString());
        }
        String type = method.equals("PUT") ? first(form, "type") : "user";
        JsonObject existing = null;
        for (JsonElement element : numbers) {
            JsonObject number = element.getAsJsonObject();
            if (number.get("type").getAsString().equals(type)
                    && (type.equals("group") || uid.equals(number.get("owner").getAsString()))) existing = number;
        }
        if (method.equals("DELETE")) {
            if (existing == null) return error(404, "not_found", "No call forward number");
            numbers.remove(existing);
            return ok();
        }
        if (method.equals("PUT")) {
            if (existing == null) {
                existing = new JsonObject();
                existing.addProperty("type", type);
                existing.add("guid", user.get("guid"));
                existing.addProperty("uid", user.get("uid").getAsString().replaceAll("\\D", ""));
                existing.addProperty("owner", uid);
                existing.addProperty("provider_phone_id", "PN-" + user.get("guid").getAsString());
                existing.add("provider_phone_number", store.getAsJsonObject("twilio").get("twilio_phone"));
                numbers.add(existing);
            }
            existing.addProperty("call_forward_number", first(form, "phone_number"));
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            body.addProperty("message", "Calls are now forwarded to " + first(form, "phone_number"));
            return new Reply(200, body.toString());
        }
        return error(404, "not_found", "No such resource");
    }

    private Reply creditRequests(String rawBody) {
        JsonArray requests = JsonParser.parseString(rawBody).getAsJsonObject().getAsJsonArray("requests");
        JsonArray results = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            JsonObject lead = findLead(request.get("lead_id").getAsString());
            JsonObject result = new JsonObject();
            if (lead == null) {
                return error(404, "not_found", "No such lead");
            }
            String reason = "";
            for (JsonElement candidate : store.getAsJsonArray("credit_reasons")) {
                if (candidate.getAsJsonObject().get("reason_id").getAsInt() == request.get("reason_id").getAsInt()) {
                    reason = candidate.getAsJsonObject().get("description").getAsString();
                }
            }
            lead.addProperty("crm_status", "pending");
            lead.addProperty("credit_request_reason", reason);
            lead.addProperty("credit_request_description", request.has("description") && !request.get("description").isJsonNull()
                    ? request.get("description").getAsString() : "");
            touch(lead);
            result.addProperty("lead_id", lead.get("lead_id").getAsString());
            result.addProperty("message", "Credit request received for lead " + lead.get("lead_id_tag").getAsString());
            results.add(result);
        }
        return items(results);
    }

    private Reply templates(String method, String[] path, Map<String, List<String>> query,
                            Map<String, List<String>> form, String uid) {
        JsonArray templates = store.getAsJsonArray("templates");
        if (path.length == 1 && method.equals("GET")) {
            String type = first(query, "type");
            boolean includeDefault = "1".equals(first(query, "include_default"));
            JsonArray custom = new JsonArray();
            JsonArray defaults = new JsonArray();
            for (JsonElement element : templates) {
                JsonObject template = element.getAsJsonObject();
                if (type != null && !type.equals(template.get("type").getAsString())) continue;
                if (template.get("custom").getAsBoolean()) {
                    if (uid.equals(template.get("uid").getAsString())) custom.add(template);
                } else if (includeDefault) {
                    defaults.add(template);
                }
            }
            JsonObject items = new JsonObject();
            items.add("custom", custom);
            items.add("default", defaults);
            JsonObject data = new JsonObject();
            data.add("items", items);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new Reply(200, body.toString());
        }
        if (path.length == 1 && method.equals("POST")) {
            JsonObject template = new JsonObject();
            template.addProperty("id", nextId("templates", "id"));
            template.addProperty("uid", uid);
            template.addProperty("type", first(form, "type"));
            template.addProperty("title", first(form, "title"));
            template.addProperty("subject", first(form, "subject"));
            template.addProperty("body", first(form, "body"));
            template.addProperty("custom", true);
            templates.add(template);
            JsonObject data = new JsonObject();
            data.add("items", template);
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.addProperty("status", "ok");
            return new Reply(200, body.toString());
        }
        if (path.length == 2) {
            JsonObject template = null;
            for (JsonElement element : templates) {
                if (element.getAsJsonObject().get("id").getAsString().equals(path[1])) template = element.getAsJsonObject();
            }
            if (template == null) return error(404, "not_found", "No such template");
            if (method.equals("GET")) return items(array(template));
            if (!template.get("custom").getAsBoolean() || !uid.equals(template.get("uid").getAsString())) {
                return error(403, "forbidden", "Only your own templates can be changed");
            }
            if (method.equals("PUT")) {
                for (String field : new String[]{"type", "title", "subject", "body"}) template.addProperty(field, first(form, field));
                return items(array(template));
            }
            if (method.equals("DELETE")) {
                templates.remove(template);
                return ok();
            }
        }
        return error(404, "not_found", "No such resource");
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Whether one of the user's business units (as the profile names them) holds leads of the lead-side unit given. */
    private static boolean covers(JsonObject user, String leadUnit) {
        for (JsonElement unit : user.getAsJsonArray("business_units")) {
            if (leadUnit.equals(LEAD_UNITS.get(unit.getAsString()))) return true;
        }
        return false;
    }

    private JsonObject userByUid(String uid) {
        for (JsonElement element : store.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findLead(String leadId) {
        for (JsonElement element : store.getAsJsonArray("leads")) {
            if (element.getAsJsonObject().get("lead_id").getAsString().equals(leadId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String owner(JsonObject lead) {
        JsonElement assignedTo = lead.get("assigned_to");
        return assignedTo == null || assignedTo.isJsonNull() ? "" : assignedTo.getAsJsonObject().get("uid").getAsString();
    }

    private static String fullName(JsonObject user) {
        return user.get("first_name").getAsString() + " " + user.get("last_name").getAsString();
    }

    private JsonArray filter(String collection, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.getAsJsonArray(collection)) {
            JsonElement fieldValue = element.getAsJsonObject().get(field);
            if (fieldValue != null && fieldValue.getAsString().equals(value)) list.add(element);
        }
        return list;
    }

    private long nextId(String collection, String field) {
        long max = 0;
        for (JsonElement element : store.getAsJsonArray(collection)) max = Math.max(max, element.getAsJsonObject().get(field).getAsLong());
        return max + 1;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static Reply items(JsonElement items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private static Reply ok() {
        return new Reply(200, "{\"status\":\"ok\"}");
    }

    private static Reply error(int code, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Reply(code, body.toString());
    }

    private static boolean is(String[] path, String... expected) {
        return java.util.Arrays.equals(path, expected);
    }

    private static void touch(JsonObject lead) {
        lead.addProperty("updated_at", timestamp(new Date()));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String timestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static long seconds(String timestamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(timestamp).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, List<String>> parseForm(String encoded) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static String first(Map<String, List<String>> fields, String key) {
        List<String> values = fields.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static List<String> all(Map<String, List<String>> fields, String key) {
        List<String> values = fields.get(key);
        return values == null ? new ArrayList<>() : values;
    }
}

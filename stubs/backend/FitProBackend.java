/*
 * Local stand-in for the app's backend (the real one can't be had): a small HTTP server that does
 * the work of every endpoint xfkj.fitpro.api.HttpHelper calls, keeping what it is sent in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's server on this machine, on 127.0.0.1 only. Every answer is the app's BaseResponse
 * JSON: {"success": true, "data": ...} or {"success": false, "error": {"code", "message"}}, with
 * dates written as yyyyMMddHHmmss. Requests that need a user carry the token that login gave in
 * the Authorization header. Files it holds (watch faces, firmware, product pictures, converted
 * pictures) are served under /files/.
 * <p>
 * What no app request creates (watch faces, firmware, products, weather, feedback replies, the
 * firmware list) is given through the public methods here. Start it with start(port) or from the
 * command line: {@code java backend.FitProBackend [port]} (default 8080), then point the app at it
 * with the system property "fitpro.server" = http://127.0.0.1:PORT/.
 * <p>
 * The chat WebSocket (ChatSocketServer) listens on the next port, PORT + 1, and shares this
 * server's accounts, sessions and chat data; what the chat endpoints do is pushed on it to the
 * users concerned.
 */
public class FitProBackend {
    static final int BAD_PARAM = 1;
    static final int NOT_LOGGED_IN = 2;
    static final int EMAIL_TAKEN = 3;
    static final int WRONG_PASSWORD = 4;
    static final int NO_ACCOUNT = 5;
    static final int NOT_FOUND = 6;
    static final int ALREADY_DONE = 7;
    static final int WRONG_CODE = 9;

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyyMMddHHmmss").create();

    /**
     * Why a request is refused: becomes the error of the answer.
     */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Handler {
        Object handle(Request request);
    }

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Accounts accounts = new Accounts();
    private final HealthData health = new HealthData(accounts);
    private final Habits habits = new Habits(accounts);
    private final Feedbacks feedbacks = new Feedbacks();
    private final Chat chat = new Chat(accounts, health);
    private final Weather weather = new Weather();
    private final Devices devices = new Devices(files);
    private final WatchFaces watchFaces = new WatchFaces(files);
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ChatSocketServer chatSocket;

    public FitProBackend() {
        // account
        post("api/user/register", r -> accounts.register(r.param("email"), r.param("password")));
        post("api/user/register/email", r -> accounts.registerOrResend(r.param("email"), r.param("password")));
        post("api/user/login", r -> accounts.login(r.param("email"), r.param("password")));
        post("api/user/logout", r -> {
            accounts.logout(r.token);
            closeEndedChatSessions();
            return null;
        });
        post("api/user/password/forget", r -> {
            accounts.forget(r.param("email"));
            return null;
        });
        post("api/user/password/reset", r -> {
            accounts.reset(r.param("email"), r.param("code"), r.param("password"));
            closeEndedChatSessions();
            return null;
        });
        post("api/user/password", r -> {
            accounts.changePassword(user(r), r.param("oldPassword"), r.param("newPassword"));
            return null;
        });
        post("api/user/unregister", r -> {
            long userId = user(r);
            health.forget(userId);
            habits.forget(userId);
            feedbacks.forget(userId);
            chat.forget(userId);
            accounts.remove(userId);
            closeEndedChatSessions();
            return null;
        });
        post("api/user/info", r -> accounts.updateInfo(user(r), json(r).getAsJsonObject()));
        post("api/user/devid", r -> {
            accounts.setDevid(user(r), r.optParam("devid"));
            return null;
        });
        get("api/upload/token", r -> accounts.uploadToken(user(r), "http://" + r.host + "/files"));
        // health data
        for (String kind : new String[]{"heart-blood", "steps", "sleep"}) {
            post("api/" + kind, r -> health.upload(kind, user(r), json(r).getAsJsonArray()));
            get("api/" + kind, r -> health.list(kind, user(r)));
        }
        post("api/steps/real", r -> {
            health.setRealSteps(user(r), r.param("date"), r.intParam("steps", 0),
                    r.intParam("calories", 0), r.intParam("distance", 0));
            return null;
        });
        get("api/steps/real", r -> health.realSteps(user(r), r.param("date")));
        post("api/sport/record", r -> health.addSportRecord(user(r), json(r).getAsJsonObject()));
        get("api/rank/steps", r -> health.rank(user(r), r.param("date")));
        post("api/rank/like", r -> {
            health.like(user(r), r.longParam("userId"), r.param("date"), true);
            return null;
        });
        post("api/rank/unlike", r -> {
            health.like(user(r), r.longParam("userId"), r.param("date"), false);
            return null;
        });
        // habits
        get("api/habbit/config", r -> habits.config(user(r)));
        post("api/habbit/custom", r -> habits.createCustom(user(r), r.param("name")));
        post("api/habbit/add", r -> habits.add(user(r), r.longParam("habbitId")));
        post("api/habbit/delete", r -> {
            habits.delete(user(r), r.longParam("habbitId"));
            return null;
        });
        get("api/habbit/list", r -> habits.list(user(r)));
        get("api/habbit/details", r -> habits.details(user(r), r.longParam("habbitId")));
        post("api/habbit/sign", r -> habits.sign(user(r), r.longParam("habbitId")));
        get("api/habbit/rank", r -> habits.rank(user(r), r.longParam("habbitId")));
        // feedback
        post("api/feedback", r -> feedbacks.add(user(r), json(r).getAsJsonObject()));
        get("api/feedback", r -> feedbacks.list(user(r)));
        // weather
        get("api/weather/now", r -> weather.now());
        get("api/weather/forecast", r -> weather.forecast());
        // watch and device
        get("api/adv/status", r -> devices.isShowAdv());
        post("api/app/launch", r -> {
            devices.launched(r.optParam("package"), r.optParam("version"), r.optParam("os"),
                    r.optParam("model"), r.optParam("language"));
            return null;
        });
        get("api/watch/whitelist", r -> devices.whiteList());
        get("api/device/match", r -> devices.match(r.optParam("version")));
        get("api/ota/upgrade", r -> devices.upgrade(r, r.optParam("name"), r.optParam("version"),
                r.optParam("platform")));
        get("api/product", r -> devices.product(r, r.param("productId"), r.param("customerId")));
        get("api/wx/qrcode", r -> {
            user(r);
            return devices.wxQrcode(r.param("mac"));
        });
        post("api/leshare/data", r -> devices.leShare(r.param("unionId"), r.param("seqNo"), r.text()));
        post("api/bmp/convert", r -> {
            String name = "bmp8_" + files.size() + "_" + baseName(r.fileName("file"));
            boolean removeHeader = Boolean.parseBoolean(r.optParam("removeHeader"));
            files.put(name, BmpConverter.to8Bit(r.file("file"), removeHeader));
            return r.fileUrl(name);
        });
        // watch faces
        get("api/watch-theme/list", r -> watchFaces.list(r, r.intParam("width", 0), r.intParam("height", 0)));
        get("api/watch-theme/details", r -> watchFaces.details(r, r.longParam("id")));
        // voice-chat friends
        post("api/chat/request", r -> {
            long userId = user(r);
            long friendId = r.longParam("friendUserId");
            chat.request(userId, friendId);
            if (chatSocket != null) {
                chatSocket.pushFriendRequest(userId, friendId);
            }
            return null;
        });
        get("api/chat/requests", r -> chat.requests(user(r)));
        post("api/chat/agree", r -> {
            long userId = user(r);
            long requesterId = r.longParam("userId");
            Object answer = chat.answer(userId, requesterId, true);
            if (chatSocket != null) {
                chatSocket.pushFriendAgreed(userId, requesterId);
            }
            return answer;
        });
        post("api/chat/reject", r -> chat.answer(user(r), r.longParam("userId"), false));
        get("api/chat/friends", r -> chat.friends(user(r)));
        post("api/chat/delete", r -> {
            long userId = user(r);
            long friendId = r.longParam("friendUserId");
            chat.delete(userId, friendId);
            if (chatSocket != null) {
                chatSocket.pushFriendDeleted(userId, friendId);
            }
            return null;
        });
        get("api/chat/friends/steps", r -> chat.friendsSteps(user(r), r.param("date")));
        post("api/chat/message", r -> {
            long userId = user(r);
            JsonObject message = json(r).getAsJsonObject();
            chat.message(userId, message);
            if (chatSocket != null) {
                chatSocket.pushMessage(userId, message);
            }
            return null;
        });
    }

    private void closeEndedChatSessions() {
        if (chatSocket != null) {
            chatSocket.closeEndedSessions();
        }
    }

    private void get(String path, Handler handler) {
        routes.put("GET /" + path, handler);
    }

    private void post(String path, Handler handler) {
        routes.put("POST /" + path, handler);
    }

    private long user(Request request) {
        long userId = accounts.userOf(request.token);
        if (userId < 0) {
            throw new Refusal(NOT_LOGGED_IN, "please log in");
        }
        return userId;
    }

    private static JsonElement json(Request request) {
        try {
            JsonElement element = JsonParser.parseString(request.text());
            if (element.isJsonNull()) {
                throw new Refusal(BAD_PARAM, "empty body");
            }
            return element;
        } catch (JsonParseException e) {
            throw new Refusal(BAD_PARAM, "bad JSON: " + e.getMessage());
        }
    }

    private static String baseName(String fileName) {
        if (fileName == null) {
            return "picture";
        }
        String name = fileName.replaceAll(".*[/\\\\]", "");
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).replaceAll("[^A-Za-z0-9_-]", "_");
    }

    // ------------------------------------------------------------------ serving

    /**
     * Starts serving on 127.0.0.1, and the chat WebSocket on the next port.
     *
     * @param port 0 for any free port (one whose next port is free too)
     * @return the port it listens on
     */
    public synchronized int start(int port) throws IOException {
        for (int attempt = 1; ; attempt++) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            int bound = http.getAddress().getPort();
            ChatSocketServer socket = null;
            try {
                if (bound == 65535) {
                    throw new IOException("no port after " + bound + " for the chat socket");
                }
                socket = new ChatSocketServer(bound + 1, this, accounts, chat);
                socket.startAndWait();
            } catch (IOException e) {
                http.stop(0);
                if (socket != null) {
                    socket.shutdown();
                }
                if (port != 0 || attempt >= 20) {
                    throw e;
                }
                continue;
            }
            http.createContext("/", this::serve);
            http.start();
            server = http;
            chatSocket = socket;
            return bound;
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (chatSocket != null) {
            chatSocket.shutdown();
            chatSocket = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] data = files.get(path.substring("/files/".length()));
                if (data == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), data);
                }
                return;
            }
            if ("POST".equals(exchange.getRequestMethod()) && "/".equals(path)) {
                storeUpload(exchange);
                return;
            }
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange);
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(request);
                }
                answer.put("success", true);
                answer.put("data", data);
            } catch (Refusal refusal) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", refusal.code);
                error.put("message", refusal.getMessage());
                answer.put("success", false);
                answer.put("error", error);
            } catch (IllegalStateException e) {
                // A JSON body of the wrong shape (object for array or the other way).
                answer.put("success", false);
                answer.put("error", Map.of("code", BAD_PARAM, "message", "bad body: " + e.getMessage()));
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * The picture storage's form upload, which the upload library posts to its upload host (this
     * server, see xfkj.fitpro.utils.UploadServer): a token from api/upload/token (each one used
     * once), the key and the file. The file is then served under /files/KEY. Answers {"key",
     * "hash"} with a request id as the storage service does, or 401 {"error"}.
     */
    private void storeUpload(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        String key = request.optParam("key");
        byte[] file = null;
        boolean allowed;
        synchronized (this) {
            allowed = accounts.useUploadToken(request.optParam("token"));
        }
        try {
            file = request.file("file");
        } catch (Refusal refusal) {
            allowed = false;
        }
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!allowed || key == null || key.isEmpty()) {
            answer.put("error", "bad token, key or file");
            send(exchange, 401, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        files.put(key, file);
        answer.put("key", key);
        answer.put("hash", Integer.toHexString(Arrays.hashCode(file)));
        send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // ------------------------------------------------------------------ what only the operator gives

    /**
     * The mails "sent" to this address (confirmation and reset-code mails), oldest first.
     */
    public synchronized List<String> mailsTo(String email) {
        return accounts.mailsTo(email);
    }

    /**
     * Answers a feedback: the answer shows in the user's list and the feedback counts as answered.
     *
     * @return false when there is no feedback with this id
     */
    public synchronized boolean replyFeedback(long feedbackId, String content, String... imageUrls) {
        return feedbacks.reply(feedbackId, content, Arrays.asList(imageUrls));
    }

    /**
     * The profile the account of this e-mail has on the server (nickname, avatar, gender, age,
     * height, weight, targetSteps); null when there is no such account.
     */
    public synchronized Map<String, Object> profile(String email) {
        return accounts.profileOf(email);
    }

    /**
     * A file the server holds under /files/NAME (an uploaded picture's name is its key); null
     * when there is none.
     */
    public byte[] file(String name) {
        return files.get(name);
    }

    /**
     * The current weather: condition code and temperature in degrees Celsius.
     */
    public synchronized void setWeather(String condCode, String temperature) {
        weather.setNow(condCode, temperature);
    }

    /**
     * The forecast of one day (yyyy-MM-dd), replacing an earlier one for that day.
     */
    public synchronized void putForecast(String date, String condCodeDay, String condCodeNight, String tmpMax, String tmpMin) {
        weather.putDay(date, condCodeDay, condCodeNight, tmpMax, tmpMin);
    }

    /**
     * Adds a watch firmware version to the list of supported ones.
     */
    public synchronized void addWatchVersion(String softVersion) {
        devices.addWatchVersion(softVersion);
    }

    /**
     * Offers a firmware package for watches with this Bluetooth name and platform; a watch whose
     * version is lower gets it.
     */
    public synchronized void addFirmware(String watchName, String platform, String version, String displayName, byte[] zip) {
        devices.addFirmware(watchName, platform, version, displayName, zip);
    }

    /**
     * The picture (and optionally an app skin) of a watch product.
     *
     * @param skin null when the product has no skin
     */
    public synchronized void addProduct(String productId, String customerId, byte[] picturePng, String skinName, byte[] skin) {
        devices.addProduct(productId, customerId, picturePng, skinName, skin);
    }

    /**
     * Whether the app may show ads.
     */
    public synchronized void setShowAdv(boolean show) {
        devices.setShowAdv(show);
    }

    /**
     * Adds a watch face for screens of this size, in the named category.
     *
     * @param custom   true for a face the user puts a picture on; font and thumb are its font
     *                 and thumbnail files
     * @param faceBin  the face file (the picture file of a custom face)
     * @return the face's id
     */
    public synchronized long addWatchFace(String category, String name, int width, int height, boolean custom,
                                          int fontPosition, int replacePicPos, byte[] previewPng, byte[] faceBin,
                                          byte[] font, byte[] thumb) {
        return watchFaces.add(category, name, width, height, custom, fontPosition, replacePicPos, previewPng,
                faceBin, font, thumb);
    }

    /**
     * Takes one file (e.g. "face.bin") of a watch face away, while its details still name it, as
     * when the file server loses it.
     */
    public synchronized void loseWatchFaceFile(long faceId, String fileName) {
        watchFaces.lose(faceId, fileName);
    }

    /**
     * Puts a file under /files/NAME.
     */
    public void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    /**
     * Voice messages sent to this user, oldest first: each {from, to, type, duration, content}.
     */
    public synchronized List<Map<String, Object>> messagesFor(long userId) {
        return new ArrayList<>(chat.messagesFor(userId));
    }

    /**
     * The start reports the app made (package, version, os, model, language), oldest first.
     */
    public synchronized List<String> launches() {
        return devices.launches();
    }

    /**
     * Serves until the process ends, on 127.0.0.1 and the port given (default 8080), the chat socket
     * on the next one.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = new FitProBackend().start(port);
        System.out.println("FitPro backend on http://127.0.0.1:" + bound + "/, chat on ws://127.0.0.1:"
                + (bound + 1) + "/websocket/");
    }

    /**
     * A JSON array as a list of objects; refused when an entry is no object.
     */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                throw new Refusal(BAD_PARAM, "array of objects expected");
            }
            list.add(element.getAsJsonObject());
        }
        return list;
    }
}

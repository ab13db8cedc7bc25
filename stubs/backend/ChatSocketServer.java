/*
 * Local stand-in for the app's chat server (the real one can't be had): the WebSocket that
 * xfkj.fitpro.websocket.JWebSocketClientService connects to, built on Java-WebSocket.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The chat socket of the backend, on 127.0.0.1 and the port after the HTTP server's (so the app
 * finds it from the same "fitpro.server" setting). A user connects to
 * ws://127.0.0.1:PORT/websocket/{userId}/{token} with the token login gave (spaces written as
 * '-'); a connection whose token does not open a session of that user is closed at once.
 * <p>
 * It shares the backend's accounts, sessions and chat data, under the backend's lock. What
 * happens through the HTTP API is pushed to the users it concerns, each push a JSON
 * {"topic", "body"}: "addFriendRequest" {userId, nickname} to the user asked, "addFriendAgree"
 * {userId, nickname} to the user whose request was agreed, "delFriend" (the user id of the one
 * who ended the friendship) to the other one, and "receiveMsg" {content, from, duration} to the
 * receiver of a voice message. A voice message {content, to, type, duration} sent on the socket is
 * kept and relayed the same way as one sent through api/chat/message.
 */
class ChatSocketServer extends WebSocketServer {
    private static final String PATH = "/websocket/";
    private static final long START_TIMEOUT_SECONDS = 10;

    /**
     * One open connection: the user and the session token it was opened with.
     */
    private static class Login {
        final long userId;
        final String token;

        Login(long userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }

    private final Object lock;
    private final Accounts accounts;
    private final Chat chat;
    private final Set<WebSocket> open = ConcurrentHashMap.newKeySet();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    /**
     * @param lock the backend, whose lock guards accounts and chat
     */
    ChatSocketServer(int port, Object lock, Accounts accounts, Chat chat) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.lock = lock;
        this.accounts = accounts;
        this.chat = chat;
        setReuseAddr(true);
    }

    /**
     * Starts serving and waits until the port is bound.
     *
     * @throws IOException when the port can't be had
     */
    void startAndWait() throws IOException {
        start();
        try {
            if (!started.await(START_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException("chat socket did not start on port " + getPort());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting the chat socket", e);
        }
        if (startError != null) {
            throw new IOException("chat socket cannot listen on port " + getPort(), startError);
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String[] parts = path.startsWith(PATH) ? path.substring(PATH.length()).split("/") : new String[0];
        Login login = null;
        if (parts.length == 2) {
            synchronized (lock) {
                login = login(parts[0], parts[1]);
            }
        }
        if (login == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "please log in");
            return;
        }
        conn.setAttachment(login);
        open.add(conn);
    }

    /**
     * The login of a connection path's user id and token, or null when the token opens no session
     * of that user.
     */
    private Login login(String userIdText, String token) {
        long userId;
        try {
            userId = Long.parseLong(userIdText);
        } catch (NumberFormatException e) {
            return null;
        }
        // The app writes the token's spaces as '-'.
        for (String candidate : new String[]{token, token.replace('-', ' ')}) {
            if (accounts.userOf(candidate) == userId) {
                return new Login(userId, candidate);
            }
        }
        return null;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        open.remove(conn);
    }

    /**
     * A voice message for a friend: kept and pushed to the friend. Messages that are not one, or
     * that the backend refuses (not a friend), are dropped.
     */
    @Override
    public void onMessage(WebSocket conn, String message) {
        Login login = conn.getAttachment();
        if (login == null) {
            return;
        }
        JsonObject body;
        try {
            JsonElement element = JsonParser.parseString(message);
            if (!element.isJsonObject()) {
                return;
            }
            body = element.getAsJsonObject();
        } catch (JsonParseException e) {
            return;
        }
        synchronized (lock) {
            if (accounts.userOf(login.token) != login.userId) {
                conn.close(CloseFrame.POLICY_VALIDATION, "session ended");
                return;
            }
            try {
                chat.message(login.userId, body);
            } catch (FitProBackend.Refusal | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException e) {
                return;
            }
            pushMessage(login.userId, body);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // The server itself failed (e.g. the port is taken).
            startError = ex;
            started.countDown();
        }
    }

    // ------------------------------------------------------------------ pushes (under the lock)

    /**
     * Sends {topic, body} to every open connection of the user whose session is still open.
     */
    void push(long userId, String topic, Object body) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("topic", topic);
        message.put("body", body);
        String json = FitProBackend.GSON.toJson(message);
        for (WebSocket conn : open) {
            Login login = conn.getAttachment();
            if (login.userId == userId && conn.isOpen() && accounts.userOf(login.token) == userId) {
                conn.send(json);
            }
        }
    }

    private Map<String, Object> user(long userId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", userId);
        body.put("nickname", accounts.user(userId).nickname);
        return body;
    }

    /**
     * The user asked friendId to become a friend.
     */
    void pushFriendRequest(long userId, long friendId) {
        push(friendId, "addFriendRequest", user(userId));
    }

    /**
     * The user agreed to the request of requesterId.
     */
    void pushFriendAgreed(long userId, long requesterId) {
        push(requesterId, "addFriendAgree", user(userId));
    }

    /**
     * The user ended the friendship with friendId.
     */
    void pushFriendDeleted(long userId, long friendId) {
        push(friendId, "delFriend", userId);
    }

    /**
     * The user sent the voice message {content, to, type, duration}, already kept.
     */
    void pushMessage(long userId, JsonObject message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("content", message.has("content") ? message.get("content").getAsString() : "");
        body.put("from", userId);
        body.put("duration", message.has("duration") ? message.get("duration").getAsInt() : 0);
        push(message.get("to").getAsLong(), "receiveMsg", body);
    }

    /**
     * Closes the connections whose session has ended (logout, password reset, account removed).
     */
    void closeEndedSessions() {
        for (WebSocket conn : open) {
            Login login = conn.getAttachment();
            if (accounts.userOf(login.token) != login.userId) {
                conn.close(CloseFrame.POLICY_VALIDATION, "session ended");
            }
        }
    }
}

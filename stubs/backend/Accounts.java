/*
 * Local stand-in for the app's backend (the real one can't be had): accounts and sessions.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.FitProBackend.EMAIL_TAKEN;
import static backend.FitProBackend.NO_ACCOUNT;
import static backend.FitProBackend.WRONG_CODE;
import static backend.FitProBackend.WRONG_PASSWORD;

/**
 * Accounts by e-mail (passwords kept salted and hashed), their profiles, the sessions that login
 * opens (token to user), and the mails the server would have sent.
 */
class Accounts {
    static class User {
        final long id;
        final String email;
        byte[] salt;
        byte[] passwordHash;
        String nickname;
        String avatar;
        String sign;
        String mobile;
        int sitRemind;
        int gender;
        int age;
        int height;
        int weight;
        int targetSteps;
        String devid;
        int mailCount;
        String resetCode;

        User(long id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byEmail = new HashMap<>();
    private final Map<Long, User> byId = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private long nextId = 10001;

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setPassword(User user, String password) {
        user.salt = new byte[16];
        random.nextBytes(user.salt);
        user.passwordHash = hash(user.salt, password);
    }

    private boolean checkPassword(User user, String password) {
        return MessageDigest.isEqual(user.passwordHash, hash(user.salt, password));
    }

    private User create(String email, String password) {
        if (!email.contains("@")) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "not an e-mail address: " + email);
        }
        User user = new User(nextId++, email.trim());
        setPassword(user, password);
        user.nickname = user.email.substring(0, user.email.indexOf('@'));
        byEmail.put(key(email), user);
        byId.put(user.id, user);
        return user;
    }

    private void mail(User user, String text) {
        outbox.computeIfAbsent(key(user.email), k -> new ArrayList<>()).add(text);
    }

    /**
     * Creates an account; a taken e-mail is refused.
     */
    Map<String, Object> register(String email, String password) {
        if (byEmail.containsKey(key(email))) {
            throw new FitProBackend.Refusal(EMAIL_TAKEN, "this e-mail is already registered");
        }
        User user = create(email, password);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.id);
        data.put("email", user.email);
        return data;
    }

    /**
     * Creates the account when new; when it exists with this password, sends the confirmation
     * mail again. Either way a confirmation mail goes out.
     */
    Map<String, Object> registerOrResend(String email, String password) {
        User user = byEmail.get(key(email));
        if (user == null) {
            user = create(email, password);
        } else if (!checkPassword(user, password)) {
            throw new FitProBackend.Refusal(EMAIL_TAKEN, "this e-mail is already registered");
        }
        user.mailCount++;
        mail(user, "Welcome: your account " + user.email + " is ready.");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.id);
        data.put("email", user.email);
        data.put("mailCount", user.mailCount);
        return data;
    }

    /**
     * Opens a session: {session{userId, token}, user{id, account}, info{profile}}.
     */
    Map<String, Object> login(String email, String password) {
        User user = byEmail.get(key(email));
        if (user == null) {
            throw new FitProBackend.Refusal(NO_ACCOUNT, "no account with this e-mail");
        }
        if (!checkPassword(user, password)) {
            throw new FitProBackend.Refusal(WRONG_PASSWORD, "wrong password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.id);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("userId", user.id);
        session.put("token", token);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", user.id);
        account.put("account", user.email);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("session", session);
        data.put("user", account);
        data.put("info", profile(user));
        return data;
    }

    /**
     * The profile in the app's QueryDataReponse shape.
     */
    private static Map<String, Object> profile(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("nickname", user.nickname);
        info.put("avatar", user.avatar);
        info.put("sign", user.sign);
        info.put("mobile", user.mobile);
        info.put("sit_remind", user.sitRemind);
        return info;
    }

    void logout(String token) {
        if (token == null || sessions.remove(token) == null) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_LOGGED_IN, "no such session");
        }
    }

    /**
     * The user of a session token, -1 when the token opens none.
     */
    long userOf(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? -1 : id;
    }

    private void endSessions(long userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    /**
     * Mails a six-digit reset code.
     */
    void forget(String email) {
        User user = byEmail.get(key(email));
        if (user == null) {
            throw new FitProBackend.Refusal(NO_ACCOUNT, "no account with this e-mail");
        }
        user.resetCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        mail(user, "Your password reset code: " + user.resetCode);
    }

    void reset(String email, String code, String password) {
        User user = byEmail.get(key(email));
        if (user == null) {
            throw new FitProBackend.Refusal(NO_ACCOUNT, "no account with this e-mail");
        }
        if (user.resetCode == null || !user.resetCode.equals(code)) {
            throw new FitProBackend.Refusal(WRONG_CODE, "wrong reset code");
        }
        user.resetCode = null;
        setPassword(user, password);
        endSessions(user.id);
    }

    void changePassword(long userId, String oldPassword, String newPassword) {
        User user = byId.get(userId);
        if (!checkPassword(user, oldPassword)) {
            throw new FitProBackend.Refusal(WRONG_PASSWORD, "wrong password");
        }
        setPassword(user, newPassword);
    }

    void remove(long userId) {
        User user = byId.remove(userId);
        byEmail.remove(key(user.email));
        endSessions(userId);
    }

    /**
     * Takes the fields present in the body ({nickName, avatar, gender, age, height, weight,
     * targetSteps}; null, or 0 for a number other than gender, means unchanged) and answers
     * {userId, nickname, avatar}.
     */
    Map<String, Object> updateInfo(long userId, JsonObject body) {
        User user = byId.get(userId);
        String nickName = text(body, "nickName");
        if (nickName != null) {
            user.nickname = nickName;
        }
        String avatar = text(body, "avatar");
        if (avatar != null) {
            user.avatar = avatar;
        }
        String gender = text(body, "gender");
        if (gender != null) {
            user.gender = Integer.parseInt(gender);
        }
        user.age = number(body, "age", user.age);
        user.height = number(body, "height", user.height);
        user.weight = number(body, "weight", user.weight);
        user.targetSteps = number(body, "targetSteps", user.targetSteps);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.id);
        data.put("nickname", user.nickname);
        data.put("avatar", user.avatar);
        return data;
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject body, String name, int otherwise) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() || e.getAsInt() == 0 ? otherwise : e.getAsInt();
    }

    void setDevid(long userId, String devid) {
        byId.get(userId).devid = devid == null || devid.isEmpty() ? null : devid;
    }

    /**
     * A one-off upload token for the user, and the domain files are served from. The token has the
     * storage service's form, "key:signature:policy" with the policy {"scope", "deadline"} in URL-safe
     * Base64, which the upload library reads; the upload endpoint takes only tokens given here.
     */
    Map<String, Object> uploadToken(long userId, String domain) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        String policy = "{\"scope\":\"fitpro\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = userId + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("domain", domain);
        return data;
    }

    /**
     * Takes back an upload token; false when it was never given or is used up.
     */
    boolean useUploadToken(String token) {
        return token != null && uploadTokens.remove(token);
    }

    /**
     * The profile kept for the e-mail (nickname, avatar, gender, age, height, weight,
     * targetSteps); null when there is no such account.
     */
    Map<String, Object> profileOf(String email) {
        User user = byEmail.get(key(email));
        if (user == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", user.nickname);
        data.put("avatar", user.avatar);
        data.put("gender", user.gender);
        data.put("age", user.age);
        data.put("height", user.height);
        data.put("weight", user.weight);
        data.put("targetSteps", user.targetSteps);
        return data;
    }

    User user(long userId) {
        User user = byId.get(userId);
        if (user == null) {
            throw new FitProBackend.Refusal(NO_ACCOUNT, "no such user: " + userId);
        }
        return user;
    }

    boolean exists(long userId) {
        return byId.containsKey(userId);
    }

    Iterable<User> all() {
        return byId.values();
    }

    List<String> mailsTo(String email) {
        return new ArrayList<>(outbox.getOrDefault(key(email), new ArrayList<>()));
    }
}

/*
 * Local stand-in for the app's backend (the real one can't be had): friends for the watch's voice
 * chat, their requests and the voice messages sent to them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Friend requests (0 waiting, 1 agreed, 2 rejected), friendships (both ways) and messages.
 */
class Chat {
    private static class FriendRequest {
        long id;
        long from;
        long to;
        int status;
    }

    private final Accounts accounts;
    private final HealthData health;
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<Long, Set<Long>> friends = new HashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private long nextId = 1;

    Chat(Accounts accounts, HealthData health) {
        this.accounts = accounts;
        this.health = health;
    }

    private Set<Long> friendsOf(long userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /**
     * Asks the user to become a friend; asking again while a request waits changes nothing.
     */
    void request(long me, long friendId) {
        if (me == friendId) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "cannot add yourself");
        }
        accounts.user(friendId);
        if (friendsOf(me).contains(friendId)) {
            throw new FitProBackend.Refusal(FitProBackend.ALREADY_DONE, "already friends");
        }
        for (FriendRequest request : requests) {
            if (request.from == me && request.to == friendId && request.status == 0) {
                return;
            }
        }
        FriendRequest request = new FriendRequest();
        request.id = nextId++;
        request.from = me;
        request.to = friendId;
        requests.add(request);
    }

    private Map<String, Object> asResponse(FriendRequest request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", request.id);
        data.put("userId", request.from);
        data.put("nickname", accounts.user(request.from).nickname);
        data.put("status", request.status);
        return data;
    }

    /**
     * The requests sent to the user, as AddUserResponse.
     */
    List<Map<String, Object>> requests(long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (FriendRequest request : requests) {
            if (request.to == me) {
                list.add(asResponse(request));
            }
        }
        return list;
    }

    /**
     * Agrees to or rejects the waiting request of this user; agreeing makes both friends.
     */
    Map<String, Object> answer(long me, long requesterId, boolean agree) {
        FriendRequest found = null;
        for (FriendRequest request : requests) {
            if (request.to == me && request.from == requesterId && request.status == 0) {
                found = request;
            }
        }
        if (found == null) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no waiting request from " + requesterId);
        }
        found.status = agree ? 1 : 2;
        if (agree) {
            friendsOf(me).add(requesterId);
            friendsOf(requesterId).add(me);
        }
        return asResponse(found);
    }

    /**
     * The user's friends as WatchUserResponse.
     */
    List<Map<String, Object>> friends(long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long friendId : friendsOf(me)) {
            Accounts.User friend = accounts.user(friendId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", me);
            data.put("friendUserId", friend.id);
            data.put("friendNickname", friend.nickname);
            data.put("friendAvatar", friend.avatar);
            list.add(data);
        }
        return list;
    }

    void delete(long me, long friendId) {
        if (!friendsOf(me).remove(friendId)) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "not a friend: " + friendId);
        }
        friendsOf(friendId).remove(me);
    }

    /**
     * The friends' steps of the day as WatchFriendStepResponse.
     */
    List<Map<String, Object>> friendsSteps(long me, String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long friendId : friendsOf(me)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", friendId);
            data.put("step", health.stepsOf(friendId, date));
            list.add(data);
        }
        return list;
    }

    /**
     * Keeps a voice message {content, to, type, duration} for a friend.
     */
    void message(long me, JsonObject body) {
        JsonElement to = body.get("to");
        if (to == null || to.isJsonNull()) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "missing to");
        }
        long toId = to.getAsLong();
        if (!friendsOf(me).contains(toId)) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "not a friend: " + toId);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("from", me);
        message.put("to", toId);
        message.put("type", body.has("type") ? body.get("type").getAsInt() : 0);
        message.put("duration", body.has("duration") ? body.get("duration").getAsInt() : 0);
        message.put("content", body.has("content") ? body.get("content").getAsString() : "");
        messages.add(message);
    }

    List<Map<String, Object>> messagesFor(long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            if ((long) message.get("to") == userId) {
                list.add(message);
            }
        }
        return list;
    }

    void forget(long userId) {
        requests.removeIf(request -> request.from == userId || request.to == userId);
        for (long friendId : friendsOf(userId)) {
            friendsOf(friendId).remove(userId);
        }
        friends.remove(userId);
        messages.removeIf(message -> (long) message.get("from") == userId || (long) message.get("to") == userId);
    }
}

/*
 * Local stand-in for the app's backend (the real one can't be had): uploaded health data, the
 * real-time step counts, sport records and the step ranking built from them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Per user: the heart/blood, step and sleep records uploaded (one per start time, a later upload
 * of the same time replacing the earlier), the real-time count of each day, the sport records,
 * and the likes given in the day's step ranking.
 */
class HealthData {
    private final Accounts accounts;
    /**
     * kind ("heart-blood", "steps", "sleep") -> user -> record start time -> record.
     */
    private final Map<String, Map<Long, TreeMap<String, JsonObject>>> records = new HashMap<>();
    /**
     * user -> day (yyyy-MM-dd) -> {steps, calories, distance}.
     */
    private final Map<Long, Map<String, int[]>> realSteps = new HashMap<>();
    private final Map<Long, List<JsonObject>> sportRecords = new HashMap<>();
    /**
     * day -> liked user -> users who liked.
     */
    private final Map<String, Map<Long, Set<Long>>> likes = new HashMap<>();

    HealthData(Accounts accounts) {
        this.accounts = accounts;
    }

    private TreeMap<String, JsonObject> of(String kind, long userId) {
        return records.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(userId, k -> new TreeMap<>());
    }

    /**
     * Keeps the records; each needs its "date" (yyyyMMddHHmmss). Answers how many were taken.
     */
    String upload(String kind, long userId, JsonArray array) {
        List<JsonObject> list = FitProBackend.objects(array);
        for (JsonObject record : list) {
            JsonElement date = record.get("date");
            if (date == null || date.isJsonNull()) {
                throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "record without date");
            }
        }
        TreeMap<String, JsonObject> stored = of(kind, userId);
        for (JsonObject record : list) {
            JsonObject copy = record.deepCopy();
            copy.remove("id");
            stored.put(record.get("date").getAsString(), copy);
        }
        return String.valueOf(list.size());
    }

    /**
     * The user's records of this kind, oldest first.
     */
    List<JsonObject> list(String kind, long userId) {
        return new ArrayList<>(of(kind, userId).values());
    }

    void setRealSteps(long userId, String date, int steps, int calories, int distance) {
        realSteps.computeIfAbsent(userId, k -> new HashMap<>()).put(date, new int[]{steps, calories, distance});
    }

    /**
     * The real-time count of the day as RealStepsModel; zeros when none was uploaded.
     */
    Map<String, Object> realSteps(long userId, String date) {
        int[] count = realSteps.getOrDefault(userId, new HashMap<>()).getOrDefault(date, new int[3]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("date", date);
        data.put("steps", count[0]);
        data.put("calories", count[1]);
        data.put("distance", count[2]);
        return data;
    }

    String addSportRecord(long userId, JsonObject record) {
        List<JsonObject> list = sportRecords.computeIfAbsent(userId, k -> new ArrayList<>());
        list.add(record.deepCopy());
        return String.valueOf(list.size());
    }

    /**
     * Steps of the user on the day (yyyy-MM-dd): the larger of the real-time count and the sum
     * of the day's uploaded step records.
     */
    int stepsOf(long userId, String date) {
        String prefix = date.replace("-", "");
        int sum = 0;
        for (Map.Entry<String, JsonObject> entry : of("steps", userId).entrySet()) {
            JsonElement steps = entry.getValue().get("steps");
            if (entry.getKey().startsWith(prefix) && steps != null && !steps.isJsonNull()) {
                sum += steps.getAsInt();
            }
        }
        int[] real = realSteps.getOrDefault(userId, new HashMap<>()).get(date);
        return Math.max(sum, real == null ? 0 : real[0]);
    }

    /**
     * Every user with steps that day, most steps first, with the likes of the day.
     */
    List<Map<String, Object>> rank(long me, String date) {
        List<Map<String, Object>> rank = new ArrayList<>();
        Map<Long, Set<Long>> dayLikes = likes.getOrDefault(date, new HashMap<>());
        for (Accounts.User user : accounts.all()) {
            int steps = stepsOf(user.id, date);
            if (steps <= 0) {
                continue;
            }
            Set<Long> likers = dayLikes.getOrDefault(user.id, new HashSet<>());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.id);
            row.put("nickname", user.nickname);
            row.put("avator", user.avatar);
            row.put("step", steps);
            row.put("like", likers.size());
            row.put("likeByMe", likers.contains(me));
            rank.add(row);
        }
        rank.sort((a, b) -> Integer.compare((int) b.get("step"), (int) a.get("step")));
        return rank;
    }

    void like(long me, long userId, String date, boolean like) {
        accounts.user(userId);
        Set<Long> likers = likes.computeIfAbsent(date, k -> new HashMap<>()).computeIfAbsent(userId, k -> new HashSet<>());
        if (like && !likers.add(me)) {
            throw new FitProBackend.Refusal(FitProBackend.ALREADY_DONE, "already liked");
        }
        if (!like && !likers.remove(me)) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "not liked");
        }
    }

    void forget(long userId) {
        for (Map<Long, TreeMap<String, JsonObject>> kind : records.values()) {
            kind.remove(userId);
        }
        realSteps.remove(userId);
        sportRecords.remove(userId);
        for (Map<Long, Set<Long>> day : likes.values()) {
            day.remove(userId);
            for (Set<Long> likers : day.values()) {
                likers.remove(userId);
            }
        }
    }
}

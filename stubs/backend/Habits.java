/*
 * Local stand-in for the app's backend (the real one can't be had): health habits.
 */
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The habits users can pick (the server's list by category, plus habits each user made), the
 * habits each user keeps with the times they signed them, and the ranking of a habit.
 */
class Habits {
    private static final int[] TYPES = {1, 2, 3, 4, 9};
    /**
     * The server's habits; the id's thousands give the category (1 eat, 2 sport, 3 drink, 4
     * sleep, 9 other).
     */
    private static final String[][] OFFERED = {
            {"1001", "Eat breakfast"}, {"1002", "Eat fruit"}, {"1003", "Eat vegetables"}, {"1004", "Less sugar"},
            {"1005", "Less salt"}, {"1006", "Less oil"}, {"1007", "No late snacks"}, {"1008", "Chew slowly"},
            {"1009", "Eat on time"}, {"1010", "Cook at home"},
            {"2001", "Walk"}, {"2002", "Run"}, {"2003", "Cycle"}, {"2004", "Swim"}, {"2005", "Stretch"},
            {"2006", "Sit-ups"}, {"2007", "Push-ups"}, {"2008", "Yoga"}, {"2009", "Take the stairs"},
            {"3001", "Drink water"}, {"3002", "Drink milk"}, {"3003", "Fewer sweet drinks"},
            {"4001", "Sleep early"}, {"4002", "Get up early"}, {"4003", "Take a nap"},
            {"9001", "Read"}, {"9002", "Meditate"}, {"9003", "Keep a diary"}, {"9004", "Learn words"},
            {"9005", "Tidy up"}, {"9006", "Brush teeth twice"}, {"9007", "No phone in bed"}, {"9008", "Smile"},
            {"9009", "Call family"}, {"9010", "Save money"},
    };

    private static class Habit {
        final long id;
        final String name;
        final int type;
        /**
         * User who made the habit; 0 for the server's own.
         */
        final long owner;

        Habit(long id, String name, int type, long owner) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.owner = owner;
        }
    }

    private final Accounts accounts;
    private final Map<Long, Habit> habits = new TreeMap<>();
    /**
     * user -> habit id -> sign times, oldest first.
     */
    private final Map<Long, Map<Long, List<Date>>> kept = new HashMap<>();
    private long nextCustomId = 100001;

    Habits(Accounts accounts) {
        this.accounts = accounts;
        for (String[] offered : OFFERED) {
            long id = Long.parseLong(offered[0]);
            habits.put(id, new Habit(id, offered[1], (int) (id / 1000), 0));
        }
    }

    private static Map<String, Object> custom(Habit habit) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("habbitId", habit.id);
        data.put("habbitName", habit.name);
        data.put("type", habit.type);
        return data;
    }

    /**
     * The categories with the habits the user may add: the server's and the user's own.
     */
    List<Map<String, Object>> config(long userId) {
        List<Map<String, Object>> configs = new ArrayList<>();
        for (int type : TYPES) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Habit habit : habits.values()) {
                if (habit.type == type && (habit.owner == 0 || habit.owner == userId)) {
                    list.add(custom(habit));
                }
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("type", type);
            config.put("habbits", list);
            configs.add(config);
        }
        return configs;
    }

    private Map<Long, List<Date>> keptBy(long userId) {
        return kept.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /**
     * Makes a habit of the user's own (category 9) and adds it to the user's habits.
     */
    Map<String, Object> createCustom(long userId, String name) {
        Habit habit = new Habit(nextCustomId++, name, 9, userId);
        habits.put(habit.id, habit);
        keptBy(userId).put(habit.id, new ArrayList<>());
        return custom(habit);
    }

    Map<String, Object> add(long userId, long habitId) {
        Habit habit = habits.get(habitId);
        if (habit == null || (habit.owner != 0 && habit.owner != userId)) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no such habit: " + habitId);
        }
        if (keptBy(userId).containsKey(habitId)) {
            throw new FitProBackend.Refusal(FitProBackend.ALREADY_DONE, "habit already added");
        }
        keptBy(userId).put(habitId, new ArrayList<>());
        return custom(habit);
    }

    private List<Date> signs(long userId, long habitId) {
        List<Date> signs = keptBy(userId).get(habitId);
        if (signs == null) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "habit not added: " + habitId);
        }
        return signs;
    }

    void delete(long userId, long habitId) {
        signs(userId, habitId);
        keptBy(userId).remove(habitId);
    }

    private static LocalDate day(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Days signed in a row up to the last sign, when that was today or yesterday; else 0.
     */
    private static int continueDays(List<Date> signs) {
        if (signs.isEmpty()) {
            return 0;
        }
        LocalDate expected = day(signs.get(signs.size() - 1));
        if (expected.isBefore(LocalDate.now().minusDays(1))) {
            return 0;
        }
        int days = 0;
        for (int i = signs.size() - 1; i >= 0 && day(signs.get(i)).equals(expected); i--) {
            days++;
            expected = expected.minusDays(1);
        }
        return days;
    }

    private Map<String, Object> counters(long habitId, List<Date> signs) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("habbitId", habitId);
        data.put("lastSign", signs.isEmpty() ? null : signs.get(signs.size() - 1));
        data.put("continueDays", continueDays(signs));
        data.put("totalDays", signs.size());
        return data;
    }

    /**
     * The user's habits as UserHabbitModel: name, last sign and counters.
     */
    List<Map<String, Object>> list(long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, List<Date>> entry : keptBy(userId).entrySet()) {
            Map<String, Object> data = counters(entry.getKey(), entry.getValue());
            data.put("habbitName", habits.get(entry.getKey()).name);
            list.add(data);
        }
        return list;
    }

    Map<String, Object> details(long userId, long habitId) {
        List<Date> signs = signs(userId, habitId);
        Map<String, Object> data = counters(habitId, signs);
        data.put("habbitName", habits.get(habitId).name);
        data.put("signDates", new ArrayList<>(signs));
        return data;
    }

    /**
     * Signs the habit for today; once a day.
     */
    Map<String, Object> sign(long userId, long habitId) {
        List<Date> signs = signs(userId, habitId);
        Date now = new Date();
        if (!signs.isEmpty() && day(signs.get(signs.size() - 1)).equals(day(now))) {
            throw new FitProBackend.Refusal(FitProBackend.ALREADY_DONE, "already signed today");
        }
        signs.add(now);
        return counters(habitId, signs);
    }

    /**
     * Everyone who keeps the habit, most days signed first.
     */
    List<Map<String, Object>> rank(long userId, long habitId) {
        if (!habits.containsKey(habitId)) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no such habit: " + habitId);
        }
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, List<Date>>> entry : kept.entrySet()) {
            List<Date> signs = entry.getValue().get(habitId);
            if (signs == null) {
                continue;
            }
            Accounts.User user = accounts.user(entry.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.id);
            row.put("nickname", user.nickname);
            row.put("avator", user.avatar);
            row.put("totalDays", signs.size());
            row.put("continueDays", continueDays(signs));
            rank.add(row);
        }
        rank.sort((a, b) -> {
            int byTotal = Integer.compare((int) b.get("totalDays"), (int) a.get("totalDays"));
            return byTotal != 0 ? byTotal : Integer.compare((int) b.get("continueDays"), (int) a.get("continueDays"));
        });
        return rank;
    }

    void forget(long userId) {
        kept.remove(userId);
        habits.values().removeIf(habit -> habit.owner == userId);
    }
}

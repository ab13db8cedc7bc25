/*
 * Local stand-in for the app's backend (the real one can't be had): feedback and its replies.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback users sent, each waiting (status 1) until it is answered (status 2).
 */
class Feedbacks {
    private static class Feedback {
        long id;
        long userId;
        String content;
        String version;
        String image1;
        String image2;
        String image3;
        int status = 1;
        Date createdAt = new Date();
        List<Map<String, Object>> replyList = new ArrayList<>();
    }

    private final List<Feedback> feedbacks = new ArrayList<>();
    private long nextId = 1;

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Keeps {content, version, image1..3}; answers {id, createdAt}.
     */
    Map<String, Object> add(long userId, JsonObject body) {
        Feedback feedback = new Feedback();
        feedback.content = text(body, "content");
        if (feedback.content == null || feedback.content.trim().isEmpty()) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "missing content");
        }
        feedback.id = nextId++;
        feedback.userId = userId;
        feedback.version = text(body, "version");
        feedback.image1 = text(body, "image1");
        feedback.image2 = text(body, "image2");
        feedback.image3 = text(body, "image3");
        feedbacks.add(feedback);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", feedback.id);
        data.put("createdAt", feedback.createdAt);
        return data;
    }

    /**
     * The user's feedback with its replies, newest first.
     */
    List<Feedback> list(long userId) {
        List<Feedback> list = new ArrayList<>();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (feedbacks.get(i).userId == userId) {
                list.add(feedbacks.get(i));
            }
        }
        return list;
    }

    boolean reply(long feedbackId, String content, List<String> images) {
        for (Feedback feedback : feedbacks) {
            if (feedback.id == feedbackId) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("content", content);
                reply.put("images", new ArrayList<>(images));
                reply.put("replyAt", new Date());
                feedback.replyList.add(reply);
                feedback.status = 2;
                return true;
            }
        }
        return false;
    }

    void forget(long userId) {
        feedbacks.removeIf(feedback -> feedback.userId == userId);
    }
}

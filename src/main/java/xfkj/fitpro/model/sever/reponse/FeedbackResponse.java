/*
 * Holds the server's receipt for submitted feedback: the id it gave the item and when it stored
 * it.
 */
package xfkj.fitpro.model.sever.reponse;

import java.util.Date;

/**
 * The feedback the server stored.
 */
public class FeedbackResponse {
    /**
     * Server id of the stored feedback.
     */
    private long id;
    private Date createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "FeedbackResponse{" +
                "id=" + id +
                ", createdAt=" + createdAt +
                '}';
    }
}

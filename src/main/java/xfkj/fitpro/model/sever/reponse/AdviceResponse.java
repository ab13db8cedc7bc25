/*
 * Represents one feedback item as the server lists it: the text, versions, up to three picture
 * URLs, status, creation time and the replies. The outer class and the nested reply class both
 * implement Serializable, so the whole item can be passed on in a serialized form together with
 * its replies. The replies arrive as a list of nested beans, each with text, pictures and a time.
 */
package xfkj.fitpro.model.sever.reponse;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One piece of feedback the user sent, with the answers it got.
 */
public class AdviceResponse implements Serializable {
    /**
     * Server id of the feedback item.
     */
    private long id;
    private String content;
    /**
     * Phone, app and watch versions at the time.
     */
    private String version;
    /**
     * Picture URL or null.
     */
    private String image1;
    private String image2;
    private String image3;
    /**
     * 1 waiting, 2 answered.
     */
    private int status;
    /**
     * When the feedback was sent.
     */
    private Date createdAt;
    /**
     * The answers; this may be null or empty, so check it before reading.
     */
    private List<ReplyListBean> replyList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * Prints the full reply list through each reply's own toString.
     */
    @Override
    public String toString() {
        return "AdviceResponse{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", version='" + version + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                ", status=" + status +
                ", createdAt=" + createdAt +
                ", replyList=" + replyList +
                '}';
    }

    /**
     * An answer to the feedback.
     */
    public static class ReplyListBean implements Serializable {
        /**
         * Text of the answer.
         */
        private String content;
        /**
         * Picture URLs.
         */
        private List<String> images;
        /**
         * When the answer was given.
         */
        private Date replyAt;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * May be null when the answer has no pictures.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public Date getReplyAt() {
            return replyAt;
        }

        public void setReplyAt(Date replyAt) {
            this.replyAt = replyAt;
        }

        /**
         * Prints the picture URLs in full.
         */
        @Override
        public String toString() {
            return "ReplyListBean{" +
                    "content='" + content + '\'' +
                    ", images=" + images +
                    ", replyAt=" + replyAt +
                    '}';
        }
    }
}

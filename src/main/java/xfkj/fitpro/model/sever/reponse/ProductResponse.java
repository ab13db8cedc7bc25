/*
 * Describes one watch product. It holds the product and customer ids, a picture URL and an
 * optional skin file, and toString prints everything including the nested skin. No field is
 * checked, so any of them may be null.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * Picture and app skin of a watch product.
 */
public class ProductResponse {
    /**
     * Id of the product.
     */
    private String productId;
    /**
     * Id of the customer the product belongs to.
     */
    private String customerId;
    /**
     * URL of the product's picture.
     */
    private String downUrl;
    /**
     * The skin for this product, null when it has none.
     */
    private AndroidResDTO androidRes;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * Check for null before reading the skin's name or URL.
     */
    public AndroidResDTO getAndroidRes() {
        return androidRes;
    }

    public void setAndroidRes(AndroidResDTO androidRes) {
        this.androidRes = androidRes;
    }

    @Override
    public String toString() {
        return "ProductResponse{" +
                "productId='" + productId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", androidRes=" + androidRes +
                '}';
    }

    /**
     * A skin file: its name and download URL.
     */
    public static class AndroidResDTO {
        /**
         * File name of the skin.
         */
        private String name;
        /**
         * Address to download the skin from.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "AndroidResDTO{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}

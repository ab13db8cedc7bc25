/*
 * Holds one watch's product identity as row id, Bluetooth address, product code and brand code,
 * with plain getters and setters and no checks.
 */
package xfkj.fitpro.model;

/**
 * Product identity reported by the watch, used to ask the server for its picture and skin.
 */
public class ProductInfoModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Bluetooth address of the watch.
     */
    private String mac;
    /**
     * Product code of the watch model.
     */
    private String productId;
    /**
     * Code of the brand the watch was made for.
     */
    private String customerId;

    public ProductInfoModel() {
    }

    /**
     * Sets all four fields as given; a null id marks a record not yet stored.
     */
    public ProductInfoModel(Long id, String mac, String productId, String customerId) {
        this.id = id;
        this.mac = mac;
        this.productId = productId;
        this.customerId = customerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Brand code as set; together with productId it makes up the request sent to the server.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

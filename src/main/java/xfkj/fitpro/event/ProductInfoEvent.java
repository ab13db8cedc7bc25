/*
 * Wraps one ProductInfoModel, set in the constructor and returned unchanged by getModel; the event
 * adds no data of its own.
 */
package xfkj.fitpro.event;

import xfkj.fitpro.model.ProductInfoModel;

/**
 * The watch sent its product info; the device page looks up its picture and skin with it.
 */
public class ProductInfoEvent {
    private ProductInfoModel model;

    public ProductInfoEvent(ProductInfoModel model) {
        this.model = model;
    }

    public ProductInfoModel getModel() {
        return model;
    }
}

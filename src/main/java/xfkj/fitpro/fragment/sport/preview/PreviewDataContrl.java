/*
 * Lets sport preview fragments report their total distance as a float.
 */
package xfkj.fitpro.fragment.sport.preview;

public interface PreviewDataContrl {
    float getTotalKm();
}

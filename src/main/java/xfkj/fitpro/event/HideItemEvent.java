package xfkj.fitpro.event;

/**
 * The watch reported which functions it supports; the device page shows or hides its items.
 */
public class HideItemEvent {
}

package xfkj.fitpro.event;

/**
 * Watch-face support changed; the device page shows or hides the watch-face item.
 */
public class ShowClockDialEvent {
}

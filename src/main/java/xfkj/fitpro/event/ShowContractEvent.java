package xfkj.fitpro.event;

/**
 * Contact-sync support changed; the device page shows or hides the contacts item.
 */
public class ShowContractEvent {
}

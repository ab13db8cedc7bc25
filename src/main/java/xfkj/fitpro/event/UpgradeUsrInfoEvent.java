package xfkj.fitpro.event;

/**
 * The user's info was saved on the server; pages that show it read it again.
 */
public class UpgradeUsrInfoEvent {
}

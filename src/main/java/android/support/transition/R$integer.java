/*
 * Holds one static integer resource ID, matching the other packages' value, in an uninstantiable
 * class.
 */
package android.support.transition;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

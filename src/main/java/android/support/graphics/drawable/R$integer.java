/*
 * Holds the shared integer resource ID as a compile-time constant; construction is blocked.
 */
package android.support.graphics.drawable;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

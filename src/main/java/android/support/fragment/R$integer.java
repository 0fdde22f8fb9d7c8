/*
 * Gives this package its own copy of the identical integer resource ID, with no instances
 * possible.
 */
package android.support.fragment;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

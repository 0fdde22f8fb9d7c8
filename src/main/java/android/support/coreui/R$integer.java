/*
 * Exposes the same resource ID value in this package; the class cannot be instantiated.
 */
package android.support.coreui;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

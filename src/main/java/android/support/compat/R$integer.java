/*
 * Holds one integer resource ID as a static constant, with a private constructor so the class is
 * never instantiated.
 */
package android.support.compat;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

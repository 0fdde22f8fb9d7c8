/*
 * Holds one constant integer resource ID for lookups; its private constructor prevents instances.
 */
package android.support.coreutils;

public final class R$integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090012;

    private R$integer() {}
}

/*
 * Gson target for the ad reply: a list of banner items, each holding a display name and the url
 * opened when the item is tapped.
 */
package com.jaltavo.perpetualcalendar.bean;

import java.util.List;

public class AdInfoRet {
    private List<BannerAdItem> list;

    public List<BannerAdItem> getList() {
        return list;
    }

    public static class BannerAdItem {
        private String name;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}

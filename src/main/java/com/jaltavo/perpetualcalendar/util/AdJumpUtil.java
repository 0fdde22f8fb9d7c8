/*
 * Builds a page config for the current user id with page type 1, the value of
 * OaidUtil.helper.getOaid() and appId as the advert id, then passes it to XWADPage.jumpToAD.
 */
package com.jaltavo.perpetualcalendar.util;

import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;


public class AdJumpUtil {
    public static void openAdPage(String appId) {
        XWADPageConfig config = new XWADPageConfig.Builder(UserInfoUtil.getUserId())
                .pageType(1)
                .msaOAID(OaidUtil.helper.getOaid())
                .advertID(appId)
                .build();
        XWADPage.jumpToAD(config);
    }
}

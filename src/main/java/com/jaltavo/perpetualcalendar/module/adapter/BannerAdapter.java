/*
 * Binds each banner item's name into a list row and registers the name view for child clicks. What
 * a tap does is left to whoever sets the adapter's child-click listener.
 */
package com.jaltavo.perpetualcalendar.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.bean.AdInfoRet.BannerAdItem;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<BannerAdItem, BaseViewHolder> {

    public BannerAdapter(Context context, int layoutResId, List<BannerAdItem> data) {
        // context is ignored; only the layout and the data reach BaseQuickAdapter.
        super(layoutResId, data);
    }

    // A tap on the name reaches the OnItemChildClickListener.
    @Override
    protected void convert(BaseViewHolder helper, BannerAdItem item) {
        helper.setText(R.id.bannerName, item.getName())
                .addOnClickListener(R.id.bannerName);
    }
}

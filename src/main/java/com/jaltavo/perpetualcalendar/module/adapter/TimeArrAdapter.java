/*
 * Binds each time slot's name, stem-branch and luck strings into three text views of one row.
 * TimeGoodBadUI creates the adapter empty and fills it with setNewData when the reply arrives.
 */
package com.jaltavo.perpetualcalendar.module.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltavo.perpetualcalendar.R;
import com.jaltavo.perpetualcalendar.bean.LunarCalendarRet.AlmanacInfoBean.TimeArrBean;

import java.util.List;

public class TimeArrAdapter extends BaseQuickAdapter<TimeArrBean, BaseViewHolder> {

    public TimeArrAdapter(Context context, int layoutResId, List<TimeArrBean> data) {
        // context is unused, and a null data list starts the adapter with no rows.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeArrBean item) {
        helper.setText(R.id.timeName, item.getTime())
                .setText(R.id.timeGanZhi, item.getGanZhi())
                .setText(R.id.timeLuck, item.getLuck());
    }
}

/*
 * Shows one city entry in a list row: the city's name as text, drawn in one of two colors
 * depending on whether the entry is marked selected.
 */
package com.brirolin.goshow.ui.item;

import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.bean.CityBean;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.goshow.R;

public class CityItem extends ViewHolderItme<CityBean>{
    @BindView(R.id.app_item_city_tv)
    TextView appItemCityTv;

    @Override
    public void handleData(CityBean data, int pos, int itemType) {
        appItemCityTv.setText(data.getName());

        // Both branches set a color, so a row bound again with another city never keeps the color
        // from the entry it showed before.
        appItemCityTv.setTextColor(ResourcesUtils.getColor(data.isSelect() ? R.color.cff9900:R.color.c333333));
    }

    @Override
    public int getContentViewId() {
        return R.layout.app_item_city;
    }
}

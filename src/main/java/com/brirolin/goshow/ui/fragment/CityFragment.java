/*
 * A three-column province, city and area picker filled from a JSON array stored in the city_string
 * resource. loaData turns the rows of (province, city, area) into lookup maps and loads the
 * province column. Picking a row in one column fills the next column from those maps and clears
 * every selection below it. pos1, pos2 and pos3 hold the chosen row of each column. The right
 * action-bar button returns "province_city_area" as the result Intent's data and closes the page,
 * but only once all three levels are chosen.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CityAreaBean;
import com.brirolin.baselib.bean.CityBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GsonUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.item.CityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityFragment extends BaseFragment {

    public static final int CITY_CODE = 300;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;

    /**
     * A TreeMap keyed by name, so repeated rows collapse to one entry per province and the
     * province column comes out sorted by string order.
     */
    public Map<String, CityBean> provinces = new TreeMap<>();
    /**
     * citys is keyed by province name. areas is keyed by province and city name joined with "_".
     */
    public Map<String, List<CityBean>> citys = new TreeMap<>();
    public Map<String, List<CityBean>> areas = new TreeMap<>();

    private BaseRecyclerAdapter<CityBean> adapter1, adapter2, adapter3;
    /**
     * The chosen row in each column, with -1 meaning nothing is chosen.
     */
    private int pos1 = -1, pos2 = -1, pos3 = -1;


    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_city;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(view -> {
            popPage();
        });
        actionBar.setRightViewListener(view -> {
            // Checks the levels in column order, so the toast names the first level still missing.
            if (pos1 == -1) {
                ToastUtils.toastShort("请选择省份");
            } else if (pos2 == -1) {
                ToastUtils.toastShort("请选择城市");
            } else if (pos3 == -1) {
                ToastUtils.toastShort("请选择地区");
            } else {
                String province = adapter1.getItem(pos1).getName();
                String city = adapter2.getItem(pos2).getName();
                String area = adapter3.getItem(pos3).getName();
                Intent intent = new Intent();
                // For example, province P, city C and area A give the data "P_C_A".
                intent.setData(Uri.parse(province + "_" + city + "_" + area));
                activity.setResult(Activity.RESULT_OK, intent);
                popPage();
            }
        });

        recyclerView1.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        // All three columns use the same adapter shape with a CityItem row and start empty.
        adapter1 = new BaseRecyclerAdapter<CityBean>(activity, new ArrayList<>()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new CityItem();
            }

        };
        recyclerView1.setAdapter(adapter1);

        adapter1.setOnRecyclerItemClickListener((view, position) -> {
            // The CityBean objects stay in the maps and are reused when a column is refilled. Old
            // select flags are cleared here so they do not show up again as selected.
            if (pos1 != -1)
                adapter1.getItem(pos1).setSelect(false);
            if (pos2 != -1)
                adapter2.getItem(pos2).setSelect(false);
            if (pos3 != -1)
                adapter3.getItem(pos3).setSelect(false);
            pos1 = position;
            pos2 = -1;
            pos3 = -1;
            adapter1.getItem(pos1).setSelect(true);
            adapter1.notifyDataSetChanged();
            // The city list is taken from citys by the clicked province's name. The area column is
            // emptied until a city is picked.
            adapter2.setData(citys.get(adapter1.getItem(pos1).getName()));
            adapter3.setData(new ArrayList<>());
        });

        recyclerView2.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        adapter2 = new BaseRecyclerAdapter<CityBean>(activity, new ArrayList<>()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new CityItem();
            }

        };
        recyclerView2.setAdapter(adapter2);

        adapter2.setOnRecyclerItemClickListener((view, position) -> {
            if (pos2 != -1)
                adapter2.getItem(pos2).setSelect(false);
            if (pos3 != -1)
                adapter3.getItem(pos3).setSelect(false);
            pos2 = position;
            pos3 = -1;
            adapter2.getItem(pos2).setSelect(true);
            adapter2.notifyDataSetChanged();
            // The key is built the same way as in loaData, province name + "_" + city name.
            adapter3.setData(areas.get(adapter1.getItem(pos1).getName() + "_" + adapter2.getItem(pos2).getName()));
        });

        recyclerView3.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        adapter3 = new BaseRecyclerAdapter<CityBean>(activity, new ArrayList<>()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new CityItem();
            }

        };
        recyclerView3.setAdapter(adapter3);

        adapter3.setOnRecyclerItemClickListener((view, position) -> {
            if (pos3 != -1)
                adapter3.getItem(pos3).setSelect(false);
            pos3 = position;
            adapter3.getItem(pos3).setSelect(true);
            adapter3.notifyDataSetChanged();
        });
        // If parsing fails, the stack trace is printed and the columns stay empty.
        try {
            loaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loaData() {
        // Each element is one row holding a province, a city and an area.
        List<CityAreaBean> list = GsonUtils.parseJsonArrayWithGson(ResourcesUtils.getString(R.string.city_string), CityAreaBean[].class);
        for (int i = 0; i < list.size(); i++) {
            provinces.put(list.get(i).getProvince(), new CityBean(list.get(i).getProvince()));
            // Adds a city only if the province's list does not already hold that name. Cities keep
            // the order they first appear in, not sorted order.
            List<CityBean> citysBeans = citys.get(list.get(i).getProvince());
            int cityindex = -1;
            if (!EmptyUtils.isEmpty(citysBeans)) {
                for (int j = 0; j < citysBeans.size(); j++) {
                    if (citysBeans.get(j).getName().equals(list.get(i).getCity())) cityindex = j;
                }
            } else {
                citysBeans = new ArrayList<>();
            }
            if (cityindex == -1) citysBeans.add(new CityBean(list.get(i).getCity()));
            citys.put(list.get(i).getProvince(), citysBeans);
            // For example, rows (P,C,A1) and (P,C,A2) give citys[P] = [C] and areas[P_C] = [A1, A2].
            String areaKey = list.get(i).getProvince() + "_" + list.get(i).getCity();
            List<CityBean> areaBeans = areas.get(areaKey);
            // Areas are added in row order with no duplicate check.
            if (EmptyUtils.isEmpty(areaBeans)) areaBeans = new ArrayList<>();
            areaBeans.add(new CityBean(list.get(i).getArea()));
            areas.put(areaKey, areaBeans);
        }
        // The province column is filled in the TreeMap's key order.
        List<CityBean> ps = new ArrayList<>();
        for (String key : provinces.keySet()) {
            ps.add(provinces.get(key));
        }
        adapter1.setData(ps);
    }


}

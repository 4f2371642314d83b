/*
 * Builds and shows a two-column province and city picker from a bundled JSON resource that maps
 * each city code to a province name and a city name, each name stored as a sort key and a label
 * separated by SPLIT_STR. The first show() parses that data into two parallel lists, mProvinceList
 * and mCityList, where city list i belongs to province i. It then optionally filters them, picks
 * the starting rows and builds the picker view once. The starting row comes from mCityCodeParam
 * when set, otherwise from the current map location, otherwise from DEFAULT_CITY_CODE. Confirming
 * reports the chosen code and labels to the listener, and dismissing without confirming reports a
 * cancel.
 */
package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;

import g.i.a.b.OptionsPickerBuilder;
import g.i.a.f.OptionsPickerView;
import g.j.b.IPickerViewData;
import com.google.gson.reflect.TypeToken;
import app.res.strings3.DrawableRes;
import app.res.strings3.IdRes;
import com.zensarel.hlg.R;
import app.res.strings3.MiscRes;
import app.res.strings3.StringIds;
import common.utility.app.context.AppContextHolder;
import theme.daynight.DayNightUtil;
import app.gson.config.GsonHolder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddressPickerView {

    /**
     * Separates the sort key, which mBeanComparator uses, from the display label in every name;
     * code that reads the label takes element 1 of the split.
     */
    public static final String SPLIT_STR = "#";
    public static final String DEFAULT_CITY_CODE = "110108"; // 北京市 海淀区

    /**
     * Placeholder label for an entry with no real name; filterEmptyCity removes it, and the
     * selection callback reports it as an empty string.
     */
    public static final String EMPTY_CITY_NAME = "--";
    //直辖市的地区代码：北京、天津、上海、重庆、香港、澳门
    public static final String[] MUNICIPALITY_CODE_LIST = new String[]{"11", "12", "50", "31", "81", "82"};

    public Activity mContext;

    public OptionsPickerView mOptionsPickerView;

    /**
     * Set when the user confirms, so the dismiss listener can tell a confirm from a cancel; it is
     * reset after each dismiss.
     */
    public boolean mIsSelected;

    /**
     * City code whose first two characters are the province code, so 110108 gives province 11;
     * when it is empty, the location lookup picks the start row instead.
     */
    public String mCityCodeParam;

    /**
     * Start rows for the two columns; once the picker is built, the options-changed listener keeps
     * mInitProvincePosition at the current province column.
     */
    public int mInitProvincePosition;
    public int mInitCityPosition;

    /**
     * Orders beans by the part of the name before SPLIT_STR, not by the displayed label.
     */
    public final Comparator<AddressPickerView.Bean> mBeanComparator = (o1, o2) -> o1.mName.split(SPLIT_STR)[0].compareTo(o2.mName.split(SPLIT_STR)[0]);

    /**
     * Parallel to mCityList: index i of each list must describe the same province, so any removal
     * has to happen in both lists.
     */
    public final List<AddressPickerView.Bean> mProvinceList = new ArrayList<>();
    public final List<List<AddressPickerView.Bean>> mCityList = new ArrayList<>();
    /**
     * Both filter flags are read only during the first show(), so they take effect only if they
     * are set before it.
     */
    public boolean mShowEmptyCity = true;
    public boolean mShowMunicipalityDistrict = true;

    public OnTitleClickListener mOnTitleClickListener;

    public AddressPickerView(Activity context) {
        mContext = context;
    }

    public interface OnTitleClickListener {
        void onSelected(String cityCode, String province, String city);

        void onCancel();
    }

    /**
     * Picker row for a province or a city; province beans carry the two-digit province code and
     * city beans carry the full city code.
     */
    public static class Bean implements IPickerViewData {
        public String mName;
        public String mCode;

        public Bean(String name, String code) {
            mName = name;
            mCode = code;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality uses only the code, which lets initPos find rows with indexOf on beans
            // built with an empty name.
            if (obj instanceof AddressPickerView.Bean) {
                return TextUtils.equals(mCode, ((Bean) obj).mCode);
            }
            return false;
        }

        @Override
        public String getPickerViewText() {
            // Expects names of the form key#label; a label longer than 8 characters is cut to 8
            // and followed by an ellipsis, so a 10-character label shows its first 8 characters
            // plus ...
            String str = mName.split(SPLIT_STR)[1];
            if (str.length() > 8) {
                str = str.substring(0, 8) + "...";
            }
            return str;
        }
    }


    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    public void setCityCodeParam(String cityCodeParam) {
        mCityCodeParam = cityCodeParam;
    }

    @SuppressWarnings("WeakerAccess")
    public void setShowEmptyCity(boolean showEmptyCity) {
        mShowEmptyCity = showEmptyCity;
    }

    /**
     * 是否显示 直辖市的区级地区
     */
    @SuppressWarnings("WeakerAccess")
    public void setShowMunicipalityDistrict(boolean showMunicipalityDistrict) {
        mShowMunicipalityDistrict = showMunicipalityDistrict;
    }

    public void show() {
        // The view is built lazily on the first call; if parsing fails it stays null and nothing
        // is shown.
        if (mOptionsPickerView == null) {
            init();
        }
        if (mOptionsPickerView != null) {
            mOptionsPickerView.m();
        }
    }

    private void init() {
        // Order matters: filtering must run before initPos so the start positions index the
        // filtered lists, and initView reads those positions.
        if (parseData()) {
            filterData();
            initPos();
            initView();
        }
    }

    private void filterData() {
        if (!mShowEmptyCity) {
            filterEmptyCity();
        }

        if (!mShowMunicipalityDistrict) {
            filterMunicipalityDistrict();
        }
    }

    private void filterEmptyCity() {
        // Both iterators advance in step, one city list per province, so the parallel lists stay
        // aligned after removals.
        Iterator<AddressPickerView.Bean> provinceIterator = mProvinceList.iterator();
        Iterator<List<AddressPickerView.Bean>> cityIterator = mCityList.iterator();
        while (provinceIterator.hasNext()) {
            String province = getRealName(provinceIterator.next().mName);
            List<Bean> cityList = cityIterator.next();
            Iterator<AddressPickerView.Bean> beanIterator = cityList.iterator();
            while (beanIterator.hasNext()) {
                String city = getRealName(beanIterator.next().mName);
                if (TextUtils.equals(city, EMPTY_CITY_NAME)) {
                    beanIterator.remove();
                }
            }
            // A province and its city list are dropped together when the province is a placeholder
            // or every city in it has been removed.
            if (TextUtils.equals(province, EMPTY_CITY_NAME) || cityList.isEmpty()) {
                provinceIterator.remove();
                cityIterator.remove();
            }
        }
    }

    private void filterMunicipalityDistrict() {
        for (int i = 0; i < mProvinceList.size(); i++) {
            AddressPickerView.Bean province = mProvinceList.get(i);
            // Only the province's own two-digit code can match; for those provinces the city
            // column is replaced by a single row holding the province bean, so selecting it
            // reports the two-digit code as the city code.
            if (isMunicipalityDistrictByCode(province.mCode)) {
                List<Bean> citList = mCityList.get(i);
                citList.clear();
                citList.add(province);
            }
        }
    }

    /**
     * Returns the label after SPLIT_STR, or null when the name has no separator.
     */
    private String getRealName(String name) {
        String[] split = name.split(SPLIT_STR);
        if (split.length >= 2) {
            return split[1];
        }
        return null;
    }


    private void initPos() {
        if (TextUtils.isEmpty(mCityCodeParam)) {
            mInitProvincePosition = -1;
            mInitCityPosition = -1;
            // Location path: the province row is the first one whose label occurs inside the
            // located province text. The city row is the first one whose label occurs inside the
            // located city, or inside the full address when the city is the string NULL.
            MapLocation mapLocation = MapManager.getLocation();
            if (mapLocation != null && !TextUtils.isEmpty(mapLocation.mProvince)) {
                String province = mapLocation.mProvince;
                for (int i = 0; i < mProvinceList.size(); i++) {
                    if (province.contains(mProvinceList.get(i).mName.split(SPLIT_STR)[1])) {
                        mInitProvincePosition = i;
                        break;
                    }
                }
                if (mInitProvincePosition >= 0 && !TextUtils.isEmpty(mapLocation.getAddress())) {
                    List<Bean> cityList = mCityList.get(mInitProvincePosition);
                    String cityStr = mapLocation.mCity.equals("NULL") ? mapLocation.getAddress() : mapLocation.mCity;
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityStr.contains(cityList.get(i).mName.split(SPLIT_STR)[1])) {
                            mInitCityPosition = i;
                            break;
                        }
                    }
                }
            }
            // 没有定位到城市 则 北京 海淀区
            if (mInitProvincePosition < 0 || mInitCityPosition < 0) {
                // Used when either column was not found; the province code is the first two
                // characters of DEFAULT_CITY_CODE, and Bean equality by code finds both rows.
                AddressPickerView.Bean defaultProvinceCode = new AddressPickerView.Bean("", DEFAULT_CITY_CODE.substring(0, 2));
                mInitProvincePosition = mProvinceList.indexOf(defaultProvinceCode);
                mInitCityPosition = mCityList.get(mInitProvincePosition).indexOf(new AddressPickerView.Bean("", DEFAULT_CITY_CODE));
            }
        } else {
            // Same code-prefix lookup as the fallback: for 110108 the province is the row with
            // code 11, and the city is the row with code 110108 in that province's list.
            AddressPickerView.Bean province = new AddressPickerView.Bean("", mCityCodeParam.substring(0, 2));
            mInitProvincePosition = mProvinceList.indexOf(province);
            mInitCityPosition = mCityList.get(mInitProvincePosition).indexOf(new AddressPickerView.Bean("", mCityCodeParam));
        }
    }

    private void initView() {
        // Confirm callback: reads the chosen rows from the same parallel lists given to the picker
        // and turns placeholder labels into empty strings before notifying the listener.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            mIsSelected = true;
            String cityCode = mCityList.get(options1).get(options2).mCode;
            String provinceName = mProvinceList.get(options1).mName.split(SPLIT_STR)[1];
            String cityName = mCityList.get(options1).get(options2).mName.split(SPLIT_STR)[1];
            mOnTitleClickListener.onSelected(cityCode, provinceName.equals(EMPTY_CITY_NAME) ? "" : provinceName, cityName.equals(EMPTY_CITY_NAME) ? "" : cityName);
        });
        optionsPickerBuilder.a(R.layout.pickerview_custom_options, v -> {
            ((TextView) v.findViewById(IdRes.title)).setText(StringIds.profile_address_title);
            v.findViewById(IdRes.optionspicker).setBackgroundResource(DrawableRes.picker_view_common_bg);
            v.findViewById(IdRes.cancel).setOnClickListener(view -> mOptionsPickerView.b());
            v.findViewById(IdRes.finish).setOnClickListener(view -> {
                mOptionsPickerView.p();
                mOptionsPickerView.b();
            });
        });
        optionsPickerBuilder.b(20);
        optionsPickerBuilder.e(0xFFFF5000);
        optionsPickerBuilder.f(0xFF979797);
        optionsPickerBuilder.c(DayNightUtil.pickDayOrNight(0x14FFFFFF, 0xFFCCCCCC));
        optionsPickerBuilder.a(0, 0, 0);
        optionsPickerBuilder.a(2.2f);
        optionsPickerBuilder.a((ViewGroup) mContext.getWindow().getDecorView());
        optionsPickerBuilder.a(mInitProvincePosition, mInitCityPosition);
        optionsPickerBuilder.a((options1, option2, options3) -> {
            // 切换省份时重置城市选项
            if (options1 != mInitProvincePosition) {
                mOptionsPickerView.a(options1, 0, 0);
            }
            // Records the current province so the next change is compared against it rather than
            // against the start row.
            mInitProvincePosition = options1;
        });

        mOptionsPickerView = optionsPickerBuilder.a();
        mOptionsPickerView.a(IdRes.optionspicker).setBackgroundResource(DrawableRes.picker_view_common_bg);
        mOptionsPickerView.a(mProvinceList, mCityList);
        mOptionsPickerView.a(dialogInterface -> {
            // Runs on every dismiss; onCancel fires only when no confirm happened, and the flag is
            // cleared so the next showing starts unselected.
            if (!mIsSelected) {
                mOnTitleClickListener.onCancel();
            }
            mIsSelected = false;
        });
    }

    /**
     * Compares the code exactly, so only two-digit province codes can match, never six-digit city
     * codes.
     */
    private boolean isMunicipalityDistrictByCode(String cityCode) {
        for (String str : MUNICIPALITY_CODE_LIST) {
            if (TextUtils.equals(str, cityCode)) {
                return true;
            }
        }
        return false;
    }

    private boolean parseData() {
        InputStream inputStream = null;
        try {
            int resourceId = MiscRes.city_code;
            // Resource choice: the default city_code file, or, when Utils.isChinese() is true, the
            // zh_hant file for country TW or HK and the zh file otherwise.
            if (Utils.isChinese()) {
                String locale = Locale.getDefault().getCountry().toUpperCase();
                if (locale.contains("TW") || locale.contains("HK")) {
                    resourceId = MiscRes.city_code_zh_hant;
                } else {
                    resourceId = MiscRes.city_code_zh;
                }
            }
            inputStream = AppContextHolder.get().getAppContext().getResources().openRawResource(resourceId);
            // Groups cities by province name; HashMap order is arbitrary, so both levels are
            // sorted afterwards.
            Map<String, List<AddressPickerView.Bean>> dataMap = new HashMap<>();
            Map<String, List<String>> localDataMap = GsonHolder.GSON.fromJson(new InputStreamReader(inputStream), new TypeToken<Map<String, List<String>>>() {
            }.getType());
            for (String cityCode : localDataMap.keySet()) {
                List<String> nameList = localDataMap.get(cityCode);
                // The JSON key is the city code, and each value is read as a province name
                // followed by a city name.
                String province = nameList.get(0);
                String city = nameList.get(1);
                AddressPickerView.Bean bean = new AddressPickerView.Bean(city, cityCode);
                List<AddressPickerView.Bean> beanList = dataMap.get(province);
                if (beanList == null) {
                    beanList = new ArrayList<>();
                    dataMap.put(province, beanList);
                }
                beanList.add(bean);
            }
            for (Map.Entry<String, List<AddressPickerView.Bean>> entry : dataMap.entrySet()) {
                // A province's code is the first two characters of its first city's code, which
                // assumes all its cities share that prefix.
                AddressPickerView.Bean province = new AddressPickerView.Bean(entry.getKey(), entry.getValue().get(0).mCode.substring(0, 2));
                mProvinceList.add(province);
                Collections.sort(entry.getValue(), mBeanComparator);
            }
            Collections.sort(mProvinceList, mBeanComparator);
            // City lists are added in sorted province order, and this is what keeps the two lists
            // parallel.
            for (AddressPickerView.Bean province : mProvinceList) {
                mCityList.add(dataMap.get(province.mName));
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (inputStream != null) {
                CloseableUtil.closeQuietly(inputStream);
            }
        }

        return true;
    }

}

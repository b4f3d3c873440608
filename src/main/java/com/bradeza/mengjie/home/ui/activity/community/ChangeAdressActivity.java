/*
 * Lets the user pick a city and returns it to the caller as a "city" result extra. The top row
 * shows the current city and is highlighted with a check box when it equals the city passed in.
 * Below it, the city list from the server is converted into entries carrying each name's pinyin
 * and an uppercase initial. These are sorted with PinyinComparator and shown in a ListView that
 * the SideBar scrolls by initial letter. Tapping the top row or any list row sets RESULT_OK with
 * the chosen name and finishes.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MyCityAdressAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CityListModel;
import com.bradeza.mengjie.home.ui.view.SideBar;
import com.bradeza.mengjie.home.utils.CharacterParser;
import com.bradeza.mengjie.home.utils.PinyinComparator;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeAdressActivity extends BaseActivity {


    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.listview_city)
    ListView listviewCity;
    @Bind(R.id.check_city)
    CheckBox checkCity;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * data holds the converted, sorted list given to the adapter, so ListView positions index into
     * it. cityLists keeps the raw response.
     */
    MyCityAdressAdapter adressAdapter;
    List<CityListModel> cityLists;
    /**
     * Both come from the Intent's "currentCity" and "city" extras. Only currentCity is ever
     * returned from the top row.
     */
    String currentCity, city;
    private List<CityListModel> data;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_adress;
    }

    @Override
    protected void initView() {
        tvTitle.setText("地理位置");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        city = getIntent().getStringExtra("city");
        currentCity = getIntent().getStringExtra("currentCity");
        tvCity.setText(currentCity);
        // Highlights the top row and shows the check box only when the two extras are equal.
        // Otherwise the row uses the normal text color and the check box is hidden with GONE.
        if (currentCity.equals(city)) {
            tvCity.setTextColor(getResources().getColor(R.color.high_light_color));
            checkCity.setVisibility(View.VISIBLE);
        } else {
            tvCity.setTextColor(getResources().getColor(R.color.text_content));
            checkCity.setVisibility(View.GONE);
        }
        adressAdapter = new MyCityAdressAdapter(this);
        listviewCity.setAdapter(adressAdapter);
        getCityList();
    }

    @Override
    protected void setListener() {
        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回选定城市
                Intent in = new Intent(ChangeAdressActivity.this, MenjieCommunityActivity.class);
                // Nothing is started with this Intent. Its target class only labels it, and it
                // carries the extra back through setResult.
                in.putExtra("city", currentCity);
                setResult(RESULT_OK, in);
                finish();
            }
        });
        listviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adressAdapter.setSelectedPosition(position);
                adressAdapter.notifyDataSetInvalidated();
                // position indexes data, the same sorted list the adapter received, so the
                // returned name is the one on the tapped row.
                String cityName = data.get(position).getCity();
                //返回选定城市
                Intent in = new Intent(ChangeAdressActivity.this, MenjieCommunityActivity.class);
                in.putExtra("city", cityName);
                setResult(RESULT_OK, in);
                finish();
            }

        });
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adressAdapter.getPositionForSelection(s.charAt(0));
                // A position of -1 leaves the list where it is. Any other value jumps the list to
                // that row.
                if (position != -1) {
                    listviewCity.setSelection(position);
                }

            }
        });
    }

    /**
     * Builds new entries that hold only the city name, its full pinyin from Utils.getPingYin and
     * the uppercased first letter of that pinyin. No other fields of the input entries are copied.
     * A pinyin starting with "beijing" gives the initial "B", while a first character outside A to
     * Z, such as a digit, gives "#".
     */
    private List<CityListModel> getData(List<CityListModel> data) {
        List<CityListModel> listarray = new ArrayList<CityListModel>();
        for (int i = 0; i < data.size(); i++) {
            String pinyin = Utils.getPingYin(data.get(i).getCity());
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            CityListModel person = new CityListModel();
            person.setCity(data.get(i).getCity());
            person.setPinYin(pinyin);
            if (Fpinyin.matches("[A-Z]")) {
                person.setFirstPinYin(Fpinyin);
            } else {
                person.setFirstPinYin("#");
            }

            listarray.add(person);
        }
        return listarray;
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {
        cityLists = new ArrayList<>();
        CommunityManager.getCityList(new AbsAPICallback<List<CityListModel>>() {
            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onNext(List<CityListModel> cityList) {
                cityLists = cityList;
                // 根据a-z进行排序源数据
                data = getData(cityLists);
                // Sorts the converted copy rather than the response list, and the adapter then
                // receives that sorted copy.
                Collections.sort(data, new PinyinComparator());
                adressAdapter.updateListView(data);
            }
        });
    }
}

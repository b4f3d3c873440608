/*
 * Shows cities grouped under their pinyin initial. A row displays the letter header only where its
 * initial differs from the row above, so the list must arrive sorted by initial.
 * getPositionForSelection lets an index bar jump to a letter's first city, and setSelectedPosition
 * colours one row with the highlight colour.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CityListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音首字母分组的城市列表，每组第一项显示字母
 */
public class MyCityAdressAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CityListModel> list = new ArrayList<CityListModel>();
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public MyCityAdressAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 数据变化时更新列表
     * @param list 已按拼音排好序的城市
     */
    public void updateListView(List<CityListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the new highlight appears only at the next redraw, for
        // example after updateListView or notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

    /**
     * 首字母第一次出现的位置
     * @param section 首字母
     * @return 没有该字母开头的城市时为-1
     */
    public int getPositionForSelection(char section) {
        // A linear scan from the top returns the first match; with initials A, A, B, a call with
        // 'B' returns 2. The initial is upper-cased before comparing, so section should be
        // upper-case. Null or empty initials are skipped.
        for (int i = 0; i < list.size(); i++) {
            String first = list.get(i).getFirstPinYin();
            if (first != null && first.length() > 0 && first.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_adress, parent, false);
            holder = new ViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_city_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityListModel city = list.get(position);
        String first = city.getFirstPinYin();
        // The header shows on row 0 and wherever the initial changes: for initials A, A, B the
        // letter is shown at rows 0 and 2 and hidden at row 1. The comparison is exact, so "a" and
        // "A" would start separate groups.
        if (position == 0 || !first.equals(list.get(position - 1).getFirstPinYin())) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(first);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(city.getCity());
        // The comparison is by index, not by city, so after updateListView the highlight stays on
        // the same index even if a different city now sits there.
        if (position == selectedPosition) {
            holder.name.setTextColor(context.getResources().getColor(R.color.high_light_color));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.text_content));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView letter;
        TextView name;
    }
}

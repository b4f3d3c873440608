/*
 * Shows a popup holding a ListView of SelectStores, where one row can be marked as selected.
 * setData builds a fresh adapter over the given list and attaches it. A row tap hands its position
 * and item to the registered listener. setSelected stores the chosen position and redraws the
 * rows, so each check box reflects it, and the btn_close view serves as the dismiss target.
 */
package com.bradeza.mengjie.home.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.SelectStores;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListPopup extends BasePopupWindow{
    private ListView mListView;
    private ListPopupAdapter adapter;
    private OnListPopupItemClickListener mOnListPopupItemClickListener;
    /**
     * A value of -1 means no row is checked, since no adapter position equals -1.
     */
    private int selectedPosition=-1;

    public ListPopup(Activity context) {
        super(context);
        mListView = (ListView) mPopupView.findViewById(R.id.listView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(mOnListPopupItemClickListener != null){
                    // The adapter field is set in the same call that attaches it to the ListView,
                    // so it is non-null whenever a row can be clicked.
                    mOnListPopupItemClickListener.onItemClick(i,adapter.getItem(i));
                }
            }
        });
    }


    @Nullable
    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.btn_close);
    }

    @Override
    public View getPopupView() {
        return getPopupViewById(R.layout.dialog_listview);
    }

    @Nullable
    @Override
    public View getAnimaView() {
        return null;
    }


    /**
     * Call this only after setData, because it refreshes the adapter that setData creates. The
     * position is not checked against the list size, and an out-of-range value simply leaves every
     * box unchecked.
     */
    public void setSelected(int position){
        this.selectedPosition=position;
        adapter.notifyDataSetChanged();
    }

    public boolean hasData(){
        // Returns false before setData has run, and also for an empty list.
        return adapter != null && adapter.getCount() > 0;
    }

    public void setData(List<SelectStores> dataList){
        // Each call replaces the adapter but keeps selectedPosition, so an old selection carries
        // over to the new data.
        adapter = new ListPopupAdapter(mContext,dataList);
        mListView.setAdapter(adapter);
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener){
        mOnListPopupItemClickListener = listener;
    }

    public interface OnListPopupItemClickListener{
        void onItemClick(int position,SelectStores name);
    }


    class ListPopupAdapter extends BaseAdapter{

        private List<SelectStores> mItemList;
        private LayoutInflater mInflater;

        /**
         * The list is kept by reference, not copied, so later changes to it show up after the next
         * refresh.
         */
        public ListPopupAdapter(Context context,@NonNull List<SelectStores> itemList){
            mItemList = itemList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public SelectStores getItem(int position) {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh;
            // Inflates a row and caches its holder in the tag only when there is no recycled view.
            // Otherwise it reuses the holder stored earlier.
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.item_dialog_list,parent,false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            }else{
                vh = (ViewHolder)convertView.getTag();
            }

            // The divider is hidden only when the list has exactly three items, and shown
            // otherwise. Both branches set it because a recycled row keeps its last state.
            if(getCount() == 3){
                vh.line.setVisibility(View.GONE);
            }else{
                vh.line.setVisibility(View.VISIBLE);
            }
            vh.tvName.setText(getItem(position).getFullName());

            // The check state is set on every bind so a recycled row does not keep a stale check.
            if(selectedPosition==position){
                vh.check.setChecked(true);
            }else{
                vh.check.setChecked(false);
            }
            return convertView;
        }

        class ViewHolder{

            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.check)
            CheckBox check;
            @Bind(R.id.line)
            View line;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}

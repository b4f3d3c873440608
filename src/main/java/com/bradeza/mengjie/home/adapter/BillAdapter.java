/*
 * Renders the bill list, grouping entries by the month of their creation time. A row gets a
 * visible month header when its month differs from the previous row's month. getItemViewType
 * decides between NORMAL and HAS_TIME and, as a side effect, stores the current row's month in MM.
 * convert calls it first and reads MM to label the header. The constructor captures the current
 * month and year once, and the "本月账单" label compares against those values.
 */
package com.bradeza.mengjie.home.adapter;

import android.text.format.Time;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.AllBillModel;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<AllBillModel, BaseViewHolder> {

    /**
     * View type for a row that continues the same month as the row above, so its header stays
     * hidden.
     */
    private final int NORMAL = 0;
    /**
     * View type for a row that starts a new month group and shows the month header.
     */
    private final int HAS_TIME = 1;
    /**
     * 最近一次计算的条目所在的月
     */
    private int MM;
    /**
     * The current month, 1-based, taken when the adapter is built.
     */
    int month;
    int year;

    public BillAdapter(List<AllBillModel> data) {
        super(R.layout.item_bill_content, data);
        // android.text.format.Time numbers months from 0, so one is added below to make the range
        // 1 to 12.
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        month = t.month + 1;
        year = t.year;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Positions past the data list, such as extra views added by the base adapter, keep the
        // base class's view type.
        if (position >= getData().size()) {
            viewType = super.getItemViewType(position);
        } else {
            String monCur = DateUtil.getMyFormatTime(getData().get(position).getCreateTime(), "MM");
            // Side effect: convert reads MM right after calling this method for the same position.
            MM = Integer.parseInt(monCur);
            // The first row always opens a month group.
            if (position == 0) {
                viewType = HAS_TIME;
            } else {
                String monTop = DateUtil.getMyFormatTime(getData().get(position - 1).getCreateTime(), "MM");
                int monthTop = Integer.parseInt(monTop);
                // Only the two-digit month is compared. A previous row in month 04 and this row in
                // 03 gives HAS_TIME, while 03 and 03 gives NORMAL.
                if (monthTop == MM) {
                    viewType = NORMAL;
                } else
                    viewType = HAS_TIME;
            }
        }
        return viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllBillModel item) {
        // This call must come before the header text is set, because it refreshes MM for this row.
        int viewType = getItemViewType(helper.getLayoutPosition());
        helper.setText(R.id.tv_monney, item.getCost());
        helper.setText(R.id.tv_pay_type, item.getItem());
        helper.setText(R.id.tv_server_name, "");
        helper.setText(R.id.tv_day, DateUtil.getMyFormatTime(item.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_day_time, DateUtil.getMyFormatTime(item.getCreateTime(), "HH:mm"));
        switch (viewType) {
            case NORMAL:
                helper.setVisible(R.id.liner_bill_title, false);
                break;
            case HAS_TIME:
                helper.setVisible(R.id.liner_bill_title, true);
                boolean sameYear = Integer.parseInt(DateUtil.getMyFormatTime(item.getCreateTime(), "yyyy")) == year;
                // For example, if the adapter was built in month 5 of the current year, an item
                // from month 5 of that year shows "本月账单", while an item from month 4 shows "4月账单".
                helper.setText(R.id.tv_title_name, MM == month && sameYear ? "本月账单" : MM + "月账单");
                break;
        }
        Log.d("账单position", helper.getLayoutPosition() + "  " + getItemCount()+"  "+getData().size());
        // The look-ahead call below overwrites MM, which is harmless here because the header text
        // is already set.
        if (helper.getLayoutPosition() != getData().size() - 1) {
            // A row whose next row starts a new month gets rounded bottom corners, closing its
            // group visually.
            if (getItemViewType(helper.getLayoutPosition() + 1) == HAS_TIME) {
                    helper.getView(R.id.lin_content).setBackgroundResource(R.drawable.list_round_bottom);
            } else
                helper.getView(R.id.lin_content).setBackgroundResource(R.color.white);
        } else {
            // The last data row always closes its group.
            helper.getView(R.id.lin_content).setBackgroundResource(R.drawable.list_round_bottom);
        }
    }
}

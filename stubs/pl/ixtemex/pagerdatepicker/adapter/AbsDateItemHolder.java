// Stand-in for the pagerdatepicker library (pl.ixtemex.pagerdatepicker): only the members this
// app calls.
package pl.ixtemex.pagerdatepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Date;

/**
 * Holder of one day. A click on the row is handed to the adapter's onDateItemHolderClick.
 */
public abstract class AbsDateItemHolder extends RecyclerView.ViewHolder {

    public AbsDateItemHolder(View itemView, final AbsDateAdapter dateAdapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateAdapter.onHolderClick(AbsDateItemHolder.this);
            }
        });
    }

    public abstract void changeTextColor(boolean isSelected);

    public abstract void setDay(Date date);

    public abstract void setMonthName(Date date);

    public abstract void setDayName(Date date);

    public abstract void changeDateIndicatorColor(boolean isSelected);

    protected abstract View getCurrentViewToAnimate();
}

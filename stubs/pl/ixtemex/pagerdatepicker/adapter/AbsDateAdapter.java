// Stand-in for the pagerdatepicker library (pl.ixtemex.pagerdatepicker): only the members this
// app calls.
package pl.ixtemex.pagerdatepicker.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.ixtemex.pagerdatepicker.model.DateItem;

/**
 * Adapter over the days from a start date to an end date (both included), with one selected day.
 * Subclasses create the holders; a click on a holder's row goes to onDateItemHolderClick.
 */
public abstract class AbsDateAdapter<VH extends AbsDateItemHolder> extends RecyclerView.Adapter<VH> {

    protected List<DateItem> dateItems = new ArrayList<>();
    /**
     * Time of the selected day, or -1 when none is selected.
     */
    protected long selectedDate = -1;

    public AbsDateAdapter(Date start, Date end, Date defaultSelected) {
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        while (!day.getTime().after(end)) {
            dateItems.add(new DateItem(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (defaultSelected != null) {
            selectedDate = defaultSelected.getTime();
        }
    }

    protected abstract void onDateItemHolderClick(VH itemHolder);

    @SuppressWarnings("unchecked")
    void onHolderClick(AbsDateItemHolder holder) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            onDateItemHolderClick((VH) holder);
        }
    }

    /**
     * A day is selected when it is the same calendar day as selectedDate.
     */
    protected boolean isDateSelected(DateItem dateItem) {
        if (selectedDate == -1) {
            return false;
        }
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(selectedDate);
        Calendar day = Calendar.getInstance();
        day.setTime(dateItem.getDate());
        return selected.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && selected.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Date date = dateItems.get(position).getDate();
        boolean selected = isDateSelected(dateItems.get(position));
        holder.setDay(date);
        holder.setMonthName(date);
        holder.setDayName(date);
        holder.changeTextColor(selected);
        holder.changeDateIndicatorColor(selected);
    }

    @Override
    public int getItemCount() {
        return dateItems.size();
    }
}

// Stand-in for the pagerdatepicker library (pl.ixtemex.pagerdatepicker): only the members this
// app calls.
package pl.ixtemex.pagerdatepicker.model;

import java.util.Date;

/**
 * One day of the picker. getDate returns a copy, so callers may change it freely.
 */
public class DateItem {

    private final long time;

    public DateItem(Date date) {
        time = date.getTime();
    }

    public Date getDate() {
        return new Date(time);
    }
}

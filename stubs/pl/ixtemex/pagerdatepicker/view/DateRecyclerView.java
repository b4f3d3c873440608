// Stand-in for the pagerdatepicker library (pl.ixtemex.pagerdatepicker): only the members this
// app calls.
package pl.ixtemex.pagerdatepicker.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that lays its days out in one horizontal row.
 */
public class DateRecyclerView extends RecyclerView {

    public DateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}

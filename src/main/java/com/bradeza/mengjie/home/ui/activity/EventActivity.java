/*
 * Shows a list of events fetched from the server and opens a detail screen for the tapped event.
 * initView sets the title, creates the adapter and starts the request. getEventList fills the
 * adapter's own list when the reply arrives, or shows the empty tip if the reply has no events.
 * onItemClick reads the event type from the adapter's list to choose between a native detail
 * screen and a web page.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.EventAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.FindManager;
import com.bradeza.mengjie.home.model.Event;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.lv_events)
    ListView lvEvents;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    public EventAdapter eventAdapter;
    public List<Event> list;
    @Bind(R.id.active_tip)
    TextView activeTip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_event;
    }

    @Override
    protected void initView() {
        tvTitle.setText("梦洁活动");
        eventAdapter=new EventAdapter(this);
        // The adapter is attached right after the request starts; results reach it later through
        // notifyDataSetChanged in onNext.
        getEventList();
        lvEvents.setAdapter(eventAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        lvEvents.setOnItemClickListener(this);
    }

    public void getEventList(){
        showLoading();
        FindManager.getEventList(new AbsAPICallback<List<Event>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<Event> events) {
                closeLoading();
                // A new list is created on each reply, while eventAdapter.list is appended to.
                // onItemClick reads positions from the adapter's list.
                list=new ArrayList<Event>();
                if(events.size()==0){
                    activeTip.setVisibility(View.VISIBLE);
                }else {
                    list.addAll(events);
                    eventAdapter.list.addAll(events);
                    eventAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = null;
        // Type "1" opens EventDetailActivity with the event id and detail url, and type "2" opens
        // EventDetailWebActivity with only the url. Any other type starts nothing.
        switch (eventAdapter.list.get(position).getType()){
            case "1":
                i= new Intent(EventActivity.this, EventDetailActivity.class);
                i.putExtra("id",eventAdapter.list.get(position).getId());
                i.putExtra("photoDetail",eventAdapter.list.get(position).getDetailUrl());
                startActivity(i);
                break;
            case "2":
                i=new Intent(EventActivity.this,EventDetailWebActivity.class);
                i.putExtra("detailUrl",eventAdapter.list.get(position).getDetailUrl());
                startActivity(i);
                break;
        }
    }
}

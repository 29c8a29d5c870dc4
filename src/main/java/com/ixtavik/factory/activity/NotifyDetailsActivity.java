/*
 * Lists notifications in a vertical RecyclerView with slide gestures on items, using five sample
 * entries. initData builds the list, sets NotifyAdapter over it, and registers a listener that
 * removes an entry when the adapter reports a deletion. It then attaches a WItemTouchHelperPlus
 * with a PlusItemSlideCallback to handle the slides. A deletion removes the entry from this
 * activity's list first and only then tells the adapter which position went away.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.NotifyAdapter;
import com.ixtavik.factory.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import util.slideswaphelper.PlusItemSlideCallback;
import util.slideswaphelper.WItemTouchHelperPlus;

import widget.CommonToolbar;

public class NotifyDetailsActivity extends BaseActivity {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    private List<String> list = new ArrayList<>();
    private LinearLayoutManager manager;

    private NotifyAdapter notifyAdapter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public int setView() {
        return R.layout.activity_notify_details;
    }

    @Override
    public void initData() {


        for (int i = 0; i < 5; i++) {
            list.add("我是第" + i + "条通知");
        }

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        notifyAdapter = new NotifyAdapter(this, list);
        rlv.setAdapter(notifyAdapter);
        notifyAdapter.notifyDataSetChanged();
        notifyAdapter.setDelectedItemListener(new NotifyAdapter.DeletedItemListener() {
            @Override
            public void deleted(int pos) {
                // pos must be a valid index into list; remove shifts every later entry up by one,
                // which notifyItemRemoved reports to the RecyclerView.
                list.remove(pos);
                notifyAdapter.notifyItemRemoved(pos);
                notifyAdapter.notifyDataSetChanged();
            }

            @Override
            public void read(int pos) {
            }
        });
        // The callback receives the type "itemView" before the helper is built from it and
        // attached to the list.
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        WItemTouchHelperPlus extension = new WItemTouchHelperPlus(callback);
        extension.attachToRecyclerView(rlv);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

/*
 * Shows a list of ReportPojo as RecyclerView rows. Each row is inflated from the layout id given
 * to the constructor, and onBindViewHolder fills its TextViews by id through setText. Subclasses
 * keep the protected list and setText and override only the binding.
 */
package com.TorleNex.rssolutions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TorleNex.rssolutions.R;
import com.TorleNex.rssolutions.data.ReportPojo;

import java.util.ArrayList;

public class MonthlyRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private int layoutId;
    protected ArrayList<ReportPojo> mArrayList;

    public MonthlyRecycleAdapter(Context mContext, int layoutId, ArrayList<ReportPojo> mArrayList) {
        this.mContext = mContext;
        this.layoutId = layoutId;
        this.mArrayList = mArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; passing parent with
        // attachToRoot false gives the item its layout params and leaves attaching to
        // RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportPojo pojo = mArrayList.get(position);
        setText(holder.itemView, R.id.empcode, pojo.getEmpCode());
        setText(holder.itemView, R.id.empname, pojo.getEmployeeName());
        // The summary reuses day-record fields as counts: In1 holds presents, Out1 absents, Status
        // weekly offs and HoursWorks leaves; an unset field shows as "Present: null".
        setText(holder.itemView, R.id.present, "Present: " + pojo.getIn1());
        setText(holder.itemView, R.id.absent, "Absent: " + pojo.getOut1());
        setText(holder.itemView, R.id.weeklyoff, "Weekly Off: " + pojo.getStatus());
        setText(holder.itemView, R.id.leave, "Leave: " + pojo.getHoursWorks());
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Fails with NullPointerException if the item has no view with this id, or ClassCastException
     * if that view is not a TextView.
     */
    protected static void setText(View item, int id, String text) {
        ((TextView) item.findViewById(id)).setText(text);
    }
}

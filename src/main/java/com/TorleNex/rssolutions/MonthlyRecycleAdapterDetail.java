/*
 * Binds each ReportPojo of the inherited list into a day row, keeping the base adapter's
 * inflation, count and setText. Only the mapping of fields to views changes: EmpCode goes to the
 * date view and EmployeeName to the status view, so a list meant for this adapter must carry those
 * texts there.
 */
package com.TorleNex.rssolutions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.TorleNex.rssolutions.adapter.MonthlyRecycleAdapter;
import com.TorleNex.rssolutions.data.ReportPojo;

import java.util.ArrayList;

public class MonthlyRecycleAdapterDetail extends MonthlyRecycleAdapter {

    public MonthlyRecycleAdapterDetail(Context mContext, int layoutId, ArrayList<ReportPojo> mArrayList) {
        super(mContext, layoutId, mArrayList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportPojo pojo = mArrayList.get(position);
        setText(holder.itemView, R.id.date, pojo.getEmpCode());
        setText(holder.itemView, R.id.status, pojo.getEmployeeName());
        setText(holder.itemView, R.id.intime, pojo.getIn1());
        setText(holder.itemView, R.id.outtime, pojo.getOut1());
        setText(holder.itemView, R.id.hours, pojo.getHoursWorks());
    }
}

/*
 * Shows the upcoming programmes of one channel as a start time and a title inside a channel row,
 * capped at two entries. Each start string is parsed as yyyyMMddHHmm and shown as hh:mm a.
 */
package com.pelnebex.jiotvguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.model.Programme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChannelDetalRecyclerAdapter extends RecyclerView.Adapter<ChannelDetalRecyclerAdapter.CustomViewHolder> {


    ArrayList<Programme> programmes;
    public ChannelDetalRecyclerAdapter(ArrayList<Programme> programmes) {
        this.programmes = programmes;
    }


    @Override
    public ChannelDetalRecyclerAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_detail_recycler_list, parent, false);

        CustomViewHolder customViewHolder = new CustomViewHolder(LayoutView);

        return customViewHolder;

    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        Programme program = programmes.get(position);


        // need to parse date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        // Only the time survives the reformat: a start ending in 1830 shows as "06:30 PM :    ",
        // with the trailing separator set just before the title.
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
        Date d = null;
        try {
            d = sdf.parse(program.getStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedTime = output.format(d);


        holder.mChannelDetailProgramStartTime.setText(formattedTime +" :    ");
        holder.mChannelDetailProgram.setText(program.getTitle());


    }

    @Override
    public int getItemCount() {

        // Caps the row count at two: 5 programmes give 2, 1 gives 1 and an empty list gives 0, so
        // onBindViewHolder only ever reads the first two entries.
        return programmes.size()<2?programmes.size():2;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{

        /**
         * Filled on every bind: one view holds the formatted start time, the other the programme
         * title.
         */
        TextView mChannelDetailProgram,mChannelDetailProgramStartTime;

        public CustomViewHolder(View itemView) {
            super(itemView);

            mChannelDetailProgram = itemView.findViewById(R.id.channel_detail_program);
            mChannelDetailProgramStartTime = itemView.findViewById(R.id.channel_detail_program_start_time);

        }


    }

}

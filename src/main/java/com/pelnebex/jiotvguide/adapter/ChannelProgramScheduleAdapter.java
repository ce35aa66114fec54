/*
 * Shows one channel's programme schedule. Each row gives the title, genre, language name and start
 * time as hh:mm a, plus an image that is hidden for the Film genre. Rows are display-only, with no
 * click handling. A new list is installed through replaceData, which also refreshes every row.
 */
package com.pelnebex.jiotvguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.model.Programme;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChannelProgramScheduleAdapter extends RecyclerView.Adapter<ChannelProgramScheduleAdapter.ChannelProgramViewholder> {
    private Context context;
    private List<Programme> programmes;



    public ChannelProgramScheduleAdapter(List<Programme> programmes, Context context) {
        setList(programmes);
        this.context = context;
    }

    @Override
    public ChannelProgramScheduleAdapter.ChannelProgramViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_program_schedule_list, parent, false);
        ChannelProgramViewholder channelProgramViewholder = new ChannelProgramViewholder(LayoutView);
        return channelProgramViewholder;
    }

    @Override
    public void onBindViewHolder(ChannelProgramViewholder holder, int position) {



        // Film rows hide the image with GONE. Other rows set it back to VISIBLE because holders
        // are recycled and may still carry the GONE state from a Film row.
        if (programmes.get(position).getGenre().equals("Film")){
            holder.mChannelProgramScheduleImg.setVisibility(View.GONE);
        }else {
            holder.mChannelProgramScheduleImg.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(programmes.get(position).getProgrammeurl()).into(holder.mChannelProgramScheduleImg);
        }



        // need to parse date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Starts are parsed as yyyy-MM-dd'T'HH:mm:ss, but only the time is shown, so 21:00:00
        // displays as 09:00 PM and the date part is dropped.
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
        Date d = null;
        try {
            d = sdf.parse(programmes.get(position).getStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedTime = output.format(d);
        holder.mChannelProgramScheduleDateTxt.setText(formattedTime);
        holder.mChannelProgramScheduleGenreTxt.setText(programmes.get(position).getGenre());
        holder.mChannelProgramScheduleTitleTxt.setText(programmes.get(position).getTitle());
        holder.mChannelProgramsScheduleLanguage.setText(programmes.get(position).getLanguagename());



    }

    @Override
    public int getItemCount() {

        return programmes.size();
    }

    /**
     * Installs the given list itself and redraws all rows; use this rather than setList so the
     * view stays in step.
     */
    public void replaceData(List<Programme> programmes) {

        setList(programmes);
        notifyDataSetChanged();

    }

    private void setList(List<Programme> programmes) {

        this.programmes = programmes;

    }

    public class ChannelProgramViewholder extends RecyclerView.ViewHolder{

        ImageView mChannelProgramScheduleImg;
        /**
         * Set on every bind from the programme at that position: title, genre, formatted start
         * time and language name.
         */
        TextView  mChannelProgramScheduleTitleTxt,mChannelProgramScheduleGenreTxt,mChannelProgramScheduleDateTxt,mChannelProgramsScheduleLanguage;

        public ChannelProgramViewholder(View itemView) {
            super(itemView);

            mChannelProgramScheduleImg = itemView.findViewById(R.id.channel_program_schedule_img);
            mChannelProgramScheduleTitleTxt = itemView.findViewById(R.id.channel_program_schedule_title);
            mChannelProgramScheduleGenreTxt = itemView.findViewById(R.id.channel_program_schedule_genre);
            mChannelProgramScheduleDateTxt = itemView.findViewById(R.id.channel_program_schedule_start_time);
            mChannelProgramsScheduleLanguage = itemView.findViewById(R.id.channel_program_schedule_language_name);


        }
    }
}

/*
 * Lists channels, each row showing the channel name and logo plus a nested list of its first
 * programmes supplied by ChannelDetalRecyclerAdapter. A tap follows a deferred path. The holder
 * starts a delayed interstitial on the hosting ChannelDetailActivity, registers this adapter as
 * the listener and stores the row index in position. interstitialClosed later uses that index to
 * open ChannelProgramScheduleActivity with a window from now to 23:59 today. The channel list is
 * swapped and the rows refreshed through replaceData.
 */
package com.pelnebex.jiotvguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.activity.BaseActivity;
import com.pelnebex.jiotvguide.activity.ChannelDetailActivity;
import com.pelnebex.jiotvguide.activity.ChannelProgramScheduleActivity;
import com.pelnebex.jiotvguide.model.Channel;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChannelDetailAdapter extends RecyclerView.Adapter<ChannelDetailAdapter.ChannelDetailViewHolder>  implements BaseActivity.InterstitialListener {

    private ArrayList<Channel> channelArrayList;
    private Context context;
    ChannelDetailActivity channelDetailActivity;
    /**
     * Row index saved by the last click and read by interstitialClosed.
     */
    int position;
    public ChannelDetailAdapter(ArrayList<Channel> channelArrayList, Context context) {
        this.context = context;
        setList(channelArrayList);
    }
    @Override
    public ChannelDetailAdapter.ChannelDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_detail_list, parent, false);
        ChannelDetailAdapter.ChannelDetailViewHolder channelDetailViewHolder = new ChannelDetailAdapter.ChannelDetailViewHolder(LayoutView);
        return channelDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(ChannelDetailViewHolder holder, int position) {
        Channel channels = channelArrayList.get(position);

        holder.mChannelDetailTitle.setText(channels.getDisplay_name());

        Glide.with(context).asBitmap().load(channels.getChannel_log_ourl()).into(holder.mChannelDetailImage);

        // Each bind gives the nested RecyclerView a fresh layout manager and adapter, so a
        // recycled holder shows the current channel's programmes, not the previous channel's.
        holder.mDetailRecycleView.setLayoutManager(new LinearLayoutManager(context));
        holder.mDetailRecycleView.setAdapter(new ChannelDetalRecyclerAdapter(channels.getProgrammeArrayList()));

    }

    @Override
    public int getItemCount() {
        return channelArrayList.size();
    }

    public void replaceData(ArrayList<Channel> channels) {
        setList(channels);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<Channel> channels) {
        channelArrayList = channels;
    }

    @Override
    public void interstitialClosed() {

        // At 09:10 strDate ends in 0910; the calendar below keeps today's date and moves only hour
        // and minute, so endDate ends in 2359.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");
        Date now = new Date();
        String strDate = sdfDate.format(now);


        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE,59);

        String endDate = sdfDate.format(calendar.getTime());

        Channel channel = channelArrayList.get(position);

        // channelName comes from getChannel_display_name, a different getter from the
        // getDisplay_name used for the row title.
        context.startActivity(new Intent(context, ChannelProgramScheduleActivity.class).putExtra("channelId",channel.getId()).putExtra("startDate",strDate).putExtra("channelName",channel.getChannel_display_name()).putExtra("endDate",endDate));

    }

    public class ChannelDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mChannelDetailImage;
        TextView mChannelDetailTitle;
        TextView test1;
        RecyclerView mDetailRecycleView;

        public ChannelDetailViewHolder(View itemView) {
            super(itemView);
            mChannelDetailImage = itemView.findViewById(R.id.channel_detail_img);
             mChannelDetailTitle = itemView.findViewById(R.id.channel_detail_title);
            mDetailRecycleView = itemView.findViewById(R.id.channel_detail_list_recycleVIew);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The cast requires the row to be hosted by a ChannelDetailActivity; any other host
            // context throws ClassCastException.
            channelDetailActivity =  (ChannelDetailActivity)view.getContext();
            channelDetailActivity.showInterstitialAfterDelay();
            channelDetailActivity.interstitialListener= ChannelDetailAdapter.this;
            // Recorded here and read when interstitialClosed runs; each new click replaces it.
            position = getAdapterPosition();

        }
    }
}

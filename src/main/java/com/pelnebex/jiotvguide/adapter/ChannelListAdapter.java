/*
 * Lists channel groups by their display value. A tap opens ChannelDetailActivity with the tapped
 * entry's channel genre as the "genre" extra. The list is installed by the constructor or
 * replaceData, and both binding and clicks read from it.
 */
package com.pelnebex.jiotvguide.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.activity.ChannelDetailActivity;
import com.pelnebex.jiotvguide.model.ChannelListModel;

import java.util.ArrayList;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {

    /**
     * Replaced by reference in setList, so it is the caller's list that bind and click read from.
     */
    private ArrayList<ChannelListModel> channelListModels = new ArrayList<>();

    public ChannelListAdapter(ArrayList<ChannelListModel> channels) {

        setList(channels);
    }

    @Override
    public ChannelListAdapter.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list, parent, false);
        ChannelViewHolder channelViewHolder = new ChannelViewHolder(LayoutView);

        return channelViewHolder;
    }

    @Override
    public void onBindViewHolder(ChannelListAdapter.ChannelViewHolder holder, int position) {

        holder.mChannelByCategoryTitle.setText(channelListModels.get(position).getDisplayvalue());

    }


    @Override
    public int getItemCount() {

        return channelListModels.size();
    }

    /**
     * Swaps the list and redraws every row; setList alone does not notify the RecyclerView.
     */
    public void replaceData(ArrayList<ChannelListModel> channels) {
        setList(channels);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<ChannelListModel> channelListModels) {
        this.channelListModels = channelListModels;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mChannelByCategoryTitle;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            mChannelByCategoryTitle = itemView.findViewById(R.id.channel_list_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

          // Uses the row's current position, so after a data change the genre still matches the
          // entry shown.
          int position = getAdapterPosition();
          String node = channelListModels.get(position).getChannelgenre();

            // The intent is built from the clicked view's context, so this adapter keeps no
            // Context of its own.
            Intent intent = new Intent(view.getContext(), ChannelDetailActivity.class);
            intent.putExtra("genre", node);
            view.getContext().startActivity(intent);
        }

    }
}

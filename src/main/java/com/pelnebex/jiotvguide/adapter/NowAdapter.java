/*
 * Turns NowNextModel entries into now_list rows showing the channel name and the now and next
 * titles, each title formatted through the now_on and next_on string resources. The adapter keeps
 * the list it is given and has no way to replace it, so NowActivity creates it only after the
 * answer arrives.
 */
package com.pelnebex.jiotvguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.model.NowNextModel;

import java.util.List;

/**
 * One row per channel: its name and the titles on now and next.
 */
public class NowAdapter extends RecyclerView.Adapter<NowAdapter.NowViewHolder> {

    private List<NowNextModel> nowNextModels;

    public NowAdapter(List<NowNextModel> nowNextModels) {
        this.nowNextModels = nowNextModels;
    }

    @Override
    public NowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.now_list, parent, false);
        return new NowViewHolder(LayoutView);
    }

    @Override
    public void onBindViewHolder(NowViewHolder holder, int position) {
        // Fetched once per bind, so all three fields come from the same entry.
        NowNextModel nowNextModel = nowNextModels.get(position);

        holder.mNowChannel.setText(nowNextModel.getChannelname());
        // The context comes from the row view, so the adapter holds none; ShowtimeJobsTest expects
        // the titles to read as "Now: " and "Next: " followed by the title.
        holder.mNowTitle.setText(holder.itemView.getContext().getString(R.string.now_on, nowNextModel.getNow()));
        holder.mNextTitle.setText(holder.itemView.getContext().getString(R.string.next_on, nowNextModel.getNext()));
    }

    @Override
    public int getItemCount() {
        return nowNextModels.size();
    }

    public class NowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row and reused on every bind.
         */
        TextView mNowChannel, mNowTitle, mNextTitle;

        public NowViewHolder(View itemView) {
            super(itemView);

            mNowChannel = itemView.findViewById(R.id.now_channel);
            mNowTitle = itemView.findViewById(R.id.now_title);
            mNextTitle = itemView.findViewById(R.id.next_title);
        }
    }
}

/*
 * Lists the programmes of one category, showing a channel logo, a programme image except for the
 * Film genre, the genre, the title and a formatted start time. A click does not navigate right
 * away. The holder asks the hosting CategoryDetailListActivity to show an interstitial after a
 * delay, registers this adapter as its InterstitialListener and records the tapped row in the
 * shared position field. interstitialClosed then reads that field to open NowNextDetailActivity
 * for the programme, so position must be set before the callback runs, and a later click
 * overwrites it.
 */
package com.pelnebex.jiotvguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.activity.BaseActivity;
import com.pelnebex.jiotvguide.activity.CategoryDetailListActivity;
import com.pelnebex.jiotvguide.activity.NowNextDetailActivity;
import com.pelnebex.jiotvguide.model.CategoryListModel;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CategoryDetailAdapter  extends RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder> implements BaseActivity.InterstitialListener {

    private Context context;
    private List<CategoryListModel> categoryListModels;
    /**
     * Index of the last tapped row; written by the holder's onClick and read by
     * interstitialClosed.
     */
    int position;
    CategoryDetailListActivity categoryDetailListActivity;

    public CategoryDetailAdapter(List<CategoryListModel> categoryListModels, Context context) {
        this.categoryListModels = categoryListModels;
        this.context = context;
    }

    @Override
    public CategoryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_list, parent, false);

        CategoryDetailViewHolder categoryDetailViewHolder = new CategoryDetailViewHolder(LayoutView);

        return categoryDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryDetailViewHolder holder, int position) {

        CategoryListModel categoryListModel = categoryListModels.get(position);
        // Film rows hide the programme image with GONE so the row collapses. Other rows must set
        // it back to VISIBLE because holders are recycled and may still carry the GONE state from
        // a Film row.
        if (categoryListModel.getGenre().equals("Film")){
            holder.categoryDetailImg.setVisibility(View.GONE);
        }else {

            holder.categoryDetailImg.setVisibility(View.VISIBLE);

            Glide.with(context).asBitmap().load(categoryListModel.getImagefilepath()).into(holder.categoryDetailImg);
        }

        Glide.with(context).asBitmap().load(categoryListModel.getLogofileurl()).into(holder.categoryDetailIcon);


        // need to parse date
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         // Start times arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as MM-dd hh:mm a, so a start
         // at 18:30:00 displays as its month and day followed by 06:30 PM, with the AM/PM text
         // taken from the default locale.
         SimpleDateFormat output = new SimpleDateFormat("MM-dd hh:mm a");
        Date d = null;
        try {
            d = sdf.parse(categoryListModel.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedTime = output.format(d);
        holder.categoryDetailDate.setText(formattedTime);

        // Genre and title are set on every bind, so a recycled holder never keeps an earlier
        // programme's text.
        holder.categoryDetailGenre.setText(categoryListModel.getGenre());
        holder.categoryDetailTitle.setText(categoryListModel.getProgrammename());
    }

    @Override
    public int getItemCount() {
        return categoryListModels.size();
    }

    @Override
    public void interstitialClosed() {

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");
        Date now = new Date();
        String strDate = sdfDate.format(now);

        // position comes from the last click rather than from a bind, so it names the row the user
        // tapped before the interstitial.
        CategoryListModel categoryListModel = categoryListModels.get(position);
        // Passes the programme's channel id and programme id, plus the current minute in
        // yyyyMMddHHmm form as the start date.
        context.startActivity(new Intent(context, NowNextDetailActivity.class).putExtra("channelId",categoryListModel.getChannelid()).putExtra("programId",categoryListModel.getProgramid()).putExtra("startDate",strDate));

    }

    public class CategoryDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView categoryDetailImg,categoryDetailIcon;
        TextView categoryDetailTitle,categoryDetailGenre,categoryDetailDate;

        public CategoryDetailViewHolder(View itemView) {
            super(itemView);

            categoryDetailImg = itemView.findViewById(R.id.category_detail_img);
            categoryDetailIcon = itemView.findViewById(R.id.category_detail_icon);
            categoryDetailTitle = itemView.findViewById(R.id.category_detail_title);
            categoryDetailGenre = itemView.findViewById(R.id.category_detail_genre);
            categoryDetailDate = itemView.findViewById(R.id.category_detail_date);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // The cast requires the row to be hosted by a CategoryDetailListActivity; any other
            // host context throws ClassCastException.
            categoryDetailListActivity = (CategoryDetailListActivity)view.getContext();
            categoryDetailListActivity.showInterstitialAfterDelay();
            // Points the activity's listener at this adapter so that its interstitial callback
            // reaches interstitialClosed above.
            categoryDetailListActivity.interstitialListener=CategoryDetailAdapter.this;
            position = getAdapterPosition();

        }
    }
}

/*
 * Shows categories, each row with a logo loaded by Glide and a name, and opens
 * CategoryDetailListActivity for the tapped category. Both onBindViewHolder and the holder's click
 * handler index into the one list that the constructor or replaceData installs, so a new list
 * should go through replaceData to keep the rows in step with it. A click passes the category id
 * and name plus a time window that runs from the current minute to 23:59 of the same day.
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
import com.pelnebex.jiotvguide.activity.CategoryDetailListActivity;
import com.pelnebex.jiotvguide.model.CategoryModel;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to it show up
     * after the next notify.
     */
    private ArrayList<CategoryModel> categoryModels = new ArrayList<>();

    public CategoryAdapter(ArrayList<CategoryModel> categoryModels, Context context) {
        setList(categoryModels);
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(LayoutView);

        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // The logo is loaded as a bitmap, and the Glide request is tied to the context passed to
        // the constructor.
        Glide.with(context).asBitmap().load(categoryModels.get(position).getLogourlpng()).into(holder.mCategoryImage);
        holder.mCategoryTitle.setText(categoryModels.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    /**
     * Swaps in the new list and redraws every row; setList on its own does not tell the
     * RecyclerView anything changed.
     */
    public void replaceData(ArrayList<CategoryModel> categoryModels) {
        setList(categoryModels);
        notifyDataSetChanged();
    }

    private void setList(ArrayList<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mCategoryImage;
        TextView mCategoryTitle;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            mCategoryImage = itemView.findViewById(R.id.category_img);
            mCategoryTitle = itemView.findViewById(R.id.category_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Both window strings use yyyyMMddHHmm in the device's default time zone; at 14:05,
            // strDate ends in 1405.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmm");
            Date now = new Date();
            String strDate = sdfDate.format(now);


            Calendar calendar = Calendar.getInstance();
            // Only hour and minute move, so the date stays today and endDate ends in 2359; the
            // seconds of the current time are kept but do not show in the format.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE,59);

            String endDate = sdfDate.format(calendar.getTime());

          // getAdapterPosition gives the row's current index, so the id and name come from
          // whichever category sits there now, and the activity is started from the adapter's
          // stored context.
          context.startActivity(new Intent(context, CategoryDetailListActivity.class).putExtra("categoryId", categoryModels.get(getAdapterPosition()).getId()).putExtra("startDate",strDate).putExtra("genre_name",categoryModels.get(getAdapterPosition()).getName()).putExtra("endDate",endDate));

        }

    }
}

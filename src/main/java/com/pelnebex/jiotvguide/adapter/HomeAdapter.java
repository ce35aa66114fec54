/*
 * Builds the home menu. Each row shows a name and an icon from a HomeModel, and a tap on the row's
 * container opens a screen chosen by the row's position alone, not by the model's contents.
 * Positions 0, 1, 2, 3 and 5 map to the Now, Movies, Channel list, Favorite and Category screens,
 * and position 4 does nothing. The constructor keeps the caller's list and context, but each
 * holder later replaces the context with its own item view's context.
 */
package com.pelnebex.jiotvguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnebex.jiotvguide.R;
import com.pelnebex.jiotvguide.activity.BaseActivity;
import com.pelnebex.jiotvguide.activity.CategoryActivity;
import com.pelnebex.jiotvguide.activity.ChannelListActivity;
import com.pelnebex.jiotvguide.activity.FavoriteActivity;
import com.pelnebex.jiotvguide.activity.HomeActivity;
import com.pelnebex.jiotvguide.activity.MoviesActivity;
import com.pelnebex.jiotvguide.activity.NowActivity;
import com.pelnebex.jiotvguide.model.HomeModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> implements BaseActivity.InterstitialListener{

    /**
     * Index of the last tapped row, written in onClick; starts at 0.
     */
    int position=0;
    private ArrayList<HomeModel> homeModels = new ArrayList<>();
    private Context context;
    HomeActivity homeActivity;


    public HomeAdapter(ArrayList<HomeModel> home,Context context) {

        this.homeModels = home;
        this.context = context;

    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list, parent, false);
        HomeViewHolder homeViewHolder = new HomeViewHolder(LayoutView);

        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {


        holder.mHomeNameTxt.setText(homeModels.get(position).getCategoryName());
        // The icon is loaded as a bitmap through Glide with the adapter's current context.
        Glide.with(context).asBitmap().load(homeModels.get(position).getCategoryIcon()).into(holder.mHomeIcon);

    }


    @Override
    public int getItemCount() {
        return homeModels.size();
    }

    @Override
    public void interstitialClosed() {


    }

    public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout mHomeContainer;
        ImageView mHomeIcon;
        TextView mHomeNameTxt;

        public HomeViewHolder(View itemView) {
            super(itemView);

            mHomeIcon = itemView.findViewById(R.id.home_icon);
            mHomeNameTxt = itemView.findViewById(R.id.home_name_txt);
            mHomeContainer=itemView.findViewById(R.id.category_container);

            // Only taps on the category_container view navigate, because the listener is set there
            // and not on the whole item view.
            mHomeContainer.setOnClickListener(this);

            // Overwrites the adapter-wide context with this item view's context; onClick and later
            // Glide loads use whichever holder set it last.
            context=itemView.getContext();
        }

        @Override
        public void onClick(View view) {

             position = getAdapterPosition();
             Intent intent =null;
            // The switch keys on position alone, so the order of homeModels must match these
            // cases; reordering the list without changing the switch sends taps to the wrong
            // screen.
            switch (position){
                case 0:
                    intent = new Intent(context, NowActivity.class);
                    break;
                case 1:
                     intent = new Intent(context, MoviesActivity.class);
                    break;
                case 2:
                     intent = new Intent(context, ChannelListActivity.class);
                    break;
                case 3:
                     intent = new Intent(context, FavoriteActivity.class);
                    break;
                case 4:
                    // Position 4 returns before startActivity, so that row has no action.
                    return;
                case 5:
                     intent = new Intent(context, CategoryActivity.class);
                    break;

            }

             context.startActivity(intent);
        }
    }

}

/*
 * Binds MovieModel entries to movie_list rows: each row shows the name as text and loads the image
 * URL with Glide. The list is kept by reference and is never changed here, so it decides the rows;
 * MoviesActivity builds a new adapter for each fetch.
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
import com.pelnebex.jiotvguide.model.MovieModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Movies of one language, each with its name and picture.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private ArrayList<MovieModel> movieModels;
    private Context context;

    public MovieAdapter(ArrayList<MovieModel> movieModels, Context context) {
        this.movieModels = movieModels;
        this.context = context;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View LayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list, parent, false);
        return new MovieViewHolder(LayoutView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        holder.mMovieName.setText(movieModels.get(position).getName());
        // Glide uses the context given to the constructor, so image loads follow that activity's
        // lifecycle.
        Glide.with(context).asBitmap().load(movieModels.get(position).getImage()).into(holder.mMovieImage);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return movieModels.size();
    }

    /**
     * Finds the two views once per inflated row, so binding does no lookups.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        ImageView mMovieImage;
        TextView mMovieName;

        public MovieViewHolder(View itemView) {
            super(itemView);

            mMovieImage = itemView.findViewById(R.id.movie_img);
            mMovieName = itemView.findViewById(R.id.movie_name);
        }
    }
}

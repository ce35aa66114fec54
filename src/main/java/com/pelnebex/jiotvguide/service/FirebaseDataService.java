/*
 * Reads five Firebase Realtime Database nodes and gives each decoded list to one listner callback.
 * Each get method attaches a persistent value listener, which fires once with the current data and
 * again after every change. It records that listener with its reference in attached, so
 * removeListeners can detach it later. The database and the references are static and shared by
 * all instances, while attached and listner belong to each instance. Each callback calls
 * getListner() directly, so setListner must run before any requested data arrives.
 */
package com.pelnebex.jiotvguide.service;

import android.util.Log;

import com.pelnebex.jiotvguide.model.CategoryModel;
import com.pelnebex.jiotvguide.model.ChannelListModel;
import com.pelnebex.jiotvguide.model.MovieModel;
import com.pelnebex.jiotvguide.model.VideoDetailModel;
import com.pelnebex.jiotvguide.model.VideoModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirebaseDataService {
    private static String CATEGORY_NODE = "categories";
    private static String CHANNEL_CATEGORY_NODE = "channel_category";
    private static String VIDEO_NODE = "video_list";
    private static String VIDEO_DETAIL_NODE = "video_list_detail";
    private static String MOVIE_NODE = "movies";
    private static FirebaseDatabase database = FirebaseDatabase.getInstance();
    public static DatabaseReference videoListDetailRef = database.getReference(VIDEO_DETAIL_NODE);
    private static DatabaseReference categoryRef = database.getReference(CATEGORY_NODE);
    private static DatabaseReference movieRef = database.getReference(MOVIE_NODE);
    private static DatabaseReference channelCategoryRef = database.getReference(CHANNEL_CATEGORY_NODE);
    private static DatabaseReference videoRef = database.getReference(VIDEO_NODE);
    private FirebaseDataServiceListner listner;
    /**
     * Keys are the listener objects and values are the references they were added to, because a
     * listener must be removed from the reference it was added to. Calling a get method twice adds
     * two separate listeners, and both are removed later.
     */
    private final Map<ValueEventListener, DatabaseReference> attached = new HashMap<>();

    public FirebaseDataServiceListner getListner() {
        return listner;
    }

    public void setListner(FirebaseDataServiceListner listner) {
        this.listner = listner;

    }

    public void getChannelList() {
        // addValueEventListener returns the listener it was given, so the returned value works
        // directly as the map key.
        attached.put(channelCategoryRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<ChannelListModel> channelCategories = new ArrayList<>();
                // Each child of the node becomes one list entry, in snapshot order. An empty or
                // missing node gives an empty list, and that empty list is still delivered.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    ChannelListModel channelListModel = ds.getValue(ChannelListModel.class);
                    channelCategories.add(channelListModel);
                }
                // The whole list is delivered again after every change, so the receiver should
                // replace its data rather than append.
                getListner().fetchChannelCategory(channelCategories);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read, such as one refused by database rules, is only logged here,
                // and the listner gets no callback.
                Log.w("FirebaseError", "Failed to read value.", databaseError.toException());
            }
        }), channelCategoryRef);
    }

    public void getVideoList() {
        attached.put(videoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<VideoModel> videosObjects = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    VideoModel videoModel = ds.getValue(VideoModel.class);
                    videosObjects.add(videoModel);
                }
                getListner().fetchVideo(videosObjects);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        }), videoRef);


    }

    /**
     * url is a child key under video_list_detail, not a web address. Each entry must carry a video
     * URL, since getVideoId cannot match a null string.
     */
    public void getVideoDetail(String url) {
        // child() throws if url contains '.', '#', '$', '[' or ']', so url must be a valid key
        // path.
        attached.put(videoListDetailRef.child(url).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<VideoDetailModel> videosObjects = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    VideoDetailModel videoModel = ds.getValue(VideoDetailModel.class);
                    String youtubeVideoId = getVideoId(videoModel.getVideourl());
                    // A URL with no recognisable id is kept as it is, so videourl can hold either
                    // an id or a full URL.
                    if(youtubeVideoId!=null)
                    {
                        videoModel.setVideourl(youtubeVideoId);
                    }
                    videosObjects.add(videoModel);
                }
                getListner().fetchVideoDetail(videosObjects);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        }), videoListDetailRef.child(url));

    }

    public void getEnglishMovies(String language) {
        // language selects a child of the movies node, so the result holds whichever language is
        // passed, despite the method name.
        attached.put(movieRef.child(language).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<MovieModel> englishModelArrayList = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    MovieModel englishModel = ds.getValue(MovieModel.class);
                    englishModelArrayList.add(englishModel);
                }
                getListner().fetchMovies(englishModelArrayList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        }), movieRef.child(language));

    }

    public void getCategory() {
        attached.put(categoryRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<CategoryModel> categoryModels = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    CategoryModel category = ds.getValue(CategoryModel.class);
                    categoryModels.add(category);
                }
                getListner().fetchCategory(categoryModels);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        }), categoryRef);

    }

    /** Detaches every read that this instance added, so its listner gets no more callbacks. */
    public void removeListeners() {
        for (Map.Entry<ValueEventListener, DatabaseReference> read : attached.entrySet()) {
            // Each listener is removed from the exact reference it was attached to.
            read.getValue().removeEventListener(read.getKey());
        }
        // After the map is cleared, calling any get method attaches a new listener and tracks it
        // again.
        attached.clear();
    }

    // Extracts the video id from a watch, videos or embed URL; null if none is found
    private String getVideoId(String url)
    {
     String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

      Pattern compiledPattern = Pattern.compile(pattern);
      Matcher matcher = compiledPattern.matcher(url);
      // find() returns the first match, which may be empty, for example a URL ending in "watch?v="
      // gives "".
      if(matcher.find()){
        return matcher.group();
      }
        else
      {
          return null;
      }
    }

    /**
     * Each method here matches one get method and receives the complete decoded list on every
     * update.
     */
    public interface FirebaseDataServiceListner {
        void fetchMovies(ArrayList<MovieModel> movies);

        void fetchCategory(ArrayList<CategoryModel> categoryModels);

        void fetchVideoDetail(ArrayList<VideoDetailModel> videosObjects);

        void fetchVideo(ArrayList<VideoModel> videosObjects);

        void fetchChannelCategory(ArrayList<ChannelListModel> channelCategories);
    }


}

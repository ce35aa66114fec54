/*
 * Declares the Retrofit endpoints of a TV guide backend: each method returns a Call that does
 * nothing until it is executed or enqueued. Paths are relative to the Retrofit base URL. Each
 * @Query argument is appended to the query string as given, and Retrofit leaves out any parameter
 * whose value is null.
 */
package com.pelnebex.jiotvguide.rest;

import com.pelnebex.jiotvguide.model.CategoryListModel;
import com.pelnebex.jiotvguide.model.ChannelDetailModel;
import com.pelnebex.jiotvguide.model.NowNextDetail;
import com.pelnebex.jiotvguide.model.NowNextModel;
import com.pelnebex.jiotvguide.model.ScheduleResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShowtimeInterfaceService {
    @GET("nownext")
    Call<List<NowNextModel>> getNowNext();
    @GET("channellist")
    Call<ChannelDetailModel> getChannel(@Query("genre") String channelGenre);
    @GET("programs_in_category")
    Call<List<CategoryListModel>> getCategoryList(@Query("categoryid") String categoryCde,@Query("startdate")String startTime,@Query("enddate")String endTime);
    @GET("nownext/detail")
    Call<NowNextDetail> getNowDetail(@Query("channelid") String channelId, @Query("programid") String programId, @Query("startdate") String startTime);
    @GET("channellist/detail")
    Call<ScheduleResponse> getProgrammeSchedule(@Query("channelname") String channelName, @Query("startdate") String startDate, @Query("enddate") String endDate);
}

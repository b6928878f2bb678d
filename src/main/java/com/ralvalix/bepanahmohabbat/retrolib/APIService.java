package com.ralvalix.bepanahmohabbat.retrolib;

import com.ralvalix.bepanahmohabbat.model.ImageDpListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {

    @GET("images")
    Call<ImageDpListResponse> getImagesDpList(@Query("type") String type, @Query("catid") String categoryId);
}

/*
 * Shows a two-column grid of images for one category, with ad placeholders mixed in, and loads the
 * list either from a cached JSON file or from the API. onCreate reads the intent extras, sets up
 * the toolbar and grid, and then calls loadData, which chooses between the cache and
 * fetchFromServer. A successful fetch turns the response data back into JSON, writes it to the
 * cache with a new expiry and passes the same string to displayImages, so both paths end there.
 * displayImages parses and shuffles the list and builds the strings for ImageDpListAdapter. Empty
 * or unparsable data goes to showError instead.
 */
package com.ralvalix.bepanahmohabbat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvalix.bepanahmohabbat.R;
import com.ralvalix.bepanahmohabbat.adapter.ImageDpListAdapter;
import com.ralvalix.bepanahmohabbat.model.FavouriteImage;
import com.ralvalix.bepanahmohabbat.model.ImageDpListResponse;
import com.ralvalix.bepanahmohabbat.retrolib.APIService;
import com.ralvalix.bepanahmohabbat.retrolib.RetrofitClient;
import com.ralvalix.bepanahmohabbat.utils.Constants;
import com.ralvalix.bepanahmohabbat.utils.ExpiryPrefs;
import com.ralvalix.bepanahmohabbat.utils.FileCache;
import com.ralvalix.bepanahmohabbat.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class SnehalImageDpListActivity extends AppCompatActivity {


    /**
     * Holds the parsed items. It starts empty and displayImages replaces it with Gson's result.
     */
    ArrayList<FavouriteImage> imageList;
    FileCache cache;
    ExpiryPrefs expiryManager;
    /**
     * The extras read in onCreate. type defaults to "statusimages", while categoryId and title
     * stay null when their extras are missing.
     */
    String type,categoryId,title;
    MyApplication app;
    APIService apiService;
    @BindView(R.id.msgLayout)
    LinearLayout msgLayout;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.imgError)
    ImageView imgError;
    @BindView(R.id.rvListing)
    RecyclerView rvListing;

    @Override
    public void onBackPressed() {
        // Balances the app.onActivityOpened call made in onCreate before the normal back handling
        // runs.
        app.onActivityClosed(1);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.snehal_activity_image_dp_list);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if ( getIntent().getStringExtra("type") != null){
            type = getIntent().getStringExtra("type");
        }else {
            type = "statusimages";
        }
        if ( getIntent().getStringExtra("catid") != null){
            categoryId = getIntent().getStringExtra("catid");
        }
        if ( getIntent().getStringExtra("title") != null){
            title = getIntent().getStringExtra("title");
        }
        // The title is applied before setSupportActionBar, so the action bar starts with it.
        if (title != null){
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);

        app = (MyApplication) getApplication();
        app.onActivityOpened();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        cache = new FileCache(getApplicationContext());
        expiryManager = new ExpiryPrefs(getApplicationContext());

        GridLayoutManager glm = new GridLayoutManager(SnehalImageDpListActivity.this, 2);
        // every 9th cell holds an ad and spans both columns
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Matches the list built in displayImages. Images fill indices 0 to 7 and the
                // first "ad" lands at index 8, so position 8 gives (8+1)%9 == 0 and spans both
                // columns. The next ad is at 17.
                if ((position + 1) % 9 == 0){
                    return 2;
                }
                return 1;
            }
        });
        rvListing.setLayoutManager(glm);
        rvListing.setItemAnimator(new DefaultItemAnimator());

        imageList = new ArrayList<>();
        loadData();

    }

    void loadData(){

        // categoryId names both the cache file and the expiry entry, so each category has its own
        // cached list.
        String cacheName = cache.getCachePath()+"/"+categoryId+".json";

        // use the cached file unless it has expired, otherwise fetch from the server
        if (expiryManager.isExpired(categoryId)){
            fetchFromServer();
        } else if(cache.exists(cacheName)){
            String cacheData = cache.read(cacheName);
            // A cached "[]", empty or "null" text counts as no data and triggers a fresh fetch
            // rather than an error.
            if(cacheData!=null && !cacheData.equals("null") && cacheData.length()>0 && !cacheData.equals("[]")){
                displayImages(cacheData);
            }else {
                fetchFromServer();
            }
        } else {
            fetchFromServer();
        }
    }

    void displayImages(String responseData) {

        // The same emptiness checks as loadData. A fetch that returned an empty list therefore
        // shows the error view.
        if (responseData != null && !responseData.equals("null") && responseData.length() != 0 && !responseData.equals("[]")) {
            try {
                JSONArray jsonArray = new JSONArray(responseData);
                Type listType = new TypeToken<ArrayList<FavouriteImage>>() {
                }.getType();
                // Gson may return null here, which the check below handles.
                imageList = new Gson().fromJson(jsonArray.toString(), listType);
            } catch (Exception e) {
                showError();
                e.printStackTrace();
            }

            if (imageList != null && imageList.size() > 0) {
                // The order is randomised on every display, whether the data came from the cache
                // or the network.
                Collections.shuffle(imageList);
                msgLayout.setVisibility(View.GONE);

                ArrayList<String> listArr = new ArrayList<>();
                int count = 1;
                // insert an ad placeholder after every 8 images
                for (FavouriteImage favImage : imageList) {
                    listArr.add(favImage.getImage());
                    // count is 1-based, so an "ad" entry follows the 8th, 16th, 24th image and so
                    // on. A list of 8 or fewer images gets one ad at most.
                    if (count % 8 == 0) {
                        listArr.add("ad");
                    }
                    count++;
                }
                ImageDpListAdapter imageAdapter = new ImageDpListAdapter(SnehalImageDpListActivity.this,
                        listArr, app);
                rvListing.setAdapter(imageAdapter);

            } else {
                showError();
            }
        } else {
            showError();
        }
    }

    void fetchFromServer(){

        // A new service is created on each fetch.
        apiService = RetrofitClient.createService(APIService.class, Constants.BASE_URL);

        Call<ImageDpListResponse> call = apiService.getImagesDpList(type, categoryId);
        call.enqueue(new Callback<ImageDpListResponse>() {
            @Override
            public void onResponse(Call<ImageDpListResponse> call, Response<ImageDpListResponse> response) {
                // A non-2xx response, or a successful one without a body, shows the error view.
                if (response.isSuccessful() && response.body() != null) {

                    Gson gson = new Gson();
                    // Only the data part of the response is kept. It is re-encoded as JSON so it
                    // can be cached and parsed the same way as a cached file.
                    String strResponse = gson.toJson(response.body().getData());

                    String cacheName = cache.getCachePath()+"/"+categoryId+".json";
                    if (strResponse!=null && !strResponse.equals("null")) {
                        cache.write(cacheName, strResponse);
                        // Stores the expiry value 6.0F for this category. Later loadData calls
                        // read the file until isExpired reports true for categoryId.
                        expiryManager.setExpiry(categoryId, 6.0F);
                    }

                    // Runs in Retrofit's callback, which on Android is delivered on the main
                    // thread, so views can be updated here.
                    displayImages(strResponse);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ImageDpListResponse> call, Throwable t) {
                // A network or conversion failure shows the error view and leaves any existing
                // cache file untouched.
                showError();
            }
        });

    }

    /**
     * Shows the "no data" image and message in msgLayout, and adds a short toast.
     */
    void showError(){
        imgError.setImageResource(R.drawable.snehal_no_data);
        txtError.setText(getResources().getString(R.string.images) + " " + getResources().getString(R.string.msg_status_not_found));
        msgLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, getResources().getString(R.string.msg_no_data_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // onDestroy, onPause and onResume only delegate to the superclass.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

/*
 * Builds one Retrofit client for the wallpaper API and hands it out. The Api interface maps each
 * method to a GET path and its query parameter, and Gson turns each JSON reply into the matching
 * model class.
 */
package app.api;

import app.api.model.CategoryImagesResponse;
import app.api.model.CategoryListResponse;
import app.api.model.LatestResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ApiClient {

    public static final String BASE_URL = "http://api.example/anime_wallpaper/";
    private static Api api;

    public interface Api {
        @GET("categories")
        Call<CategoryListResponse> getCategories();

        @GET("category_images")
        Call<CategoryImagesResponse> getCategoryImages(@Query("id") String catId);

        /**
         * A blank tag lists the newest wallpapers of every category.
         */
        @GET("latest")
        Call<LatestResponse> getLatest(@Query("tag") String tag);
    }

    public static synchronized Api getApi() {
        // Built lazily on the first call; synchronized keeps two threads from each building a
        // client.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}

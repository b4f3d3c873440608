/*
 * Builds and caches the Retrofit instance that creates the API service, joining a lazily built
 * Gson, a shared OkHttp client builder and an RxJava call adapter. Calls to createService end in
 * getRetrofit(baseUrl, openInterceptor), which reuses the cached Retrofit unless none exists, the
 * base URL has changed or a rebuild is forced. On each rebuild the client gets fixed timeouts.
 * When DataManager holds login info, it also gets an interceptor that adds a bearer Authorization
 * header to every request. Responses are decoded through ResponseConverterFactory with the Gson
 * from buildGson, whose adapters turn non-object JSON for several model types into null.
 */
package com.bradeza.mengjie.home.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.model.Balance;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.MyHousAdviserInfo;
import com.bradeza.mengjie.home.model.MyServiceDetail;
import com.bradeza.mengjie.home.model.MyStore;
import com.bradeza.mengjie.home.model.StoreMaster;
import com.bradeza.mengjie.home.utils.gson.ResponseConverterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * All state is static, so every caller shares one Retrofit and one client builder.
 */
public class MCGateway {

    /**
     * The backend's address: the setting "backend.url" where one is given (runs and tests point it
     * at the replacement on this machine), else the service's own address.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "http://203.0.113.9:8888/api/v3/");

    /**
     * Holds the result of the last rebuild and is replaced whenever a different base URL or a
     * forced rebuild is requested.
     */
    private static Retrofit mRetrofit;
    /**
     * Both are built once by buildGson and then kept; gson1 is used only inside gson's MyStore
     * adapter.
     */
    private static Gson gson, gson1;
    /**
     * Public and shared: each Retrofit built here takes its client from this single builder, so
     * settings added to it, here or by other code, carry over into later builds.
     */
    public static OkHttpClient.Builder mOkHttpClient = new OkHttpClient.Builder();

    /**
     * Creates both Gson instances on the first call and returns the same gson afterwards; each
     * registered adapter returns null for JSON that is not an object, such as an array or a
     * primitive, instead of letting field-by-field decoding fail on it.
     */
    public static Gson buildGson() {
        if (gson == null) {
            // gson1 only knows StoreMaster; the MyStore deserializer below delegates to it
            gson1 = new GsonBuilder().registerTypeHierarchyAdapter(StoreMaster.class, new JsonDeserializer<StoreMaster>() {
                @Override
                public StoreMaster deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    StoreMaster storeMaster = null;
                    if(json.isJsonObject()){
                        // A plain Gson without these adapters decodes the object field by field;
                        // handing the object back to the context would pick this same adapter
                        // again and recurse.
                        Gson gson = new Gson();
                        storeMaster = gson.fromJson(json, typeOfT);
                    }
                    return storeMaster;
                }
            }).create();
            // Hierarchy adapters also match subclasses, so subclasses of MyStore, Balance and the
            // other registered types get the same null-for-non-object rule.
            gson = new GsonBuilder().registerTypeHierarchyAdapter(MyStore.class, new JsonDeserializer<MyStore>() {
                @Override
                public MyStore deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    MyStore myStore = null;
                    if(json.isJsonObject()){
                        Gson gson = new Gson();
                        // Decoding through gson1 lets a StoreMaster nested in a MyStore still get
                        // the null-for-non-object rule, which a plain Gson would not apply.
                        myStore = gson1.fromJson(json, typeOfT);
                    }
                    return myStore;
                }
            }).registerTypeHierarchyAdapter(LoginInfo.MyHouseAdviser.class, new JsonDeserializer<LoginInfo.MyHouseAdviser>() {
                @Override
                public LoginInfo.MyHouseAdviser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    LoginInfo.MyHouseAdviser myHouseAdviser = null;
                    if(json.isJsonObject()){
                        Gson gson = new Gson();
                        // Types nested inside these models are decoded by plain Gson, so none of
                        // the adapters registered here apply to them.
                        myHouseAdviser = gson.fromJson(json, typeOfT);
                    }
                    return myHouseAdviser;
                }
            }).registerTypeHierarchyAdapter(MyServiceDetail.AdviserEntity.class, new JsonDeserializer<MyServiceDetail.AdviserEntity>() {
                @Override
                public MyServiceDetail.AdviserEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    MyServiceDetail.AdviserEntity entity = null;
                    if(json.isJsonObject()){
                        Gson gson = new Gson();
                        entity = gson.fromJson(json, typeOfT);
                    }
                    return entity;
                }
            }).registerTypeHierarchyAdapter(Balance.class, new JsonDeserializer<Balance>() {
                @Override
                public Balance deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    Balance balance = null;
                    if(json.isJsonObject()){
                        Gson gson = new Gson();
                        balance = gson.fromJson(json, typeOfT);
                    }
                    return balance;
                }
            }).registerTypeHierarchyAdapter(MyHousAdviserInfo.HouseAdviserInfoEntity.class, new JsonDeserializer<MyHousAdviserInfo.HouseAdviserInfoEntity>() {
                @Override
                public MyHousAdviserInfo.HouseAdviserInfoEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    MyHousAdviserInfo.HouseAdviserInfoEntity balance = null;
                    if(json.isJsonObject()){
                        Gson gson = new Gson();
                        balance = gson.fromJson(json, typeOfT);
                    }
                    return balance;
                }
            }).create();

        }
        return gson;
    }

    private static Retrofit getRetrofit() {
        return getRetrofit(BASE_URL);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        return getRetrofit(baseUrl, false);
    }

    /**
     * Passing true forces a new Retrofit even when one already exists for BASE_URL, which is how a
     * token stored after the last build reaches the Authorization header.
     */
    public static Retrofit getRetrofit(boolean openInterceptor) {
        return getRetrofit(BASE_URL, openInterceptor);
    }

    private static Retrofit getRetrofit(String baseUrl, boolean openInterceptor) {
        // Suppose the cache holds BASE_URL: createService() reuses it, createService(otherUrl)
        // rebuilds for otherUrl, and a following createService() rebuilds again for BASE_URL. An
        // unparseable URL makes HttpUrl.parse return null, so the comparison fails and
        // Retrofit.Builder rejects the URL during the rebuild.
        if (mRetrofit == null || !mRetrofit.baseUrl().equals(HttpUrl.parse(baseUrl)) || openInterceptor) {
            HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the logging interceptor silent, and it is only attached when login
            // info exists.
            mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Allows 30 seconds to connect and 20 seconds to read.
            mOkHttpClient
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            if (DataManager.getInstance().getLoginInfo() != null) {
                // The token is read once here and captured by the interceptor, so a later login or
                // token change takes effect only after the next rebuild.
                final String authToken = "Bearer " + DataManager.getInstance().getLoginInfo().getToken();
                mOkHttpClient
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request authorisedRequest = chain.request();

                                // header() replaces any Authorization header the request already
                                // had instead of adding a second one.
                                Request compressedRequest = authorisedRequest.newBuilder()
                                        .header("Authorization", authToken)
                                        .build();

                                Response response = chain.proceed(compressedRequest);
                                return response;
                            }
                        })
                        .addInterceptor(mHttpLoggingInterceptor);
            }
            // RxJavaCallAdapterFactory lets service methods return RxJava types, whose errors
            // reach subscribers such as AbsAPICallback.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ResponseConverterFactory.create(buildGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOkHttpClient.build())
                    .build();
        }
        return mRetrofit;
    }


    public static API createService() {
        return getRetrofit().create(API.class);
    }

    /**
     * Retrofit requires the base URL to end in '/', as BASE_URL does; switching URLs replaces the
     * cached Retrofit for all later callers.
     */
    public static API createService(String baseUrl) {
        return getRetrofit(baseUrl).create(API.class);
    }
}

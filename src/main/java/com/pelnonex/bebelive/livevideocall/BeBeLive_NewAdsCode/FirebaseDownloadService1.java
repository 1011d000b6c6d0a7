/*
 * Runs as a started Android service that fetches a list of apps from one fixed endpoint as soon as
 * it is created. The reply's "response" array goes to an AsyncTask. On a worker thread, that task
 * turns each complete entry into an AllAppDataBeans and appends it to the static
 * CommonArray.allDataBens list, then stops the service from the main thread. A reply without that
 * array, or a failed request, stops the service at once without touching the list.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.CommonArray;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDownloadService1 extends Service {

    /**
     * Holds the reply's "response" array before it is passed to the decode task.
     */
    public JSONArray Accountwise_App;
    public RequestQueue mVolleyQueue;
    public JsonObjectRequest jsonObjRequest;
    public static final String TAG_REQUEST = "MY_TAG";
    public AdsPrefs appPrefs;


    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        appPrefs = new AdsPrefs(this);
        // Built before getAllDevicesFromFirebase runs, so the single request of this service has a
        // queue to join.
        mVolleyQueue = Volley.newRequestQueue(this);
        String url = "";
        getAllDevicesFromFirebase(url);

    }

    // The passed url is ignored; the app list is always read from the fixed endpoint.
    private void getAllDevicesFromFirebase(String url) {
        url = "https://appconfig.example/OUR_SHOP/OUR_SHOP/Web-services/Our_Application.php";
        Uri builtUri2 = Uri.parse(url).buildUpon().build();
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builtUri2.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A reply without a "response" array throws here, so no task starts
                            // and the catch stops the service instead.
                            Accountwise_App = response.getJSONArray("response");
                            new DecodeAppSettingData(Accountwise_App, "response").execute();

                        } catch (Exception e) {
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Other error types, or a ServerError with no networkResponse, skip the body
                // parsing and go straight to stopSelf below.
                NetworkResponse response = error.networkResponse;
                if (error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                        new JSONObject(res);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }

                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // A failed request ends the service.
                stopSelf();
            }
        });
        // 30 s first timeout and one retry whose timeout grows to 30000 + 30000 × 1.0 = 60000 ms,
        // so about 90 s can pass before onErrorResponse runs.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0F));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);

    }

    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        super.onDestroy();
        stopSelf();
    }


    /**
     * Decodes app entries off the main thread into CommonArray.allDataBens and ends the service
     * once done.
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        public JSONArray jsonArr;
        public JSONArray jsonArrayabc;
        public String type;

        public DecodeAppSettingData(JSONArray jsona, String type) {

            this.jsonArr = jsona;
            this.type = type;
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }



        @Override
        public String doInBackground(Object... params) {
            try {



                // The listener passes "response"; any other type decodes nothing and is not
                // stopped by onPostExecute.
                if (type.equalsIgnoreCase("response")) {

                    try {

                        // Entries are appended in array order; allDataBens is not cleared here, so
                        // another run of the service adds them again.
                        for (int i = 0; i < jsonArr.length(); i++) {

                            JSONObject jsonObject = jsonArr.getJSONObject(i);


                            try {

                                // All six keys are read before the bean is built, so an entry
                                // missing any one of them, say "App_Banner", is skipped whole and
                                // the loop moves on to the next entry.
                                String AId = jsonObject.getString("AId");
                                String Package_Name = jsonObject.getString("Package_Name");
                                String App_Logo = jsonObject.getString("App_Logo");
                                String App_Name = jsonObject.getString("App_Name");
                                String App_Banner = jsonObject.getString("App_Banner");
                                String App_Description = jsonObject.getString("App_Description");

                                CommonArray.allDataBens.add(new AllAppDataBeans(AId, Package_Name, App_Logo, App_Name, App_Banner, App_Description));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        // With an empty array the index is -1, so this throws and the catch only
                        // prints it; the task still reaches onPostExecute.
                        jsonArr.getJSONObject(jsonArr.length() - 1);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            }


            return null;
        }

        @Override
        public void onPostExecute(String queResult) {
            super.onPostExecute(queResult);

            // Runs on the main thread after every entry has been appended, so the list is complete
            // when the stop is requested.
            if (type.equalsIgnoreCase("response")) {

                stopSelf();
            }

        }
    }

}

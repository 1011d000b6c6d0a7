/*
 * Runs as a started Android service that, as soon as it is created, asks two fixed endpoints for
 * JSON over Volley: one reply lists videos, the other holds ad settings. Each reply's array goes
 * to its own AsyncTask, which decodes it off the main thread. The video task builds
 * RandomDataModel objects in the shared arrayList and, back on the main thread, hands that list to
 * the ApplicationClass singleton. The settings task writes each value through AdsPrefs. Both
 * requests go through one RequestQueue, and a failed request or a reply lacking its array ends the
 * service with stopSelf.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.RandomDataModel;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ApplicationClass;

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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service that fires two independent GET requests on creation and stops itself when either
 * decode task finishes or a request fails, so the other result may land after stopSelf.
 */
public class FirebaseDownloadService extends Service {

    /**
     * Accountwise_App keeps the "response" array of the settings reply and jsonstickerdata the
     * "Randomvideo" array of the video reply; each is passed on to its decode task.
     */
    public JSONArray Accountwise_App, jsonstickerdata;
    /**
     * Request queue that both requests end up in; its final value is set in getAppSettingData.
     */
    public RequestQueue mVolleyQueue;
    /**
     * Holds whichever request was built last; the settings request overwrites the video request
     * here, and the queue still runs the video request.
     */
    public JsonObjectRequest jsonObjRequest;
    /**
     * Both requests carry this tag, so the queue can address them as one group.
     */
    public static final String TAG_REQUEST = "MY_TAG";
    /**
     * Created empty in getAppSettingData on the main thread, filled by DecodeAppSettingData2 on
     * its worker thread, then read again in its onPostExecute on the main thread.
     */
    public ArrayList<RandomDataModel> arrayList;
    public JSONObject responseAppData;
    /**
     * Set in onCreate before either request is queued, so the settings decode task always has it
     * to write to.
     */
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
        // getAppSettingData builds its own queue before adding anything, so this one is replaced
        // without ever being used.
        mVolleyQueue = Volley.newRequestQueue(this);
        String url = "https://appconfig.example/random_videos/random_video/Randoms_Girls/Webservices/random_call.php";
        // Called first, so its queue is already in mVolleyQueue when the settings request below is
        // added.
        getAppSettingData(url);

        String url_account = "";
        getAllDevicesFromFirebase(url_account);

    }

    // The passed url is ignored; the ad settings are always read from the fixed endpoint.
    private void getAllDevicesFromFirebase(String url) {
        url = "https://appconfig.example/OUR_SHOP/OUR_SHOP/Web-services/key_Application.php?key_id=156";
        Uri builtUri2 = Uri.parse(url).buildUpon().build();
        // GET with no request body; the response must be a JSON object holding a "response" array
        // or the catch swallows it.
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builtUri2.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            Accountwise_App = response.getJSONArray("response");
                            // Decoding runs on an AsyncTask, so the settings loop doesn't block
                            // the main thread on which Volley delivers responses.
                            new DecodeAppSettingData(Accountwise_App, "response").execute();

                        } catch (Exception e) {
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a response-carrying ServerError is inspected; its body is decoded with
                // the charset from the headers and parsed, but the result is discarded.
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
                // A failed request ends the service; an answer still on its way is decoded all the
                // same.
                stopSelf();
            }
        });
        // 30 s first timeout, one retry and backoff 1.0: the retry's timeout is 30000 + 30000 ×
        // 1.0 = 60000 ms, so a silent server can hold the request about 90 s before the error
        // listener runs.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0F));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);

    }

    private void getAppSettingData(String url) {
        // Replaces the queue from onCreate before any request is in either;
        // getAllDevicesFromFirebase later adds to this same queue.
        mVolleyQueue = Volley.newRequestQueue(this);
        arrayList = new ArrayList<>();
        Uri builtUri2 = Uri.parse(url).buildUpon().build();
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builtUri2.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The whole reply is kept, but only its "Randomvideo" array is
                            // decoded.
                            responseAppData = response;
                            // A response without a "Randomvideo" array throws here and no decode
                            // task runs, so the catch stops the service.
                            jsonstickerdata = responseAppData.getJSONArray("Randomvideo");
                            new DecodeAppSettingData2(jsonstickerdata, "Randomvideo").execute();

                        } catch (Exception e) {
                            e.printStackTrace();
                            stopSelf();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // Any error of the video request stops the service; arrayList stays empty and
                // ApplicationClass is not given a new list.
                stopSelf();
            }
        });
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
     * Decodes the settings array on a worker thread into AdsPrefs, then asks the service to stop
     * from the main thread.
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



                // The listener passes "response"; with any other type nothing is decoded and
                // onPostExecute doesn't stop the service either.
                if (type.equalsIgnoreCase("response")) {

                    try {

                        // Entries are read in array order and each writes the same preferences, so
                        // with several entries a later entry's values are written after an earlier
                        // one's.
                        for (int i = 0; i < jsonArr.length(); i++) {

                            JSONObject jsonObject = jsonArr.getJSONObject(i);


                            try {

                                // Each value is saved as soon as it is read. For an entry lacking
                                // "AM_native", add_status, AM_app_id and AM_inter are stored, then
                                // getString throws and that entry's four FB_ values are not
                                // written.
                                String add_status = jsonObject.getString("add_status");
                                appPrefs.setadd_status(add_status);


                                String AM_AppID = jsonObject.getString("AM_app_id");
                                appPrefs.setAM_AppID(AM_AppID);
                                Log.e("Ad", "doInBackground: " + AM_AppID);


                                String Full = jsonObject.getString("AM_inter");
                                appPrefs.setAM_INTERTITIAL(Full);
                                Log.e("Ad", "doInBackground: Am Inter " + Full);


                                String Native = jsonObject.getString("AM_native");

                                appPrefs.setAM_NATIVE_BIG_HOME(Native);
                                Log.e("Ad", "doInBackground: Am Native " + Native);


                                String Bg_App_ID = jsonObject.getString("FB_app_id");
                                appPrefs.setBG_App_ID(Bg_App_ID);
                                Log.e("Ad", "doInBackground: " + Bg_App_ID);

                                String Interstitial = jsonObject.getString("FB_inter");
                                appPrefs.setBG_Intertitial_KEY(Interstitial);
                                Log.e("Ad", "doInBackground: Fb Interstitial" + Interstitial);


                                String Native_Banner = jsonObject.getString("FB_native_banner");
                                appPrefs.setBG_Native_Banner(Native_Banner);
                                Log.e("Ad", "doInBackground: Fb Native Banner" + Native_Banner);


                                String N_big_FB = jsonObject.getString("FB_native");
                                appPrefs.setBG_Native_KEY(N_big_FB);
                                Log.e("Ad", "doInBackground: Fb Native " + N_big_FB);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        // With an empty array the index here is -1, so this throws and the catch
                        // just prints it; onPostExecute still stops the service.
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

            if (type.equalsIgnoreCase("response")) {

                // Runs on the main thread after doInBackground has returned, so every entry has
                // been written by the time this stop is requested.
                stopSelf();
            }

        }
    }


    /**
     * Turns the "Randomvideo" array into RandomDataModel objects in the service's arrayList and
     * publishes that list to ApplicationClass.
     */
    public class DecodeAppSettingData2 extends AsyncTask<Object, Integer, String> {

        public JSONArray jsonArr;
        public JSONArray jsonArrayabc;
        public String type;

        public DecodeAppSettingData2(JSONArray jsona, String type) {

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

                try {
                    // A missing key throws out of the whole loop. With three entries where the
                    // second lacks "Video_Name", only the first model is in arrayList, because add
                    // runs after all three setters.
                    for (int i = 0; i < jsonArr.length(); i++) {

                        JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                        RandomDataModel randomDataModel = new RandomDataModel();
                        // JSON keys are case-sensitive: the image comes from lower-case
                        // "video_image", the id and name from "Video_Id" and "Video_Name".
                        randomDataModel.setVideo_Id(jsonObject1.getString("Video_Id"));
                        randomDataModel.setVideo_Image(jsonObject1.getString("video_image"));
                        randomDataModel.setVideo_Name(jsonObject1.getString("Video_Name"));

                        arrayList.add(randomDataModel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.gc();
                }


            } finally {
                // Logged on every path, including when the loop stopped early on a bad entry.
                Log.e("Insert ", "Success");


            }

            return null;
        }

        @Override
        public void onPostExecute(String queResult) {
            super.onPostExecute(queResult);

            // Only a "Randomvideo" task publishes the list and stops the service; the video
            // listener passes exactly that type.
            if (type.equalsIgnoreCase("Randomvideo")) {
                ApplicationClass.getInstance().arrayList = new ArrayList<>();
                // The singleton now refers to this list itself rather than a copy, so it holds
                // exactly the models decoded above.
                ApplicationClass.getInstance().arrayList = arrayList;

                stopSelf();
            }

        }

    }
}

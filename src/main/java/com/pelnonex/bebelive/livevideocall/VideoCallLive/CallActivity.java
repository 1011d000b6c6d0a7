/*
 * Joins a room with one POST to the server named by the intent's data URI and room id extra, shows
 * the join state, and posts a leave on hang-up. Three cases end the screen with RESULT_CANCELED: a
 * reply whose result is not SUCCESS, a reply that cannot be read, and a network error. Hang-up
 * ends it with RESULT_OK.
 */
package com.pelnonex.bebelive.livevideocall.VideoCallLive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelnonex.bebelive.R;

import org.json.JSONObject;

/**
 * The call room: joins the room on the room server (the intent's data) and leaves it on hang-up.
 * The media of the call (camera, peer connection, video) is not part of this screen.
 */
public class CallActivity extends Activity {
    public String roomUrl, roomId, clientId;
    public TextView txtRoom, txtStatus;
    public RequestQueue mVolleyQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        txtRoom = findViewById(R.id.txtRoom);
        txtStatus = findViewById(R.id.txtStatus);
        // The intent must carry data and the room id extra. With no data, getData() returns null
        // and this line throws a NullPointerException before any request is made.
        roomUrl = getIntent().getData().toString();
        roomId = getIntent().getStringExtra("org.appspot.apprtc.ROOMID");
        txtRoom.setText(roomId);
        txtStatus.setText("Joining...");
        mVolleyQueue = Volley.newRequestQueue(this);
        joinRoom();
    }

    // method 1 is POST
    private void joinRoom() {
        // The URL is the room URL followed by /join/ and the room id, for example /join/42 for
        // room 42. The null body sends no JSON.
        mVolleyQueue.add(new JsonObjectRequest(Request.Method.POST, roomUrl + "/join/" + roomId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (!response.getString("result").equals("SUCCESS")) {
                        failed("Room " + response.getString("result"));
                        return;
                    }
                    JSONObject params = response.getJSONObject("params");
                    // clientId is set only here, after a successful join. An is_initiator of true
                    // shows the waiting text, and false shows Connected.
                    clientId = params.getString("client_id");
                    txtStatus.setText(params.getBoolean("is_initiator") ? "Waiting for the other side..." : "Connected");
                } catch (Exception e) {
                    // A missing key or a wrong type raises a JSONException, and its message
                    // becomes the failure text.
                    failed(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                failed("Connection failed");
            }
        }));
    }

    private void failed(String reason) {
        txtStatus.setText(reason);
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    public void btnHangUp(View view) {
        if (clientId != null) {
            // A leave is sent only when a successful join supplied a clientId. Its null listeners
            // ignore the reply, and the screen finishes without waiting for it.
            mVolleyQueue.add(new JsonObjectRequest(Request.Method.POST, roomUrl + "/leave/" + roomId + "/" + clientId, null, null, null));
        }
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Turns a broadcast into the fake ringer screen. It reads the name, number, photo bytes, position
 * and video path from the incoming intent and copies each onto a new intent for
 * BeBeLive_ActivityFakeRinger. Missing extras pass through as null, except position, which falls
 * back to 0.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityFakeRinger;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.DatabaseHandler;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra(DatabaseHandler.name);
        String number = intent.getStringExtra(DatabaseHandler.number);
        byte[] bytes = intent.getByteArrayExtra("photo");
        int position = intent.getIntExtra("position",0);
        String path = intent.getStringExtra("videoPath");

        Intent newintent = new Intent(context, BeBeLive_ActivityFakeRinger.class);
        // A receiver's context has no activity task, so FLAG_ACTIVITY_NEW_TASK is required to
        // start an activity from here. CLEAR_TASK also removes any activities already in that task
        // before the ringer opens.
        newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newintent.putExtra(DatabaseHandler.name, name);
        newintent.putExtra(DatabaseHandler.number, number);
        newintent.putExtra("photo",bytes);
        newintent.putExtra("position",position);
        newintent.putExtra("videoPath",path);

        context.startActivity(newintent);

    }
}

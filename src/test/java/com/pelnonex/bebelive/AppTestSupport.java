package com.pelnonex.bebelive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllInterstitialAdPriority;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.CommonArray;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: waiting for the network, clicks on what a user sees, the app's static state. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds; answers from the stand-in server come on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds and fails the test.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause lets other threads post their answers before the next idle.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Clicks the visible view that shows this text, as a user taps a button. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // Runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        // Invisible and gone views, and all their children, never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly. contentEquals compares with any CharSequence,
        // including spanned text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A fresh process: no promoted apps yet and no interstitial loaded or pending. */
    static void resetAdState() {
        // Static state outlives a test, so it is cleared here.
        CommonArray.allDataBens.clear();
        AllInterstitialAdPriority.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority.FBCreateRequestFlag = false;
        AllInterstitialAdPriority.BackPressedLoadedFlag = false;
        AllInterstitialAdPriority.BackPressedRequestFlag = false;
    }

    static void promoteOneApp() {
        // The package name here is the one the install test expects in the store link.
        CommonArray.allDataBens.add(new AllAppDataBeans("1", "com.example.photoframes", "", "Photo Frames", "",
                "Put your photos in bright frames."));
    }
}

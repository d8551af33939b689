/*
 * Waiting mixes real sleeps with main-looper idling. The stub's download runs on OkHttp's own
 * thread and posts the install to the main looper, which Robolectric only runs when idled.
 */
package com.zenvevex.tianwaifeiqian;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevex.tianwaifeiqian.activity.HomeActivity;
import com.zenvevex.tianwaifeiqian.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * The host's part of a start, run by name (see README): points Url.BaseUrl at -Dupdate.url,
 * launches HomeActivity, waits for the update check and prints the screen, any dialog and, once
 * the dialog is confirmed, the install intent for the downloaded APK.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Without -Dupdate.url, Url.BaseUrl keeps its current value.
        Url.BaseUrl = System.getProperty("update.url", Url.BaseUrl);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Up to 50 rounds of 100 ms, about five seconds, stopping as soon as a dialog exists.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // UpdateTest shows no dialog when there is no newer release or the answer is empty, so
        // only the screen is printed.
        if (dialog == null) {
            return;
        }
        System.out.println("dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        // The positive button starts the stub DownloadBuilder's download, which skips fetching
        // when that APK is already cached and forceRedownload is off.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        // If no install intent arrived within five seconds, install is still null here and this
        // line throws a NullPointerException.
        System.out.println("install: " + install.getData() + ", " + new File(install.getData().getPath()).length() + " bytes");
    }

    /**
     * Walks the view tree depth-first and prints every TextView, which includes buttons, since
     * Button extends TextView.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

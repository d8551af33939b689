/*
 * Tests the start-up update check against a MockWebServer. Before each test the server is started
 * and Url.BaseUrl is pointed at it; each start queues one answer. Assertions then read the
 * recorded request, the latest AlertDialog and the next started intent.
 */
package com.zenvevex.tianwaifeiqian;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.zenvevex.tianwaifeiqian.activity.HomeActivity;
import com.zenvevex.tianwaifeiqian.base.Url;
import com.zenvevex.tianwaifeiqian.market.MarketHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * HomeActivity's start and the update check against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Url.BaseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds an answer: release(0, "Yes", "2", false) gives
     * {"code":0,"data":{"update":"Yes","new_version":"2","constraint":false,...}}, with
     * apk_file_url on this server at /new.apk.
     */
    private String release(int code, String update, String version, boolean constraint) {
        return "{\"code\":" + code + ",\"data\":{\"update\":\"" + update + "\",\"new_version\":\"" + version
                + "\",\"constraint\":" + constraint + ",\"update_log\":\"修复问题&优化体验\",\"apk_file_url\":\""
                + server.url("/new.apk") + "\"}}";
    }

    /** Starts HomeActivity against the answer, waiting a second at most for a dialog. */
    private HomeActivity start(String answer) throws Exception {
        // MockWebServer hands out queued answers in order, whatever the path, so each queued body
        // answers the next request.
        server.enqueue(new MockResponse().setBody(answer));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Up to 20 rounds of 50 ms, about one second, ending early once a dialog exists.
        for (int i = 0; i < 20 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void startPostsUpdateCheckAndOpensMarket() throws Exception {
        // An empty answer still leaves the request recorded, and no dialog appears.
        HomeActivity activity = start("");
        RecordedRequest request = server.takeRequest(5, SECONDS);
        assertEquals("POST /app/dc_update", request.getMethod() + " " + request.getPath());
        // The check is a form POST whose whole body is key=1.
        assertEquals("key=1", request.getBody().readUtf8());
        activity.findViewById(R.id.bt_market).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerReleaseShowsLogAndConfirmDownloadsApk() throws Exception {
        HomeActivity activity = start(release(0, "Yes", "2", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本需要更新", shadowOf(dialog).getTitle());
        // Each '&' in update_log becomes a line break, and a break also follows the last entry.
        assertEquals("修复问题\n优化体验\n", shadowOf(dialog).getMessage());

        // Because it is queued before the click, this body is what the download of /new.apk
        // receives.
        server.enqueue(new MockResponse().setBody("apk"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // Up to five seconds for the stub's download to write the file and post the install
        // intent.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The cached file holds exactly the served body, so the install intent points at the
        // downloaded copy.
        assertEquals("apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void declinedForcedUpdateFinishesHome() throws Exception {
        HomeActivity activity = start(release(0, "Yes", "2", true));
        // With constraint true, declining calls the force-update listener, which finishes
        // HomeActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDialogWithoutNewerRelease() throws Exception {
        // An update of "No", version "1", code 1 and an empty body must each give no dialog; each
        // start waits the full second because no dialog appears.
        String[] answers = {release(0, "No", "2", false), release(0, "Yes", "1", false),
                release(1, "Yes", "2", false), ""};
        for (String answer : answers) {
            start(answer);
            assertNull(answer, ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}

/*
 * Tests MainActivity without a login step. It covers switching between the four tab fragments, the
 * runtime permission flow with its retry and close dialogs, the update check against the server's
 * app list, and both ways the screen finishes. answer feeds each permission reply back by reading
 * the screen's last request and computing results from what the shadow application has granted.
 * tabFragments and shown read tab state by looking only at the four tab fragment types in the
 * fragment manager.
 */
package com.galrenex.start;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.fragment.FragmentConsultation;
import com.galrenex.fragment.FragmentMe;
import com.galrenex.fragment.FragmentQuotation;
import com.galrenex.fragment.home.FragmentHome;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.utils.SharedPreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainActivity: its tabs, the permission requests and their dialogs, the update check, leaving it. */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreenTest {
    /**
     * Permission names as plain strings, compared against the requested permission array.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String CALL_PHONE = "android.permission.CALL_PHONE";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The Robolectric application, whose shadow grants permissions for the permission tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsShowTheirFragmentsAndAnEqualVersionOffersNoUpdate() throws Exception {
        // On start the home tab is shown and its label selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FragmentHome.class, shown(main));
        assertTrue(main.findViewById(R.id.tab1_text).isSelected());

        // These three arrays are parallel by index. Their order ends on tab1, so the last click
        // returns to home and reuses a fragment already made.
        int[] tabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab1};
        int[] texts = {R.id.tab2_text, R.id.tab3_text, R.id.tab4_text, R.id.tab1_text};
        Class<?>[] fragments = {FragmentConsultation.class, FragmentQuotation.class, FragmentMe.class, FragmentHome.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(fragments[i], shown(main));
            for (int text : texts) {
                // Only the clicked tab's label is selected, and every other label is cleared.
                assertEquals(text == texts[i], main.findViewById(text).isSelected());
            }
        }
        // One of each: a tab tapped again shows the fragment it made the first time.
        assertEquals(4, tabFragments(main).size());

        // The seeded type-1 app has the installed versionCode (1): kept, but not offered.
        server.awaitMain(() -> !"".equals(SharedPreferencesHelper.getData(main, "upgrade", "")));
        // An equal versionCode must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDeniedPermissionShowsTheRetryDialogThenTheCloseDialog() throws Exception {
        // Storage is granted before the screen starts, so its request holds only phone and camera,
        // the two that answer expects.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Phone allowed, camera refused: Android would ask again, so the retry dialog shows.
        shadowOf(app).grantPermissions(CALL_PHONE);
        // A true rationale is the host's sign that camera may still be asked for again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(main, CALL_PHONE, CAMERA);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals("拒绝权限后，将无法使用APP", message(retry));

        // 确认 asks again for the one still missing; refused with "don't ask again": the close dialog.
        click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button closes the retry dialog and requests camera alone.
        assertFalse(retry.isShowing());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(main, CAMERA);
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(close.isShowing());
        assertEquals("请到设置中开启相关权限", message(close));
        // Confirming the close dialog finishes the main screen.
        click(close.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOfTypeOneIsOfferedWithItsNotes() throws Exception {
        // Only type-1 entries count. Id 2 has versionCode 9 but type 2, so it is not offered; id 3
        // has versionCode 2, above the installed 1, so it is.
        server.reseed("apps", "[{\"id\": 1, \"type\": 1, \"versionCode\": 1, \"simpleExplain\": [\"首次发布\"], \"url\": \"\"},"
                + "{\"id\": 2, \"type\": 2, \"versionCode\": 9, \"simpleExplain\": [\"其他类型\"], \"url\": \"\"},"
                + "{\"id\": 3, \"type\": 1, \"versionCode\": 2, \"versionName\": \"1.1\", \"simpleExplain\": [\"修复已知问题\", \"新增出门条报表\"],"
                + " \"url\": \"" + System.getProperty("api.base") + "/files/app-1.1.apk\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("应用更新", ((TextView) update.findViewById(R.id.alertTitle)).getText().toString());
        // Each note of the newer type-1 app is followed by a newline, the last one included.
        assertEquals("修复已知问题\n新增出门条报表\n", message(update));
        // The offered app is stored in shared preferences under "upgrade".
        assertTrue(((String) SharedPreferencesHelper.getData(main, "upgrade", "")).contains("新增出门条报表"));

        // Turning the update down closes the main screen.
        update.cancel();
        // Idling the main looper runs the cancel handling, so the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceOrMainActivityFinishLeavesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back only warns with a toast; the second back finishes.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A bus post tagged "MainActivity_finish" also finishes a running main screen, but not at
        // once, so the test waits.
        RxBus.getDefault().post("", "MainActivity_finish");
        server.awaitMain(other::isFinishing);
    }

    /** Answers the screen's last permission request as the host would, from the permissions now granted. */
    private void answer(MainActivity main, String... expected) {
        // The last request must hold exactly the expected permissions, in this order.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(expected), Arrays.asList(request.requestedPermissions));
        int[] results = new int[expected.length];
        for (int i = 0; i < expected.length; i++) {
            // checkSelfPermission gives PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) from the
            // shadow grants, the codes a real permission reply carries.
            results[i] = ContextCompat.checkSelfPermission(main, expected[i]);
        }
        // These extras and the "@android:requestPermissions:" id are the form in which the
        // platform delivers a permission reply, so the activity receives it as it would from the
        // host.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", expected)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, data);
        // Dialogs and follow-up requests are posted, so the looper is idled before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Any fragment not of the four tab types is left out.
     */
    private static List<Fragment> tabFragments(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHome || f instanceof FragmentConsultation || f instanceof FragmentQuotation
                    || f instanceof FragmentMe) {
                out.add(f);
            }
        }
        return out;
    }

    /** The one tab fragment not hidden. */
    private static Class<?> shown(MainActivity main) {
        // Returns null when every tab is hidden and fails when two are visible.
        Class<?> shown = null;
        for (Fragment f : tabFragments(main)) {
            if (!f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}

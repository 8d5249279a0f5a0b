package com.galrenex.start;

import static com.galrenex.testing.Steps.grantPermissions;
import static com.galrenex.testing.Steps.views;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Properties;

/**
 * The README's start command: the stand-in server and api.base (ApiServerRule), then the app as its
 * host starts it: the manifest's Application, the LAUNCHER activity, and every screen that one starts,
 * until a screen stays. Prints that screen's visible texts and saves it as start-screen.png in the
 * build directory. The user is a returning one: the seeded admin logged in on an earlier run and
 * granted the permissions the main screen asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void launcherSettlesOnTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestLogin.login(server, app, TestLogin.ADMIN);
        TestLogin.logout();
        // The host starts the app anew: its Application finds the login of the earlier run.
        app.onCreate();
        grantPermissions();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Activity screen = start(launch);
        // Each screen the current one starts is started in turn; settled after 5 s without a new one.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 5000) {
            // The host's clock moves only when told to; Picasso's delivery of loaded images waits on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("Asked the system: " + next.getAction());
            } else if (next != null) {
                screen = start(next);
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        for (TextView text : views(decor, TextView.class)) {
            if (text.isShown() && text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(buildDir(), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Started: " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** The build directory, from the Robolectric config that Maven filters into the test resources. */
    private static File buildDir() throws Exception {
        Properties config = new Properties();
        try (InputStream in = StartAppTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return new File(config.getProperty("android_resource_apk")).getParentFile();
    }
}

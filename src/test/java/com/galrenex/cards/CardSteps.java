package com.galrenex.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrotra.nonview.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/** Steps shared by the authentication and card tests: following routes, picking pictures, rows. */
final class CardSteps {
    /** A 48×48 PNG, as a camera or gallery would leave in the cache. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7Q"
            + "AAAAOUlEQVR42u3OQQ0AAAgEoCtoJLNrC+eDjQCkel6JkJCQkJCQkJCQkJCQkJCQkJCQkJCQkJCQkNCdBb2TEfEDF4h4AAAAAElFTkSuQmCC");

    private CardSteps() {
    }

    /** A plain screen to open routes from, as FragmentMe and FragmentHome do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the screen started last (from any screen), checking it is of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens a route from a plain screen and builds the screen it starts. */
    static <T extends Activity> T open(String route, Class<T> type) {
        Activity from = host();
        Router.create(route).open(from);
        return follow(from, type);
    }

    /** Answers the picker that activity started last with a PNG written to the cache dir. */
    static String pick(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        // Robolectric keeps one list of every start, the routed ones included.
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file.getPath();
    }

    /** Taps the view and lets the looper run, which also lets ButterKnife take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

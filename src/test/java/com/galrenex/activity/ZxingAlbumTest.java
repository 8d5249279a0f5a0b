/*
 * Tests the capture screen's album path with pictures built in memory. pick draws a 300×300 white
 * bitmap, optionally paints a ZXing QR code over it, and stores it as PNG bytes. It registers
 * those bytes with the shadow content resolver under a content Uri, taps the album button, and
 * returns that Uri as the picker's result. With a code and an admin logged in, the screen must
 * start InvoiceResultsActivity with the decoded text as its "data" extra, then finish. Without a
 * code it must toast 识别失败.
 */
package com.galrenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;
import com.galrenex.testing.TestLogin;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The album path of the capture screen: a picked picture (a content Uri) is decoded for its QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingAlbumTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Picks a PNG from the album; qr is drawn into it as a QR code unless null. */
    private ZxingActivity pick(String qr) throws Exception {
        // With ARGB_8888 and native graphics mode, the pixels set here are really stored and then
        // encoded into the PNG.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        if (qr != null) {
            // The requested 300×300 size matches the bitmap, so each matrix cell maps to exactly
            // one pixel; true cells are painted black and the rest white.
            BitMatrix code = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The two cases use different Uris, media 1 without a code and media 2 with one, so their
        // registered suppliers do not collide.
        Uri uri = Uri.parse("content://media/external/images/media/" + (qr == null ? 1 : 2));
        // The supplier builds a new stream from the same bytes on every call, so the picture can
        // be opened more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));

        ZxingActivity capture = Robolectric.buildActivity(ZxingActivity.class).setup().get();
        capture.findViewById(R.id.album_img).performClick();
        // The album tap's intent is taken so the result can be delivered against it; receiveResult
        // passes it to the activity with the request code that intent was started with.
        Intent picker = shadowOf(capture).getNextStartedActivity();
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return capture;
    }

    @Test
    public void pickedPictureWithACodeOpensTheInvoiceCheck() throws Exception {
        TestLogin.login(server, RuntimeEnvironment.getApplication(), TestLogin.ADMIN);
        String qr = "01,01,5100191130,01234567,32035.40,20250506,12345678,ABCD";
        ZxingActivity capture = pick(qr);
        // A one-element array holds the found intent because the lambda cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        server.awaitMain(() -> {
            // skips the capture view's camera permission request
            Intent started = shadowOf(capture).getNextStartedActivity();
            // An intent without a component is passed over and any intent already found is kept,
            // so polling continues until a started intent names a component.
            next[0] = started != null && started.getComponent() != null ? started : next[0];
            return next[0] != null;
        });
        assertEquals(InvoiceResultsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(qr, next[0].getStringExtra("data"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void pickedPictureWithoutACodeSaysRecognitionFailed() throws Exception {
        pick(null);
        server.awaitMain(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}

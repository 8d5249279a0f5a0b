/*
 * Scans a QR or barcode in an image Uri off the main thread, then hands the zxing Result to a
 * callback on the UI thread.
 */
package com.galrenex.utils;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.zxing.Result;

public class ImageScanningTask extends AsyncTask<Uri,Void,Result> {

    private Uri uri;
    private ImageScanningCallback callback;

    public ImageScanningTask(Uri uri, ImageScanningCallback callback) {
        this.uri = uri;
        this.callback = callback;

    }

    @Override
    protected Result doInBackground(Uri... params) {

        // Ignores the execute arguments and scans the Uri given to the constructor.
        return HtscCodeScanningUtil.scanImage(uri);
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so the callback may touch views.
        callback.onFinishScanning(result);
    }

    public interface ImageScanningCallback{
        void onFinishScanning(Result result);
    }
}

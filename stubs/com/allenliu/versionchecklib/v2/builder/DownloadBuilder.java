// Stand-in for the AllenVersionChecker library: GETs the version URL, offers the update in a dialog and downloads it to a file.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final String mRequestUrl;
    private final RequestVersionListener mListener;
    private boolean mForceRedownload;
    private ForceUpdateListener mForceUpdateListener;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.mRequestUrl = requestUrl;
        this.mListener = listener;
    }

    /**
     * With true the file is downloaded again even when it is already there.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.mForceRedownload = forceRedownload;
        return this;
    }

    /**
     * Called when the user cancels the update dialog.
     */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.mForceUpdateListener = forceUpdateListener;
        return this;
    }

    public void excuteMission(final Context context) {
        // Kalle delivers on the main thread and applies the same api.base rewriting.
        Kalle.get(mRequestUrl).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.code() >= 200 && response.code() < 300) {
                    UIData uiData = mListener.onRequestVersionSuccess(response.succeed());
                    if (uiData != null) {
                        showDialog(context, uiData);
                    }
                } else {
                    mListener.onRequestVersionFailure("HTTP " + response.code());
                }
            }

            @Override
            public void onException(Exception e) {
                mListener.onRequestVersionFailure(String.valueOf(e.getMessage()));
            }
        });
    }

    private void showDialog(final Context context, final UIData uiData) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, uiData.getDownloadUrl());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mForceUpdateListener != null) {
                            mForceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }

    private void download(Context context, final String url) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        final File file = new File(dir, name.isEmpty() ? "update.apk" : name);
        // An existing file ends the call here with nothing further done, while the library would
        // go on to offer installing it.
        if (file.exists() && !mForceRedownload) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Kalle.rewriteUrl(url)).openConnection();
                    try {
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // Nothing opens the downloaded file here, while the library starts the package
                    // installer once a download finishes.
                    Log.i(TAG, "downloaded " + url + " to " + file);
                } catch (IOException e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                }
            }
        }).start();
    }
}

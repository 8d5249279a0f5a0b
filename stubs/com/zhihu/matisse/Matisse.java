// Stand-in for the Matisse image picker: starts the host's image picker and turns its answer into Uris and file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /**
     * Where content: picks are copied to; set by from(Activity), which every pick starts with.
     */
    private static Context sAppContext;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        this.mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity);
    }

    /**
     * The picked Uris: the ClipData items when present, otherwise the data Uri.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * File paths of the picked images: a file: Uri gives its path, a content: Uri is copied to a
     * file in the cache dir (the same file for the same Uri) and gives that file's path.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            if ("content".equals(uri.getScheme())) {
                paths.add(copyToCache(uri));
            } else {
                paths.add(uri.getPath());
            }
        }
        return paths;
    }

    private static String copyToCache(Uri uri) {
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(sAppContext.getContentResolver().getType(uri));
        File file = new File(sAppContext.getCacheDir(), "matisse_" + Integer.toHexString(uri.toString().hashCode())
                + (extension == null ? "" : "." + extension));
        try {
            InputStream in = sAppContext.getContentResolver().openInputStream(uri);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot copy " + uri, e);
        }
        return file.getAbsolutePath();
    }
}

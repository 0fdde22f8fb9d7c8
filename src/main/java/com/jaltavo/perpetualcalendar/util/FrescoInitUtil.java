/*
 * Chooses an image directory, creates it if missing, and then hands it to a chain of builders
 * whose final result is passed, with the application, to a static call. Order matters: the
 * directory is set before the first builder is built, and that built value is passed into the
 * second builder.
 */
package com.jaltavo.perpetualcalendar.util;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FrescoInitUtil {
    public static void initImagePipeline(Application application, String imageDir) {
        File file;
        // With no imageDir, the path is the package name's folder in the external storage root.
        // For example "/storage/emulated/0" and "com.x" give "/storage/emulated/0/com.x".
        if (TextUtils.isEmpty(imageDir)) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + application.getPackageName());
        } else {
            file = new File(imageDir);
        }
        if (!file.exists()) {
            // The mkdirs result is not checked, so the path is used even when creation fails.
            file.mkdirs();
        }
        c.h.b.b.c_2.b_2 diskCacheBuilder = c.h.b.b.c_2.a(application);
        diskCacheBuilder.a(file);
        c.h.b.b.c_2 config = diskCacheBuilder.a();
        c.h.c.g.d_2.a().a(new c.h.c.g.b_2() {
        });
        c.h.h.d.h_2.b_2 builder = c.h.h.d.h_2.b(application);
        builder.a(new c.h.h.f.g_2());
        builder.a(true);
        builder.a(config);
        builder.a(c.h.c.g.d_2.a());
        builder.b(false);
        com.facebook.drawee.backends.pipeline.c_2.a(application, builder.a());
    }
}

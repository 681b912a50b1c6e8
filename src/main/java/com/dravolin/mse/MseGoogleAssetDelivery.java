/*
 * Copies one bundled asset out of the APK to a file path, streaming it in 1 KB chunks; init must
 * be called first, since loadAsset reads the assets through the stored activity's application
 * context.
 */
package com.dravolin.mse;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MseGoogleAssetDelivery {
    private static Activity activity = null;

    public static void init(Activity activity) {
        MseGoogleAssetDelivery.activity = activity;
    }

    public static void loadAsset(String assetPathName, String targetRootPath) {
        // Throws a NullPointerException if init has not been called yet.
        Context currentActContext = activity.getApplicationContext();
        AssetManager assetManager = currentActContext.getAssets();

        try (InputStream in = assetManager.open(assetPathName, AssetManager.ACCESS_STREAMING)) {
            File file = new File(targetRootPath);

            // An existing target is deleted and rewritten from scratch, while parent folders are
            // made only when the target is missing.
            if (file.exists())
                file.delete();
            else {
                // The path must contain a slash; for /data/x/a.bin the parent is /data/x.
                String parentPath = targetRootPath.substring(0, targetRootPath.lastIndexOf("/"));
                System.out.println("path: " + parentPath);
                File dirFile = new File(parentPath);

                if (!dirFile.exists()) {
                    //如果上一层文件夹不存在，那么久创建
                    dirFile.mkdirs();
                }
            }
            System.out.println("hehe");

            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int count;

                do {
                    count = in.read(buffer);
                    // read returns -1 at end of stream, which ends the loop.
                    if (count == -1) break;

                    out.write(buffer, 0, count);
                } while (true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy leaves no target behind, so a file at the target path is a whole copy.
            new File(targetRootPath).delete();
        }
    }
}

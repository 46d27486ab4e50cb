package com.ixvibex.btssolo;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric's asset manager lists every file below a folder by its sub-path ("ballad/a.mp3" for
 * "category"), where a device lists each entry once by its own name ("ballad"). This shadow, set in
 * robolectric.properties, lists as a device does, so the app walks its asset folders as it would there.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class DeviceAssetListing extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // Keeps the first segment and drops repeats, e.g. ballad/a.mp3 and ballad/b.mp3 give one
        // "ballad"; a null list stays null.
        return names == null ? null : Arrays.stream(names).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
    }
}

// Stand-in for the share/login SDK's image media: an image from bytes or from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String description;

    public UMImage(Context context, byte[] image) {
        description = "image of " + image.length + " bytes";
    }

    public UMImage(Context context, int resId) {
        description = "image " + context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return description;
    }
}

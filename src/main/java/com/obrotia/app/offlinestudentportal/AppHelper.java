package com.obrotia.app.offlinestudentportal;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class AppHelper {

    // JPEG bytes of a picked image, for a multipart file part.
    public static byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}

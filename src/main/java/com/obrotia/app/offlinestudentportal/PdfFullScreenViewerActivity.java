/*
 * Shows one page image of a document full screen, stamped with a watermark built from the stored
 * student profile and the current time. onCreate reads the page list and start index from the
 * launching intent and loads that page as a bitmap through Glide. If a logo URL is stored, it
 * loads the logo next and then calls addWatermark. addWatermark copies the page, draws the faded
 * logo in the centre and the text lines near the bottom, and the result goes into the zoomable
 * PhotoView. The window is marked secure, so the platform keeps its contents out of screenshots
 * and non-secure displays.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.obrotia.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PdfFullScreenViewerActivity extends AppCompatActivity {
    private static final String TAG = "PdfViewerDebug";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_fullscreen_viewer);

        // The flag is set before any image load starts, so no frame of a page is ever shown in a
        // window without it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        PhotoView photoView = findViewById(R.id.photoViewPdfImage);
        ImageButton btnClose = findViewById(R.id.btnClose);

        TextView titleText = findViewById(R.id.fullscreenTitle);

        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        // Index into imageUrls of the page to show; it is 0 when the extra is absent.
        int startPosition = getIntent().getIntExtra("startPosition", 0);

        titleText.setText("PDF Page " + (startPosition + 1)); // Set "PDF Page 1", "PDF Page 2", etc.

        // Guards against a missing list and an out-of-range index. With 3 URLs, startPosition 3
        // fails size() > startPosition and nothing is loaded, leaving the PhotoView empty while
        // the title and close button still work.
        if (imageUrls != null && imageUrls.size() > startPosition) {
            String imageUrl = imageUrls.get(startPosition);

            // Profile values come from the "student_data" preferences, not from the intent, and
            // each falls back to a default; an empty logo URL means the logo step is skipped.
            SharedPreferences sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
            String studentName = sharedPreferences.getString("stu_name", "Unknown");
            String enrollmentId = sharedPreferences.getString("stu_profile_id", "N/A");
            String instituteName = sharedPreferences.getString("institute_name", "Institute");
            String logoUrl = sharedPreferences.getString("institute_logo", "");

            // The timestamp is taken once, when the screen opens, so it records open time rather
            // than the moment the bitmap finishes loading.
            String datetime = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date());

            // The newline splits the text into two lines, which addWatermark draws one under the
            // other.
            String watermarkText = "Student: " + studentName + " | Enrollment ID: " + enrollmentId
                    + "\nInstitute: " + instituteName + " | " + datetime;

            Log.d(TAG, "Loading image: " + imageUrl);

            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap pdfBitmap, @Nullable Transition<? super Bitmap> transition) {
                            // A zero-width bitmap is treated as a failed load and nothing is
                            // drawn.
                            if (pdfBitmap == null || pdfBitmap.getWidth() == 0) {
                                Log.e(TAG, "PDF image failed to load.");
                                return;
                            }

                            // The logo is fetched only after the page bitmap is ready, so both are
                            // in hand when addWatermark runs. If the logo fails, the page is still
                            // shown, watermarked with text alone.
                            if (logoUrl != null && !logoUrl.isEmpty()) {
                                Glide.with(PdfFullScreenViewerActivity.this)
                                        .asBitmap()
                                        .load(logoUrl)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap logoBitmap, @Nullable Transition<? super Bitmap> transition) {
                                                Bitmap watermarked = addWatermark(pdfBitmap, watermarkText, logoBitmap);
                                                photoView.setImageBitmap(watermarked);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                Bitmap watermarked = addWatermark(pdfBitmap, watermarkText, null);
                                                photoView.setImageBitmap(watermarked);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {}
                                        });
                            } else {
                                Bitmap watermarked = addWatermark(pdfBitmap, watermarkText, null);
                                photoView.setImageBitmap(watermarked);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
        }

        btnClose.setOnClickListener(v -> finish());
    }

    /**
     * Returns a new mutable ARGB_8888 copy of the page with the logo and text drawn on it, and
     * leaves the input bitmap untouched. A null or zero-sized input is returned as is.
     */
    private Bitmap addWatermark(Bitmap originalBitmap, String watermarkText, @Nullable Bitmap logoBitmap) {
        if (originalBitmap == null || originalBitmap.getWidth() == 0 || originalBitmap.getHeight() == 0) {
            return originalBitmap;
        }

        Bitmap result = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        if (logoBitmap != null) {
            try {
                // The logo is squeezed into a square one fifth of the page width, whatever its own
                // shape, and centred. On a 1000x1400 page it is 200x200 at left 400, top 600.
                int size = result.getWidth() / 5;
                Bitmap scaledLogo = Bitmap.createScaledBitmap(logoBitmap, size, size, true);
                int left = (result.getWidth() - size) / 2;
                int top = (result.getHeight() - size) / 2;
                Paint logoPaint = new Paint();
                // Alpha 60 of 255 leaves the logo about a quarter opaque, so the page stays
                // readable beneath it.
                logoPaint.setAlpha(60);
                canvas.drawBitmap(scaledLogo, left, top, logoPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Text size scales with the page, so a 1000-pixel-wide page gets 20-pixel text.
        float textSize = result.getWidth() / 50f;
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // A white shadow edges the black text so it stays legible over dark parts of the page.
        paint.setShadowLayer(1f, 1f, 1f, Color.WHITE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        String[] lines = watermarkText.split("\n");
        // The line step is the text size plus 7 pixels, so size 20 gives 27.
        int lineHeight = (int) (paint.getTextSize() + 7);
        // Lifts the block off the bottom edge with an 8-pixel margin. Two lines on a 1400-high
        // page give 1400 - (2*27 + 8) = 1338 as the first baseline and 1365 as the second.
        int startY = result.getHeight() - (lines.length * lineHeight + 8);

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float textWidth = paint.measureText(line);
            // Each line is centred on its own measured width; a line wider than the page gets a
            // negative x and is clipped at both sides.
            float x = (result.getWidth() - textWidth) / 2;
            float y = startY + (i * lineHeight);
            canvas.drawText(line, x, y, paint);
        }

        return result;
    }
}

/*
 * Stand-in for the uCrop library's crop screen (com.github.yalantis:ucrop, not served here): with no
 * one to drag a frame, it crops the largest centred area of the asked aspect ratio, scales it down to
 * the maximum size, writes it to the output in the asked format and returns the output.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0) > 0
                    ? intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 1) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 1)
                    : (float) source.getWidth() / source.getHeight();
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
            int height = Math.round(width / ratio);
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min(
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, width) / width,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, height) / height));
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            String format = intent.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG,
                        intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Any failure gives RESULT_CANCELED with no error here, while uCrop returns
            // UCrop.RESULT_ERROR carrying the error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

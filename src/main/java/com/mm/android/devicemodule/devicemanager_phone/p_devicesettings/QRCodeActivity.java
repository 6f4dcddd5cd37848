/*
 * Builds a centred page with a title and an image in code, encodes the card text into a QR bitmap
 * with ZXing's QRCodeWriter, and shows either the bitmap or a failure toast. The bitmap side is
 * the screen width less the padding on both sides, capped at 1024 pixels.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Shows an encoded device card (the "encodeResult" extra) as a QR code for another phone to scan.
 * The card is done once it is shown, so the page reports RESULT_OK to whoever opened it.
 */
public class QRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels; at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.device_card_qr_title);
        title.setTextSize(18);
        root.addView(title);
        ImageView qrImage = new ImageView(this);
        root.addView(qrImage);
        setContentView(root);

        String encodeResult = getIntent().getStringExtra("encodeResult");
        // On a 1080-pixel-wide screen at density 3 the padding is 48, so size is 1080 - 96 = 984.
        // Wider screens stop at 1024.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels - 2 * padding, 1024);
        // Empty or missing text skips encoding and takes the failure toast path.
        Bitmap bitmap = TextUtils.isEmpty(encodeResult) ? null : createQrBitmap(encodeResult, size);
        if (bitmap == null) {
            showToast(R.string.device_card_qr_failed);
        } else {
            qrImage.setImageBitmap(bitmap);
        }
        // Set even when the code could not be drawn.
        setResult(RESULT_OK);
    }

    /**
     * Black modules on white, size by size pixels; null when the text does not fit a QR code.
     */
    private Bitmap createQrBitmap(String content, int size) {
        try {
            // Width and height are read back from the matrix rather than taken from size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) lands at y * width + x, so on a 984-wide
                    // matrix (2, 1) is index 986.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}

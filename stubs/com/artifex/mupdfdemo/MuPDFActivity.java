// Plain stand-in for MuPDF (com.artifex.mupdfdemo, not served): the PDF screen. It opens the file in the intent's data
// and shows its pages as plain images one under another, drawn by the framework's android.graphics.pdf.PdfRenderer.
// A file that cannot be opened shows a line saying so.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        scroll.addView(pages);
        setContentView(scroll);
        Uri uri = getIntent().getData();
        String path = uri == null ? null : ("file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : null);
        try {
            if (path == null) {
                throw new IllegalArgumentException("no PDF file given");
            }
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int w = Math.max(1, width);
                int h = Math.max(1, (int) ((long) w * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = 8;
                pages.addView(image, lp);
            }
        } catch (Throwable t) {
            TextView text = new TextView(this);
            text.setTextColor(Color.rgb(0x22, 0x22, 0x22));
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(32, 32, 32, 32);
            text.setText("Cannot open " + path + ": " + t.getMessage());
            pages.addView(text);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}

/*
 * Fetches and draws the PDF off the main thread. initData starts a worker thread that runs
 * loadPages, which writes the download to a cache file and renders each page to a bitmap. The
 * worker then hands the list to showPages on the UI thread, which adds one ImageView per page to
 * llPdfPages in page order. Any exception during download or rendering becomes a toast instead,
 * and no pages are shown.
 */
package com.ixtavik.factory.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import widget.CommonToolbar;

/**
 * Shows the PDF document of the extra "mUrl" (a contract or agreement) under the title "mTitle":
 * the file is downloaded into the cache and its pages are drawn one below the other.
 */
public class WebViewPDFActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CommonToolbar ctb_title;

    /**
     * Not bound with BindView; it is looked up in initData, before the worker starts.
     */
    private LinearLayout llPdfPages;

    @Override
    public int setView() {
        return R.layout.activity_web_view_pdf;
    }

    @Override
    public void initData() {
        ctb_title.setTitle(getIntent().getStringExtra("mTitle"));
        llPdfPages = findViewById(R.id.ll_pdf_pages);
        final String url = getIntent().getStringExtra("mUrl");
        // The download and the rendering block, so they run on their own thread; the views are
        // only touched inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<Bitmap> pages = loadPages(url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPages(pages);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("文件加载失败");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Downloads through the app's HTTP client and renders every page at the screen's width.
     */
    private List<Bitmap> loadPages(String url) throws Exception {
        // The file name is fixed, so each opening overwrites the previous download.
        File file = new File(getCacheDir(), "contract.pdf");
        // execute blocks until the response arrives, which is allowed only because this runs on
        // the worker thread.
        okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        // Copies 8 KB at a time until read returns -1. Both streams are closed by
        // try-with-resources, and the response is closed in finally even if the copy throws.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            response.close();
        }
        List<Bitmap> pages = new ArrayList<>();
        int width = getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            // A document with no pages yields an empty list, and nothing is added to the screen.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio, using integer division: a 595 by 842
                // page on a 1080-pixel-wide screen gets 1080*842/595 = 1528 pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap starts out transparent, so it is filled white first;
                // otherwise unpainted parts of the page would show whatever lies behind the image.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Each page is closed before the next openPage, because PdfRenderer allows only
                // one open page at a time.
                page.close();
                pages.add(bitmap);
            }
        }
        return pages;
    }

    private void showPages(List<Bitmap> pages) {
        // The worker may finish after the user has left the screen, and in that case its pages are
        // dropped.
        if (isFinishing()) {
            return;
        }
        for (Bitmap bitmap : pages) {
            ImageView imageView = new ImageView(this);
            // Full width with wrap_content height, plus adjustViewBounds, lets each page keep its
            // rendered proportions in the vertical list.
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            llPdfPages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}

/*
 * Shows a downloaded PDF in a vertically scrolling viewer. Callers start it through actionStart
 * with a remote URL under the "url" extra. PDFPresenter reads that extra, downloads the file, and
 * calls setTitleView and then setPdfView on this activity through IPDFView. The back button only
 * closes the screen.
 */
package com.syvovik.paybutler.views.activity.pdf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.views.activity.pdf.presenter.PDFPresenter;
import com.syvovik.paybutler.views.activity.pdf.view.IPDFView;

import java.io.File;

public class PDFActivity extends BaseActivity<PDFPresenter> implements IPDFView, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    /**
     * The key "url" must match the one PDFPresenter.initialize reads. If data is null, the
     * presenter skips the download and the viewer stays empty.
     */
    public static void actionStart(Context context, String data) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra("url", data);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pdf)
    PDFView pdf;

    @Override
    public int contentLayout() {
        return R.layout.activity_p_d_f;
    }

    @Override
    public PDFPresenter initPresenter() {
        // The activity is passed twice: once as the view contract, and once as the host whose
        // launching intent the presenter reads.
        return new PDFPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void setTitleView(String title) {
        this.title.setText(title);
    }

    @Override
    public void setPdfView(String path) {
        // The path must point to a local file, as written by the presenter's download step.
        // Loading opens on page 0, scrolls vertically rather than by horizontal swipe, renders
        // annotations, adds a scroll handle and puts a spacing of 10 between pages.
        pdf.fromFile(new File(path))
                .defaultPage(0)
                .onPageChange(this)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this)).spacing(10).onPageError(this)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}

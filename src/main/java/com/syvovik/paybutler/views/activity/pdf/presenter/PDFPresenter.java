/*
 * Drives the PDF preview. initialize sets the title and takes the URL from the launching intent.
 * downloadPdf fetches that URL and writes the response body to local storage as a .pdf file.
 * showPdf then hands the saved path to the view. The loading indicator is shown before the request
 * and hidden on both success and failure, and failures are reported by toast.
 */
package com.syvovik.paybutler.views.activity.pdf.presenter;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.http.HttpDownloadHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.utils.DownloadUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.pdf.PDFActivity;
import com.syvovik.paybutler.views.activity.pdf.parameter.PDFParam;
import com.syvovik.paybutler.views.activity.pdf.view.IPDFView;

import okhttp3.ResponseBody;

public class PDFPresenter extends BasePresenter<IPDFView> implements IPdf {

    private PDFActivity activity;
    private PDFParam param;

    public PDFPresenter(IPDFView v, PDFActivity activity) {
        this.iView = v;
        this.activity = activity;
        this.param = new PDFParam();
    }

    @Override
    public void initialize() {
        iView.setTitleView("预览");
        // If the extra is missing the URL is null, so the guard below skips the download and the
        // viewer stays empty.
        param.setFileUrl(activity.getIntent().getStringExtra("url"));
        // The base name is fixed, so the file name requested from DownloadUtil is always "xy.pdf".
        param.setFileName("xy");
        if (param.getFileUrl() != null) {
            downloadPdf();
        }
    }

    @Override
    public void downloadPdf() {
        iView.showLoading();
        HttpDownloadHelper.downloadFile(param.getFileUrl(), new IHttpCallback<ResponseBody>() {
            @Override
            public void onSuccess(final ResponseBody body) {
                // The indicator is hidden before the disk write, so the write itself runs with no
                // loading indicator on screen.
                iView.hideLoading();
                final DownloadUtil.Response response = DownloadUtil.writeResponseBodyToDisk(activity, body,
                        param.getFileName() + ".pdf");
                // A failed write only shows a toast and never reaches the viewer.
                if (!response.isSuccess()) {
                    ToastUtil.showMessage("预览失败");
                } else {
                    showPdf(response.getFilePath());
                }
            }

            @Override
            public void onFailure(final String msg) {
                iView.hideLoading();
                ToastUtil.showMessage(msg);
            }
        });
    }

    @Override
    public void showPdf(String path) {
        iView.setPdfView(path);
    }
}

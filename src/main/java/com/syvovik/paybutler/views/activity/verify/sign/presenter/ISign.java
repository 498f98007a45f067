/*
 * Contract for the signing-screen presenter. The steps are setup, toggling agreement to the
 * protocol, loading the protocol page, company and site data, matching names to the scanned
 * record, and the two-step submit of the electronic signature followed by the user's details.
 */
package com.syvovik.paybutler.views.activity.verify.sign.presenter;

import com.syvovik.paybutler.model.data.verify.CompanyBean;
import com.syvovik.paybutler.model.data.verify.SiteBean;

import java.util.List;

public interface ISign {
    /** 初始化 */
    void initialize();
    /** 切换协议 */
    void switchProtocol();
    /** 获取平台信息 */
    void getCompanyList();
    /** 签约场站 */
    void getSiteList();
    /** 获取地址 */
    String getUrlPath();
    /** 签署 */
    void sign();
    /** 初始化Html */
    void getHtml();
    /** 设置平台信息 */
    void setCompanyName(List<CompanyBean> list);
    /** 设置场站信息 */
    void setSiteName(List<SiteBean> list);
    /** 电子签章协议 */
    void electronicSign();
    /** 照片初步申报 */
    void perfectInformation(String path);
}

package com.syvovik.paybutler.views.activity.verify.scan.parameter;

/**
 * 功能描述: ScanParam
 *
 */
public class ScanParam {
}

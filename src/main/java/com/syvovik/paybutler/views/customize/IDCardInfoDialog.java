package com.syvovik.paybutler.views.customize;

import android.content.Context;

/**
 * Shows what was read from the ID card for the user to confirm.
 */
public class IDCardInfoDialog extends HintDialog {

    public IDCardInfoDialog(Context context, String name, String number, String sex, String age, String address, OnButtonClickListener listener) {
        super(context, "请核对身份信息", "姓名：" + name + "\n身份证号：" + number + "\n性别：" + sex
                + "\n年龄：" + age + "\n住址：" + address, "确认", "取消", listener);
    }
}

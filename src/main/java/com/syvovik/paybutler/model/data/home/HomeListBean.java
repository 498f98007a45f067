/*
 * One type serves both levels: a group lists its tasks in childXgjTasks, and those tasks are of
 * this same type. Being Serializable, it travels whole, children included, so every nested value
 * must stay serializable.
 */
package com.syvovik.paybutler.model.data.home;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A task group, or a task inside one; the detail screen gets it through its intent.
 */
public class HomeListBean implements Serializable {
    private String id;
    private String name;
    private String pictureLocation;
    /**
     * Same type as the holder, so nesting can go deeper; nothing here limits the depth.
     */
    private List<HomeListBean> childXgjTasks;
    private String price;
    private String company;
    private Date date;
    private Date deadline;
    private String detail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureLocation() {
        return pictureLocation;
    }

    public List<HomeListBean> getChildXgjTasks() {
        return childXgjTasks;
    }

    public String getPrice() {
        return price;
    }

    public String getCompany() {
        return company;
    }

    public Date getDate() {
        return date;
    }

    public Date getDeadline() {
        return deadline;
    }

    public String getDetail() {
        return detail;
    }
}

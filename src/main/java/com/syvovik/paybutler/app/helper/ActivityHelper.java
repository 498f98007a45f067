/*
 * Static registry of open activities, kept in insertion order without duplicates, so one or all
 * can be finished together.
 */
package com.syvovik.paybutler.app.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {

    private final static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity){
        if(activityList.contains(activity)){
            return;
        }
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity){
        if(activityList.contains(activity)){
            // Finishes before removing; an unregistered activity is neither finished nor touched.
            activity.finish();
            activityList.remove(activity);
        }
    }

    public static void clearActivity(){
        if(activityList.size()==0) {
            return;
        }
        for (Activity activity : activityList) {
            activity.finish();
        }
        // The list is emptied after finishing each, since finishing does not remove entries.
        activityList.clear();
    }

}

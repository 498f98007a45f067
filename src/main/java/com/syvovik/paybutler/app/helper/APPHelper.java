/*
 * Static helpers over shared preferences and the Room user table for install, login and
 * verification state. Flags and the phone number live in preferences and are read with
 * contains-then-get, falling back to a default when the key is absent or the value null. The
 * single user record always uses id 1; login and logout write it on a new background thread, while
 * getUser and getUserId query it on the calling thread.
 */
package com.syvovik.paybutler.app.helper;

import android.content.Context;

import com.syvovik.paybutler.app.constant.SPKey;
import com.syvovik.paybutler.model.db.RoomDatabase;
import com.syvovik.paybutler.model.db.model.User;
import com.syvovik.paybutler.utils.SharePreferenceUtil;

public class APPHelper {

    public static void installFirst(Context context){
        SharePreferenceUtil.put(context, SPKey.IS_FIRST, false);
    }

    public static boolean isInstallFirst(Context context){
        // Defaults to true so a fresh install with no key counts as first.
        Boolean isFirst = true;
        if(SharePreferenceUtil.contains(context, SPKey.IS_FIRST)){
            isFirst = (Boolean) SharePreferenceUtil.get(context,  SPKey.IS_FIRST,true);
        }
        if(isFirst != null){
            return isFirst;
        }else{
            return true;
        }
    }

    public static void login(Context context, String userId, String phone){
        // Room work runs off the main thread here; the method returns before the row is written,
        // so an immediate getUser may not see it yet.
        new Thread(() -> {
            User user = new User();
            // Fixed id 1 keeps a single user row, the one getUser and delete address.
            user.setId(1);
            user.setUserId(userId);
            user.setPhone(phone);
            // Inserts when the table is empty, else updates the existing row.
            if(RoomDatabase.getInstance(context).getUserDao().getUsers().size() == 0){
                RoomDatabase.getInstance(context).getUserDao().insert(user);
            }else{
                RoomDatabase.getInstance(context).getUserDao().update(user);
            }
        }).start();
    }

    public static void logout(Context context){
        // Keys are overwritten only if present, so absent keys stay absent and readers fall back
        // to their defaults.
        if(SharePreferenceUtil.contains(context, SPKey.IS_LOGIN)){
            SharePreferenceUtil.put(context, SPKey.IS_LOGIN, false);
        }
        if(SharePreferenceUtil.contains(context, SPKey.PHONE)){
            SharePreferenceUtil.put(context, SPKey.PHONE, "");
        }
        new Thread(() -> {
            // Removes the row with id 1 asynchronously.
            RoomDatabase.getInstance(context).getUserDao().delete(1);
        }).start();
    }

    /**
     * Touches only preferences; login stores the user row separately.
     */
    public static void setIsLogin(Context context, String phone){
        SharePreferenceUtil.put(context, SPKey.IS_LOGIN, true);
        SharePreferenceUtil.put(context, SPKey.PHONE, phone);
    }

    public static boolean isLogin(Context context){
        Boolean isLogin  = false;
        if(SharePreferenceUtil.contains(context, SPKey.IS_LOGIN)){
            isLogin = (Boolean) SharePreferenceUtil.get(context, SPKey.IS_LOGIN, false);
        }
        if(isLogin != null){
            return isLogin;
        }else{
            return false;
        }
    }

    public static String getPhone(Context context){
        // Empty string when no phone is stored or logout has cleared it.
        String phone  = "";
        if(SharePreferenceUtil.contains(context, SPKey.PHONE)){
            phone = (String) SharePreferenceUtil.get(context, SPKey.PHONE, "");
        }
        if(phone != null){
            return phone;
        }else{
            return  "";
        }
    }

    public static void setIsVerify(Context context, boolean isVerify){
        SharePreferenceUtil.put(context, SPKey.IS_VERIFY, isVerify);
    }

    public static boolean isVerify(Context context){
        Boolean isVerify  = false;
        if(SharePreferenceUtil.contains(context, SPKey.IS_VERIFY)){
            isVerify = (Boolean) SharePreferenceUtil.get(context, SPKey.IS_VERIFY, false);
        }
        if(isVerify != null){
            return isVerify;
        }else{
            return false;
        }
    }

    public static User getUser(Context context){
        // Queries the database on the calling thread.
        return RoomDatabase.getInstance(context).getUserDao().getUser(1);
    }

    public static String getUserId(Context context){
        return RoomDatabase.getInstance(context).getUserDao().getUser(1).getUserId();
    }
}

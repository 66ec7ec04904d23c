/*
 * Reads and writes app settings in two stores. A private preferences file named by PREFERENCE_NAME
 * holds the login user name and a password entry that is only cleared. The application's default
 * shared preferences serve typed lookups by key. It also holds mutable static lists and the last
 * known location, which any class in the process can reach.
 */
package com.fendetra.gobus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amap.api.location.AMapLocation;
import com.fendetra.gobus.model.DataBean;
import com.fendetra.gobus.model.InfoTypeBean;
import com.fendetra.gobus.ui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {
    private static final String PREFERENCE_NAME = "PreferenceUtil";
    private static final String USER_NAME = "userName";
    private static final String PASSWORD = "password";
    /**
     * Three public string constants declared in one statement.
     */
    public static final String LOCATION_KEY = "cur_location",
            ACTION_LOCATION_SUCCESS = "amap.location.success",
            ACTION_REGISTER_SUCCESS_FINISH = "register.success.finish";
    /**
     * Static state lasts as long as the process, not any single activity, and no synchronization
     * is applied here.
     */
    public static List<InfoTypeBean> INFO_TYPE_LIST = new ArrayList<InfoTypeBean>();
    public static List<DataBean> MARKER_LIST = new ArrayList<DataBean>();
    /**
     * Stays null until some code assigns a location.
     */
    public static AMapLocation CUR_LOCATION = null;



    public static boolean putUserName(Context context, String userName) {
        SharedPreferences shared = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(USER_NAME, userName);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static boolean putPassword(Context context, String password) {
        SharedPreferences shared = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // 密码不在本地保存，只清除以前保存的明文密码
        editor.remove(PASSWORD);
        // After a successful commit, getPassword returns its default empty string.
        return editor.commit();
    }

    public static String getUserName(Context context) {
        SharedPreferences shared = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no name has been stored.
        return shared.getString(USER_NAME, "");
    }

    public static String getPassword(Context context) {
        SharedPreferences shared = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        return shared.getString(PASSWORD, "");
    }


    /**
     * 获取int参数（以字符串形式存储）
     * @param key 键
     * @param defValue 默认值
     * @return 参数值
     */
    public static int getInt(String key, int defValue){
        // The value is kept as a string, so it is read with getString and parsed; the default is
        // turned into a string first so a missing key parses back to it, e.g. defValue 5 gives "5"
        // and then 5.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        String stringVal = preference.getString(key, defValue + "");
        // A stored value that is not a decimal integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(stringVal);
    }

    /**
     * 获取Boolean参数
     * @param key 键
     * @param defValue 默认值
     * @return 参数值
     */
    public static boolean getBool(String key, boolean defValue) {
        // Uses the application's default preferences, not the private file that holds the user
        // name.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        return preference.getBoolean(key, defValue);
    }

    /**
     * 获取String参数
     * @param key 键
     * @param defValue 默认值
     * @return 参数值
     */
    public static String getString(String key, String defValue) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        return preference.getString(key, defValue);
    }
}

/*
 * Stores the app's user and settings values in one private SharedPreferences file named "prefs".
 * The constructor opens that file and puts it and a single editor into static fields, which every
 * other method then uses, so an AppPreferences must be built before any getter or setter runs.
 * Each getter reads one key with its own default: null, "", false or true. putString, putBoolean
 * and putInt commit synchronously. putObject, putList and putMap turn values into JSON with Gson
 * where needed and use apply. getList and getObject read that JSON back.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.project.base.app.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AppPreferences
 * App配置
 */
public class AppPreferences {
    /**
     * Each KEY_ value is the literal key in the prefs file, so changing one leaves the data
     * already saved under the old key unreadable by these methods.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    //用户名称
    public static final String KEY_USER_NAME = "userName";
    //用户头像
    public static final String KEY_USER_ICON = "userIcon";
    //登录状态
    public static final String KEY_LOGIN_STATE = "loginState";
    //昵称
    public static final String KEY_USER_NICK_NAME = "userNickName";
    public static final String KEY_STATION_NAME = "stationName";
    public static final String KEY_COMPANY_NAME = "companyName";
    public static final String KEY_COMPANY_ID = "companyid";
    public static final String KEY_HISTORY = "history";
    public static final String KEY_LOGIN = "login";
    public static final String KEY_IS_NEW_LOGIN = "isnewlogin";
    public static final String KEY_GRADE_RULE_NAME = "gradeRuleName";
    public static final String KEY_GRADE_RULE_IMG = "gradeRuleImg";
    public static final String KEY_IS_FIRST_APP = "IsFirstAPP";
    public static final String KEY_EDUCATION = "education";
    public static final String KEY_EDUCATION_NAME = "educationName";
    public static final String KEY_LECTURER_ID = "lecturerid";
    /**
     * This key is a prefix, not a full key: the video methods append a caller-given suffix, so
     * there is one entry per suffix.
     */
    public static final String KEY_VIDEO_DOWNLOAD_LAST_TIME = "video_download_last_time";
    public static final String KEY_FONT_SIZE = "fontSize";
    public static final String KEY_PERSON_EXAM_TYPE = "personMsg_ExamType";
    public static final String KEY_PERSON_GRADE_TYPE = "psersonMsg_GradeType";
    public static final String KEY_PERSON_SUBJECT = "psersonMsg_Subject";
    public static final String KEY_PERSON_AREA = "psersonMsg_Area";
    public static final String KEY_PERSON_AREA_NAME = "psersonMsg_Area_name";
    public static final String KEY_PERSON_IS_SUBJECT = "person_msg_isSubject";
    public static final String KEY_IS_SET_PWD = "IsSetPwd";
    public static final String KEY_IS_SET_EXAM_TYPE = "IsSetExamType";
    public static final String KEY_CIRCLE_HISTORY = "circlehistory";
    public static final String KEY_ROLE_LABEL = "roleLabel";
    public static final String KEY_ORGANIZATION_NAME = "organizationName";
    public static final String KEY_ROOT_COMPANY_ID = "rootcompanyid";
    public static final String KEY_USER_ID = "UserId";
    /**
     * Static and assigned only by the constructor; every static method dereferences it, so calling
     * any of them before the first construction throws NullPointerException, and each later
     * construction replaces it.
     */
    public static SharedPreferences prefs;
    /**
     * Filled by the first call to getInstance and reused by later calls.
     */
    public static AppPreferences instance;
    /**
     * One editor shared by all writes: edits staged through it by one method are saved by
     * whichever commit or apply comes next, even one from another method.
     */
    public static SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "prefs";

    /**
     * @param ctx ctx
     */
    public AppPreferences(Context ctx) {
        // The same file name and mode are used by clear, so clear wipes exactly the values this
        // class reads.
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 保存用户ID
     *
     * @param userId userId
     * @return 是否成功
     */
    public static boolean setUserId(String userId) {
        return putString(KEY_USER_ID, userId);
    }

    /**
     * Returns false while the key has never been written.
     */
    public static boolean isLoginState() {
        return prefs.getBoolean(KEY_LOGIN_STATE, false);
    }


    public static boolean setEducationName(String educationName) {
        return putString(KEY_EDUCATION_NAME, educationName);
    }

    /**
     * 设置是否首次打开应用
     *
     * @param setIsFirstApp 是否首次打开
     * @return 是否成功
     */
    public static boolean setIsFirstApp(boolean setIsFirstApp) {
        return putBoolean(KEY_IS_FIRST_APP, setIsFirstApp);
    }

    /**
     * Null when missing, whereas getCompanyName returns "" for a missing name, so callers must
     * check each getter's default on its own.
     */
    public static String getCompanyId() {
        return prefs.getString(KEY_COMPANY_ID, null);
    }

    public static String getCircleHistory() {
        return prefs.getString(KEY_CIRCLE_HISTORY, null);
    }

    public static boolean setLoginState(boolean loginState) {
        return putBoolean(KEY_LOGIN_STATE, loginState);
    }

    public static boolean setCompanyId(String companyId) {
        return putString(KEY_COMPANY_ID, companyId);
    }

    public static boolean setCircleHistory(String history) {
        return putString(KEY_CIRCLE_HISTORY, history);
    }


    public static boolean setCompanyName(String companyName) {
        return putString(KEY_COMPANY_NAME, companyName);
    }

    public static String getCompanyName() {
        return prefs.getString(KEY_COMPANY_NAME, "");
    }

    /**
     * 获取历史
     *
     * @return String
     */
    public static String getHistory() {
        return prefs.getString(KEY_HISTORY, null);
    }

    /**
     * Stored and returned as a String, not a boolean, and null when never set.
     */
    public static String getIsNewLogin() {
        return prefs.getString(KEY_IS_NEW_LOGIN, null);
    }

    /**
     * 等级规则名称
     *
     * @param gradeRuleName 等级规则名称
     * @return boolean
     */
    public static boolean setGradeRuleName(String gradeRuleName) {
        return putString(KEY_GRADE_RULE_NAME, gradeRuleName);
    }

    /**
     * 设置历史记录
     *
     * @param history 历史记录
     * @return 是否成功
     */
    public static boolean setHistory(String history) {
        return putString(KEY_HISTORY, history);
    }

    public static boolean setIsNewLogin(String isNewLogin) {
        return putString(KEY_IS_NEW_LOGIN, isNewLogin);
    }

    public static boolean setLecturerId(String lecturerId) {
        return putString(KEY_LECTURER_ID, lecturerId);
    }

    public static String getOrganizationName() {
        return prefs.getString(KEY_ORGANIZATION_NAME, "");
    }

    public static String getRoleLabel() {
        return prefs.getString(KEY_ROLE_LABEL, "");
    }

    /**
     * A missing key yields the "" default, and the null check also turns a null read into "", so
     * callers get a String and never null.
     */
    public static String getRootCompanyId() {
        String temp = prefs.getString(KEY_ROOT_COMPANY_ID, "");
        if (temp == null) {
            return "";
        }
        return prefs.getString(KEY_ROOT_COMPANY_ID, "");
    }

    public static boolean setRootCompanyId(String rootCompanyId) {
        return putString(KEY_ROOT_COMPANY_ID, rootCompanyId);
    }

    public static String getLogin() {
        return prefs.getString(KEY_LOGIN, null);
    }

    /**
     * 获取到令牌
     *
     * @return 令牌
     */
    public static String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public static boolean setLogin(String login) {
        return putString(KEY_LOGIN, login);
    }

    /**
     * Same pattern as getRootCompanyId: an absent user id comes back as "", not null.
     */
    public static String getUserId() {
        String temp = prefs.getString(KEY_USER_ID, "");
        if (temp == null) {
            return "";
        }
        return prefs.getString(KEY_USER_ID, "");
    }

    /**
     * 获取到教育程度
     *
     * @return string 字符串
     */
    public String getEducation() {
        return prefs.getString(KEY_EDUCATION, null);
    }

    /**
     * 设置是否已设置考试类型
     *
     * @param value 是否已设置
     * @return 是否成功
     */
    public boolean setIsSetExamType(boolean value) {
        return putBoolean(KEY_IS_SET_EXAM_TYPE, value);
    }

    /**
     * 获取实例
     *
     * @return AppPreferences
     */
    public synchronized AppPreferences getInstance() {
        // Double-checked creation: the first call builds the object from the application context
        // in MyApp, which also sets the static prefs and editor, and later calls return the same
        // object.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(MyApp.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 是否首次打开应用
     *
     * @return 未保存时为true
     */
    public Boolean isFirstApp() {
        // Defaults to true, so a fresh install counts as a first launch until setIsFirstApp(false)
        // is saved.
        return prefs.getBoolean(KEY_IS_FIRST_APP, true);
    }

    public Boolean isSetPwd() {
        return prefs.getBoolean(KEY_IS_SET_PWD, false);
    }

    public String getStationName() {
        return prefs.getString(KEY_STATION_NAME, null);
    }

    public static boolean setUserIcon(String string) {
        return putString(KEY_USER_ICON, string);
    }

    /**
     * 设置教育程度
     *
     * @param education 教育程度
     * @return 是否成功
     */
    public static boolean setEducation(String education) {
        return putString(KEY_EDUCATION, education);
    }

    public static String getDeviceToken() {
        return prefs.getString(KEY_DEVICE_TOKEN, "");
    }

    public static String getFontSize() {
        return prefs.getString(KEY_FONT_SIZE, null);
    }

    public static boolean setDeviceToken(String string) {
        return putString(KEY_DEVICE_TOKEN, string);
    }

    public static boolean setFontSize(String font) {
        return putString(KEY_FONT_SIZE, font);
    }

    /**
     * 规则图片
     *
     * @param gradeRuleImg 规则图片
     * @return 是否成功
     */
    public static boolean setGradeRuleImg(String gradeRuleImg) {
        return putString(KEY_GRADE_RULE_IMG, gradeRuleImg);
    }

    public static String getLecturerId() {
        return prefs.getString(KEY_LECTURER_ID, null);
    }

    public static String getUserName() {
        return prefs.getString(KEY_USER_NAME, null);
    }

    public static String getUserNickName() {
        return prefs.getString(KEY_USER_NICK_NAME, null);
    }

    public static boolean setUserName(String userName) {
        return putString(KEY_USER_NAME, userName);
    }

    public static boolean setUserNickName(String userNickName) {
        return putString(KEY_USER_NICK_NAME, userNickName);
    }

    public static boolean setRoleLabel(String roleLabel) {
        return putString(KEY_ROLE_LABEL, roleLabel);
    }

    public static boolean setStationName(String stationName) {
        return putString(KEY_STATION_NAME, stationName);
    }

    public static String getUserIcon() {
        return prefs.getString(KEY_USER_ICON, null);
    }

    public String getEducationName() {
        return prefs.getString(KEY_EDUCATION_NAME, null);
    }

    /**
     * Reads any string key with a null default; this is the read side of saveString.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Reads key prefix + suffix, for example suffix "7" reads "video_download_last_time7"; pass
     * the same suffix given to saveVideoDownloadLastTime.
     */
    public String getVideoDownloadLastTime(String value) {
        return prefs.getString(KEY_VIDEO_DOWNLOAD_LAST_TIME + value, null);
    }

    /**
     * 设置是否已设置密码
     *
     * @param setIsPwd 是否已设置密码
     * @return 是否成功
     */
    public boolean setIsSetPwd(boolean setIsPwd) {
        return putBoolean(KEY_IS_SET_PWD, setIsPwd);
    }

    public boolean setPersonArea(String string) {
        return putString(KEY_PERSON_AREA, string);
    }

    public String getPersonExamType() {
        return prefs.getString(KEY_PERSON_EXAM_TYPE, null);
    }

    public String getPersonGradeType() {
        return prefs.getString(KEY_PERSON_GRADE_TYPE, null);
    }

    public Boolean isSetExamType() {
        return prefs.getBoolean(KEY_IS_SET_EXAM_TYPE, false);
    }

    public boolean setPersonGradeType(String string) {
        return putString(KEY_PERSON_GRADE_TYPE, string);
    }

    public String getPersonSubject() {
        return prefs.getString(KEY_PERSON_SUBJECT, null);
    }

    public boolean setPersonSubject(String string) {
        return putString(KEY_PERSON_SUBJECT, string);
    }

    public static boolean setPersonAreaName(String string) {
        return putString(KEY_PERSON_AREA_NAME, string);
    }

    public static boolean setOrganizationName(String organizationName) {
        return putString(KEY_ORGANIZATION_NAME, organizationName);
    }

    public static boolean setToken(String token) {
        return putString(KEY_TOKEN, token);
    }

    public String getPersonArea() {
        return prefs.getString(KEY_PERSON_AREA, null);
    }


    /**
     * String
     *
     * @param key   键(key)
     * @param value 值(value)
     * @return boolean
     */
    public boolean saveString(String key, String value) {
        return putString(key, value);
    }

    /**
     * Writes under prefix + key, for example key "7" and value "t" store "t" under
     * "video_download_last_time7".
     */
    public boolean saveVideoDownloadLastTime(String key, String value) {
        return putString(KEY_VIDEO_DOWNLOAD_LAST_TIME + key, value);
    }


    /**
     * Boolean
     *
     * @param value 值(value)
     * @return boolean
     */
    public boolean setPersonIsSubject(boolean value) {
        return putBoolean(KEY_PERSON_IS_SUBJECT, value);
    }

    /**
     * commit() writes to disk before returning; the method returns true whenever no exception is
     * thrown and does not look at commit's own boolean result. Per SharedPreferences, a null value
     * removes the key.
     */
    public static boolean putString(String key, String value) {
        try {
            editor.putString(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * apply() saves in the background, so the removal gives no result, and a read right after
     * already sees the key as gone.
     */
    public static void removeKey(String key) {
        editor.remove(key);
        editor.apply();
    }

    public String getPersonAreaName() {
        return prefs.getString(KEY_PERSON_AREA_NAME, null);
    }

    /**
     * 对象返回状态
     *
     * @param key   key put时候使用的键
     * @param value 以什么类型存就以什么类型取出去, 比如存的是String类型,就以String类型接收返回值
     * @return 成功/true, 失败/false
     */
    private boolean putObject(String key, Object value) {
        // The write method is picked from the value's simple class name. For example, Integer 3
        // goes through putInt, while any other class, such as a list or custom object, is saved as
        // its Gson JSON text. A null value makes getClass() throw inside the try, so the method
        // returns false.
        boolean state = false;
        try {
            switch (value.getClass().getSimpleName()) {
                case "String":
                    editor.putString(key, (String) value);
                    break;
                case "Integer":
                    editor.putInt(key, (int) value);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (boolean) value);
                    break;
                case "Float":
                    editor.putFloat(key, (float) value);
                    break;
                case "Long":
                    editor.putLong(key, (long) value);
                    break;
                default:
                    //其它类型, 使用Gson解析
                    String jsonValue = new Gson().toJson(value);
                    editor.putString(key, jsonValue);
                    break;
            }
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so edits already staged on the shared editor are still saved.
        editor.apply();
        return state;
    }

    /**
     * Same shape as putString, but for int values, with a synchronous commit.
     */
    private boolean putInt(String key, int value) {
        try {
            editor.putInt(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setPersonExamType(String string) {
        return putString(KEY_PERSON_EXAM_TYPE, string);
    }

    /**
     * Synchronous commit, like putString; returns false only if an exception is thrown.
     */
    public static boolean putBoolean(String key, boolean value) {
        try {
            editor.putBoolean(key, value);
            editor.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取对象
     *
     * @param key   key put时候使用的键
     * @param value 以什么类型存就以什么类型取出去, 比如存的是String类型,就以String类型接收返回值
     * @return 读取到的值, 出错时为null
     */
    private Object getObject(String key, Object value) {
        // value serves as both the type selector and the default. For example, getObject("n", 0)
        // returns the stored int, or 0 when the key is missing. Any exception becomes null,
        // including a stored value whose type differs from the default's (ClassCastException) and
        // JSON that fails to parse.
        try {
            switch (value.getClass().getSimpleName()) {
                case "String":
                    value = prefs.getString(key, (String) value);
                    break;
                case "Integer":
                    value = prefs.getInt(key, (Integer) value);
                    break;
                case "Boolean":
                    value = prefs.getBoolean(key, (Boolean) value);
                    break;
                case "Float":
                    value = prefs.getFloat(key, (Float) value);
                    break;
                case "Long":
                    value = prefs.getLong(key, (Long) value);
                    break;
                default:
                    //其它类型, 使用Gson解析
                    Gson gson = new Gson();
                    // For other types, a missing or empty entry leaves the passed default object
                    // as the result.
                    String jsonString = prefs.getString(key, "");
                    if (!jsonString.equals("") && jsonString.length() > 0) {
                        value = gson.fromJson(jsonString, value.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * 读map, 目前只解析JSON, 返回的map为空
     * @param key 键
     * @param className 值的类型
     * @param <V> 值的类型
     * @return map
     */
    public <V> HashMap<String, V> getMap(String key, Class<V> className) {
        // The stored text is only parsed as a JSON object and nothing is copied into the map, so
        // the result is empty in every case. Text that is not a JSON object makes the parser throw
        // out of this method.
        String jsonString = prefs.getString(key, "");
        HashMap<String, V> map = new HashMap<>();
        if (!jsonString.equals("") && jsonString.length() > 0) {
            new Gson();
            new JsonParser().parse(jsonString).getAsJsonObject();
        }
        return map;
    }

    /**
     * 储存列表
     *
     * @param key  键
     * @param list 列表, 不能为空
     * @param <T>  元素类型
     * @return 是否成功
     */
    private <T> boolean putList(String key, List<T> list) {

        // The list must hold at least one element: list.get(0) runs outside the try, so an empty
        // list throws IndexOutOfBoundsException to the caller.
        boolean success = false;
        // The first element's class decides how every element is cast, so a mixed list such as
        // ["a", 1] hits a ClassCastException; it is caught, and the method returns false.
        String mark = list.get(0).getClass().getSimpleName();
        JsonArray array = new JsonArray();
        try {
            switch (mark) {
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        String string = (String) list.get(i);
                        array.add(string);
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        Integer integer = (Integer) list.get(i);
                        array.add(integer);
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        Boolean bool = (Boolean) list.get(i);
                        array.add(bool);
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        Float floa = (Float) list.get(i);
                        array.add(floa);
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        Long longs = (Long) list.get(i);
                        array.add(longs);
                    }
                    break;
                // Other element types become JSON trees, for example an object with fields a=1 and
                // b="x" becomes {"a":1,"b":"x"} inside the array.
                default:
                    //其它类型, 使用Gson解析
                    Gson gson = new Gson();
                    for (int i = 0; i < list.size(); i++) {
                        JsonElement element = gson.toJsonTree(list.get(i));
                        array.add(element);
                    }
                    break;
            }
            // Saved as JSON array text such as ["a","b"] or [1,2], which is the form getList
            // parses.
            editor.putString(key, array.toString());
            Log.e("qwer", array.toString());
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() runs on both the success and failure paths, which also saves anything else
        // staged on the shared editor.
        editor.apply();

        return success;
    }

    /**
     * 读取list列表
     *
     * @param key 键
     * @param className 元素的类型
     * @param <T> 元素类型
     * @return 列表, 没有数据时为空列表
     */
    public <T> List<T> getList(String key, Class<T> className) {
        // Each array element is decoded into className. For example, "[1,2]" read with
        // Integer.class gives [1, 2]. A missing key gives an empty list, and text that is not a
        // JSON array throws, because nothing here catches it.
        List<T> list = new ArrayList<>();
        String jsonString = prefs.getString(key, "");
        if (!jsonString.equals("") && jsonString.length() > 0) {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
            for (JsonElement obj : array) {
                list.add(gson.fromJson(obj, className));
            }
        }
        return list;
    }

    /**
     * 储存map
     *
     * @param key 键
     * @param map 要保存的map
     * @param <K> 键类型
     * @param <V> 值类型
     * @return 是否成功
     */
    public <K, V> boolean putMap(String key, Map<K, V> map) {
        // Gson turns the map into a JSON object, using each key's string form as a property name;
        // on a serialisation error the method returns false but still calls apply.
        boolean success = false;
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(map);
            editor.putString(key, jsonString);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return success;
    }

    /**
     * 重置缓存内容
     */
    public static void clear(Context ctx) {
        // Uses its own editor on the same file and commits synchronously, so every key is removed
        // whichever editor wrote it.
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    // ---- 我的页 reads these under other names ----

    /** The user's role: the roleLabel the login stores ("" when none). */
    public static String getUserRole() {
        return getRoleLabel();
    }

    /** The lecturer id, which the lecturer's pages send as speakId (null when none). */
    public static String getSpeakId() {
        return getLecturerId();
    }

    /** The user's avatar (null when none). */
    public static String getHeaderImage() {
        return getUserIcon();
    }

    /** The name shown when no user name is stored: the nickname. */
    public static String getLoginName() {
        return getUserNickName();
    }
}

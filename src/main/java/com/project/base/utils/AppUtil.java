/*
 * A mix of static helpers: click throttling, phone and version checks, pulling image and video
 * addresses out of html, hiding the soft keyboard, tinting, size and colour maths, file deletion
 * and receiver registration. The two throttle clocks are static and shared by every caller in the
 * process, so a click check in one screen shortens the window for the next check anywhere. Some
 * helpers come in pairs under other names (hideKeyboard and hideSoftInput, extractImageUrls and
 * getImageUrls). Those pairs differ only in how they treat null and in how strict their patterns
 * are.
 */
package com.project.base.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.popup.LoginInfoPopup;
import app.user.LogoutClickListener;

/** 通用工具 */
public class AppUtil {
    /**
     * Starts at 0, so the first call is never counted as fast.
     */
    public static long lastClickTime;

    /** 两次点击间隔小于 500ms 为快速点击 */
    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * The time is recorded even when the click counts as fast, so each tap is compared with the
     * one just before it. With 500 ms, taps at 0, 300 and 600 ms make the second and third calls
     * return true. Synchronized so two threads can't interleave the read and the write of
     * lastClickTime.
     */
    public static synchronized boolean isFastClick(int interval) {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < interval;
        lastClickTime = time;
        return fast;
    }

    public static long lastDoubleClickTime;

    /**
     * 列表项的连点保护, 与 isFastClick 各记各的时间: 点了首页的直播后, 直播间检查
     * (ClassStartUtil.startLiveCheck) 自己的 isFastClick 不会把这次点击当成连点.
     */
    public static synchronized boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        boolean fast = time - lastDoubleClickTime < interval;
        lastDoubleClickTime = time;
        return fast;
    }

    /** 正在快速连续跳转时不再跳转 */
    public static boolean isNavigationBlocked() {
        // Shares lastClickTime with isFastClick, so a navigation check made within 500 ms of any
        // click check reports blocked.
        return isFastClick();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** 手机号校验: 11 位, 1 开头 */
    public static boolean isPhoneNumber(String text) {
        // matches() must cover the whole string, so a leading plus sign, a country prefix or a
        // twelfth digit all fail.
        return text != null && text.matches("1\\d{10}");
    }

    /** 输入框中的手机号是否有效, 无效时提示 */
    public static boolean checkPhone(EditText editText) {
        // The text is trimmed first, so surrounding spaces don't fail the check. Empty input gets
        // its own message before the format check runs.
        String phone = editText.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showText("请输入手机号");
            return false;
        }
        if (!isPhoneNumber(phone)) {
            ToastUtils.showText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** 文本中是否含有表情等 [..] 标记 */
    public static boolean hasSpanText(String text) {
        // Needs at least one non-bracket character between the brackets: "hi[smile]" is true,
        // while "[]" and "a[b" are false.
        return text != null && Pattern.compile("\\[[^\\[\\]]+\\]").matcher(text).find();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** 取出 html 中全部图片地址 */
    public static List<String> extractImageUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) return urls;
        // The lazy [^>]*? takes the first src in each img tag, in either quote style and any
        // letter case, with spaces allowed around '='. An unquoted src is not matched.
        Matcher matcher = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE).matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /**
     * 账号在别处登录: 弹出登录信息, 确认后退出登录 (LogoutClickListener). A null time shows the plain notice.
     */
    public static void showForceLogoutDialog(Long createTime, String phoneModel, String loginModel, Activity activity) {
        if (isActivityDestroyed(activity)) return;
        View decor = activity.getWindow().getDecorView();
        // View.post runs the popup creation on the main thread, whichever thread calls this.
        decor.post(() -> new LoginInfoPopup(activity, createTime, phoneModel, loginModel, new LogoutClickListener(activity)));
    }

    /** 比较版本号: 1 表示 v1 较新, -1 表示 v2 较新, 0 相同 */
    public static int compareVersion(String v1, String v2) {
        // Null on either side counts as equal.
        if (v1 == null || v2 == null) return 0;
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        // Missing parts count as 0, so "1.2" and "1.2.0" are equal. Parts compare as numbers, not
        // text, so "1.10" against "1.9" gives 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits, or
            // more digits than an int holds, throws and reads as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 当前安装的版本名 */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** 打开应用市场的本应用详情页; 没有应用市场时提示 */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a non-activity context start the market screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showText("未找到应用市场");
        }
    }

    /** html 中全部图片地址, 作为数组; 没有图片时为 null */
    public static String[] extractImageUrlArray(String html) {
        List<String> urls = extractImageUrls(html);
        // An empty list becomes null rather than an empty array, so callers must check for null.
        return urls.isEmpty() ? null : urls.toArray(new String[0]);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** 给图标着色 */
    public static void setImageTint(ImageView imageView, int colorRes) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;
        // mutate() gives this drawable its own state, so the tint doesn't spread to other views
        // sharing the same resource drawable. colorRes is a colour resource id, not a colour
        // value.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(imageView.getContext(), colorRes));
        imageView.setImageDrawable(drawable);
    }

    /** 给图标着色: sets the image, then tints it with the colour */
    public static void setImageTint(ImageView imageView, Context context, int imageRes, int colorRes) {
        // The image is set first because the two-argument overload tints whatever the view already
        // holds and does nothing when it holds nothing.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, imageRes));
        setImageTint(imageView, colorRes);
    }

    /** 收起软键盘 */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The circles callers' name for hideSoftKeyboard. */
    public static void hideKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public static String divide(long a, int b) {
        // Keeps one decimal with HALF_UP, then drops trailing zeros: (15, 10) gives "1.5", (20,
        // 10) gives "2", (1, 3) gives "0.3". toPlainString keeps (200, 10) as "20" rather than
        // "2E+1". A b of 0 throws ArithmeticException.
        return new java.math.BigDecimal(a).divide(new java.math.BigDecimal(b), 1, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** Hides the soft keyboard of the activity's focused view. */

    public static void hideSoftInput(android.app.Activity activity) {
        // Unlike hideSoftKeyboard, this does not check the activity for null.
        android.view.View focus = activity.getCurrentFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The src of every <img> in the html, in order. */

    public static java.util.List<String> getImageUrls(String html) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        // Case-sensitive and with no spaces allowed around '=', so "<IMG SRC=" and "src = " are
        // not found. The html must not be null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<img[^>]*?src=[\"']([^\"']+)[\"']").matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /** The src of every <video> (or its <source>) in the html, or null when there is none. */

    public static String[] getVideoUrls(String html) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        // Matches both video tags and source tags, so a video with its own src and several source
        // children yields each address in document order.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(?:video|source)[^>]*?src=[\"']([^\"']+)[\"']").matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls.isEmpty() ? null : urls.toArray(new String[0]);
    }

    /** The first frame of a video at an address, or null when it can't be read. */

    public static android.graphics.Bitmap getVideoThumbnail(String url) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // The header map selects the network-address overload of setDataSource. A
            // RuntimeException from either call turns into null, and finally releases the native
            // retriever in every case.
            retriever.setDataSource(url, new java.util.HashMap<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /** Closes the activity's loading dialog, if one is showing. */

    public static void dismissLoading(android.app.Activity activity) {
        // Works on LoadingDialog's static instance and checks isShowing first, so a dialog that is
        // already closed is left alone.
        if (app.ui.popup.LoadingDialog.instance != null && app.ui.popup.LoadingDialog.instance.isShowing()) {
            app.ui.popup.LoadingDialog.instance.dismiss();
        }
    }

    /**
     * 文件大小 (bytes), read from the file's stream.
     */
    public static long getFileSize(java.io.File file) throws Exception {
        long size = 0;
        // A missing file gives 0.
        if (file.exists()) {
            try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
                size = fis.available();
            }
        }
        return size;
    }

    /**
     * 格式化文件大小, e.g. 1536 -> "1.50KB"; an empty file gives ".00B".
     */
    public static String formatFileSize(long fileS) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
        // Each unit step is a power of 1024: 3145728 is below 1073741824, so it prints as 3145728
        // / 1048576 = "3.00MB". Anything from 1073741824 up is shown in GB.
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /** 颜色按比例(0-1)透明: 1 为原色的不透明度 */
    public static int changeAlpha(int color, float fraction) {
        // Scales the colour's existing alpha: an opaque colour (255) with fraction 0.5 gets alpha
        // 127, because the cast truncates.
        int alpha = (int) (android.graphics.Color.alpha(color) * fraction);
        return android.graphics.Color.argb(alpha, android.graphics.Color.red(color),
                android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    /** 颜色换成给定的透明度 (0-255) */
    public static int getColorWithAlpha(int color, int alpha) {
        // Clamps the new alpha to 0-255, so 300 becomes 255 and -5 becomes 0. The colour's old
        // alpha is discarded.
        return android.graphics.Color.argb(Math.max(0, Math.min(255, alpha)), android.graphics.Color.red(color),
                android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    /** 作业/课件地址: null 为空串, 空格转义 */
    public static String formatUrl(String url) {
        if (url == null) return "";
        // Only spaces are escaped, after trimming: " a b.pdf " becomes "a%20b.pdf".
        return url.trim().replace(" ", "%20");
    }

    /** The plain background a picture area shows behind its pictures. */
    public static Drawable getBackgroundDrawable(Context context) {
        return new android.graphics.drawable.ColorDrawable(ContextCompat.getColor(context, com.project.base.R.color.color_f5));
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so only folders recurse. Children go first
        // because a folder must be empty before it can be deleted. The results of delete are not
        // checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The percent of the video now playing, as its screen last reported it. */
    public static int playProgress;

    public static void setPlayProgress(int percent) {
        playProgress = percent;
    }

    /**
     * Registers a receiver for broadcasts from this app only. androidx.core 1.3 has no
     * registerReceiver with flags; the framework's is the same call.
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 (TIRAMISU) an explicit export flag is passed. Older releases use the
        // two-argument call, which takes no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}

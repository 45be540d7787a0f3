/*
 * Checks and requests runtime permission groups for one Activity, using the fixed request code
 * 124. Each request method gathers the permissions that are not yet granted. If none are missing
 * it returns true; otherwise it asks for the missing ones and returns false, and the answer comes
 * back later. The Activity must pass its onRequestPermissionsResult call to this helper, which
 * shows a toast unless every permission was granted.
 */
package app.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.project.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission Helper
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 124;

    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * An empty results array counts as not granted, so an empty answer also leads to the denial
     * toast.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only when camera and storage are both granted already. A false result means a
     * request has just started, so the caller should wait for the result callback before using the
     * camera.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestCameraPermissions(String where) {

        List<String> titles = new ArrayList<>();
        List<String> permissions = new ArrayList<>();

        // addIfNotGranted appends each missing permission in the same order that its title is
        // added, so permissions.get(0) is the first missing one.
        if (!addIfNotGranted(permissions, Manifest.permission.CAMERA)) {
            titles.add("相机");
        }

        if (!addIfNotGranted(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            titles.add("存储");
        }

        // 有未授予的权限时发起请求
        if (titles.size() > 0) {
            // For example, with titles [相机, 存储] and where "拍照", the text becomes "我们需要您授予 相机,
            // 存储权限，以保证拍照功能正常运行。".
            String permissionDescription = "我们需要您授予 " + titles.get(0);
            for (int i = 1; i < titles.size(); i++) {
                permissionDescription += ", " + titles.get(i);
            }
            permissionDescription += "权限，以保证" + where + "功能正常运行。";

            // Both branches send the missing permissions to requestPermissions with REQUEST_CODE.
            if (!activity.shouldShowRequestPermissionRationale(permissions.get(0))) {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            } else {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            }

            return false;
        }

        return true;
    }

    /**
     * Same flow as requestCameraPermissions, with the microphone checked between the camera and
     * storage.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestMediaPermissions(String where) {

        List<String> titles = new ArrayList<>();
        List<String> permissions = new ArrayList<>();

        if (!addIfNotGranted(permissions, Manifest.permission.CAMERA)) {
            titles.add("相机");
        }

        if (!addIfNotGranted(permissions, Manifest.permission.RECORD_AUDIO)) {
            titles.add("麦克风");
        }

        if (!addIfNotGranted(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            titles.add("存储");
        }

        // 有未授予的权限时发起请求
        if (titles.size() > 0) {
            String permissionDescription = "我们需要您授予 " + titles.get(0);
            for (int i = 1; i < titles.size(); i++) {
                permissionDescription += ", " + titles.get(i);
            }
            permissionDescription += "权限，以保证" + where + "功能正常运行。";

            if (!activity.shouldShowRequestPermissionRationale(permissions.get(0))) {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            } else {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            }

            return false;
        }

        return true;
    }

    /**
     * Returns true when the permission is already granted; otherwise it appends the permission to
     * the list and returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addIfNotGranted(List<String> permissions, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            return false;
        }

        return true;
    }

    // 处理权限请求结果
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying other request codes are ignored here.
        if (requestCode == REQUEST_CODE) {
            if (!allGranted(grantResults)) {
                ToastUtils.showText("some permissions denied");
            }
        }
    }
}

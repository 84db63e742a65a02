/*
 * Answers permission questions for storage and camera by asking the context whether each
 * permission is granted, and lists storage permission names for callers to request. The combined
 * checks join the single read, write and camera checks. The camera check looks at the manifest
 * first, so a camera permission the app does not declare never counts as required. The only state
 * is the two fixed permission arrays.
 */
package app.content

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionHelper {

    /** The object itself, under the name Java-style callers use. */
    val instance: PermissionHelper
        get() = this

    private val storageReadOnlyPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val storageWriteAndReadPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Returns true if `permissionName` is requested in this package's manifest
     * (compared ignoring case).
     */
    fun hasPermissionInManifest(context: Context, permissionName: String): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // A manifest that requests no permissions gives null here, and the == true check turns
            // that into false.
            packageInfo.requestedPermissions?.any { it.equals(permissionName, ignoreCase = true) } == true
        } catch (e: PackageManager.NameNotFoundException) {
            // If this package's own info can't be found, the permission is treated as not
            // declared.
            false
        }
    }

    /**
     * Returns true when the app declares `android.permission.CAMERA` AND the
     * permission is not already granted.
     */
    fun isExplicitCameraPermissionRequired(context: Context): Boolean =
        hasPermissionInManifest(context, Manifest.permission.CAMERA) &&
                context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    /**
     * True only when read and write storage are both granted and the camera permission is either
     * granted or not declared.
     */
    fun isHaveExternalStorageAndCameraPermission(activity: Activity): Boolean {
        return !isReadExternalStoragePermissionsRequired(activity) &&
                !isWriteExternalStoragePermissionsRequired(activity) &&
                !isExplicitCameraPermissionRequired(activity)
    }

    /**
     * Same as above without the camera check.
     */
    fun isHaveExternalStoragePermission(activity: Activity): Boolean {
        return !isReadExternalStoragePermissionsRequired(activity) &&
                !isWriteExternalStoragePermissionsRequired(activity)
    }

    fun isManageExternalPermissionsRequired(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED !=
                context.checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    fun isReadExternalStoragePermissionsRequired(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED !=
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun isWriteExternalStoragePermissionsRequired(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED !=
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Returns the shared private array itself, so a caller that writes into it changes what every
     * later call returns.
     */
    fun storagePermissions(): Array<String> {
        return storageWriteAndReadPermissions
    }

    /**
     * Shares its array in the same way as storagePermissions.
     */
    fun storageReadPermissions(): Array<String> {
        return storageReadOnlyPermissions
    }

    fun storageWritePermissions(): List<String> {
        // From API 33 up the list is empty, so callers request no write permission there; below
        // that it holds only WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            emptyList()
        } else {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

}

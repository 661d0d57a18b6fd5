// Stand-in for what the phone gives the app and Robolectric lacks: the MediaStore provider (see
// MediaStoreStandIn), a storage volume that Environment.isExternalStorageManager() can look up, and
// app-ops that start unset as on a phone, so that all-files access and media management follow
// their grants. Media read access is granted here, as a user would grant it.
package app.beltario.stubs

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.os.Process
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

object Host {
    fun install(app: Application, readAccess: Boolean = true) {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.addExternalDir("emulated")
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        listOf(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_MANAGE_MEDIA).forEach {
            appOps.setMode(AppOpsManager.strOpToOp(it), Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        }
        if (readAccess) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }
}

package app.beltario.data

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import app.beltario.crop.cropTargetPath
import app.beltario.crop.mapCropRect

/**
 * Enregistre une copie JPEG recadrée de [item] et renvoie son chemin relatif, ou null en cas
 * d'échec. Le rectangle est mappé vers le référentiel brut de l'image avant le décodage.
 */
suspend fun saveCrop(
    item: MediaItem,
    repository: MediaRepository,
    rect: FloatArray,
): String? {
    val target = cropTargetPath(item.relativePath)
    // Writing beside the original requires both a different target path and all-files access;
    // otherwise the copy goes through MediaStore.
    val nextToOriginal = target != item.relativePath && hasAllFilesAccess()
    val geometry = repository.geometry(item)
    if (geometry == null) {
        Log.w(MediaRepository.TAG, "crop: dimensions illisibles pour ${item.relativePath}${item.name}")
        return null
    }
    // The crop rectangle is expressed in displayed orientation; it must be mapped to raw pixel
    // coordinates because the region decoder reads the unrotated image.
    val r = mapCropRect(
        rect[0],
        rect[1],
        rect[2],
        rect[3],
        geometry.rotation,
        geometry.rawWidth,
        geometry.rawHeight,
    )
    var created: Uri? = null
    return try {
        // Only the last extension is dropped: "a.b.png" becomes "a.b_crop.jpg"; a name without a
        // dot keeps its whole name.
        val name = item.name.substringBeforeLast('.') + "_crop.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, target)
            // The row stays pending while its bytes are written, and is published by the update
            // below.
            put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
        }
        // This returns before any insert, so created stays null and the catch block deletes
        // nothing.
        if (nextToOriginal) {
            // Avec l'accès à tous les fichiers, la copie est écrite par saveCropFile.
            return repository.saveCropFile(item, repository.bitmapFor(item, geometry, r))
        }
        created = repository.resolver.insert(repository.images, values)
        if (created == null) {
            Log.w(MediaRepository.TAG, "crop: insertion refusée dans $target")
            return null
        }
        val bitmap = repository.resolver.openInputStream(item.uri)!!.use { input ->
            BitmapRegionDecoder.newInstance(input)!!
                .decodeRegion(Rect(r[0], r[1], r[2], r[3]), null)
        }
        val rotated = if (geometry.rotation == 0) {
            bitmap
        } else {
            // La copie n'a pas de tag d'orientation : les pixels sont tournés à l'endroit.
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                Matrix().apply { postRotate(geometry.rotation.toFloat()) },
                true,
            )
        }
        repository.resolver.openOutputStream(created)!!.use {
            // A false compress result throws, so the catch deletes the partial row.
            check(rotated.compress(Bitmap.CompressFormat.JPEG, 95, it))
        }
        val ready = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
        }
        // Clearing IS_PENDING makes the copy visible to other apps.
        repository.resolver.update(created, ready, null, null)
        target
    } catch (error: Exception) {
        Log.w(MediaRepository.TAG, "crop: échec pour ${item.relativePath}${item.name}", error)
        // Une ligne pending orpheline ne doit pas traîner dans la galerie.
        created?.let { repository.resolver.delete(it, null, null) }
        null
    }
}

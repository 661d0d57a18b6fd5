/*
 * Gives the gallery its access to the MediaStore: it reads image and video rows through
 * queryMediaItems, groups them into folders, builds system consent requests, and moves, crops and
 * downsamples media. Every read runs on Dispatchers.IO and yields MediaItem lists built from the
 * shared PROJECTION. A move either goes through a granted write request and a RELATIVE_PATH
 * update, or through a file rename followed by media scans. Cropping delegates to the top-level
 * saveCrop, which calls back into geometry, bitmapFor and saveCropFile here. The scan method
 * suspends until the scanner answers through ScanCompletedListener.
 */
package app.beltario.data

import android.app.PendingIntent
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import app.beltario.random.folderAccepts
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * The opt-in is needed for debounce on changes.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
class MediaRepository(context: Context) {

    /**
     * Used only as the context for MediaScannerConnection.scanFile in scan.
     */
    private val appContext = context.applicationContext
    /**
     * Internal so the top-level queryMediaItems and saveCrop can use the resolver and the files
     * and images URIs.
     */
    internal val resolver = context.contentResolver
    /**
     * File paths are built as this root plus relativePath plus name, concatenated directly, so
     * relative paths must end with a slash.
     */
    private val storageRoot = Environment.getExternalStorageDirectory()
    internal val files = MediaStore.Files.getContentUri("external")
    internal val images = MediaStore.Images.Media.getContentUri("external")
    private val videos = MediaStore.Video.Media.getContentUri("external")

    /** Émet à chaque changement des images ou vidéos du MediaStore, regroupé sur 500 ms. */
    val changes: Flow<Unit> = callbackFlow {
        // onChange runs on the main looper and only pushes a Unit into this flow's channel.
        val observer = ChangeObserver(this, Handler(Looper.getMainLooper()))
        // With true, changes to any descendant URI of each collection are also reported.
        resolver.registerContentObserver(images, true, observer)
        resolver.registerContentObserver(videos, true, observer)
        // Unregisters when the collector stops, so the observer exists only while the flow is
        // collected.
        awaitClose { resolver.unregisterContentObserver(observer) }
    }.debounce(500L)

    /**
     * Loads every image and video row and builds one Folder per distinct relative path, sorted by
     * name case-insensitively.
     */
    suspend fun folders(): List<Folder> {
        val items = query(typesSql(true, true), emptyArray())
        // Example: "DCIM/Camera/" is trimmed to "DCIM/Camera" and named "Camera". The cover is the
        // item with the latest dateTaken, and each group is non-empty, so maxBy cannot fail.
        return items.groupBy { it.relativePath }
            .map { (path, group) ->
                Folder(
                    relativePath = path,
                    name = path.trim('/').substringAfterLast('/'),
                    count = group.size,
                    cover = group.maxBy { it.dateTaken },
                )
            }
            .sortedWith(FolderNameComparator())
    }

    /** Médias des dossiers donnés. */
    suspend fun media(
        folders: Set<String>,
        images: Boolean = true,
        videos: Boolean = true,
    ): List<MediaItem> {
        // Returning early also keeps typesSql from producing an empty IN list.
        if (folders.isEmpty() || (!images && !videos)) return emptyList()
        // Example: two folders give " AND relative_path IN (?, ?)", and the folder names are bound
        // in the set's iteration order.
        val sql = typesSql(images, videos) +
            " AND relative_path IN (" + folders.joinToString { "?" } + ")"
        return query(sql, folders.toTypedArray())
    }

    suspend fun item(id: Long): MediaItem? {
        val sql = typesSql(true, true) + " AND _id = ?"
        // Null when no image or video row has this id.
        return query(sql, arrayOf(id.toString())).firstOrNull()
    }

    suspend fun photos(): List<MediaItem> = query(typesSql(true, false), emptyArray())

    suspend fun favorites(): List<MediaItem> =
        query(typesSql(true, true), emptyArray(), favoritesOnly = true)

    /** Demande de mise en corbeille / restauration à l'utilisateur. */
    fun trashRequest(items: List<MediaItem>, trashed: Boolean): PendingIntent =
        MediaStore.createTrashRequest(resolver, items.map { it.uri }, trashed)

    /** Demande d'ajout ou retrait des favoris à l'utilisateur. */
    fun favoriteRequest(items: List<MediaItem>, fav: Boolean): PendingIntent =
        MediaStore.createFavoriteRequest(resolver, items.map { it.uri }, fav)

    /** Demande d'autorisation d'écriture sur ces médias précis. */
    fun writeRequest(items: List<MediaItem>): PendingIntent =
        MediaStore.createWriteRequest(resolver, items.map { it.uri })

    /**
     * Déplace un média dans un autre dossier, sans le recopier.
     * - Dossier qui accepte ce type de média : déplacement via le
     *   MediaStore (`createWriteRequest` + `RELATIVE_PATH`).
     * - Sinon : par le système de fichiers, seulement avec `All files access`.
     */
    suspend fun move(
        item: MediaItem,
        relativePath: String,
        run: suspend (PendingIntent) -> Boolean,
    ): Boolean =
        if (folderAccepts(relativePath, item.isVideo)) {
            // The outcome depends on the callback: run must show the PendingIntent and report
            // whether the user granted it.
            moveInMediaStore(item, relativePath, run)
        } else {
            // Without all-files access the move is refused and nothing is tried. Otherwise,
            // success means that moveFile returned an id.
            hasAllFilesAccess() && moveFile(item.relativePath, item.name, relativePath) != null
        }

    /** Déplacement par le système de fichiers, pour les dossiers que MediaStore refuse. */
    suspend fun moveFile(fromRelativePath: String, name: String, toRelativePath: String): Long? =
        withContext(Dispatchers.IO) {
            // Every exception is logged and ends as null, the same result as a refusal.
            try {
                val source = File(storageRoot, fromRelativePath + name)
                val destinationDir = File(storageRoot, toRelativePath)
                val destination = File(destinationDir, name)
                // Refuses a missing source or an existing destination, so no file is ever
                // overwritten.
                if (!source.exists() || destination.exists()) return@withContext null

                // The result is ignored, and a failed directory creation shows up as a failed
                // renameTo.
                destinationDir.mkdirs()
                if (!source.renameTo(destination)) return@withContext null

                // The old path and the new path are both scanned. The returned id is parsed from
                // the URI that the destination scan reports, so the result is null when the
                // scanner gives no URI.
                scan(source.path)
                scan(destination.path)?.let { ContentUris.parseId(it) }
            } catch (e: Exception) {
                Log.w(TAG, "move: échec par fichiers vers $toRelativePath", e)
                null
            }
        }

    /**
     * Suspends until the scanner calls back. The listener resumes with the scanned file's URI, or
     * null.
     */
    private suspend fun scan(path: String): Uri? =
        suspendCancellableCoroutine { out ->
            MediaScannerConnection.scanFile(
                appContext,
                arrayOf(path),
                null,
                ScanCompletedListener(out),
            )
        }

    /** Demande d'autorisation, puis écriture du `RELATIVE_PATH`. */
    private suspend fun moveInMediaStore(
        item: MediaItem,
        relativePath: String,
        run: suspend (PendingIntent) -> Boolean,
    ): Boolean {
        // Only IllegalArgumentException and SecurityException are turned into false. Other
        // exceptions propagate to the caller.
        return try {
            // The user's refusal ends the move before any update.
            val granted = run(writeRequest(listOf(item)))
            if (!granted) return false

            withContext(Dispatchers.IO) {
                val values = ContentValues().apply { put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath) }
                // True only when the provider reports at least one updated row.
                resolver.update(item.uri, values, null) > 0
            }
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    /** Dimensions brutes de l'image et son orientation, ou null si elle est illisible. */
    suspend fun geometry(item: MediaItem): ImageGeometry? = withContext(Dispatchers.IO) {
        try {
            // With inJustDecodeBounds set, only the header is read. Decoding returns no bitmap but
            // fills outWidth and outHeight.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // When no stream opens, or the header can't be decoded, the size stays non-positive
            // and takeIf returns null.
            resolver.openInputStream(item.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // Width and height are in raw, unrotated pixels. The rotation comes from the row's
            // orientation.
            ImageGeometry(bounds.outWidth, bounds.outHeight, item.orientation)
                .takeIf { it.rawWidth > 0 && it.rawHeight > 0 }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Enregistre le recadrage en JPEG dans le dossier d'origine, sous un nom
     * libre, et le rend visible au scanner.
     */
    suspend fun saveCrop(item: MediaItem, rect: FloatArray): String? =
        withContext(Dispatchers.IO) { saveCrop(item, this@MediaRepository, rect) }

    // --- Requêtes brutes ---

    private fun typesSql(images: Boolean, videos: Boolean): String {
        // Example: both flags set give "media_type IN (1, 3)"; images only gives "media_type IN
        // (1)".
        val types = mutableListOf<Int>()
        if (images) types += MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        if (videos) types += MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        return "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${types.joinToString()})"
    }

    private suspend fun query(
        selection: String,
        args: Array<String>,
        favoritesOnly: Boolean = false,
    ): List<MediaItem> = withContext(Dispatchers.IO) { queryMediaItems(favoritesOnly, this@MediaRepository, selection, args) }

    /** Découpe la zone `r` (gauche, haut, droite, bas) de l'image brute, puis applique la rotation. */
    internal fun bitmapFor(item: MediaItem, g: ImageGeometry, r: IntArray): Bitmap {
        // r is in raw image coordinates. The non-null assertions throw when no stream or no
        // decoder is available, and saveCrop calls this inside its try block.
        val bitmap = resolver.openInputStream(item.uri)!!.use { stream ->
            val decoder = BitmapRegionDecoder.newInstance(stream)!!
            decoder.decodeRegion(Rect(r[0], r[1], r[2], r[3]), null)
        }
        if (g.rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(g.rotation.toFloat()) }
        // Filtering is enabled for the rotated copy. A 90 or 270 degree rotation swaps width and
        // height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Écrit le recadrage en JPEG à côté de l'original, sous le premier nom libre, puis le fait scanner. */
    internal suspend fun saveCropFile(item: MediaItem, bitmap: Bitmap): String? {
        val dir = File(storageRoot, item.relativePath)
        // Example: "IMG_1.png" gives base "IMG_1_crop". A name without a dot is kept whole.
        val base = item.name.substringBeforeLast('.') + "_crop"
        // Tries "IMG_1_crop.jpg", then "IMG_1_crop (1).jpg", "IMG_1_crop (2).jpg" and so on, and
        // stops at the first name that doesn't exist.
        val file = generateSequence(0) { it + 1 }
            .map { i -> File(dir, if (i == 0) "$base.jpg" else "$base ($i).jpg") }
            .first { !it.exists() }
        // On any failure, the partly written file is deleted and the error is rethrown to
        // saveCrop.
        try {
            FileOutputStream(file).use { out ->
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out))
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        // The scan result is ignored. The caller gets the original item's folder as the saved
        // path.
        scan(file.path)
        return item.relativePath
    }

    /** Image réduite par puissances de deux jusqu'à approcher `maxSide`, rotation appliquée. */
    suspend fun widgetBitmap(item: MediaItem, maxSide: Int): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val g = geometry(item) ?: return@withContext null
            var sampleSize = 1
            // Doubles the sample size while the halved long side still reaches maxSide. Example:
            // for 4000 by 3000 with maxSide 1000, 2000 and then 1000 qualify but 500 doesn't, so
            // the size is 4 and the decode is about 1000 by 750.
            while (maxOf(g.rawWidth, g.rawHeight) / (sampleSize * 2) >= maxSide) {
                sampleSize *= 2
            }
            // A null stream or a failed decode ends in null instead of throwing.
            val bitmap = resolver.openInputStream(item.uri)?.use { stream ->
                val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                BitmapFactory.decodeStream(stream, null, options)
            } ?: return@withContext null
            if (g.rotation == 0) return@withContext bitmap
            val matrix = Matrix().apply { postRotate(g.rotation.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            Log.w(TAG, "widget: image illisible", e)
            null
        }
    }

    internal companion object {
        const val TAG = "BeltaRio"

        /**
         * queryMediaItems looks up each column by name, so the order here doesn't matter. Every
         * column read there must be listed, or getColumnIndexOrThrow throws.
         */
        val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.RELATIVE_PATH,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.MediaColumns.IS_FAVORITE,
            MediaStore.Images.Media.ORIENTATION,
        )
    }
}

/**
 * Indique si l'application a l'accès à tous les fichiers du stockage.
 */
fun hasAllFilesAccess(): Boolean = Environment.isExternalStorageManager()

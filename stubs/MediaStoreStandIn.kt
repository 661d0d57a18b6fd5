// Stand-in for the phone's MediaStore provider (authority "media"), which Robolectric lacks.
// Rows for images and videos are kept in an in-memory SQLite table with the columns the app
// reads, plus trashed and pending state; files live in Robolectric's emulated external storage.
// Register it with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY).
package app.beltario.stubs

import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Answers every read, write, open and delete straight from the rows and files, with no check of
 * which app owns a row or what the caller was granted. On a phone with scoped storage, MediaStore
 * instead throws RecoverableSecurityException when an app updates or deletes media it did not
 * create and holds no write grant for, so those refusals never happen here.
 */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val root: File get() = Environment.getExternalStorageDirectory()

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (${FileColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${FileColumns.MEDIA_TYPE} INTEGER, ${FileColumns.DISPLAY_NAME} TEXT, ${FileColumns.RELATIVE_PATH} TEXT, " +
                "${FileColumns.DATE_TAKEN} INTEGER DEFAULT 0, ${FileColumns.DATE_MODIFIED} INTEGER DEFAULT 0, " +
                "${FileColumns.SIZE} INTEGER DEFAULT 0, ${FileColumns.WIDTH} INTEGER DEFAULT 0, ${FileColumns.HEIGHT} INTEGER DEFAULT 0, " +
                "${FileColumns.IS_FAVORITE} INTEGER DEFAULT 0, ${FileColumns.ORIENTATION} INTEGER DEFAULT 0, " +
                "${FileColumns.IS_TRASHED} INTEGER DEFAULT 0, ${FileColumns.IS_PENDING} INTEGER DEFAULT 0, " +
                "${FileColumns.MIME_TYPE} TEXT, ${FileColumns.DATA} TEXT)",
        )
        return true
    }

    /** The rows a URI names: its collection's media type, and its id when it ends with one. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String, Array<String>> {
        val clauses = mutableListOf("1")
        val values = mutableListOf<String>()
        typeOf(uri)?.let { clauses += "${FileColumns.MEDIA_TYPE} = $it" }
        uri.lastPathSegment?.toLongOrNull()?.let { clauses += "${FileColumns._ID} = ?"; values += it.toString() }
        if (!selection.isNullOrBlank()) { clauses += "($selection)"; values += args.orEmpty() }
        return clauses.joinToString(" AND ") to values.toTypedArray()
    }

    private fun typeOf(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> FileColumns.MEDIA_TYPE_IMAGE
        "video" -> FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    private fun collection(type: Int): Uri =
        if (type == FileColumns.MEDIA_TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** Trashed and pending rows stay out, as on the phone; match-favorite keeps favorites only. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        var selection = "${FileColumns.IS_TRASHED} = 0 AND ${FileColumns.IS_PENDING} = 0"
        queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { selection += " AND ($it)" }
        if (queryArgs?.getInt(MediaStore.QUERY_ARG_MATCH_FAVORITE) == MediaStore.MATCH_ONLY) {
            selection += " AND ${FileColumns.IS_FAVORITE} = 1"
        }
        val (sql, args) = where(uri, selection, queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
        val cursor = db.query("files", projection, sql, args, null, null, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER))
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null)

    override fun getType(uri: Uri): String? = row(uri)?.get(FileColumns.MIME_TYPE)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val type = typeOf(uri) ?: row.getAsInteger(FileColumns.MEDIA_TYPE)
        row.put(FileColumns.MEDIA_TYPE, type)
        if (!row.containsKey(FileColumns.DATA)) {
            row.put(FileColumns.DATA, File(root, row.getAsString(FileColumns.RELATIVE_PATH) + row.getAsString(FileColumns.DISPLAY_NAME)).path)
        }
        if (!row.containsKey(FileColumns.DATE_MODIFIED)) row.put(FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        // Any RELATIVE_PATH is accepted and MIME_TYPE stays unset unless given. MediaStore instead
        // rejects a top-level folder not allowed for the collection, such as an image outside DCIM
        // or Pictures, and derives the MIME type from the display name.
        val id = db.insertOrThrow("files", null, row)
        changed(uri)
        return ContentUris.withAppendedId(collection(type), id)
    }

    /** A new relative path or name moves the file on disk too, as MediaStore does. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (sql, args) = where(uri, selection, selectionArgs)
        val moves = values?.containsKey(FileColumns.RELATIVE_PATH) == true || values?.containsKey(FileColumns.DISPLAY_NAME) == true
        var count = 0
        db.query("files", null, sql, args, null, null, null).use { c ->
            while (c.moveToNext()) {
                val row = ContentValues(values)
                if (moves) {
                    val from = File(c.getString(c.getColumnIndexOrThrow(FileColumns.DATA)))
                    val path = row.getAsString(FileColumns.RELATIVE_PATH) ?: c.getString(c.getColumnIndexOrThrow(FileColumns.RELATIVE_PATH))
                    val name = row.getAsString(FileColumns.DISPLAY_NAME) ?: c.getString(c.getColumnIndexOrThrow(FileColumns.DISPLAY_NAME))
                    val to = File(root, path + name)
                    to.parentFile!!.mkdirs()
                    if (from.exists() && !from.renameTo(to)) continue
                    row.put(FileColumns.DATA, to.path)
                }
                count += db.update("files", row, "${FileColumns._ID} = ?", arrayOf(c.getLong(0).toString()))
            }
        }
        if (count > 0) changed(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (sql, args) = where(uri, selection, selectionArgs)
        db.query("files", arrayOf(FileColumns.DATA), sql, args, null, null, null).use { c ->
            while (c.moveToNext()) File(c.getString(0)).delete()
        }
        return db.delete("files", sql, args).also { if (it > 0) changed(uri) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(row(uri)?.get(FileColumns.DATA) ?: throw FileNotFoundException(uri.toString()))
        if (mode.contains('w')) file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The system's consent requests: the answer is a PendingIntent of the consent dialog. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method !in listOf("create_trash_request", "create_favorite_request", "create_write_request")) return super.call(method, arg, extras)
        val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
        val uris = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        val values = extras.getParcelable("content_values", ContentValues::class.java)
        return Bundle().apply { putParcelable("result", ConsentDialog.ask(context!!, uris, values)) }
    }

    /** Scans [file] into a row, as the media scanner does; a file gone drops its row. */
    fun scan(file: File): Uri? {
        val known = db.query("files", arrayOf(FileColumns._ID), "${FileColumns.DATA} = ?", arrayOf(file.path), null, null, null)
            .use { if (it.moveToFirst()) it.getLong(0) else null }
        val type = when (file.extension.lowercase()) {
            "jpg", "jpeg", "png", "webp", "gif" -> FileColumns.MEDIA_TYPE_IMAGE
            "mp4", "3gp", "mkv", "webm" -> FileColumns.MEDIA_TYPE_VIDEO
            else -> null
        }
        if (!file.exists() || type == null) {
            known?.let { db.delete("files", "${FileColumns._ID} = ?", arrayOf(it.toString())); changed(collection(FileColumns.MEDIA_TYPE_IMAGE)) }
            return null
        }
        val row = ContentValues().apply {
            put(FileColumns.MEDIA_TYPE, type)
            put(FileColumns.DISPLAY_NAME, file.name)
            put(FileColumns.RELATIVE_PATH, file.parentFile!!.relativeTo(root).path + "/")
            put(FileColumns.DATA, file.path)
            put(FileColumns.SIZE, file.length())
            put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000)
            put(FileColumns.IS_PENDING, 0)
            if (type == FileColumns.MEDIA_TYPE_IMAGE) {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, bounds)
                put(FileColumns.WIDTH, bounds.outWidth)
                put(FileColumns.HEIGHT, bounds.outHeight)
                put(FileColumns.MIME_TYPE, bounds.outMimeType ?: "image/${file.extension.lowercase()}")
                put(FileColumns.ORIENTATION, runCatching { ExifInterface(file).rotationDegrees }.getOrDefault(0))
            } else {
                put(FileColumns.MIME_TYPE, "video/${file.extension.lowercase()}")
            }
        }
        val id = known?.also { db.update("files", row, "${FileColumns._ID} = ?", arrayOf(it.toString())) }
            ?: db.insertOrThrow("files", null, row)
        val uri = ContentUris.withAppendedId(collection(type), id)
        changed(uri)
        return uri
    }

    private fun row(uri: Uri): Map<String, String?>? {
        val (sql, args) = where(uri, null, null)
        return db.query("files", null, sql, args, null, null, null).use { c ->
            if (!c.moveToFirst()) null else c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) }
        }
    }

    private fun changed(uri: Uri) = context!!.contentResolver.notifyChange(uri, null)
}

/*
 * Runs one MediaStore query over the Files collection and turns each cursor row into a MediaItem.
 * MediaRepository supplies the selection, the arguments, the resolver, the content URI and the
 * shared projection. Favorites are filtered by the provider through a query argument, not in the
 * selection. Column indices are resolved once by name, and then rows are read in cursor order.
 */
package app.beltario.data

import android.content.ContentResolver
import android.os.Bundle
import android.provider.MediaStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interroge le MediaStore avec la sélection [sql] et ses [args]. [favoritesOnly] ne garde que
 * les favoris. Liste vide si la requête ne renvoie pas de curseur.
 */
suspend fun queryMediaItems(
    favoritesOnly: Boolean,
    repository: MediaRepository,
    sql: String,
    args: Array<String>,
): List<MediaItem> =
    withContext(Dispatchers.IO) {
        // A Bundle carries the selection, the values for its ? placeholders and the optional
        // favorite filter in one query call.
        val queryArgs = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, sql)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
            if (favoritesOnly) {
                // Only set when requested. Otherwise no favorite key is added to the query.
                putInt(MediaStore.QUERY_ARG_MATCH_FAVORITE, MediaStore.MATCH_ONLY)
            }
        }
        // use closes the cursor after the rows are read, even when reading throws.
        repository.resolver.query(
            repository.files,
            MediaRepository.PROJECTION,
            queryArgs,
            null,
        )?.use { cursor ->
            val idCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val typeCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val nameCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val pathCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
            val dateCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN)
            val modifiedCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val widthCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH)
            val heightCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT)
            val favoriteCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.IS_FAVORITE)
            val orientationCol =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.ORIENTATION)
            buildList {
                while (cursor.moveToNext()) {
                    // The media type decides isVideo and whether orientation is used: a video
                    // always gets 0, whatever its column holds.
                    val isVideo =
                        cursor.getInt(typeCol) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    val id = cursor.getLong(idCol)
                    // dateTaken is in milliseconds. When DATE_TAKEN is 0 or less, a DATE_MODIFIED
                    // of 1200 seconds becomes 1200000. Null names and paths become empty, and
                    // isFavorite is true only for the value 1.
                    add(
                        MediaItem(
                            id = id,
                            isVideo = isVideo,
                            name = cursor.getString(nameCol).orEmpty(),
                            relativePath = cursor.getString(pathCol).orEmpty(),
                            // Sans date de prise de vue, la date de modification (en secondes) sert.
                            dateTaken = cursor.getLong(dateCol).takeIf { it > 0 }
                                ?: (cursor.getLong(modifiedCol) * 1000),
                            sizeBytes = cursor.getLong(sizeCol),
                            width = cursor.getInt(widthCol),
                            height = cursor.getInt(heightCol),
                            isFavorite = cursor.getInt(favoriteCol) == 1,
                            orientation = if (isVideo) 0 else cursor.getInt(orientationCol),
                        ),
                    )
                }
            }
        } ?: emptyList()
    }

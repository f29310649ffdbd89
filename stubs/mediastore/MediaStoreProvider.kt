// Stands in for the system gallery's MediaStore provider (authority "media"), which Robolectric
// lacks: its images are the files under Pictures in external storage. insert() registers the file
// a new row names by DATA, or else makes the one it names by (RELATIVE_PATH, DISPLAY_NAME), which
// openFile() opens for writing; query() lists the image files under Pictures, the ones other jobs
// saved there and had scanned included. Tests, and whoever starts the app under Robolectric,
// register it:
// Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {
    private val paths = ArrayList<String>()

    override fun onCreate() = true

    private fun root(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!

    @Synchronized
    private fun idOf(file: File): Long {
        val path = file.absolutePath
        if (path !in paths) paths.add(path)
        return paths.indexOf(path) + 1L
    }

    @Synchronized
    private fun fileOf(uri: Uri): File =
        paths.getOrNull(ContentUris.parseId(uri).toInt() - 1)?.let { File(it) } ?: throw FileNotFoundException(uri.toString())

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        values?.getAsString(MediaStore.MediaColumns.DATA)?.let { return ContentUris.withAppendedId(uri, idOf(File(it))) }
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null
        val dir = File(root(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val file = File(dir, name)
        // An existing file of that name is reused along with its id, where MediaStore would give
        // the new row a unique name.
        file.createNewFile()
        return ContentUris.withAppendedId(uri, idOf(file))
    }

    /**
     * Projection, selection, its arguments and sort order are ignored, unlike MediaStore. Every
     * file under Pictures comes back, in these five columns, ordered by path.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE))
        val pictures = File(root(), Environment.DIRECTORY_PICTURES)
        for (file in pictures.walkTopDown().filter { it.isFile }.sortedBy { it.absolutePath }) {
            cursor.addRow(arrayOf(idOf(file), file.name, file.parentFile!!.relativeTo(root()).path + "/", file.absolutePath, file.length()))
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileOf(uri).extension)

    /**
     * Nothing changes and zero rows are reported by both update and delete. MediaStore's update
     * and delete do change rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}

package app.beltario

import androidx.exifinterface.media.ExifInterface
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.beltario.stubs.Host
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Test media: files in the emulated storage, scanned into the MediaStore stand-in. */
object TestMedia {
    fun install() = Host.install(ApplicationProvider.getApplicationContext())

    /** A JPEG (or, for a video name, a few bytes) of [width] x [height], tagged with [rotation], last changed at [modified]. */
    fun add(path: String, width: Int = 40, height: Int = 30, rotation: Int = 0, modified: Long? = null): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        if (file.extension == "mp4") {
            file.writeBytes(ByteArray(64))
        } else {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, if (x < width / 2) 0xFF0000 else 0x0000FF)
            ImageIO.write(image, "jpg", file)
            if (rotation != 0) {
                val tag = mapOf(90 to ExifInterface.ORIENTATION_ROTATE_90, 180 to ExifInterface.ORIENTATION_ROTATE_180, 270 to ExifInterface.ORIENTATION_ROTATE_270)
                ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, tag.getValue(rotation).toString()); saveAttributes() }
            }
        }
        modified?.let { file.setLastModified(it) }
        MediaScannerConnection.scanFile(ApplicationProvider.getApplicationContext(), arrayOf(file.path), null, null)
        return file
    }
}

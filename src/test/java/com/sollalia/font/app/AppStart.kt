/*
 * Runs a whole cold start of the app in one Robolectric test and reports what ends up on screen.
 * Before any test runs, the runner decides once per JVM whether native graphics can be used and
 * records that in the robolectric.graphicsMode system property. start then brings up the test
 * server and the gallery provider, resolves and launches the manifest's launcher activity, and
 * turns the main looper for about three seconds. The visible windows then go either to picture,
 * which composes them into one PNG, or to printTree, which prints each window's views.
 */
package com.sollalia.font.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.caldedex.common.CaldeDexApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import mediastore.MediaStoreProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): `mvn -B test -Dtest=AppStart`. Starts the server and gallery
 * stand-ins, then does what the device does for a tap on the app's icon: it creates the real
 * MyApplication (from the manifest), starts the manifest's launcher activity and lets the main
 * thread run. Then it says which activity is showing and writes a picture of the screen
 * (target/app-start.png) where this machine's Robolectric can draw natively, else prints the view
 * tree of every window.
 */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    /** Chooses Robolectric's native graphics where its native runtime exists for this machine. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        companion object {
            /**
             * The value is computed once, when the companion is first used. Setting the graphics
             * mode property is a side effect of that check, so the value and the property always
             * agree.
             */
            val canDraw: Boolean = run {
                val os = System.getProperty("os.name").lowercase()
                // The JVM spells architectures in different ways, so they are folded into the
                // folder names of Robolectric's native libraries: amd64 on Linux looks for
                // native/linux/x86_64/librobolectric-nativeruntime.so.
                val arch = when (val a = System.getProperty("os.arch").lowercase()) {
                    "amd64", "x86_64" -> "x86_64"
                    "arm64", "aarch64" -> "aarch64"
                    else -> a
                }
                // the native runtime, or android-all's own (which Robolectric draws through on Linux Arm)
                val libs = when {
                    os.contains("linux") -> listOf("native/linux/$arch/librobolectric-nativeruntime.so", "native/linux/$arch/libandroid_runtime.so")
                    os.contains("mac") -> listOf("native/mac/$arch/librobolectric-nativeruntime.dylib")
                    os.contains("windows") -> listOf("native/windows/$arch/robolectric-nativeruntime.dll")
                    else -> emptyList()
                }
                // Native mode is chosen only if one of the libraries is on the test classpath;
                // otherwise legacy mode is set, and any other operating system always gets legacy.
                libs.any { Runner::class.java.classLoader.getResource(it) != null }.also {
                    System.setProperty("robolectric.graphicsMode", if (it) GraphicsMode.Mode.NATIVE.name else GraphicsMode.Mode.LEGACY.name)
                }
            }
        }

        init {
            // Reading the value here runs the companion's initializer while the runner is built,
            // before Robolectric reads the graphics mode for the test.
            canDraw
        }
    }

    @Test
    fun start() {
        val port = AppServer.startShared()
        println("Server stand-in on 127.0.0.1:$port")
        val app = ApplicationProvider.getApplicationContext<CaldeDexApplication>()
        // The device's gallery (MediaStore), where the app saves pictures.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher activity is looked up from the manifest through the package manager, so the
        // test follows whatever the manifest declares; first() fails if nothing matches.
        val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(name) as Class<out Activity>
        println("Launcher activity (manifest): $name, application: ${app.javaClass.name}")
        // The explicit component keeps the action and category of a real launch while pointing at
        // the resolved class.
        Robolectric.buildActivity(launcher, launch.setClassName(app, name)).setup()
        // The main thread runs for a while, as on a device; network answers arrive meanwhile.
        repeat(30) {
            // Each round advances the virtual clock 100 ms and sleeps 100 ms of real time, so
            // background network threads can post their answers; 30 rounds give about 3 s of both.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        println("Showing: ${app.getCurrentActivity()?.javaClass?.name}")
        val windows = windows()
        windows.forEach { (view, params) -> println("Window: ${params.title}, type ${params.type}, ${view.width}x${view.height}") }
        // In legacy mode, Bitmap and Canvas draw no real pixels and the picture would be blank, so
        // the view tree is printed instead.
        if (Runner.canDraw) {
            val file = picture(windows)
            println("Picture of the screen: ${file.absolutePath}")
        } else {
            println("Robolectric cannot draw on this machine (no native graphics); the view tree:")
            windows.forEach { (view, _) -> printTree(view, 0) }
        }
    }

    /** The root views of all windows, bottom to top, with their window parameters. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        // WindowManagerGlobal holds every window the process has added. Its mViews and mParams
        // lists are parallel, so zipping them pairs each root view with its layout parameters by
        // position.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        fun field(name: String) = global.getDeclaredField(name).apply { isAccessible = true }.get(instance) as List<Any>
        val views = field("mViews") as List<View>
        val params = field("mParams") as List<WindowManager.LayoutParams>
        // an activity's window lies under the dialogs of that activity
        return views.zip(params).filter { it.first.visibility == View.VISIBLE }
            .sortedBy { if (it.second.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }
    }

    private fun picture(windows: List<Pair<View, WindowManager.LayoutParams>>): File {
        val metrics = ApplicationProvider.getApplicationContext<android.content.Context>().resources.displayMetrics
        // The bitmap covers the full display: w360dp-h720dp at xhdpi (2x) is 720 by 1440 pixels.
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        // Windows are drawn in list order, base windows first. Before a later window with
        // FLAG_DIM_BEHIND and a positive dimAmount is drawn, everything under it is darkened; a
        // dimAmount of 0.6 gives black at alpha 153.
        windows.forEachIndexed { i, (view, params) ->
            if (i > 0 && params.dimAmount > 0 && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // Windows are centred horizontally: a 600 px wide dialog on the 720 px screen starts
            // at x = 60.
            val x = (metrics.widthPixels - view.width) / 2f
            // Bottom-gravity windows are pinned to the bottom edge, and shorter ones are centred
            // vertically (a 400 px dialog sits at y = 520). Full-height ones start at the top.
            val y = if (params.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) (metrics.heightPixels - view.height).toFloat()
            else if (view.height < metrics.heightPixels) (metrics.heightPixels - view.height) / 2f else 0f
            // save and restore undo the translation, so each window starts from the canvas origin.
            canvas.save()
            canvas.translate(x, y)
            view.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory.
        val file = File("target/app-start.png")
        file.parentFile.mkdirs()
        // The quality of 100 is ignored for PNG, which is lossless; use closes the stream even if
        // compress fails.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun printTree(view: View, depth: Int) {
        // Invisible or gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up. An id with no resource entry throws, and runCatching
        // turns that into no label.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        // Children are printed depth first, indented two spaces per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}

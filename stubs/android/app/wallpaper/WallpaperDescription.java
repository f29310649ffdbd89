// Stands in for Android 16's android.app.wallpaper.WallpaperDescription under the test host:
// Robolectric 4.18.1's ShadowWallpaperManager names this class in its method signatures, and the
// SDK 35 android-all jar lacks it, so WallpaperManager could not load at all. Nothing calls it at
// SDK 35; on a device the platform's own class comes first.
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class.
 */
public final class WallpaperDescription {
}

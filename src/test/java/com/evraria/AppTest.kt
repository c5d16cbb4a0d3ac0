/*
 * Robolectric tests that drive the app from its launcher activity: they tap views and bound list
 * rows, answer the picture picker and permission requests, and check which screens start, what
 * extras they carry and what files and history rows are written. Before each test the database
 * singleton is cleared and the launcher restarted; helpers run the main looper after each start,
 * read and clear the last started intent, and switch all-files access through AppOpsManager.
 */
package com.evraria

import android.Manifest.permission.*
import android.app.Activity
import android.app.AppOpsManager
import android.app.AppOpsManager.*
import android.content.Intent
import android.net.Uri
import android.os.Environment.DIRECTORY_PICTURES
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evraria.module_main.R
import com.evraria.module_main.activity.*
import com.evraria.module_main.entity.HistoryEntity
import com.evraria.module_main.room.HistoryDataBase
import com.filter.camerafilter.mgr.SelectedImageManager
import com.github.gabrielbb.cutout.CutOutActivity
import com.hw.photomovie.sample.DemoActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import com.xinlan.imageeditlibrary.pinzhangtu.PinchangtuActivity
import com.xinlan.imageeditlibrary.ui.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    // Robolectric's default bitmaps need no picture behind a path.
    private val a = File("/pictures/a.png")
    /**
     * Like a, only a path; the picker is answered with these paths, not with real images.
     */
    private val b = File("/pictures/b.png")
    private lateinit var home: Activity

    @Before
    fun launch() {
        // The database that an earlier test's sandbox opened outlives it.
        HistoryDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        home = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Runs what is queued on the main looper, which Robolectric otherwise leaves waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get().also { idle() }

    /** The screen started last, if one was since the last call. */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity.also { shadowOf(app).clearNextStartedActivities() }

    private fun assertOpens(screen: Class<*>, intent: Intent?) = assertEquals(screen.name, intent!!.component!!.className)

    /**
     * Returns the click as a lambda, so tools can be listed first and tapped later.
     */
    private fun tap(view: Int, screen: Activity = home) = { screen.findViewById<View>(view).performClick() }

    /**
     * Creates and binds a fresh holder for the row instead of finding a laid-out one, so the click
     * runs whatever the adapter set during binding, even for a row off screen; viewType 0 is used
     * for every row.
     */
    private fun tapRow(list: Int, position: Int, screen: Activity = home) = {
        val rows = screen.findViewById<RecyclerView>(list)
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(rows, 0).also { adapter.bindViewHolder(it, position) }.itemView.performClick()
    }

    private fun allFilesAccess(granted: Boolean) {
        ShadowEnvironment.addExternalDir("sdcard")
        // The all-files op for this app's uid is set to allowed or ignored; ignored stands for
        // refusal.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, if (granted) MODE_ALLOWED else MODE_IGNORED)
    }

    /** Answers the screen's last permission request, and returns what it asked for. */
    private fun answerPermissions(screen: Activity, granted: Boolean): List<String> {
        val asked = shadowOf(screen).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; granting in the shadow first
        // makes later checks agree with the answer.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { if (granted) 0 else -1 })
        return asked.requestedPermissions.toList()
    }

    /** Opens the picker with [open] (past its guard against a second open within 600 ms), answers it with
     * [pictures] and returns the screen they go to. */
    private fun pick(open: () -> Any, vararg pictures: File): Intent {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -10_000)
        open()
        assertOpens(PictureSelectorSupporterActivity::class.java, started())
        // The picker's stored result listener is called directly, so no picker screen runs; each
        // file becomes a LocalMedia whose real and cropped paths are both its path, serving
        // cropped and plain picks alike.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(pictures.map { LocalMedia().apply { realPath = it.path; cutPath = it.path } }))
        return started()!!
    }

    private fun writesAPicture(intent: Intent): Boolean {
        val pictures = { app.getExternalFilesDir(DIRECTORY_PICTURES)!!.list()!!.size }
        val before = pictures()
        start(intent)
        return pictures() == before + 1
    }

    /** Job 1, and the README's start command: prints what the launcher shows. */
    @Test
    fun launcherShowsThreeTabsAndTheBarSwitchesPages() {
        // innerText joins the text of the views under the decor view, so the tab labels can be
        // searched in one string.
        val shown = ShadowView.innerText(home.window.decorView)
        println("${home.javaClass.simpleName} shows: $shown")
        assertTrue(listOf("首页", "工具", "我的").all { it in shown })
        for ((tab, page) in listOf(R.id.navigation_mine to 2, R.id.navigation_tools to 1, R.id.navigation_home to 0)) {
            tap(tab)()
            assertEquals(page, home.findViewById<ViewPager2>(R.id.vpViewPager).currentItem)
        }
    }

    /** Jobs 2 to 4: a hot video opens its address; a category opens just its courses, and a course its video. */
    @Test
    fun homeOpensVideosAndCourses() {
        tapRow(R.id.hotRv, 3)()
        assertEquals(Uri.parse("https://www.bilibili.com/video/BV1Ro4y1k7Gd"), started()!!.data)
        tapRow(R.id.rvButton, 1)()
        val courses = start(started()!!) as HomeRvbutActivity
        // Row 1 is the second fixed category, whose label must become the course screen's title,
        // with two courses listed.
        assertEquals("拍照技巧" to 2, courses.binding.titlebar.title to courses.binding.course.adapter!!.itemCount)
        tapRow(R.id.course, 1, courses)()
        val video = started()!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://www.bilibili.com/video/BV1Hb411y7Tc"), video.action to video.data)
        val none = start(Intent(app, HomeRvbutActivity::class.java).putExtra("type", "拍照")) as HomeRvbutActivity
        assertEquals(0, none.binding.course.adapter!!.itemCount)
    }

    /** Job 12: the mine tab's entry lists the history, newest first, one row a path. */
    @Test
    fun mineTabListsHistoryNewestFirst() {
        tap(R.id.collection)()
        val collection = start(started()!!) as MineCollectionActivity
        runBlocking {
            // The third insert repeats the first path with a later time, so that path is expected
            // once, at the top.
            for ((time, path) in listOf("2026-01-01" to "/a.jpg", "2026-01-02" to "/b.jpg", "2026-01-03" to "/a.jpg"))
                collection.viewModel.insertHistory(HistoryEntity(time, path)).join()
        }
        val expected = "2026-01-03  /a.jpg\n2026-01-02  /b.jpg"
        // The list updates asynchronously, so the text is polled up to 51 times, sleeping 20 ms
        // and idling the looper each time.
        for (i in 0..50) if (collection.binding.history.text.toString() != expected) Thread.sleep(20).also { idle() }
        assertEquals(expected, collection.binding.history.text.toString())
    }

    /** Jobs 5 to 10 and 13: with all-files access each tool hands its pictures to its screen, which writes
     * its result; the editor's file goes into the history. */
    @Test
    fun eachToolHandsItsPicturesToItsScreen() {
        // Eight pairs of an unstarted tap and its target screen: homeRv rows 0 to 5 and the two
        // text entries.
        val tools = listOf(
            tapRow(R.id.homeRv, 0) to ImageRotationActivity::class.java, tapRow(R.id.homeRv, 1) to EditImageActivity::class.java,
            tapRow(R.id.homeRv, 2) to ImageCuttingActivity::class.java, tap(R.id.StyleFilter) to ImageFilterActivity::class.java,
            tapRow(R.id.homeRv, 3) to PinchangtuActivity::class.java, tapRow(R.id.homeRv, 4) to PinchangtuActivity::class.java,
            tapRow(R.id.homeRv, 5) to DemoActivity::class.java, tap(R.id.PictureCutout) to CutOutActivity::class.java,
        )
        allFilesAccess(false)
        // Without all-files access each tool must lead to FeatureNullActivity instead.
        for ((open) in tools) assertOpens(FeatureNullActivity::class.java, open().let { started() })
        allFilesAccess(true)
        var edited = ""
        for ((open, screen) in tools) {
            // PinchangtuActivity and DemoActivity get two pictures, b before a, so the order
            // passed on is checked; the others get one.
            val pictures = if (screen == PinchangtuActivity::class.java || screen == DemoActivity::class.java) listOf(b, a) else listOf(a)
            val next = pick(open, *pictures.toTypedArray())
            assertOpens(screen, next)
            // Several pictures arrive as the paths extra and one as the path extra; either way
            // they must match what was picked, in order.
            assertEquals(pictures.map { it.path }, next.getStringArrayListExtra("paths") ?: listOf(next.getStringExtra("path")))
            edited = next.getStringExtra("out") ?: edited
            // For screens whose class name contains xinlan, vertical must be false only for
            // tools[5], homeRv row 4, and starting the screen must write one picture.
            if (screen.name.contains("xinlan")) assertTrue(next.getBooleanExtra("vertical", true) == (open != tools[5].first) && writesAPicture(next))
        }
        assertTrue(File(edited).exists())
        // Waits on the history flow for its first non-empty list, so the check follows the insert.
        val history = runBlocking { HistoryDataBase.dataBase.historyDao().getHistory().first { !it.isNullOrEmpty() }!! }
        assertEquals(listOf(edited), history.map { it.path })
    }

    /** Job 6 and requestPermission: settings for all-files access, then the rest; runs once all are granted. */
    @Test
    fun featureNullAsksBothPermissionsThenCloses() {
        allFilesAccess(false)
        val screen = start(Intent(app, FeatureNullActivity::class.java))
        for (granted in listOf(false, true)) {
            // The first round refuses all-files access, so the next tap must open settings again;
            // the second grants it and the request moves on to the camera.
            tap(R.id.text, screen)()
            val settings = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
            allFilesAccess(granted)
            shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        }
        assertEquals(listOf(CAMERA), answerPermissions(screen, false))
        // With the camera refused the screen must stay open; once granted, a tap finds nothing
        // missing and it must finish.
        assertFalse(screen.isFinishing)
        shadowOf(app).grantPermissions(CAMERA)
        tap(R.id.text, screen)()
        assertTrue(screen.isFinishing)
    }

    /** Job 11: the camera asks its two permissions; an album pick is shown, and Edit filters and saves it. */
    @Test
    fun cameraPicksShowsAndFiltersAPicture() {
        tap(R.id.ivCamera)()
        assertEquals(listOf(READ_MEDIA_IMAGES, CAMERA), answerPermissions(home, true))
        // Taps the album entry on the screen the camera entry opened, picks a, and starts the
        // screen that follows.
        val selected = start(pick(tap(R.id.tv_album, start(started()!!)), a))
        assertEquals(a.path, SelectedImageManager.selectedLocalMedia!!.realPath)
        tap(R.id.tv_Edit, selected)()
        val filter = started()!!
        assertOpens(com.filter.camerafilter.ImageFilterActivity::class.java, filter)
        assertTrue(writesAPicture(filter))
    }
}

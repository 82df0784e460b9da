/*
 * Drives the camera translation screen: a captured frame shows its translation, copy and the
 * language picker update the screen and its stored choice, a denied camera permission with
 * rationale leads to the app-details settings page, also after the screen is recreated, and a
 * missing frame opens the failure screen. The test hands its frame to the capture through the
 * camera.frame system property. Host.idle and Host.waitUntil let the main looper and the
 * background work run between steps.
 */
package com.system.pro.toerax.trans

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.TransFailActivity
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.dialog.CamPermissionDialog
import com.system.pro.toerax.trans.life.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OcrTest {
    /** A camera frame with printed text. */
    private fun frame(text: String): File {
        // Black text on a white 900 by 300 bitmap; the baseline at y 180 leaves room above it for
        // the 90-pixel glyphs.
        val bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(text, 40f, 180f, Paint().apply { color = Color.BLACK; textSize = 90f; isAntiAlias = true })
        // Written as PNG to a temp file whose absolute path goes into the camera.frame property.
        return File.createTempFile("frame", ".png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun aFrameWithEnglishTextShowsItsTranslation() {
        // Data.initData runs once before and once after the Spanish model download; the
        // translation checked below depends on the state after the second run.
        Data.initData()
        RemoteModelManager.getInstance().download(TranslateRemoteModel.Builder("es").build(), DownloadConditions.Builder().build())
        Data.initData()
        // Set before the screen starts, so the target label shows it on opening, as asserted after
        // the idle.
        TKV.lastOCRTo = "Spanish"
        System.setProperty("camera.frame", frame("HELLO WORLD").absolutePath)
        // Granted before start, so the permission dialog of the next two tests stays out of this
        // run.
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA)

        val ocr = Host.start(OcrActivity::class.java).get()
        Host.idle(300)
        assertEquals("Spanish", ocr.bind.ocTar.text.toString())
        ocr.bind.ocCapture.performClick()
        // The gray group is already visible right after the tap, before recognition ends.
        assertEquals(View.VISIBLE, ocr.bind.grGray.visibility)
        // Polls every 10 ms, up to 60 s, until recognised text arrives.
        Host.waitUntil { ocr.bind.ocText.text.isNotEmpty() }
        assertEquals("Hola Mundo", ocr.bind.ocText.text.toString().trim())
        assertEquals(View.GONE, ocr.bind.grOcGuide.visibility)

        ocr.bind.ocCopy.performClick()
        val clipboard = ocr.getSystemService(ClipboardManager::class.java)
        // The first clip item must be exactly the text shown.
        assertEquals(ocr.bind.ocText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The camera screen's target language picker (203), left through its arrow.
        ocr.bind.ocTar.performClick()
        Host.pickLanguage(ocr, "French")
        assertEquals("French", ocr.bind.ocTar.text.toString())
        // The picked name is stored under "oTo" in the "Green" preferences; the text screen uses
        // "tTo" in the same file.
        assertEquals("French", ocr.getSharedPreferences("Green", Context.MODE_PRIVATE).getString("oTo", null))

        ocr.bind.ocRetry.performClick()
        // Retry brings the capture controls back.
        assertEquals(View.VISIBLE, ocr.bind.grCapture.visibility)
    }

    @Test
    fun deniedWithRationaleOffersTheSettingsPage() {
        val pm = shadowOf(App.app.packageManager)
        // With rationale on, the screen shows CamPermissionDialog under the tag "permission";
        // tapping its description must start the settings intent and dismiss the dialog.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val ocr = Host.start(OcrActivity::class.java).get()
        Host.idle(200)
        val dialog = ocr.supportFragmentManager.findFragmentByTag("permission") as CamPermissionDialog
        dialog.bind.description.performClick()
        Host.idle(200)
        // Drains started intents until the settings one; first() throws if none was started.
        val settings = generateSequence { Host.nextStarted(ocr) }.first { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + ocr.packageName, settings.dataString)
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun theSettingsOfferOutlivesTheScreenBeingRecreated() {
        shadowOf(App.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val first = Host.start(OcrActivity::class.java)
        Host.idle(200)
        val state = Bundle()
        // The paused first instance's saved state goes to a fresh instance through setup(state);
        // single() below fails if no dialog or more than one comes back.
        first.pause().saveInstanceState(state).stop().destroy()
        val ocr = Robolectric.buildActivity(OcrActivity::class.java).setup(state).get()
        Host.idle(200)
        ocr.supportFragmentManager.fragments.filterIsInstance<CamPermissionDialog>().single().bind.description.performClick()
        Host.idle(200)
        assertTrue(generateSequence { Host.nextStarted(ocr) }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    @Test
    fun noFrameOpensTheFailureScreen() {
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA)
        val ocr = Host.start(OcrActivity::class.java).get()
        Host.idle(200)
        // A null frame gives result code 1005 on resultCodeData at once, since no idle runs before
        // the check.
        ocr.model.translate(null)
        assertEquals(1005, ocr.model.resultCodeData.value)
        val fail = Host.follow(ocr, TransFailActivity::class.java).get()
        // The camera screen passes "host" 1 to the failure screen; the text screen passes 0.
        assertEquals(1, fail.intent.getIntExtra("host", 0))
    }
}

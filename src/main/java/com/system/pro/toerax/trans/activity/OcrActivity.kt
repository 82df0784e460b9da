/*
 * Runs the camera text-recognition screen: it checks the camera permission, shows a live preview,
 * and after a capture shows the frozen frame while OcrViewModel translates it. The flag
 * isGrayVisible chooses between the two modes. initCamera and CaptureAction flip it, and onResume
 * and onBackPressed branch on it. Language pickers and the failure screen return through
 * activity-result launchers that update the model's LiveData or restart work. Each start of the
 * preview goes through handlePermission first, so the camera is only built once the permission is
 * held.
 */
package com.system.pro.toerax.trans.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.core.content.ContextCompat
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.camera.Camera
import com.system.pro.toerax.trans.camera.CameraStartCallback
import com.system.pro.toerax.trans.camera.CameraStopCallback
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.databinding.ActivityOcrBinding
import com.system.pro.toerax.trans.dialog.CamPermissionDialog
import com.system.pro.toerax.trans.dialog.OcrCaptureClick
import com.system.pro.toerax.trans.dialog.OcrCopyClick
import com.system.pro.toerax.trans.dialog.OnClickRouter3
import com.system.pro.toerax.trans.dialog.OnClickRouter4
import com.system.pro.toerax.trans.dialog.TransLoadingDialog
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.LifeCallback
import com.system.pro.toerax.trans.viewmodel.OcrViewModel
import com.system.pro.toerax.trans.translate.LanguageProvider

class OcrActivity :
    BaseActivity<ActivityOcrBinding>() {
    /**
     * Lazy, so the binding is inflated on first use, and camera, which reads ocPreview, depends on
     * it.
     */
    override val bind by lazy { ActivityOcrBinding.inflate(layoutInflater) }
    val model: OcrViewModel by viewModels<OcrViewModel>()

    val camera: Camera by lazy {
        Camera(bind.ocPreview)
    }
    private var permissionDialog: CamPermissionDialog? = null
    private val ad: AdDisplay by lazy {
        AdDisplay(this)
    }

    /**
     * True while a captured frame is shown instead of the live preview; CaptureAction sets it and
     * initCamera clears it.
     */
    var isGrayVisible = false
    var translationDialog: TransLoadingDialog? = null

    /**
     * Counts direct permission requests since the last rationale check, so the settings dialog is
     * not shown right after our own request was denied. Example: a first denial leaves count 1, so
     * the next resume skips the dialog and resets count to 0, and the resume after that shows it.
     */
    private var count = 0

    /**
     * Limits the "ob" and "oin" events to the first permission request; it is cleared after the
     * first result either way.
     */
    var firstCreate = true
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            LifeCallback.skipLoading = false
            if (isGranted) {
                if (firstCreate) {
                    logEvent("ob")
                }
                initCamera()
            }
            firstCreate = false
        }
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LifeCallback.skipLoading = false
        }

    private val langSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A missing extra falls back to 202. If no data intent came back, mode is null and neither
        // branch runs.
        val mode = it.data?.getIntExtra("mode", 202)
        when (mode) {
            202 -> {
                model.oriLangData.value = LanguageProvider.ocrFromLang
                Data.updateOriLang(this, mode)
            }

            203 -> {
                model.tarLangData.value = LanguageProvider.ocrToLang
                Data.updateTarLang(this, mode)
            }
        }
    }

    val transFailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // RESULT_OK retries translating the stored bitmap after a permission check, 1 closes this
        // screen, and any other code returns to the live preview.
        when (it.resultCode) {
            RESULT_OK -> handlePermission { model.translate(bitmap) }
            1 -> finish()
            else -> initCamera()
        }
    }

    /**
     * Runs after only when the permission is granted. Otherwise it either offers the settings
     * dialog (rationale case) or requests the permission directly.
     */
    fun handlePermission(after: (() -> Unit)?) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            after?.invoke()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // The isAdded check stops a second dialog from stacking on one that is already
            // showing.
            if (count == 0
                && (permissionDialog == null || permissionDialog?.isAdded == false)
            ) {
                permissionDialog = CamPermissionDialog {
                    // The settings screen is another app's activity, so skipLoading is raised
                    // before leaving and cleared in settingLauncher's result.
                    LifeCallback.skipLoading = true
                    val intent =
                        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).also {
                            it.data = Uri.parse("package:$packageName")
                        }
                    settingLauncher.launch(intent)
                }.apply {
                    show(supportFragmentManager, "permission")
                }
            }
            count = 0
        } else {
            // Incremented before launching so the rationale branch on the next resume can tell
            // that this request just happened.
            count++
            LifeCallback.skipLoading = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
            if (firstCreate) {
                logEvent("oin")
            }
        }
    }

    fun initCamera() {
        // Clears any previous result text and swaps the captured-image group back to the capture
        // controls before restarting the camera.
        bind.ocText.text = null
        bind.grGray.visibility = View.GONE
        bind.grCapture.visibility = View.VISIBLE
        isGrayVisible = false
        camera.buildFuture(CameraStartCallback(camera))
    }

    override fun initData() {
        model.oriLangData.observe(this, OriLangObserver(this))
        model.tarLangData.observe(this, TarLangObserver(this))
        model.resultCodeData.observe(this, ResultCodeObserver(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Registers the model as a lifecycle observer so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(model)
        bind.apply {
            ocBack.setOnClickListener { onBackPressed() }
            ocOri.setOnClickListener(OnClickRouter4(this@OcrActivity))
            ocTar.setOnClickListener(OnClickRouter3(this@OcrActivity))
            ocCapture.setOnClickListener(OcrCaptureClick(this@OcrActivity))
            ocCopy.setOnClickListener(OcrCopyClick(this@OcrActivity))
            ocRetry.setOnClickListener { initCamera() }

            // Tap to focus at the touched point of the preview
            ocPreview.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The factory maps touch coordinates relative to the view's size, so a tap at
                    // (540, 960) on a 1080x1920 preview gives its centre point.
                    val point = SurfaceOrientedMeteringPointFactory(v.width.toFloat(), v.height.toFloat())
                        .createPoint(event.x, event.y)
                    val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build()
                    // Any exception while focusing is swallowed, and a null camera or control
                    // skips the call, so a tap before binding does nothing.
                    runCatching {
                        camera.camera?.cameraControl?.startFocusAndMetering(
                            action
                        )?.addListener(
                            {},
                            ContextCompat.getMainExecutor(camera.context)
                        )
                    }
                    // Consuming ACTION_DOWN is needed to keep receiving the rest of the gesture;
                    // other actions return false.
                    true
                } else {
                    false
                }
            }

        }
    }

    override fun initView() {
        // The guide overlay is shown only while the stored ocrGuide count is 0.
        bind.grOcGuide.visibility = if (TKV.ocrGuide == 0) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // In result mode, back returns to the live preview. Otherwise it leaves only once ocrGuide
        // is nonzero, and with ocrGuide at 0 back does nothing.
        if (isGrayVisible) initCamera()
        else if (TKV.ocrGuide != 0) {
            Data.loadConfig()
            // With no loaded config, or with i_back_home set, an interstitial ad runs before
            // MainActivity opens.
            if (ConfManager.coConfig == null || ConfManager.coConfig!!.i_back_home) {
                ad.showI(Board.AdvI) {
                    startActivity(Intent(this@OcrActivity, MainActivity::class.java))
                    logEvent("Ml")
                }
            } else {
                startActivity(Intent(this@OcrActivity, MainActivity::class.java))
                logEvent("Ml")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While a result is shown the camera stays stopped and only the permission is rechecked;
        // otherwise the preview is rebuilt once permission is confirmed.
        if (isGrayVisible) {
            camera.buildFuture(CameraStopCallback)
            handlePermission(null)
        } else {
            handlePermission { initCamera() }
        }
    }


    companion object {
        fun intent(activity: Activity) = retryOrOpen(activity, OcrActivity::class.java)
    }

    var bitmap: Bitmap? = null

    fun startLangActivity(mode: Int) {
        // The mode extra is echoed back and read by langSelectLauncher to decide which language
        // side to refresh.
        langSelectLauncher.launch(
            Intent(
                this@OcrActivity,
                LanguageActivity::class.java
            ).apply { putExtra("mode", mode) })
        logEvent("La")
    }
}

package com.system.pro.toerax.trans.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.system.pro.toerax.trans.databinding.DialogVpnBinding
import com.system.pro.toerax.trans.utils.getPx
import com.tranlatepro.coll.app.R

// The default lets the system create the dialog again after a rotation or restore.
class CamPermissionDialog(val onAllow: () -> Unit = {}) : DialogFragment() {
    lateinit var bind: DialogVpnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, the dialog has lost its action; the screen asks anew on resume.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog closes only through its buttons, not back or an outside tap.
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_cam_permission, container, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.cp_allow
        val allow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cp_allow)
        if (allow != null) {
            missingId = R.id.cp_refuse
            val refuse = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cp_refuse)
            if (refuse != null) {
                missingId = R.id.cp_text
                val text = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cp_text)
                if (text != null) {
                    missingId = R.id.cp_title
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cp_title)
                    if (title != null) {
                        // The layout root must be a ConstraintLayout. Arguments are positional,
                        // and onViewCreated relies on allow landing in description and refuse in
                        // openNow.
                        bind = DialogVpnBinding(view as ConstraintLayout, allow, refuse, text, title)
                        return bind.root
                    }
                }
            }
        }
        // missingId names the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so its size and animation are set
        // here.
        dialog?.let { dialog ->
            dialog.window?.let { window->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                params.windowAnimations = R.style.Animation_Design_BottomSheetDialog
                // The fixed size of 252 by 175 goes through getPx and is truncated to whole
                // pixels.
                params.width = 252f.getPx().toInt()
                params.height = 175f.getPx().toInt()
                // Reassigning the attributes applies the changes to the window.
                window.attributes = params
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allow button: the dialog closes before onAllow runs, and onAllow is never called on refuse.
        bind.description.setOnClickListener(OnClickRouter4(this))
        // Refuse button
        bind.openNow.setOnClickListener(OnClickRouter3(this))
    }
}

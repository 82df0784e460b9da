/*
 * Shows the privacy text in a scrollable view, with a title chosen by the "from" extra, and
 * returns through OnClickRouter2.
 */
package com.system.pro.toerax.trans.activity

import android.text.method.ScrollingMovementMethod
import com.system.pro.toerax.trans.databinding.ActivityPrivacypolicyBinding
import com.tranlatepro.coll.app.R

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacypolicyBinding>() {
    override val bind by lazy { ActivityPrivacypolicyBinding.inflate(layoutInflater) }

    override fun initView() {
        bind.content.movementMethod = ScrollingMovementMethod.getInstance()
        bind.pageReturn.setOnClickListener(OnClickRouter2(this))

        val text = getString(R.string.privacy_content)
        bind.content.text = text

        // Only "terms" selects the terms title; a missing or other value gets the privacy title,
        // while the body text stays the same.
        when (intent.getStringExtra("from")) {
            "terms" -> {
                bind.title.text = getString(R.string.terms_of_users)
            }

            else -> {
                bind.title.text = getString(R.string.privacy_policy)
            }
        }
    }

}

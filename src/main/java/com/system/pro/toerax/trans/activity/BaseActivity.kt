package com.system.pro.toerax.trans.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows the screen's binding as its content view, then runs initView, initData and initListener,
 * in that order, once per creation.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract val bind: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        initView()
        initData()
        initListener()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}
}

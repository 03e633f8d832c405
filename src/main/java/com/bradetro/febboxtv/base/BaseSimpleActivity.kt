/*
 * Serves activities with a plain layout resource. The content view is set right after
 * super.onCreate, so initView can already look up views. EventBus registration is bound to create
 * and destroy.
 */
package com.bradetro.febboxtv.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus

/**
 * Activity that sets the plain layout of getLayoutResId as its content view, then runs initView,
 * initData and initListener in that order.
 */
abstract class BaseSimpleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // Skipped when already registered, which EventBus would reject with an exception.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, whether or not enableEventBus returned true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * A subclass with @Subscribe methods returns true to be registered with EventBus while it
     * lives.
     */
    open fun enableEventBus(): Boolean = false

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()
}

/*
 * Activity base that runs initData before setting the Compose content, so subclasses can prepare
 * state before OnContent first renders.
 */
package com.bradetro.febboxtv.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setContent {
            OnContent()
        }
    }

    /**
     * 空实现，子类可选择性重写
     */
    open fun initData() {}

    /**
     * Subclasses supply the whole screen UI here.
     */
    @Composable
    abstract fun OnContent()
}

/*
 * Opens a screen that shows the actor list for one imdbId. start stores the id in the intent
 * extras under "imdbId". initData reads it back and adds an ActorListFragment built from it into
 * the flContent container.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

import androidx.core.os.bundleOf

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleActivity
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.view.fragment.ActorListFragment

class ActorListActivity : BaseSimpleActivity() {

    companion object {
        /**
         * Callers pass only the id; the key "imdbId" must match the one initData reads.
         */
        fun start(context: Context, imdbId: String) {
            context.startActivity(Intent(context, ActorListActivity::class.java).apply {
                putExtras(bundleOf("imdbId" to imdbId))
            })
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_actor_list

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        // A missing extra becomes an empty string, so the fragment is still created and added.
        val imdbId = intent.getStringExtra("imdbId") ?: ""
        val flContent = findViewById<FrameLayout>(R.id.flContent)
        FragmentUtils.add(
            supportFragmentManager,
            ActorListFragment.newInstance(imdbId),
            flContent.id
        )
    }

}

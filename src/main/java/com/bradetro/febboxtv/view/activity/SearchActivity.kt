/*
 * Hosts a search page built from a fragment rather than from Compose. The static start method
 * stores the keyword in the intent extras. initListener then adds a SearchFragment built from that
 * keyword to the activity's container. initView and initData are empty, so all setup happens in
 * initListener.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.databinding.ActivitySearchBinding
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.view.page.SearchFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    companion object {
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtras(bundleOf("keyword" to keyword))
            context.startActivity(intent)
        }
    }

    private val binding by ActivityDataBindingDelegate(ActivitySearchBinding::class.java, this)
    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * A missing keyword extra becomes an empty string, so the fragment is always created with a
     * non-null keyword.
     */
    override fun initListener() {
        binding.flContainer
        // 2131427749 is the id of the fragment container view
        FragmentUtils.add(
            supportFragmentManager, SearchFragment.newInstance(
                intent.getStringExtra("keyword") ?: ""
            ), 2131427749
        )
    }
}

/*
 * Screen for previewing a text file, opened through the companion start helper, which puts the
 * file item and the optional parent share and from-uid values into intent extras. initData reads
 * them back under the same keys.
 */
package com.bradetro.febboxtv.view.detail

import android.content.Context
import android.content.Intent
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityTxtPreviewBinding
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate

class TxtPreviewActivity : BaseBindingActivity() {
    private val binding: ActivityTxtPreviewBinding by ActivityDataBindingDelegate(
        ActivityTxtPreviewBinding::class.java, this
    )

    companion object {
        fun start(
            context: Context,
            fileItem: FileItem,
            parentShareId: String?,
            parentFromUid: String?,
        ) {
            // The keys fileItem, parentShareId and parentFromUid must match those read in
            // initData, or the lookups return null.
            val intent = Intent(context, TxtPreviewActivity::class.java)
                .apply {
                    putExtra("fileItem", fileItem)
                    putExtra("parentShareId", parentShareId)
                    putExtra("parentFromUid", parentFromUid)
                }
            context.startActivity(intent)
        }
    }

    override fun initView() {

    }

    override fun initData() {
        // fileItem is read as nullable because the extra may be missing. The parent values are
        // null whenever start was given null.
        val fileItem = intent.getParcelableExtra("fileItem") as FileItem?
        val parentShareId = intent.getStringExtra("parentShareId")
        val parentFromUid = intent.getStringExtra("parentFromUid")
    }

    override fun initListener() {

    }

}

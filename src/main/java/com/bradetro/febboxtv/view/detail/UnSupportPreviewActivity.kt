/*
 * Shows the name, size and add time of a file that has no supported preview. start passes the item
 * and parent values as extras, and initData fills the text views from the item.
 */
package com.bradetro.febboxtv.view.detail

import android.content.Context
import android.content.Intent
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityUnSupportPreviewBinding
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate

class UnSupportPreviewActivity : BaseBindingActivity() {
    private val binding: ActivityUnSupportPreviewBinding by ActivityDataBindingDelegate(
        ActivityUnSupportPreviewBinding::class.java, this
    )

    companion object {
        fun start(
            context: Context,
            fileItem: FileItem,
            parentShareId: String?,
            parentFromUid: String?,
        ) {
            val intent = Intent(context, UnSupportPreviewActivity::class.java)
                .apply {
                    // These keys must match the reads in initData.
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
        val fileItem = intent.getParcelableExtra("fileItem") as FileItem?
        if (fileItem == null) return
        binding.tvFileName.text = fileItem.file_name
        // The text is the formatted size, one space, then the time. add_time is multiplied by 1000
        // before formatTime2, so 1700000000 is passed as 1700000000000.
        binding.tvSizeTime.text =
            FileUtils.byte2FitMemorySize(fileItem.file_size) +
                    " " + TimeUtils.formatTime2(fileItem.add_time * 1000)
    }

    override fun initListener() {

    }

}

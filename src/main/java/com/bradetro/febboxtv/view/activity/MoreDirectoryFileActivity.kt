/*
 * Shows one directory's files. initData reads folder and share identifiers from the launch intent,
 * fills in defaults for missing ones, and adds a FilesFragment for them to the container. A back
 * press goes first to that fragment, then to the fragment back stack, and only then closes the
 * activity. folderStack holds the breadcrumb of opened folders, and setFolderName rebuilds the
 * rvFolder list from it after each change.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.event.ListFocusUpEvent
import com.bradetro.febboxtv.listener.FilesListener
import com.bradetro.febboxtv.model.FileFolder
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.page.FilesFragment
import com.owen.tvrecyclerview.widget.TvRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Stack

@AndroidEntryPoint
class MoreDirectoryFileActivity : Hilt_MoreDirectoryFileActivity() {

    private lateinit var container: FrameLayout
    private lateinit var adapter: BaseAdapter<FileFolder>
    private var listener: FilesListener? = null
    private lateinit var rvFolder: TvRecyclerView
    private lateinit var llTop: LinearLayout
    /**
     * Breadcrumb of opened folders with the first-opened folder at the bottom; onBackPressed pops
     * one entry each time it pops the fragment back stack.
     */
    private var folderStack: Stack<FileFolder> = Stack<FileFolder>()
    /**
     * Turns event bus use on for this activity; onListFocusUp is its subscriber method.
     */
    override fun enableEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * A null context does nothing. Any of the strings may be null, and initData then
         * substitutes its defaults.
         */
        fun start(
            context: Context?,
            fileName: String?,
            parentId: String?,
            fid: String?,
            shareFid: String?,
            fromUid: String?,
        ) {
            context?.let {
                val intent = Intent(context, MoreDirectoryFileActivity::class.java)
                intent.putExtra("parentId", parentId)
                intent.putExtra("fid", fid)
                intent.putExtra("parentId", parentId)
                intent.putExtra("shareFid", shareFid)
                intent.putExtra("fromUid", fromUid)
                intent.putExtra("fileName", fileName)
                it.startActivity(
                    intent
                )
            }
        }
    }

    /**
     * Puts an empty FileFolder between each pair of neighbouring folders as a separator entry. For
     * example, a stack of A, B, C gives A, empty, B, empty, C, while a single folder A gives just
     * A. An empty stack hides rvFolder instead.
     */
    private fun setFolderName() {
        if (folderStack.isNotEmpty()) {
            visible(rvFolder)
            // Stack iteration runs bottom to top, so the breadcrumb reads from the first-opened
            // folder to the current one.
            val list = folderStack.toList()
            val newList = mutableListOf<FileFolder>()
            list.forEachIndexed { index, folder ->
                if (index != list.size - 1) {
                    newList.add(folder)
                    newList.add(FileFolder())
                } else {
                    newList.add(folder)
                }
            }
            adapter.setList(newList)
        } else {
            invisible(rvFolder)
        }
    }

    override fun initView() {

    }

    override fun initData() {
        container = findViewById(R.id.container)
        // A missing parentId falls back to "0", while every other missing extra becomes an empty
        // string.
        val parentId = intent.getStringExtra("parentId") ?: "0"
        val shareFid = intent.getStringExtra("shareFid") ?: ""
        val fromUid = intent.getStringExtra("fromUid") ?: ""
        val fid = intent.getStringExtra("fid") ?: ""
        val fileName = intent.getStringExtra("fileName") ?: ""
        val fragment = FilesFragment.newInstance(fileName, parentId, fid, shareFid, fromUid)
        // This listener answers true to every onCheckTabSelect call.
        fragment.setFileCheckListener(object : FilesFragment.FilesCheckListener {
            override fun onCheckTabSelect(): Boolean {
                return true
            }
        })
        FragmentUtils.add(
            supportFragmentManager,
            fragment,
            R.id.container
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_more_files
    }

    override fun onBackPressed() {
        // The folder levels live in the FilesFragment's own fragments: it goes up one level first.
        val files = supportFragmentManager.findFragmentById(R.id.container) as? FilesFragment
        if (files?.needCheckBackPressed() == true) return
        // At the top, with no fragment back stack, back leaves the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            // The guard keeps pop from throwing EmptyStackException when fragment back stack
            // entries exist but no breadcrumb entry was pushed.
            if (folderStack.isNotEmpty()) {
                folderStack.pop()
            }
            // Runs after the pop so the bar shows the new depth and is hidden once the stack is
            // empty.
            setFolderName()
            supportFragmentManager.popBackStack()
        }
    }

    override fun initListener() {

    }

    /**
     * MAIN delivery runs the handler on the UI thread, which requestFocus needs because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListFocusUp(event: ListFocusUpEvent) {
        // llTop is lateinit and is never assigned in the code here, so focus moves only once it
        // has been set.
        if (::llTop.isInitialized) llTop.requestFocus()
    }


    private fun initSortView(it: String) {

    }


}

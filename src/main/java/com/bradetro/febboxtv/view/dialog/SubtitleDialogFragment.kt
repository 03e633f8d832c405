/*
 * Shows a centered dialog for choosing a subtitle for a file. A language column drives the
 * subtitle list beside it, and there are extra entries for searching, picking a file from the
 * cloud file browser, or reusing subtitle files already downloaded for the current file. The
 * subtitle map and the current selection come from setSubtitles and are read once in initData to
 * pick the starting language row and mark the active subtitle, so setSubtitles has to run before
 * the view is created. Each choice is passed to the listener, if one is set, and the dialog then
 * dismisses itself.
 */
package com.bradetro.febboxtv.view.dialog

import android.text.TextUtils
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.FragmentSubtitleBinding
import com.bradetro.febboxtv.livedata.SubtitleSetting
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.Subtitle
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.page.FilesSelectFragment
import com.bradetro.febboxtv.utils.Constant
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.disableRefreshAnimation
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit

class SubtitleDialogFragment : BaseTransparentDialogFragment() {

    lateinit var binding: FragmentSubtitleBinding
    /**
     * Subtitles keyed by language. The LinkedHashMap's key order becomes the order of the language
     * rows after the fixed first row.
     */
    private var subtitles: LinkedHashMap<String, ArrayList<Subtitle>>? = null
    private var selectSubtitles: Subtitle? = null
    lateinit var focusBorder: FocusBorder
    lateinit var languageAdapter: BaseQuickAdapter<String, BaseViewHolder>
    lateinit var subtitleAdapter: BaseQuickAdapter<Subtitle, BaseViewHolder>
    private lateinit var addSubtitleAdapter: BaseAdapter<File>
    /**
     * This field and lastSelectPos pick the row whose check mark the click handler clears before
     * it marks a new subtitle in the same language. A value of -1 makes getItemOrNull return null,
     * so nothing is cleared.
     */
    private var lastSelectLanguage: String? = null
    private var lastSelectPos: Int = -1
    private var listener: OnSubtitleSelectListener? = null
    var filenameNoExt = ""

    private var firstFocus: Boolean = true

    /**
     * Takes the text after the first separator, cut at the last dot when that dot comes after the
     * separator. For example, "movie.mkv" gives "movie", "a/b.srt" gives "b" (dot at 3, separator
     * at 1), "a.b/c" gives "c" because the dot comes before the separator, and "a/b/c.srt" gives
     * "b/c".
     */
    private fun getFileNameNoExtension(filePath: String?): String {
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return ""
        }
        val index = filePath.lastIndexOf('.')
        val index2 = filePath.indexOf(File.separator)
        return if (index2 == -1) {
            if (index == -1) filePath else filePath.substring(0, index)
        } else {
            if (index == -1 || index2 > index) {
                filePath.substring(index2 + 1)
            } else filePath.substring(index2 + 1, index)
        }
    }

    /**
     * Keeps the text before the last '-', so "Show-720p" gives "Show". A name without '-' gives an
     * empty string, not the name itself.
     */
    private fun getRealName(name: String): String {
        val index = name.lastIndexOf('-')
        return if (index != -1) name.substring(0, index) else ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_subtitle, container, false)
        return binding.root
    }

    /**
     * Sizes the window in onStart, once the dialog window exists. A 1920 px wide screen gives a
     * dialog 1344 px wide.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            val width = resources.displayMetrics.widthPixels
            params.width = (width * 0.7).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.3f

            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        val filename = arguments?.getString("filename") ?: ""
        val filename0 = getFileNameNoExtension(filename)
        // filenameNoExt is the extension-less name trimmed by getRealName. It is public and not
        // read anywhere else in this class.
        filenameNoExt = getRealName(filename0)
        binding.tvFilename.text = filename

        focusBorder = CommonUtils.getFocusBorder(this)

        val languageList = mutableListOf<String>()
        val childList = ArrayList<Subtitle>()
        // Starts at 1, the first real language row. It is replaced by the row of the current
        // subtitle's language when one is found.
        var selectPosition = 1

        // Row 0 is a fixed entry, so every map key sits one row below its place in the map. With
        // keys [en, fr], "fr" is row 2.
        languageList.add(0, "Add Subtitles")

        binding.llSearch.focusScale(focusBorder)
        binding.llFebBox.focusScale(focusBorder)

        // With nothing to list, the subtitle panel is shown and focus moves to the search entry
        // after 500 ms.
        if (subtitles.isNullOrEmpty()) {
            Observable.timer(500, TimeUnit.MILLISECONDS).transform(this).subscribeTo {
                binding.llSearch.requestFocus()
                binding.llSubtitle.visible()
            }
        }

        subtitles?.let {
            languageList.addAll(it.keys)

            // With a current selection, this marks the entry with the same sid in that language's
            // list and records that language's row index. That index is used both for the initial
            // selection and for lastSelectPos.
            selectSubtitles?.run {
                it[language]?.let { ss ->
                    for (subtitle in ss) {
                        if (subtitle.sid == this.sid) {
                            subtitle.select = true
                            break
                        }
                    }
                }
                var index = 0
                languageList.forEach { lang ->
                    if (lang == language) {
                        childList.clear()
                        it[lang]?.let { ss ->
                            childList.addAll(ss)
                        }
                        selectPosition = index
                        lastSelectPos = index
                        lastSelectLanguage = lang
                        // Leaves the run block at the first matching language, which ends the
                        // loop.
                        return@run
                    }
                    index += 1
                }
            } ?: run {
                if (languageList.isNotEmpty()) {
                    it[languageList[0]]?.let { ss ->
                        childList.addAll(ss)
                    }
                    if (childList.isNotEmpty()) {
                        lastSelectLanguage = languageList[0]
                        lastSelectPos = -1
                    }
                }
            }
        }

        languageAdapter = SubtitleLanguageAdapter(languageList)
        binding.rvLanguage.disableRefreshAnimation()
        binding.rvLanguage.adapter = languageAdapter
        binding.rvLanguage.setSelectedItemAtCentered(true)
        // Row 0 needs no move. Any other row is selected 200 ms later through a posted callback.
        if (selectPosition != 0) {
            binding.rvLanguage.postDelayed({
                binding.rvLanguage.setSelection(selectPosition)
            }, 200)
        }

        subtitleAdapter = SubtitleListAdapter(childList, this)
        binding.rvSubtitle.disableRefreshAnimation()
        binding.rvSubtitle.adapter = subtitleAdapter
        binding.rvSubtitle.setSelectedItemAtCentered(true)

        binding.rvSubtitle.setMemoryFocus(false)

        // Keeps the open-subtitle view unfocusable for 500 ms. Its focus listener empties the list
        // and jumps to search, so it must not fire while initial focus is being placed.
        binding.tvOpenSubtitle.isFocusable = false
        binding.tvOpenSubtitle.postDelayed({ binding.tvOpenSubtitle.isFocusable = true }, 500)

        // Lists subtitle files already on disk. A click hands the listener the file's path and
        // name, then closes the dialog with dismissAllowingStateLoss.
        binding.rvAddSubtitle.linear().setup<File>(
            R.layout.item_my_pick_subtitle,
        ) {
            addSubtitleAdapter = this
            onBind { holder, item ->
                holder.setText(R.id.tv_filename, item.name)
            }
            onItemClick { position, _ ->
                val file = getItem(position)
                listener?.onSelectLocalSubtitle(file.path, file.name)
                dismissAllowingStateLoss()
            }
        }
        binding.rvAddSubtitle.setSpacingWithMargins(16, 0)


        getSubtitle()
    }

    private fun getSubtitle() {
        // Each currFid has its own folder. A missing currFid makes the string concatenation end in
        // "null".
        val dir = File(Constant.DIR_WEB_DOWNLOAD_SUBTITLE + File.separator + arguments?.getString("currFid"))
        val result = FileUtils.listFilesInDir(dir)
        if (result.isEmpty()) {
            binding.rvAddSubtitle.gone()
        } else {
            binding.rvAddSubtitle.visible()
        }
        addSubtitleAdapter.setList(result)
    }

    private fun initListener() {
        binding.rvLanguage.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView?, itemView: View?, position: Int
            ) {
            }

            // Rebuilds the right-hand list for the highlighted language row. When there is no map,
            // only the current selection is shown. Otherwise the map's own list is used, so the
            // flags set below change the shared Subtitle objects.
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                var childList: MutableList<Subtitle> = mutableListOf()
                if (subtitles.isNullOrEmpty()) {
                    selectSubtitles?.run {
                        childList.add(selectSubtitles!!)
                    }
                } else {
                    subtitles?.let {
                        it[languageAdapter.getItem(position)]?.let { ss ->
                            childList = ss
                        }
                    }
                }

                // On row 0 every flag is cleared first. The sid match then re-marks the current
                // subtitle, so it stays checked whenever its list is shown.
                childList.forEach { subtitle ->
                    if (position == 0) {
                        subtitle.select = false
                    }
                    selectSubtitles?.let {
                        if (subtitle.sid == it.sid) {
                            subtitle.select = true
                        }
                    }
                }
                subtitleAdapter.setList(childList)
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {}
        })

        // In order: clears the old check mark when the language matches, publishes the choice to
        // SubtitlePathLiveData, marks and redraws the clicked row, notifies the listener, records
        // the row, then dismisses.
        subtitleAdapter.setOnItemClickListener { adapter, _, position ->
            val sub = subtitleAdapter.getItem(position)
            if (sub.language == lastSelectLanguage) {
                subtitleAdapter.getItemOrNull(lastSelectPos)?.select = false
                subtitleAdapter.notifyItemChanged(lastSelectPos)
            }
            SubtitleSetting.SubtitlePathLiveData.get().value = sub
            subtitleAdapter.getItem(position).select = true
            subtitleAdapter.notifyItemChanged(position)

            listener?.onSubtitleSelect(sub)
            lastSelectLanguage = sub.language
            lastSelectPos = position
            dismiss()
        }

        binding.llSearch.setOnClickListener {
            listener?.onOpenSubtitle()
            dismiss()
        }

        binding.llFebBox.setOnClickListener {
            // Forwards this dialog's whole argument bundle, including the ids this class never
            // reads.
            val dialog = FilesSelectDialogFragment.newInstance(arguments)
            dialog.setListener(object : FilesSelectFragment.FileFilterListener {
                // Subtitle files can be picked, folders opened.
                override fun onSelect(filePreviewModel: FileItem) =
                    CommonUtils.isSubtitleFile(filePreviewModel.file_name) || filePreviewModel.is_dir == 1
            }, object : FilesSelectFragment.OnFileSelectListener {
                // The picked cloud file becomes a Subtitle with language "_". A null url or file
                // name becomes an empty string.
                override fun onFileSelect(item: FileItem, parent: String, parentShareFid: String, parentShareUid: String) {
                item.let {
                    listener?.onSubtitleSelect(
                        Subtitle(
                            language = "_",
                            url = it.url ?: "",
                            name = it.file_name ?: ""
                        )
                    )
                }
                dismiss()
            } })
            dialog.show(childFragmentManager, FilesSelectDialogFragment::class.simpleName)
        }

        // Focusing this view empties the subtitle list, shows the panel and moves focus to search
        // after 100 ms.
        binding.tvOpenSubtitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvOpenSubtitle.postDelayed({
                    subtitleAdapter.setList(ArrayList())
                    binding.llSubtitle.visible()
                    binding.llSearch.requestFocus()
                }, 100)
            }
        }
    }

    fun setListener(listener: OnSubtitleSelectListener) {
        this.listener = listener
    }

    /**
     * Clears select on every passed subtitle, which changes the caller's objects, so that only the
     * sid match found in initData is marked. It must be called before the view is created, because
     * the fields are read once there.
     */
    fun setSubtitles(
        subtitles: LinkedHashMap<String, ArrayList<Subtitle>>, selectSubtitles: Subtitle?
    ) {
        this.subtitles = subtitles

        subtitles.forEach { it ->
            it.value.forEach { subtitle ->
                subtitle.select = false
            }
        }
        this.selectSubtitles = selectSubtitles
    }

    /**
     * Receives each outcome. A subtitle from the list or from cloud files goes to
     * onSubtitleSelect, the search entry to onOpenSubtitle, and a downloaded file to
     * onSelectLocalSubtitle.
     */
    interface OnSubtitleSelectListener {
        fun onSubtitleSelect(subtitle: Subtitle)

        fun onOpenSubtitle()

        fun onSelectLocalSubtitle(url: String, fileName: String?)
    }

    companion object {
        fun newInstance(
            fileName: String?,
            parentId: String?,
            fid: String?,
            shareFid: String?,
            fromUid: String?,
            currFid: String?
        ): SubtitleDialogFragment {
            val fragment = SubtitleDialogFragment()
            // Only "filename" and "currFid" are read in this class. The bundle as a whole goes to
            // FilesSelectDialogFragment.
            fragment.arguments = bundleOf(
                "filename" to fileName,
                "parentId" to parentId,
                "shareFid" to shareFid,
                "fromUid" to fromUid,
                "fid" to fid,
                "currFid" to currFid
            )
            return fragment
        }
    }
}

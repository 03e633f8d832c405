/*
 * Shows a centred dialog in which a column of languages drives a pager of subtitle search lists.
 * The rows and the pages are built from the same list in the same order, so a row's position is
 * also its page's position. The starting languages come from the saved last choice, the device
 * language and a resource array. Picking a language family through the more button replaces both
 * the rows and the pages with that family. Each page runs its own query, and a tapped result
 * fetches its download link and opens a preview.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.base.TabLayoutPagerAdapter
import com.bradetro.febboxtv.databinding.DialogOpenSubtitleBinding
import com.bradetro.febboxtv.livedata.ChooseTransCodeSubtitleLivaData
import com.bradetro.febboxtv.model.LanguageModel
import com.bradetro.febboxtv.model.OpenSubtitleItem
import com.bradetro.febboxtv.model.OpenSubtitleResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Dialog that stays open until a transcoded subtitle is chosen or a row of a picked family is
 * clicked.
 */
class OpenSubtitleDialog2: BaseTransparentDialogFragment() {

    /**
     * In the shown code this is called only from row clicks made after a family was chosen in
     * ChooseLanguageDialog.
     */
    interface OnOpenSubtitleListener {
        fun onSelectLanguage()
    }

    private lateinit var binding: DialogOpenSubtitleBinding
    private var lastLanguagePos = 0
    private lateinit var languageAdapter: BaseQuickAdapter<LanguageModel, BaseViewHolder>
    var listener: OnOpenSubtitleListener? = null

    /**
     * Both values go unchanged into the query of every page built below.
     */
    private var imdbId: String by arg()
    private var name: String by arg()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_open_subtitle, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            // The width is 70% of the screen, so a 1920 px wide display gives a 1344 px dialog;
            // the height follows the content.
            it.attributes.width = (resources.displayMetrics.widthPixels * 0.7).toInt()
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.CENTER
            it.attributes.dimAmount = 0.3f
            // Assigning the attributes back through the setter is what applies the edited
            // parameters to the window; changing the fields alone does not.
            it.attributes = it.attributes
        }

    }





    companion object {

        /**
         * Sets both arguments before the dialog is shown, because onViewCreated reads them to
         * build every page.
         */
        fun newInstance(imdbId: String, name: String): OpenSubtitleDialog2 {
            val fragment = OpenSubtitleDialog2()
            fragment.imdbId = imdbId
            fragment.name = name

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list fixes both the row order and the page order.
        val languages = initLanguages()
        languageAdapter = object :
            BaseQuickAdapter<LanguageModel, BaseViewHolder>(R.layout.item_choose_language,
                languages) {
            override fun convert(helper: BaseViewHolder, item: LanguageModel) {
                item ?: return

                helper.setText(R.id.tvLanguage, item.fullLanguage)
            }
        }

        binding.rvLanguage.adapter = languageAdapter
        binding.rvLanguage.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView?,
                itemView: View?,
                position: Int,
            ) {
            }

            // The row position works as a page index only because rows and pages come from the
            // same list; false switches pages without animation.
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                binding.viewPager.visible()
                binding.llSubtitle.gone()
                binding.viewPager.setCurrentItem(position, false)
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
            }
        })

        val fragments = arrayListOf<Fragment>()
        // One page per language: the code is used in the query and the full name is kept for the
        // preview.
        val fs = languages.map { element ->
            OpenSubtitleListFragment.newInstance(imdbId, element.language, element.fullLanguage,
                name)
        }
        fragments.addAll(fs)

        val titles = languages.map {
            it.fullLanguage
        }.toTypedArray()

        val adapter = TabLayoutPagerAdapter(
            childFragmentManager,
            fragments, titles)

        binding.viewPager.adapter = adapter
        // A limit equal to the page count keeps every page alive, so moving between rows does not
        // rebuild and reload a list.
        binding.viewPager.offscreenPageLimit = fragments.size

        //选择转码字幕
        ChooseTransCodeSubtitleLivaData.get()
            .observeInFragment(this, Observer {
                //点击转码后字幕转码完成
                dismissAllowingStateLoss()
            })

        // Only gaining focus switches panels; the subtitle panel stays until a language row is
        // selected again.
        binding.tvMore.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.llSubtitle.visible()
                binding.viewPager.gone()
            }
        }

        binding.llMore.setOnClickListener {
            val chooseDialog = ChooseLanguageDialog.newInstance("")
            chooseDialog.setListener {
                binding.tvMore.text = it.fullLanguage

                val languages = arrayListOf<LanguageModel>()
                // Clears the checked flag on the old rows before the adapter is given the new
                // list.
                languageAdapter.data.forEach { language ->
                    language.isChecked = false
                }
                // The chosen family comes first, then its children, so a family with two children
                // gives three rows and three pages.
                languages.add(it)
                languages.addAll(it.children)
                lastLanguagePos = languages.size
                languageAdapter.setNewData(languages)
                // The pages follow the rows: the old language pages go, and each row shown gets the
                // page at its position.
                binding.viewPager.adapter = null
                childFragmentManager.beginTransaction().apply { fragments.forEach { page -> remove(page) } }.commitNowAllowingStateLoss()
                // This is the same list the first pager adapter was given, which is why the
                // adapter is detached before the list is emptied.
                fragments.clear()
                languages.mapTo(fragments) { l -> OpenSubtitleListFragment.newInstance(imdbId, l.language, l.fullLanguage, name) }
                binding.viewPager.adapter = TabLayoutPagerAdapter(childFragmentManager, fragments, languages.map { l -> l.fullLanguage }.toTypedArray())
                binding.viewPager.offscreenPageLimit = fragments.size

                // The position indexes the local list, which is the same list passed to
                // setNewData, so row and model match.
                languageAdapter.setOnItemClickListener { adapter, view, position ->


                    val langModel = languages[position]

                    dismissAllowingStateLoss()
                    listener?.onSelectLanguage()
                    // Stored as code, "->", full name, the form initLanguages splits again; for
                    // example "pt->Portuguese" becomes the first row the next time the dialog
                    // opens.
                    SettingManager.saveLastOpenSubtitleLanguage(
                        "${langModel.language}->${langModel.fullLanguage}")
                }
                // The adapter gives a row its click as it makes it: set again, the rows shown are made anew with it.
                binding.rvLanguage.adapter = languageAdapter
            }

            chooseDialog.show(childFragmentManager, "ChooseLanguageDialog")

        }

    }

    /**
     * Keys are language codes in a map that keeps insertion order, and putting an existing key
     * replaces the value but keeps its first position. If "en->English" was saved and the device
     * language is "en", the device entry replaces it but stays first.
     */
    private fun initLanguages(): ArrayList<LanguageModel> {

        val languages = arrayListOf<LanguageModel>()

        val map = mutableMapOf<String, LanguageModel>()

        val lastOpenSubtitleLanguage = SettingManager.getLastOpenSubtitleLanguage()

        // A saved value that does not split into exactly two parts is ignored.
        if (!lastOpenSubtitleLanguage.isBlank()) {
            val split = lastOpenSubtitleLanguage.split("->")
            if (split.size == 2) {
                map[split[0]] = LanguageModel(
                    split[0], split[1]
                )
            }
        }

        // The display name is the code's language name in English, for example "de" gives
        // "German".
        map[MyApplication.deviceLang] = LanguageModel(
            MyApplication.deviceLang,
            Locale(MyApplication.deviceLang).getDisplayLanguage(Locale.ENGLISH)
        )

        val top6arrs = resources.getStringArray(R.array.opensubtitle_languages)

        // Resource entries use the same code->name form; entries that do not split into two parts
        // are skipped.
        top6arrs.forEach {
            val split1 = it.split("->")
            if (split1.size == 2) {
                map[split1[0]] = LanguageModel(
                    split1[0],
                    split1[1]
                )
            }
        }

        lastLanguagePos = 0

        // Iteration follows insertion order, so the saved language, when present and different
        // from the device language, is the first row.
        for (entry in map) {
            languages.add(entry.value)
        }

        return languages
    }


    /**
     * One page of the pager, listing the search results for a single language code and opening a
     * preview for a tapped result.
     */
    class OpenSubtitleListFragment : BaseListFragment<OpenSubtitleItem, OpenSubtitleResponse>() {

        override fun getBundle(arguments: Bundle?) {
            // Tells the base list which classes to parse the response page and its items into.
            mPageClass = OpenSubtitleResponse::class.java
            mClass = OpenSubtitleItem::class.java
        }

        private var imdbId: String by arg()
        private var languages: String by arg()

        private var languageName: String by arg()

        private var name: String by arg()

        fun getLanguage() = languages

        companion object {

            fun newInstance(
                imdbId: String,
                languages: String,
                languageName: String,
                name: String,
            ): OpenSubtitleListFragment {
                val fragment = OpenSubtitleListFragment()
                val bundle = Bundle()
                // The keys are the property names that the arg() delegates above read back.
                bundle.putString("imdbId", imdbId)
                bundle.putString("languages", languages)
                bundle.putString("languageName", languageName)
                bundle.putString("name", name)
                fragment.arguments = bundle

                return fragment
            }
        }

        override fun getServiceData(): Observable<String> {
            // mCurrentPage comes from the base list, so each call asks for the page the base class
            // is on.
            return request(Api.getOpenSubtitle(imdbId, mCurrentPage, languages, name))
        }

        override fun initRecyclerView(recyclerView: RecyclerView?) {
            super.initRecyclerView(recyclerView)
            recyclerView?.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.background_dark
            ))
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_opensubtitle_item
        }

        override fun onItemClick(): OnItemClickListener {
            return OnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as OpenSubtitleItem
                // Only the first file of a result is used; a result without files sends an empty
                // id.
                val fileId: String = item.files?.firstOrNull()?.file_id ?: ""

                request(Api.getOpenSubtitleUrl(fileId))
                    .compose(RxUtils.rxTranslate2Bean<HashMap<*, *>>(HashMap::class.java))
                    .transform(this)
                    .subscribeTo(
                        onError = {
                            hideLoadingView()

                            ToastUtils.showShort("Load failed:${it.message}")
                        },
                        onSubscribe = {
                            //加载中
                            showLoadingView()
                        }
                    ) {
                        hideLoadingView()

                        // The response's file name supplies only the extension; the base of the
                        // shown name comes from the item's first file.
                        val fileName = it["file_name"] as String?
                        val extension = FileUtils.getFileExtension(fileName ?: "")
                        val subName =
                            "${item.files?.firstOrNull()?.file_name}.${extension}"

                        PreviewSubtitleDialog.newInstance(it["link"] as String?,
                            languageName,
                            item.language,
                            subName)
                            .show(childFragmentManager, "PreviewSubtitleDialog")
                    }
            }
        }

        override fun getData(model: OpenSubtitleResponse): MutableList<OpenSubtitleItem> {
            return model.list ?: arrayListOf()
        }

        override fun initHolder(helper: BaseViewHolder, item: OpenSubtitleItem) {
            item.files?.firstOrNull()?.let {
                helper.setText(R.id.tvSubtitleName, it.file_name)
            }

            // The pattern matches a UTC timestamp in ISO form with a literal trailing Z, and the
            // time zone is set so the parsed instant is not shifted.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.parse(item.upload_date)


            val timestamp = date.time

            helper.setText(R.id.tvCreateTime,
                TimeUtils.formatTime3(timestamp)
                )

            val tvDownloadCount = helper.getView<TextView>(R.id.tvDownloadCount)

            // A count of zero hides the view instead of showing "0".
            if (item.download_count == 0L) {
                tvDownloadCount.gone()
            } else {
                tvDownloadCount.text = item.download_count.toString()
            }


        }

        /**
         * One span, so the results show as a single column.
         */
        override fun gridLayoutSpan(): Int {
            return 1
        }

        override fun initScaleValue(): Float {
            return 1f
        }
    }

}

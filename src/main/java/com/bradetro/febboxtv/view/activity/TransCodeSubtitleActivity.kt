/*
 * Lets the user pick a character encoding for a subtitle and preview the re-encoded captions. At
 * startup two streams run side by side. One fetches the list of encodings from the server. The
 * other gets the subtitle file, either by download or from a local path, stores it in a LiveData
 * chosen by the zip flag, uploads it for conversion to UTF-8 and shows the parsed SRT captions.
 * Focusing a language row fills the code list, and clicking a code re-uploads the stored file with
 * that encoding. Done hands the intent extras and the current captions to
 * ChooseTransCodeSubtitleLivaData, then finishes.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSON
import com.avery.subtitle.format.FormatSRT
import com.avery.subtitle.model.Subtitle
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityTranscodeSubtitleBinding
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.livedata.ChooseTransCodeSubtitleLivaData
import com.bradetro.febboxtv.livedata.CurrOpenSubtitleFileLivaData
import com.bradetro.febboxtv.livedata.CurrSubtitleFileLivaData
import com.bradetro.febboxtv.livedata.WaitingUploadSubtitleFileLivaData
import com.bradetro.febboxtv.model.EncodeModel
import com.bradetro.febboxtv.model.LanguageModel
import com.bradetro.febboxtv.model.OpenSubtitle
import com.bradetro.febboxtv.model.WaitingTranscodeSubtitle
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.soltetec.diskpanda.http.HttpUploadRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import okhttp3.ResponseBody

class TransCodeSubtitleActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityTranscodeSubtitleBinding::class.java, this@TransCodeSubtitleActivity)

    private lateinit var subtitleAdapter: BaseQuickAdapter<Subtitle, BaseViewHolder>
    private lateinit var languageAdapter: BaseQuickAdapter<LanguageModel, BaseViewHolder>
    private lateinit var codeAdapter: BaseQuickAdapter<LanguageModel, BaseViewHolder>
    /**
     * Server encodings with "Full Unicode" moved to index 0. It is indexed by the language list
     * position, so it must stay in the same order as languageAdapter's items.
     */
    private var encodeModels: MutableList<EncodeModel>? = null
    /**
     * Chooses which LiveData holds the current subtitle file, CurrOpenSubtitleFileLivaData when
     * true and CurrSubtitleFileLivaData otherwise.
     */
    private var zip: Boolean = false

    /**
     * Row of the currently focused language, updated on every focus change.
     */
    private var lastSelectLanguagePosition: Int = 0
    /**
     * Language row that was focused when a code was last clicked. Together with
     * lastSelectCodePosition it restores the code highlight when focus comes back to that
     * language.
     */
    private var lastClickedLanguagePosition: Int = 0
    /**
     * Index of the last clicked code within its language's code list.
     */
    private var lastSelectCodePosition: Int = 0
    private var videoId: String? = null
    private var subtitleFile: File? = null

    private var subtitleLanguage: String = ""
    private var subtitleContent: String = ""

    private var season: Int? = 0
    private var episode: Int? = season

    private var extrModel: OpenSubtitle? = null

    fun setSubtitleContent(content: String) {
        subtitleContent = content
    }

    override fun initView() {}

    override fun initData() {
        videoId = intent.getStringExtra("id")
        zip = intent.getBooleanExtra("zip", false)
        // Any extra that is absent or not an OpenSubtitle leaves extrModel null.
        val current = intent.getSerializableExtra("model")
        extrModel = if (current is OpenSubtitle) {
            current
        } else {
            null
        }
        subtitleLanguage = intent.getStringExtra("language") ?: ""
        subtitleAdapter = SubtitleAdapter()
        languageAdapter = LanguageAdapter()
        codeAdapter = CodeAdapter()
        binding.rvLanguage.adapter = languageAdapter
        binding.rvCode.adapter = codeAdapter
        binding.rvSubtitle.adapter = subtitleAdapter
        binding.rvSubtitle.setSelectedItemAtCentered(true)
        binding.rvCode.setSelectedItemAtCentered(true)
        binding.rvLanguage.setSelectedItemAtCentered(true)
        // Must run after the adapters are assigned, because both result callbacks call setList on
        // these lateinit adapters.
        getCodes()
    }

    override fun initListener() {
        binding.rvLanguage.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {}

            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                // A position of -1 means nothing is selected, so there is no code list to rebuild.
                if (position == -1) return
                val codes = mutableListOf<LanguageModel>()
                // If the encodings have not loaded yet, encodeModels is null and the code list is
                // set empty.
                encodeModels?.get(position)?.code?.forEach {
                    codes.add(LanguageModel(it))
                }
                // For example, a code at index 2 clicked under language 3 is highlighted again
                // only when focus returns to language 3. Both fields start at 0, which matches the
                // preselected first code of language 0.
                if (lastClickedLanguagePosition == position) {
                    codes[lastSelectCodePosition].isSelected = true
                }
                codeAdapter.setList(codes)
                lastSelectLanguagePosition = position
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {}

        })

        codeAdapter.setOnItemClickListener(this::onCodeItemClick)

        binding.flDone.setOnClickListener(this::onDoneClicked)
    }

    private fun getCodes() {
        val url = intent.getStringExtra("url") ?: ""
        val filename = intent.getStringExtra("fileName") ?: ""
        // The server response is converted to a HashMap and then turned into EncodeModels by
        // parseEncodeModels.
        val codeObservable = HttpRequest.post("subtitle_encoding_list")
            .asRequest()
            .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
            .map {
                parseEncodeModels(it)
            }
        var resObservable: Observable<List<Subtitle>>? = null
        // Only URLs starting with "http" are downloaded. Anything else, including an empty url, is
        // treated as a local file path.
        if (url.startsWith("http")) {
            val observable = Http.getService().getOpenSubtitle(url)
            resObservable = observable.flatMap {
                saveResponseAndTranscode(filename, it)
            }
        } else {
            val file = File(url)
            if (zip) {
                // postValue stores the file asynchronously. A code click reads it later through
                // .value and does nothing if it is still null.
                CurrOpenSubtitleFileLivaData.get().postValue(file)
            } else {
                CurrSubtitleFileLivaData.get().postValue(file)
            }

            // The first conversion always asks for UTF-8, whatever code is highlighted.
            resObservable = getTransCodeObservable(file, true, "UTF-8")
        }

        // This subscription does not touch the loading view; only the subtitle stream shows and
        // hides it.
        codeObservable
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onNext = { models ->
                    encodeModels = models.toMutableList()
                    // Move the "Full Unicode" entry to the top of the list
                    encodeModels?.indexOfFirst {
                        it.language == "Full Unicode"
                    }?.takeIf { it >= 0 }?.let { index ->
                        val model = encodeModels!!.removeAt(index)
                        encodeModels?.add(0, model)
                    }
                    languageAdapter.setList(encodeModels?.map {
                        LanguageModel(it.language)
                    })
                    val codeModels = mutableListOf<LanguageModel>()
                    if (!encodeModels.isNullOrEmpty()) {
                        // The first code list belongs to language 0, which is "Full Unicode" when
                        // the server sends it, and its first code is preselected.
                        val first = encodeModels!![0]
                        first.code.forEach {
                            codeModels.add(LanguageModel(it))
                        }
                    }
                    if (codeModels.isNotEmpty()) {
                        codeModels[0].isSelected = true
                    }
                    codeAdapter.setList(codeModels)
                }
            )

        // This stream drives the loading view and fills the caption preview.
        resObservable
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onSubscribe = this::onCodesSubscribe,
                onNext = this::applySubtitleList,
                onError = this::onCodesError
            )
    }

    /**
     * Reserializes the "list" field and reads it as a map from language name to an array of code
     * strings. Because the result is a HashMap, its iteration order, and so the list order, need
     * not follow the server's order.
     */
    private fun parseEncodeModels(encodeData: HashMap<*, *>): MutableList<EncodeModel> {
        val items = mutableListOf<EncodeModel>()
        val json = JSON.toJSONString(encodeData["list"])
        val map = JSON.parseObject(json, HashMap::class.java)
        map.entries.forEach { entry ->
            val encodeModel = EncodeModel()
            encodeModel.language = entry.key as String
            // The value is turned into text with a string template and then parsed back as a JSON
            // array of strings.
            encodeModel.code = JSON.parseArray("${entry.value}", String::class.java)
            items.add(encodeModel)
        }

        return items
    }

    /**
     * Writes the downloaded body to a cache file, records it in the LiveData for the current mode,
     * then uploads it for conversion. When called from getCodes, both branches take the name from
     * the "fileName" extra.
     */
    private fun saveResponseAndTranscode(
        fileName: String,
        responseBody: ResponseBody
    ): Observable<List<Subtitle>> {
        val subtitleFile = if (zip) {
            FileUtils.getCacheFile(fileName)
        } else {
            FileUtils.getCacheFile(intent.getStringExtra("fileName") ?: "")
        }
        // The downloaded file is posted to the LiveData that re-encoding reads for the current mode.
        if (zip) {
            CurrOpenSubtitleFileLivaData.get().postValue(subtitleFile)
        } else {
            CurrSubtitleFileLivaData.get().postValue(subtitleFile)
        }
        // The file is written before the upload request is built, because the upload reads this
        // file.
        FileUtils.writeFileFromIS(subtitleFile, responseBody.byteStream())
        return getTransCodeObservable(subtitleFile, true, "UTF-8")
    }

    private fun getTransCodeObservable(
        file: File,
        isZip: Boolean,
        encodeCode: String
    ): Observable<List<Subtitle>> {
        // Sends the file as the "zip_file" part of the upload. The content type is application/zip
        // when isZip is true, and every caller here passes true.
        return HttpUploadRequest()
            .addBaseParams("subtitle_convert_encoding", if (isZip) "application/zip" else "text/plain", file, "zip_file")
            .addParam("encoding", encodeCode)
            .executeUploadObservable()
            .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
            .map { parseSrtCaptions(it) }
    }

    /**
     * When "srt_content" is a string, it is saved to a cache file named after the last path
     * segment of "srt_name". That file is posted to WaitingUploadSubtitleFileLivaData and parsed
     * as SRT. Any other "srt_content" yields an empty list. If content is present, "srt_name" must
     * be a String or the cast throws.
     */
    private fun parseSrtCaptions(transCodeData: HashMap<*, *>): List<Subtitle> {
        val items = mutableListOf<Subtitle>()
        val srtContent = transCodeData["srt_content"]
        val srtName = transCodeData["srt_name"]
        if (srtContent is String) {
            val transSubtitleFile = FileUtils.getCacheFile(File(srtName as String).name)
            // Any earlier copy is removed first, and the write below does not append, so the file
            // holds only this response.
            if (transSubtitleFile.exists()) {
                transSubtitleFile.delete()
            }
            FileUtils.writeFileFromString(transSubtitleFile, srtContent, false)
            WaitingUploadSubtitleFileLivaData.get().postValue(transSubtitleFile)
            val parser = FormatSRT()
            // The parser receives the file name after the last "/", together with a stream opened
            // on the saved file.
            val srt = parser.parseFile(transSubtitleFile.path.substring(transSubtitleFile.path.lastIndexOf("/") + 1), FileInputStream(transSubtitleFile))
            items.addAll(srt.captions.values)
        }
        return items
    }

    private fun onCodesSubscribe(d: Disposable) {
        showLoadingView()
    }

    private fun applySubtitleList(list: List<Subtitle>) {
        hideLoadingView()
        subtitleAdapter.setList(list)
    }

    private fun onCodesError(e: ApiException) {
        hideLoadingView()
        ToastUtils.showShort("Load failed:${e.message}")
    }

    /**
     * Moves the highlight to the clicked code and records which language it belongs to, so the
     * focus handler can restore it. If no subtitle file has been stored yet, the method returns
     * after this bookkeeping without any request.
     */
    private fun onCodeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val codes = codeAdapter.data
        val selIndex = codes.indexOfFirst {
            it.isSelected
        }
        if (selIndex >= 0) {
            codes[selIndex].isSelected = false
            codeAdapter.notifyItemChanged(selIndex)
        }
        lastClickedLanguagePosition = lastSelectLanguagePosition
        codes[position].isSelected = true
        codeAdapter.notifyItemChanged(position)
        lastSelectCodePosition = position

        val srtFile = if (zip) {
            CurrOpenSubtitleFileLivaData.get().value
        } else {
            CurrSubtitleFileLivaData.get().value
        } ?: return
        // In the code list, each LanguageModel's language field holds an encoding name. A null
        // name falls back to "UTF-8".
        val codeValue = codeAdapter.data[position].language ?: "UTF-8"
        reTransCodeSubtitle(codeValue)
    }

    /**
     * Collects the intent extras together with whatever captions are currently shown, so the
     * result matches the most recent conversion.
     */
    private fun onDoneClicked(view: View) {
        val language = intent.getStringExtra("language") ?: ""
        val lang = intent.getStringExtra("lang") ?: ""
        val sid = intent.getStringExtra("sid") ?: ""
        val fileName = intent.getStringExtra("fileName") ?: ""
        val list = subtitleAdapter.data
        val waiting = WaitingTranscodeSubtitle(
            language,
            lang,
            sid,
            fileName,
            list
        )
        // Uses the synchronous setter, not postValue, so the value is already stored before
        // finish() runs. This call is on the main thread because it comes from a click listener.
        ChooseTransCodeSubtitleLivaData.get().value = waiting
        finish()
    }

    /**
     * Re-uploads the stored subtitle file with the chosen encoding and replaces the preview with
     * the new captions. It does nothing if no file has been recorded for the current zip mode.
     */
    private fun reTransCodeSubtitle(encodeCode: String) {
        val file = if (zip) {
            CurrOpenSubtitleFileLivaData.get().value
        } else {
            CurrSubtitleFileLivaData.get().value
        } ?: return
        getTransCodeObservable(file, true, encodeCode)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onSubscribe = this::onReTransSubscribe,
                onNext = this::applyReTransSubtitleList,
                onError = this::onReTransError
            )
    }

    private fun onReTransSubscribe(d: Disposable) {
        showLoadingView()
    }

    private fun applyReTransSubtitleList(list: List<Subtitle>) {
        hideLoadingView()
        subtitleAdapter.setList(list)
    }

    private fun onReTransError(e: ApiException) {
        hideLoadingView()
        ToastUtils.showShort("Load failed:${e.message}")
    }

    companion object {
        /**
         * Packs the arguments into extras. Null strings are stored as null, and the reads in this
         * activity turn them into "" with the elvis operator.
         */
        fun start(
            context: Context,
            url: String?,
            language: String?,
            lang: String?,
            zip: Boolean,
            fileName: String? = null,
            sid: String? = null
        ) {
            val intent = Intent(
                context,
                TransCodeSubtitleActivity::class.java
            )
            val data = bundleOf(
                "url" to url,
                "language" to language,
                "lang" to lang,
                "zip" to zip,
                "fileName" to fileName,
                "sid" to sid
            )
            intent.putExtras(data)
            context.startActivity(intent)
        }
    }
}

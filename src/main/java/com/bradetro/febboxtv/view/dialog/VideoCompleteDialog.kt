/*
 * Shows the end-of-playback screen with a Replay button and, only when the "next" argument is
 * true, Auto Next and Next buttons. Each button calls the matching listener method and then
 * dismisses. Create it through newInstance so the flag is set, and call setListener before showing
 * it. The dialog's dismiss listener also reports close to that listener.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.listener.VideoCompleteListener
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone

class VideoCompleteDialog : BaseBottomFullScreenDialogFragment() {

    /**
     * Stays null until setListener is called; clicks then only dismiss the dialog and nothing is
     * reported.
     */
    private var listener: VideoCompleteListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_video_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvReplay = view.findViewById<TextView>(R.id.tvReplay)
        // Posting the focus request with a 200 ms delay, instead of calling it directly, gives
        // Replay the initial focus once the view is running.
        tvReplay.postDelayed({ requestFocusOnView(tvReplay) }, 200)
        tvReplay.setOnClickListener { onReplayClick(view) }
        val tvAutoNext = view.findViewById<TextView>(R.id.tvAutoNext)
        tvAutoNext.setOnClickListener { onAutoNextClick(view) }
        val tvNext = view.findViewById<TextView>(R.id.tvNext)
        tvNext.setOnClickListener { onNextClick(view) }
        // A missing arguments bundle or missing key both count as false, so only Replay stays
        // visible.
        val isNext = arguments?.getBoolean("next", false) == true
        if (!isNext) {
            tvAutoNext.gone()
            tvNext.gone()
        }
        // This runs on every dismissal, including the dismiss() after a button, so close follows
        // replay, autoNext or next.
        dialog?.setOnDismissListener {
            listener?.close()
        }
        // One focus border is fetched and shared by all three buttons.
        val focusBorder = CommonUtils.getFocusBorder(this)
        tvReplay.focusScale(focusBorder)
        tvAutoNext.focusScale(focusBorder)
        tvNext.focusScale(focusBorder)
    }

    private fun requestFocusOnView(tvNext: TextView) {
        tvNext.requestFocus()
    }

    fun onReplayClick(rootView: View) {
        listener?.replay()
        dismiss()
    }

    fun onAutoNextClick(rootView: View) {
        listener?.autoNext()
        dismiss()
    }

    fun onNextClick(rootView: View) {
        listener?.next()
        dismiss()
    }

    fun setListener(listener: VideoCompleteListener) {
        this.listener = listener
    }

    companion object {

        fun newInstance(next: Boolean): VideoCompleteDialog {
            val args = Bundle().apply {
                putBoolean("next", next)
            }
            val fragment = VideoCompleteDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

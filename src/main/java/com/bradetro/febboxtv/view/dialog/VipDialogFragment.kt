/*
 * Fills a full-screen bottom dialog with four banner images and a button background loaded through
 * GlideUtils. It then builds a 480 by 480 QR code bitmap off the main thread and shows it in the
 * QR image view. The work runs in the fragment's lifecycleScope, so it is cancelled when that
 * scope ends.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.QRCodeUtil
import com.github.forjrking.image.glide.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipDialogFragment : BaseBottomFullScreenDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_vip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlideUtils.load(context, R.drawable.banner_1, view.findViewById<ImageView>(R.id.bottomBg))
        GlideUtils.load(context, R.drawable.banner_2, view.findViewById<ImageView>(R.id.bottom2Bg))
        GlideUtils.load(context, R.drawable.banner_3, view.findViewById<ImageView>(R.id.bottom3Bg))
        GlideUtils.load(context, R.drawable.banner_4, view.findViewById<ImageView>(R.id.bottom4Bg))
        GlideUtils.load(context, R.mipmap.bottom_common_btn, view.findViewById<ImageView>(R.id.btnBg))
        // QR bitmap generation runs on the IO dispatcher so the main thread is not blocked while
        // it is built.
        lifecycleScope.launch(Dispatchers.IO) {
            val qrCodeBitmap =
                QRCodeUtil.createQRCodeBitmap("https://www.app-portal.example/download", 480, 480)
            // Glide loading into an ImageView happens back on the main thread.
            withContext(Dispatchers.Main) {
                // The context is null if the fragment has been detached by now, and the QR image
                // is then not loaded.
                context?.let { it ->
                    GlideApp.with(it).load(qrCodeBitmap)
                        .into(view.findViewById<ImageView>(R.id.qrcodeIv))
                }
            }
        }
    }
}

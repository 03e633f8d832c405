// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, not served): a FrameLayout that inflates
// the subclass's layout once on the theme's floating background (android:colorBackgroundFloating), as
// XPopup's containers draw one, calls onCreate, and shows itself in a Dialog (public field `dialog`):
// full screen with the content centred, or, with an anchor (atView), beside the anchor. The options
// of XPopup.Builder decide the dimmed or blurred background, back and outside-touch dismissal and
// taking the focus; the callback hears onShow, and onHide once the popup has gone, after its exit
// (EXIT_MS after the dialog is dismissed).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    /** How long the popup takes to leave, as XPopup's exit animation. */
    private static final long EXIT_MS = 300;

    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the subclass builds its views itself. */
    protected abstract int getInnerLayoutId();

    /** Called once, after the content is in place and before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            int layout = getInnerLayoutId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            TypedArray theme = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackgroundFloating});
            int background = theme.getColor(0, Color.BLACK);
            theme.recycle();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getBackground() == null) {
                    getChildAt(i).setBackgroundColor(background);
                }
                ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
                if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity == -1) {
                    ((FrameLayout.LayoutParams) lp).gravity = popupInfo.atView == null ? Gravity.CENTER : Gravity.NO_GRAVITY;
                }
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> new Handler(Looper.getMainLooper()).postDelayed(this::notifyHide, EXIT_MS));
        }
        if (isShow()) {
            return this;
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        layoutWindow(dialog.getWindow());
        dialog.show();
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow(this);
        }
        return this;
    }

    private void layoutWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg || popupInfo.hasBlurBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The blur here comes only from the window's blur-behind on API 31 and later, and below
        // that the background is only dimmed; XPopup blurs the background on any API level.
        if (popupInfo.hasBlurBg && Build.VERSION.SDK_INT >= 31) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            window.getAttributes().setBlurBehindRadius(20);
        }
        View anchor = popupInfo.atView;
        if (anchor == null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = Math.max(0, at[0] + anchor.getWidth() / 2 - getMeasuredWidth() / 2);
        // Any position but Top puts the popup below the anchor here, whereas XPopup, when no
        // position is set, chooses above or below by the room on screen.
        lp.y = popupInfo.popupPosition == PopupPosition.Top
                ? Math.max(0, at[1] - getMeasuredHeight() - popupInfo.offsetY)
                : at[1] + anchor.getHeight() + popupInfo.offsetY;
        window.setAttributes(lp);
    }

    /** A touch on the dim area around a full-screen popup's content dismisses it, when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect content = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).getHitRect(content);
                if (content.contains((int) event.getX(), (int) event.getY())) {
                    return true;
                }
            }
            dismiss();
        }
        return true;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    /** Dismisses the popup if it shows; a no-op otherwise. */
    public void smartDismiss() {
        dismiss();
    }

    private void notifyHide() {
        if (popupInfo.callback != null) {
            popupInfo.callback.onHide(this);
        }
    }
}

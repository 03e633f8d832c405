// Stand-in for com.owen.focus.FocusBorder (the "focus" library of TvRecyclerView's author, not
// served): a coloured frame drawn in the host's overlay around the focused view, which it scales by
// the given factors; the colour builder's border and shadow colours and widths, and an optional
// breathing of the frame's alpha.
package com.owen.focus;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class FocusBorder {

    public static class Options {
        final float scaleX;
        final float scaleY;
        final float roundRadius;

        Options(float scaleX, float scaleY, float roundRadius) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.roundRadius = roundRadius;
        }
    }

    public static class OptionsFactory {
        public static Options get(float scaleX, float scaleY, float roundRadius) {
            return new Options(scaleX, scaleY, roundRadius);
        }
    }

    public static class Builder {
        public ColorBuilder asColor() {
            return new ColorBuilder();
        }
    }

    public static class ColorBuilder {
        int borderColorRes;
        int borderUnit = TypedValue.COMPLEX_UNIT_DIP;
        float borderWidth = 1f;
        int shadowColorRes;
        int shadowUnit = TypedValue.COMPLEX_UNIT_DIP;
        float shadowWidth;
        boolean breathing = true;
        long breathingDuration = 3000L;

        public ColorBuilder borderColorRes(int colorRes) {
            borderColorRes = colorRes;
            return this;
        }

        public ColorBuilder borderWidth(int unit, float width) {
            borderUnit = unit;
            borderWidth = width;
            return this;
        }

        public ColorBuilder shadowColorRes(int colorRes) {
            shadowColorRes = colorRes;
            return this;
        }

        public ColorBuilder shadowWidth(int unit, float width) {
            shadowUnit = unit;
            shadowWidth = width;
            return this;
        }

        /** The frame has no light sweeping along it (this stand-in draws none in any case). */
        public ColorBuilder noShimmer() {
            return this;
        }

        public ColorBuilder noBreathing() {
            breathing = false;
            return this;
        }

        public ColorBuilder breathingDuration(long duration) {
            breathingDuration = duration;
            return this;
        }

        public FocusBorder build(Fragment fragment) {
            return new FocusBorder(this, fragment, null);
        }

        public FocusBorder build(Activity activity) {
            return new FocusBorder(this, null, activity.findViewById(android.R.id.content));
        }

        public FocusBorder build(ViewGroup viewGroup) {
            return new FocusBorder(this, null, viewGroup);
        }
    }

    private final ColorBuilder config;
    private final Fragment fragment;
    private ViewGroup host;
    private GradientDrawable frame;
    private LayerDrawable drawable;
    private View focused;
    private Options options;
    private boolean visible;
    private ValueAnimator breath;
    private final ViewTreeObserver.OnPreDrawListener follow = () -> {
        place();
        return true;
    };
    // The framed view is grown only while it has the focus (a list gives its remembered item the focus back unreported).
    private final ViewTreeObserver.OnGlobalFocusChangeListener regrow = (lost, got) -> {
        if (focused != null) {
            boolean has = focused.hasFocus();
            focused.animate().scaleX(has ? options.scaleX : 1f).scaleY(has ? options.scaleY : 1f).setDuration(200).start();
        }
    };

    FocusBorder(ColorBuilder config, Fragment fragment, ViewGroup host) {
        this.config = config;
        this.fragment = fragment;
        this.host = host;
    }

    /** Scales the view (while it has the focus), restores the one focused before, and frames the new one. */
    public void onFocus(View view, Options options) {
        if (view == null || options == null) {
            return;
        }
        if (focused != null && focused != view) {
            focused.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        focused = view;
        this.options = options;
        view.animate().scaleX(options.scaleX).scaleY(options.scaleY).setDuration(200).start();
        if (attach(view)) {
            frame.setCornerRadius(options.roundRadius);
            setVisible(true);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (drawable == null) {
            return;
        }
        drawable.setVisible(visible, false);
        drawable.setAlpha(visible ? 255 : 0);
        if (visible && config.breathing) {
            startBreathing();
        } else if (breath != null) {
            breath.cancel();
        }
        place();
    }

    /** Hides or shows the frame; hiding with reset also scales the framed view back and forgets it. */
    public void setVisible(boolean visible, boolean reset) {
        if (!visible && reset && focused != null) {
            focused.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            focused = null;
        }
        setVisible(visible);
    }

    private boolean attach(View view) {
        ViewGroup target = host;
        if (target == null && fragment != null && fragment.getView() != null) {
            View root = fragment.getView().getRootView();
            target = root instanceof ViewGroup ? (ViewGroup) root : null;
        }
        if (target == null && view.getRootView() instanceof ViewGroup) {
            target = (ViewGroup) view.getRootView();
        }
        if (target == null) {
            return false;
        }
        if (target != host || drawable == null) {
            detach();
            host = target;
            create(target.getContext());
            target.getOverlay().add(drawable);
            // A host that draws nothing itself (no background) would skip its overlay when drawn in software.
            target.setWillNotDraw(false);
            target.getViewTreeObserver().addOnPreDrawListener(follow);
            target.getViewTreeObserver().addOnGlobalFocusChangeListener(regrow);
        }
        return true;
    }

    private void detach() {
        if (host != null && drawable != null) {
            host.getOverlay().remove(drawable);
            host.getViewTreeObserver().removeOnPreDrawListener(follow);
            host.getViewTreeObserver().removeOnGlobalFocusChangeListener(regrow);
        }
    }

    private void create(Context context) {
        float border = TypedValue.applyDimension(config.borderUnit, config.borderWidth,
                context.getResources().getDisplayMetrics());
        float shadow = TypedValue.applyDimension(config.shadowUnit, config.shadowWidth,
                context.getResources().getDisplayMetrics());
        frame = new GradientDrawable();
        frame.setColor(0);
        frame.setStroke(Math.max(1, Math.round(border)), color(context, config.borderColorRes));
        GradientDrawable glow = new GradientDrawable();
        glow.setColor(0);
        int shadowPx = Math.round(shadow);
        glow.setStroke(Math.max(0, shadowPx), color(context, config.shadowColorRes) & 0x80FFFFFF);
        // Placed again as drawn too, so that no draw shows it where the framed view was before a move.
        drawable = new LayerDrawable(new android.graphics.drawable.Drawable[]{glow, frame}) {
            @Override
            public void draw(Canvas canvas) {
                place();
                super.draw(canvas);
            }
        };
        drawable.setLayerInset(1, shadowPx, shadowPx, shadowPx, shadowPx);
    }

    private static int color(Context context, int res) {
        return res == 0 ? 0xFFFFFFFF : ContextCompat.getColor(context, res);
    }

    private void startBreathing() {
        if (breath != null && breath.isRunning()) {
            return;
        }
        breath = ValueAnimator.ofInt(255, 120, 255);
        breath.setDuration(config.breathingDuration);
        breath.setRepeatCount(ValueAnimator.INFINITE);
        breath.addUpdateListener(a -> {
            if (drawable != null && visible) {
                drawable.setAlpha((Integer) a.getAnimatedValue());
            }
        });
        breath.start();
    }

    /**
     * Lays the frame around the framed view as it is now drawn (moved, scrolled, and grown by its own
     * and its parents' scale around their pivots), or hides it while that view has no focus or is not
     * shown (a hidden page's item keeps no frame).
     */
    private void place() {
        if (drawable == null || host == null) {
            return;
        }
        View view = focused;
        RectF rect = visible && view != null && view.hasFocus() && view.isShown()
                ? new RectF(0, 0, view.getWidth(), view.getHeight()) : null;
        while (rect != null && view != host) {
            view.getMatrix().mapRect(rect);
            rect.offset(view.getLeft(), view.getTop());
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view == null) {
                rect = null;
            } else if (view != host) {
                rect.offset(-view.getScrollX(), -view.getScrollY());
            }
        }
        if (rect == null) {
            moveTo(new Rect());
            return;
        }
        int pad = Math.round(TypedValue.applyDimension(config.shadowUnit, config.shadowWidth,
                host.getResources().getDisplayMetrics()));
        moveTo(new Rect(Math.round(rect.left) - pad, Math.round(rect.top) - pad,
                Math.round(rect.right) + pad, Math.round(rect.bottom) + pad));
    }

    /** Moves the frame, redrawing the overlay only when it has moved (this runs before every frame). */
    private void moveTo(Rect bounds) {
        if (!bounds.equals(drawable.getBounds())) {
            drawable.invalidateSelf(); // where it stood
            drawable.setBounds(bounds);
            drawable.invalidateSelf();
        }
    }
}

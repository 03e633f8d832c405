/*
 * Wraps an ActivityViewBindingDelegate as a no-argument function whose fixed caseIndex decides
 * whether invoke clears or creates that delegate's binding.
 */
package app.binding;

import com.bradetro.febboxtv.utils.databinding.ActivityViewBindingDelegate;

import kotlin.jvm.functions.Function0;

public final class ActivityViewBindingSupplier implements Function0 {
    public final int caseIndex;
    public final ActivityViewBindingDelegate delegate;

    public ActivityViewBindingSupplier(ActivityViewBindingDelegate activityViewBindingDelegate, int i) {
        this.caseIndex = i;
        this.delegate = activityViewBindingDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ActivityViewBindingDelegate.clearBinding(this.delegate);
            // Index 0 clears here and every other index creates, which is the reverse of
            // ActivityDataBindingSupplier. Indices therefore cannot be reused unchanged between
            // the two classes.
            default:
                return ActivityViewBindingDelegate.createBinding(this.delegate);
        }
    }
}

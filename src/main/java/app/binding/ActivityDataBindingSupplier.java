/*
 * Wraps an ActivityDataBindingDelegate as a no-argument function. Its caseIndex is fixed at
 * construction and decides whether invoke creates that delegate's binding or clears it.
 */
package app.binding;

import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate;

import kotlin.jvm.functions.Function0;

public final class ActivityDataBindingSupplier implements Function0 {
    public final int caseIndex;
    public final ActivityDataBindingDelegate delegate;

    public ActivityDataBindingSupplier(ActivityDataBindingDelegate activityDataBindingDelegate, int i) {
        this.caseIndex = i;
        this.delegate = activityDataBindingDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ActivityDataBindingDelegate.createBinding(this.delegate);
            // Any index other than 0, negatives included, clears the binding.
            // ActivityViewBindingSupplier uses the opposite mapping.
            default:
                return ActivityDataBindingDelegate.clearBinding(this.delegate);
        }
    }
}

package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class r implements Function2 {
    public final int caseIndex;
    public final Object subject;
    public final Object state;
    public final Object first;
    public final Object second;
    public final Object spec;
    public final int changed;

    public r(final Transition transition,
             final Transition.TransitionAnimationState animationState,
             final Object initialValue,
             final Object targetValue,
             final FiniteAnimationSpec spec,
             final int changed) {
        this.caseIndex = 0;
        this.subject = transition;
        this.state = animationState;
        this.first = initialValue;
        this.second = targetValue;
        this.spec = spec;
        this.changed = changed;
    }

    public r(final ComposableLambdaImpl composableLambdaImpl,
             final Object arrangement,
             final Object width,
             final Object innerMeasurePolicy,
             final Object alignment,
             final int modifier) {
        this.caseIndex = 1;
        this.subject = composableLambdaImpl;
        this.first = arrangement;
        this.second = width;
        this.state = innerMeasurePolicy;
        this.spec = alignment;
        this.changed = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final FiniteAnimationSpec spec = (FiniteAnimationSpec) this.spec;
                final int changed = this.changed;
                return TransitionKt.i((Transition) subject, (Transition.TransitionAnimationState) state, first, second, spec, changed, composer, i);
            }
            default: {
                final Composer composer = (Composer) p1;
                final int i = ((Integer) p2).intValue();
                final Object spec = this.spec;
                final int changed = this.changed;
                return ComposableLambdaImpl.n((ComposableLambdaImpl) subject, this.first, second, this.state, spec, changed, composer, i);
            }
        }
    }
}

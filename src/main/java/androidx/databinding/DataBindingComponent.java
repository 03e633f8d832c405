package androidx.databinding;

/**
 * The component that data binding hands to each binding. No layout of this program binds through
 * an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}

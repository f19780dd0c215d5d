package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the application module; the app's
 * layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

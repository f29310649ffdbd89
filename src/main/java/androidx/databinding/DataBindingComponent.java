package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app. No binding here uses
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
